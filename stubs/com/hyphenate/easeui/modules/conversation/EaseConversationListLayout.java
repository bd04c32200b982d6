// Stands in for the UI kit's EaseConversationListLayout (the project's EaseIMKit fork): the conversations, newest
// first, one line each (id, unread count, last message time), built in code.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListLayout extends RecyclerView {
    private final List<EaseConversationInfo> items = new ArrayList<>();
    private final EaseConversationListFragment fragment;

    /**
     * Package-private and handed the fragment, so only code can build it; the kit's layout has
     * public view constructors for XML inflation.
     */
    EaseConversationListLayout(Context context, EaseConversationListFragment fragment) {
        super(context);
        this.fragment = fragment;
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                int pad = (int) EaseCommonUtils.sp2px(parent.getContext(), 12);
                view.setPadding(pad, pad, pad, pad);
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                EMConversation conversation = (EMConversation) items.get(position).getInfo();
                EMMessage last = conversation.getLastMessage();
                int unread = conversation.getUnreadMsgCount();
                ((TextView) holder.itemView).setText(conversation.conversationId() + (unread > 0 ? " (" + unread + ")" : "")
                        + (last == null ? "" : "  " + DateFormat.format("MM-dd HH:mm", last.getMsgTime())));
                // Taps and long presses go straight to the fragment; the kit's layout takes these
                // through setOnItemClickListener, which this stub lacks.
                holder.itemView.setOnClickListener(v -> fragment.onItemClick(v, holder.getAdapterPosition()));
                holder.itemView.setOnLongClickListener(v -> {
                    fragment.showMenu(v, holder.getAdapterPosition());
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /** Reloads the conversations. Main thread only. */
    public void loadDefaultData() {
        items.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversationsBySort()) {
            items.add(new EaseConversationInfo(conversation));
        }
        getAdapter().notifyDataSetChanged();
    }

    public EaseConversationInfo getItem(int position) {
        return items.get(position);
    }
}
