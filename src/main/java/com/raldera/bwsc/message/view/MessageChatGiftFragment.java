/*
 * Shows a five-column grid of gifts that come in under the "gift" argument. Tapping a cell makes
 * it the only checked item. Tapping its give button sends that gift in one of two ways: a
 * SendGiftEvent on EventBus when mFlag is 1, otherwise a direct call to sendGiftMessage on the
 * hosting ChatActivity. mFlag is saved and restored across recreation, so the chosen route
 * survives a configuration change.
 */
package com.raldera.bwsc.message.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ChatGiftCheckBean;
import com.raldera.bwsc.databinding.FragmentMessageChatGiftBinding;
import com.raldera.bwsc.easeim.event.SendGiftEvent;
import com.raldera.bwsc.message.adapter.MessageChatGiftAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChatGiftFragment extends Fragment {
    private static final Logger log = LoggerFactory.getLogger(MessageChatGiftFragment.class);

    private List<ChatGiftCheckBean> giftList = new ArrayList<>();
    private FragmentMessageChatGiftBinding binding;
    private MessageChatGiftAdapter adapter;
    private int mFlag = 0;//1: 通过EventBus发送礼物  其他: 交给ChatActivity发送

    /**
     * Leaves mFlag at 0. When the fragment is recreated it is built through this constructor, and
     * mFlag is then restored from the saved state in onCreate.
     */
    public MessageChatGiftFragment() {
    }

    /**
     * Sets which send path the give button uses; 1 selects the EventBus path.
     */
    public MessageChatGiftFragment(int flag) {
        mFlag = flag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current mFlag is the fallback when the saved bundle has no "flag" entry.
            mFlag = savedInstanceState.getInt("flag", mFlag);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flag", mFlag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageChatGiftBinding.inflate(inflater, container, false);
        // The fragment must be given arguments holding a serializable List of ChatGiftCheckBean
        // under "gift"; the cast is unchecked.
        giftList = (List<ChatGiftCheckBean>) getArguments().getSerializable("gift");
        initAdapter();
        // The adapter is created before data is added, so the grid is filled in a single pass.
        adapter.addData(giftList);

        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.chatGiftRv.setLayoutManager(layoutManager);
        adapter = new MessageChatGiftAdapter(getActivity(), R.layout.item_message_chat_gift);
        binding.chatGiftRv.setAdapter(adapter);
        // The lambda parameter hides the adapter field, so the field is reached through
        // this.adapter. Every item is replaced with a new bean whose checked flag is true only at
        // the tapped position; for example, tapping position 2 of 4 gives false, false, true,
        // false.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                if (i == position) {
                    this.adapter.setData(i, new ChatGiftCheckBean(this.adapter.getData().get(i).getDataDTO(), true));
                } else {
                    this.adapter.setData(i, new ChatGiftCheckBean(this.adapter.getData().get(i).getDataDTO(), false));
                }
            }
            // Redraws the whole grid, because every item was replaced.
            this.adapter.notifyDataSetChanged();

        });
        // The child click listener fires only for view ids registered here.
        adapter.addChildClickViewIds(R.id.rl_gift_give);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_gift_give) {
                // Gift fields are read from the adapter's current data, not from giftList.
                int giftId = this.adapter.getData().get(position).getDataDTO().getId();
                String giftPhoto = this.adapter.getData().get(position).getDataDTO().getGiftPhoto();
                String giftName = this.adapter.getData().get(position).getDataDTO().getGiftName();
                int giftPrice = this.adapter.getData().get(position).getDataDTO().getGiftPrice();
                // Any flag other than 1 casts the host activity to ChatActivity, so the fragment
                // must be hosted by one; the gift id is passed to it as a string.
                if (mFlag == 1) {
                    EventBus.getDefault().post(new SendGiftEvent(giftId, giftName, giftPhoto, giftPrice));
                } else {
                    ((ChatActivity) getActivity()).sendGiftMessage(giftId + "", giftName, giftPhoto, giftPrice);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is destroyed, since it holds references to views that no
        // longer exist.
        binding = null;
    }
}
