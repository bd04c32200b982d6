/*
 * Shows the gift list passed in the fragment's arguments as a five-column vertical grid, and sends
 * a chosen gift into the chat. Tapping a grid item makes it the only checked gift. Tapping the
 * give button inside an item reads that gift's id, photo, name and price and hands them to the
 * chat screen's sendGiftMessage.
 */
package com.raldera.bwsc.audit.message.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ChatGiftCheckBean;
import com.raldera.bwsc.databinding.FragmentMessageChatGiftBinding;
import com.raldera.bwsc.message.adapter.MessageChatGiftAdapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChatGift2Fragment extends Fragment {

    private static final Logger log = LoggerFactory.getLogger(MessageChatGift2Fragment.class);
    private FragmentMessageChatGiftBinding binding;
    private MessageChatGiftAdapter adapter;

    private List<ChatGiftCheckBean> giftList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageChatGiftBinding.inflate(inflater, container, false);

        // The list is read from the "gift" serializable argument, so the fragment must be created
        // with that entry, and it replaces the empty default list.
        giftList = (List<ChatGiftCheckBean>) getArguments().getSerializable("gift");

        // The adapter must exist before addData runs on the next line.
        initAdapter();
        adapter.addData(giftList);

        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.chatGiftRv.setLayoutManager(layoutManager);
        adapter = new MessageChatGiftAdapter(getActivity(), R.layout.item_message_chat_gift);
        binding.chatGiftRv.setAdapter(adapter);

        // Single selection: every row is replaced by a new bean carrying the same data object,
        // checked only at the tapped position; tapping index 2 of five rows leaves index 2 true
        // and the other four false.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // The lambda parameter shadows the field, so the field is reached through
            // this.adapter.
            for (int j = 0; j < this.adapter.getData().size(); j++) {
                if (j == position) {
                    this.adapter.setData(j, new ChatGiftCheckBean(this.adapter.getData().get(j).getDataDTO(),true));
                } else {
                    this.adapter.setData(j, new ChatGiftCheckBean(this.adapter.getData().get(j).getDataDTO(),false));
                }
            }
            // One full refresh after all rows are replaced, instead of one per row.
            this.adapter.notifyDataSetChanged();
        });

        adapter.addChildClickViewIds(R.id.rl_gift_give);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_gift_give) {

                int id = this.adapter.getData().get(position).getDataDTO().getId();
                String giftUrl = this.adapter.getData().get(position).getDataDTO().getGiftPhoto();
                String giftName = this.adapter.getData().get(position).getDataDTO().getGiftName();
                int giftPrice = this.adapter.getData().get(position).getDataDTO().getGiftPrice();

                // The numeric id is turned into a string by concatenating it with an empty string.
                Chat2Activity.instance.sendGiftMessage(id+"", giftName, giftUrl, giftPrice);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null;
    }

}
