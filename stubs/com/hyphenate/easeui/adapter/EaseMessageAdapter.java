// Stands in for the UI kit's EaseMessageAdapter (the project's EaseIMKit fork): the message list's adapter,
// an optional header view first, then one row per message from the first delegate that takes it.
package com.hyphenate.easeui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type is the delegate index times 2, plus 1 for a sent row, and -1 for the header; the
 * last delegate is the fallback and is never asked. For example, if the text delegate is at index
 * 0, a sent TXT message gets type 1, which onCreateViewHolder splits back into delegate 0 as
 * sender.
 */
public class EaseMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = -1;

    private final List<EaseMessageAdapterDelegate<EMMessage, ?>> delegates =
            EaseMessageTypeSetManager.getInstance().createDelegates();
    private final MessageListItemClickListener listener;
    private List<EMMessage> messages = new ArrayList<>();
    private View headView;
    private float itemTextSize;

    public EaseMessageAdapter(MessageListItemClickListener listener) {
        this.listener = listener;
    }

    public void setMessages(List<EMMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void setHeadView(View headView) {
        if (headView != null && !(headView.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            headView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        this.headView = headView;
        notifyDataSetChanged();
    }

    public void setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
        notifyDataSetChanged();
    }

    private int headCount() {
        return headView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return messages.size() + headCount();
    }

    /** Two view types per delegate: received and sent rows. */
    @Override
    public int getItemViewType(int position) {
        if (position < headCount()) {
            return HEADER;
        }
        EMMessage message = messages.get(position - headCount());
        int index = delegates.size() - 1;
        for (int i = 0; i < delegates.size() - 1; i++) {
            if (delegates.get(i).isForViewType(message, position)) {
                index = i;
                break;
            }
        }
        return index * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new RecyclerView.ViewHolder(headView) {
            };
        }
        return delegates.get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EaseChatRowViewHolder) {
            int index = position - headCount();
            ((EaseChatRowViewHolder) holder).setData(messages.get(index), index > 0 ? messages.get(index - 1) : null,
                    itemTextSize);
        }
    }
}
