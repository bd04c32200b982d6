/*
 * The library adapter picks a row layout from each item's getItemType, using the mapping
 * registered in the constructor, and then calls convert to fill that row. Every row reads its
 * texts from the entity's DataDTO.
 */
package com.raldera.bwsc.message.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.NotificationSystemBean;
import com.raldera.bwsc.bean.NotificationSystemEntity;
import com.raldera.bwsc.oss.UploadFileUtil;

/**
 * System notification rows: text, register, check, picture, video and voice, one layout each.
 */
public class OfficialNewsAdapter extends BaseMultiItemQuickAdapter<NotificationSystemEntity, BaseViewHolder> {

    /**
     * Each type constant is tied to its own layout, and convert relies on the view ids those
     * layouts contain.
     */
    public OfficialNewsAdapter() {
        addItemType(NotificationSystemEntity.TYPE_ONLY_TEXT, R.layout.item_official_text);
        addItemType(NotificationSystemEntity.TYPE_REGISTER, R.layout.item_official_register);
        addItemType(NotificationSystemEntity.TYPE_CHECK, R.layout.item_official_check);
        addItemType(NotificationSystemEntity.TYPE_PICTURE, R.layout.item_official_picture);
        addItemType(NotificationSystemEntity.TYPE_VIDEO, R.layout.item_official_video);
        addItemType(NotificationSystemEntity.TYPE_VOICE, R.layout.item_official_voice);
    }

    public OfficialNewsAdapter(Context context) {
        this();
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationSystemEntity item) {
        NotificationSystemBean.DataDTO data = item.getDataDTO();
        // The time is set before the switch for every type, so every registered layout needs a
        // tv_official_time view.
        helper.setText(R.id.tv_official_time, data.getCreatedTime());
        // Register and check rows share the tv_register_tip2 view. Picture, video and voice rows
        // share a content text and a thumbnail. TYPE_ONLY_TEXT and any other type fall to the
        // default branch.
        switch (item.getItemType()) {
            case NotificationSystemEntity.TYPE_REGISTER:
            case NotificationSystemEntity.TYPE_CHECK:
                helper.setText(R.id.tv_register_tip2, data.getNotificationContent());
                break;
            case NotificationSystemEntity.TYPE_PICTURE:
            case NotificationSystemEntity.TYPE_VIDEO:
            case NotificationSystemEntity.TYPE_VOICE:
                helper.setText(R.id.tv_official_content, data.getNotificationContent());
                // Video and voice rows also show only the file's thumbnail picture here. The same
                // placeholder is passed for both image arguments.
                UploadFileUtil.glideImage(getContext(), data.getNotificationFileThumbnail(), R.mipmap.page_iv_placeholder,
                        R.mipmap.page_iv_placeholder, helper.getView(R.id.iv_official_src));
                break;
            default:
                helper.setText(R.id.tv_official_text, data.getNotificationContent());
                break;
        }
    }
}
