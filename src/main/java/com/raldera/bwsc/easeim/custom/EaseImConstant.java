/*
 * Gathers the type keys for the custom IM messages and, by extending EaseConstant, exposes the
 * easeui constants through the same interface.
 */
package com.raldera.bwsc.easeim.custom;

import com.hyphenate.easeui.constants.EaseConstant;

public interface EaseImConstant extends EaseConstant {
    // IM 自定义类型
    String YM_IM_TYPE = "yuemian_messag_type";

    String MESSAGE_NEW_TYPE_FILE_TYPE = "yuemian_message_file_type";    // 文件类型

    String MESSAGE_NEW_TYPE_GIFT_2 = "yuemian_message_gift_2"; // 自定义礼物分享类型

    String MESSAGE_NEW_TYPE_GIFT = "yuemian_message_gift"; // 礼物自定义类型

    String MESSAGE_NEW_TYPE_VOICE = "yuemian_message_voice"; // 语音通话自定义类型

    String MESSAGE_NEW_TYPE_VIDEO = "yuemian_message_video"; // 视频通话自定义类型

    /**
     * ChatTipAdapterDelegate reads this key as a boolean message attribute.
     */
    String MESSAGE_NEW_TYPE_TIP = "yuemian_message_tip"; // 自定义tip类型

}
