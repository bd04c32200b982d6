/*
 * Shows a horizontally scrolling gallery for one category and loads it page by page through
 * UserAllPresenter, with this view attached as the presenter's display. loadCategory resets paging
 * and asks for page 0 with 10 items; scrolling to the end asks for the next page. showUserDepot
 * replaces the adapter's list for page 0 and appends for later pages, and it hides the whole view
 * while the adapter holds nothing.
 */
package com.raldera.bwsc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.home.presenter.UserAllPresenter;
import com.raldera.bwsc.message.adapter.ChatImageAdapter;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatGallery extends FrameLayout implements UserAllPresenter.View {

    public static final Logger LOGGER = LoggerFactory.getLogger(ChatGallery.class);

    public final ChatImageAdapter adapter;
    public final UserAllPresenter presenter;
    public int categoryId = 0;
    /**
     * The last page requested; it is incremented when the request is sent, so showUserDepot checks
     * it against the page it is waiting for.
     */
    public int page = 0;

    public ChatGallery(@NonNull Context context) {
        this(context, null);
    }

    public ChatGallery(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatGallery(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChatGallery(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        View.inflate(context, R.layout.view_chat_gallery, this);

        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.rv_user_gallery);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);

        // The item layout is picked once, at construction, from SharedUtil.isMale().
        if(SharedUtil.isMale()) {
            adapter = new ChatImageAdapter(context, R.layout.item_home_gallery_man, null);
        } else {
            adapter = new ChatImageAdapter(context, R.layout.item_home_gallery, null);
        }
        recyclerView.setAdapter(adapter);
       presenter = new UserAllPresenter();
        presenter.attachView(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last item fully visible: with 10 items
                // loaded, position 9 must be fully shown, then page becomes 1 and the next 10 are
                // requested.
                if(newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    presenter.loadUserMapDepot(SharedUtil.getUserId(), categoryId, "0", ++page, 10);
                }
            }
        });
    }

    public void loadCategory(int categoryId) {
        this.categoryId = categoryId;
        page = 0;
        presenter.loadUserMapDepot(SharedUtil.getUserId(), categoryId, "0", page, 10);
    }

    @Override
    public void showUserDepot(UserDepotBean userDepotBean) {
        // A response without data keeps any loaded items and hides the view only when nothing was
        // loaded before.
        if(userDepotBean != null && userDepotBean.getData() != null) {
            if(page == 0) {
                adapter.setList(userDepotBean.getData());
            } else {
                adapter.addData(userDepotBean.getData());
            }
            setVisibility(adapter.getData().isEmpty() ? GONE : VISIBLE);
        } else if(adapter.getData().isEmpty()) {
            setVisibility(GONE);
        }
    }

    @Override
    public void reponseError(String msg) {
        // Errors are only logged, with no change to the list or the visibility.
        LOGGER.warn("unable to fetch user gallery, {}", msg);
    }
}
