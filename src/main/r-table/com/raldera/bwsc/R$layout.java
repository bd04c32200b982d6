/*
 * Holds integer resource IDs for the app's layout files, one public constant per layout name, in
 * the Android resource ID format of a package byte, a type byte and a 16-bit entry index. Code
 * passes these IDs to Android's layout inflation and content-view APIs to pick which layout to
 * build. There is no state and no call order, only constants that must agree with the packaged
 * resource table.
 */
package com.raldera.bwsc;

/**
 * A final holder with only static constants; its names are sorted alphabetically and the values
 * rise in step with them, so a value that breaks the ascending order or repeats another stands out
 * when editing.
 */
public final class R$layout {
  /**
   * Decoding the format on this first value, 0x7f0c001c splits into package byte 0x7f, type byte
   * 0x0c and entry index 0x001c, which is 28; every constant in this class shares the 0x7f0c
   * prefix and differs only in the low 16 bits.
   */
  public static final int activity_about_us_normal=0x7f0c001c;
  /**
   * Because each field is a static final int with a constant initializer, Java inlines the number
   * into any class that reads it at compile time, so changing a value here does not reach
   * already-compiled callers until they are rebuilt.
   */
  public static final int activity_account_close=0x7f0c001d;
  public static final int activity_atlas_big_photo_normal=0x7f0c001e;
  public static final int activity_authentication_center_normal=0x7f0c001f;
  public static final int activity_big_photo_delete_normal=0x7f0c0020;
  public static final int activity_bind_phone_normal=0x7f0c0021;
  public static final int activity_block_list_normal=0x7f0c0022;
  /**
   * Names are used as they stand, including short forms such as norm next to the more common
   * normal suffix; a caller must spell the field exactly, since each spelling is a separate
   * constant with its own ID.
   */
  public static final int activity_charges_norm=0x7f0c0023;
  public static final int activity_charm_level_normal=0x7f0c0024;
  public static final int activity_chat_normal=0x7f0c0025;
  public static final int activity_chat_setting_normal=0x7f0c0026;
  public static final int activity_chat_video_call_receiver=0x7f0c0027;
  public static final int activity_chat_video_call_sent=0x7f0c0028;
  public static final int activity_clear_conversation=0x7f0c0029;
  public static final int activity_client_service_normal=0x7f0c002a;
  public static final int activity_dialog=0x7f0c002b;
  public static final int activity_discover_release_normal=0x7f0c002c;
  public static final int activity_dynamic_detail_normal=0x7f0c002d;
  public static final int activity_forget_pwd_normal=0x7f0c002e;
  public static final int activity_gold_convert_score=0x7f0c002f;
  public static final int activity_gold_withdrawal=0x7f0c0030;
  public static final int activity_improve_info_normal=0x7f0c0031;
  public static final int activity_join_yue_mian_normal=0x7f0c0032;
  public static final int activity_liveness_result_normal=0x7f0c0033;
  public static final int activity_login_normal=0x7f0c0034;
  public static final int activity_look_mine_normal=0x7f0c0035;
  public static final int activity_message_push_normal=0x7f0c0036;
  public static final int activity_my_data=0x7f0c0037;
  public static final int activity_my_image=0x7f0c0038;
  public static final int activity_my_profit=0x7f0c0039;
  public static final int activity_my_video=0x7f0c003a;
  public static final int activity_official_news_normal=0x7f0c003b;
  public static final int activity_personal_center_normal=0x7f0c003c;
  public static final int activity_privacy_policy=0x7f0c003d;
  public static final int activity_real_name_auth_normal=0x7f0c003e;
  public static final int activity_real_person_auth_normal=0x7f0c003f;
  public static final int activity_register=0x7f0c0040;
  public static final int activity_report_other_normal=0x7f0c0041;
  public static final int activity_score_convert_gold=0x7f0c0042;
  public static final int activity_search=0x7f0c0043;
  public static final int activity_select_city=0x7f0c0044;
  public static final int activity_show_html=0x7f0c0045;
  public static final int activity_task_center_normal=0x7f0c0046;
  public static final int activity_teenager_mode=0x7f0c0047;
  public static final int activity_teenager_mode_pwd=0x7f0c0048;
  public static final int activity_update_nickname_normal=0x7f0c0049;
  public static final int activity_update_pwd_normal=0x7f0c004a;
  public static final int activity_update_record_voice_normal=0x7f0c004b;
  public static final int activity_update_setting_hi_normal=0x7f0c004c;
  public static final int activity_update_sign_normal=0x7f0c004d;
  public static final int activity_update_user_info_normal=0x7f0c004e;
  public static final int activity_update_user_select_tag=0x7f0c004f;
  public static final int activity_user_agreement=0x7f0c0050;
  public static final int activity_user_setting_normal=0x7f0c0051;
  public static final int activity_voucher_center_normal=0x7f0c0052;
  public static final int activity_wallet_normal=0x7f0c0053;
  public static final int activity_wealth_level_normal=0x7f0c0054;
  /**
   * The dialog_ entries run from 0x7f0c0066 upward, with names still in alphabetical order after
   * the activity_ block ends at 0x7f0c0054.
   */
  public static final int dialog_bind_phone_normal=0x7f0c0066;
  public static final int dialog_bind_wx_normal=0x7f0c0067;
  public static final int dialog_cancel_account=0x7f0c0068;
  public static final int dialog_charm_lever=0x7f0c0069;
  public static final int dialog_chat_unlock_wx=0x7f0c006a;
  public static final int dialog_close_account=0x7f0c006b;
  /**
   * A name and its _normal twin, here dialog_coins_not_call (0x7f0c006c) and
   * dialog_coins_not_call_normal (0x7f0c006d), are distinct IDs one apart, so passing the wrong
   * one inflates a different layout without any compile or run-time error.
   */
  public static final int dialog_coins_not_call=0x7f0c006c;
  public static final int dialog_coins_not_call_normal=0x7f0c006d;
  public static final int dialog_delete_dynamic=0x7f0c006e;
  public static final int dialog_delete_dynamic_normal=0x7f0c006f;
  public static final int dialog_download=0x7f0c0070;
  public static final int dialog_error=0x7f0c0071;
  public static final int dialog_login_out=0x7f0c0072;
  public static final int dialog_man_call_not_golds=0x7f0c0073;
  public static final int dialog_man_call_not_golds_normal=0x7f0c0074;
  public static final int dialog_message_chat_gift=0x7f0c0075;
  /**
   * dialog_message_chat_gift and dialog_message_chat_gift2 likewise differ only by a suffix and
   * map to adjacent IDs 0x7f0c0075 and 0x7f0c0076.
   */
  public static final int dialog_message_chat_gift2=0x7f0c0076;
  public static final int dialog_notify_power=0x7f0c0077;
  public static final int dialog_permission_text=0x7f0c0078;
  public static final int dialog_permission_text_normal=0x7f0c0079;
  public static final int dialog_person_auth=0x7f0c007a;
  public static final int dialog_personal_auth=0x7f0c007b;
  public static final int dialog_privacy_policy=0x7f0c007c;
  public static final int dialog_profit_time=0x7f0c007d;
  public static final int dialog_push_notice=0x7f0c007e;
  public static final int dialog_push_user_show=0x7f0c007f;
  public static final int dialog_report_block_normal=0x7f0c0080;
  public static final int dialog_request_permission=0x7f0c0081;
  public static final int dialog_select_call_normal=0x7f0c0082;
  public static final int dialog_sent_gift_not_golds=0x7f0c0083;
  public static final int dialog_sent_gift_not_golds_normal=0x7f0c0084;
  public static final int dialog_sure_block=0x7f0c0085;
  public static final int dialog_upload_failed_tip=0x7f0c0086;
  public static final int dialog_user_image_error_tip=0x7f0c0087;
  public static final int dialog_waiting=0x7f0c0088;
  public static final int dialog_wealth_lever=0x7f0c0089;
  /**
   * The ease_row_ values are not consecutive (0x00b4, 0x00b9, 0x00bb, 0x00bf, 0x00c4, 0x00c6,
   * 0x00c7), so entry indexes cannot be computed by counting names and must be read from each
   * field.
   */
  public static final int ease_row_received_gift=0x7f0c00b4;
  public static final int ease_row_received_video_call=0x7f0c00b9;
  public static final int ease_row_received_voice_call=0x7f0c00bb;
  public static final int ease_row_sent_gift=0x7f0c00bf;
  public static final int ease_row_sent_video_call=0x7f0c00c4;
  public static final int ease_row_sent_voice_call=0x7f0c00c6;
  public static final int ease_row_tip=0x7f0c00c7;
  /**
   * Each ID is only meaningful alongside the resource table it was generated with; an ID that the
   * running app's resources do not contain makes inflation throw Resources.NotFoundException
   * rather than return null.
   */
  public static final int empty_no_vip=0x7f0c00d4;
  /**
   * The fragment_ block starts at entry 0x00d5, one past empty_no_vip at 0x00d4, keeping the
   * ascending order across prefixes.
   */
  public static final int fragment_big_photo=0x7f0c00d5;
  public static final int fragment_discover_normal=0x7f0c00d6;
  public static final int fragment_home_microcircle_normal=0x7f0c00d7;
  public static final int fragment_home_nearby_normal=0x7f0c00d8;
  public static final int fragment_home_normal=0x7f0c00d9;
  public static final int fragment_home_recommend_normal=0x7f0c00da;
  public static final int fragment_member_permission_compartion_normal=0x7f0c00db;
  public static final int fragment_member_recharge_normal=0x7f0c00dc;
  public static final int fragment_message_chat_gift=0x7f0c00dd;
  public static final int fragment_message_normal=0x7f0c00de;
  public static final int fragment_my_dynamic=0x7f0c00df;
  public static final int fragment_my_gold_coins=0x7f0c00e0;
  public static final int fragment_my_image_normal=0x7f0c00e1;
  public static final int fragment_my_infomation=0x7f0c00e2;
  public static final int fragment_my_video_normal=0x7f0c00e3;
  public static final int fragment_my_voucher_coins=0x7f0c00e4;
  public static final int fragment_phone_login=0x7f0c00e5;
  public static final int fragment_profile=0x7f0c00e6;
  public static final int fragment_pwd_login=0x7f0c00e7;
  public static final int fragment_wallet_coin=0x7f0c00e8;
  public static final int fragment_wallet_score=0x7f0c00e9;
  /**
   * header_view sits between the fragment_ and include_ groups purely by alphabetical order of its
   * name, at entry 0x00ea.
   */
  public static final int header_view=0x7f0c00ea;
  public static final int include_data_analysis=0x7f0c00eb;
  /**
   * include_head_norma is a separate name from the _normal forms used elsewhere and must be
   * referenced exactly as written.
   */
  public static final int include_head_norma=0x7f0c00ec;
  public static final int include_income_analysis=0x7f0c00ed;
  public static final int include_level_center=0x7f0c00ee;
  public static final int include_one_title_empty_head=0x7f0c00ef;
  public static final int include_one_title_head=0x7f0c00f0;
  public static final int include_one_title_head_normal=0x7f0c00f1;
  public static final int include_one_title_right_head_normal=0x7f0c00f2;
  /**
   * include_wealth_level_head jumps from 0x00f2 to 0x00f4, skipping an index, so the next
   * free-looking number cannot be assumed unused.
   */
  public static final int include_wealth_level_head=0x7f0c00f4;
  /**
   * The item_ entries from 0x00f5 to 0x0126 are consecutive, one per name; for example
   * item_block_list_normal is 0x7f0c00f5 and item_charm_level_normal is 0x7f0c00f6.
   */
  public static final int item_block_list_normal=0x7f0c00f5;
  public static final int item_charm_level_normal=0x7f0c00f6;
  public static final int item_charm_level_one_normal=0x7f0c00f7;
  public static final int item_chat_image=0x7f0c00f8;
  public static final int item_chat_image_normal=0x7f0c00f9;
  public static final int item_custom_conversation_normal=0x7f0c00fa;
  public static final int item_detail_praise_normal=0x7f0c00fb;
  public static final int item_dialog_photo=0x7f0c00fc;
  public static final int item_dis_newest_banner=0x7f0c00fd;
  public static final int item_dis_newest_more_image_normal=0x7f0c00fe;
  public static final int item_dis_newest_no_image_normal=0x7f0c00ff;
  public static final int item_dis_newest_one_normal=0x7f0c0100;
  public static final int item_dis_newest_signature_normal=0x7f0c0101;
  public static final int item_dis_newest_video_normal=0x7f0c0102;
  public static final int item_dis_newest_visit_card_normal=0x7f0c0103;
  public static final int item_discover_dynamic_foot=0x7f0c0104;
  public static final int item_discover_dynamic_head=0x7f0c0105;
  public static final int item_home_user_vip_normal=0x7f0c0106;
  public static final int item_improveinfo_step1=0x7f0c0107;
  public static final int item_improveinfo_step2=0x7f0c0108;
  public static final int item_look_mine=0x7f0c0109;
  public static final int item_media_resources=0x7f0c010a;
  public static final int item_member_buy_gold_normal=0x7f0c010b;
  public static final int item_member_buy_vip=0x7f0c010c;
  public static final int item_message_chat_gift=0x7f0c010d;
  public static final int item_microcircle_normal=0x7f0c010e;
  public static final int item_my_analysis_normal=0x7f0c010f;
  public static final int item_my_profit_normal=0x7f0c0110;
  public static final int item_newest_photo=0x7f0c0111;
  public static final int item_newest_photo_normal=0x7f0c0112;
  /**
   * item_newest_photo, item_newest_photo_normal and item_newest_photo_normal2 are three distinct
   * IDs, 0x0111 to 0x0113, so each layout variant must be selected by its exact name.
   */
  public static final int item_newest_photo_normal2=0x7f0c0113;
  public static final int item_official_check=0x7f0c0114;
  public static final int item_official_picture=0x7f0c0115;
  public static final int item_official_register=0x7f0c0116;
  public static final int item_official_text=0x7f0c0117;
  public static final int item_official_video=0x7f0c0118;
  public static final int item_official_voice=0x7f0c0119;
  public static final int item_personal_center_gift=0x7f0c011a;
  public static final int item_personal_center_info_normal=0x7f0c011b;
  public static final int item_personal_center_tag_normal=0x7f0c011c;
  public static final int item_profile=0x7f0c011d;
  public static final int item_release_hot_tag=0x7f0c011e;
  public static final int item_report_image=0x7f0c011f;
  public static final int item_score_detail=0x7f0c0120;
  public static final int item_select_city_province=0x7f0c0121;
  public static final int item_selected_city=0x7f0c0122;
  public static final int item_task_center_normal=0x7f0c0123;
  public static final int item_user_photo_normal=0x7f0c0124;
  /**
   * item_user_vedio_normal keeps that spelling; it is the only constant here at 0x7f0c0125 and is
   * not interchangeable with any other video-named field.
   */
  public static final int item_user_vedio_normal=0x7f0c0125;
  public static final int item_withdraw_list_detail=0x7f0c0126;
  /**
   * main_activity and the two main_tab_item variants are consecutive entries 0x012d to 0x012f,
   * again separate layouts despite the shared stem.
   */
  public static final int main_activity=0x7f0c012d;
  public static final int main_tab_item=0x7f0c012e;
  public static final int main_tab_item_normal=0x7f0c012f;
  /**
   * pay_result at 0x016f follows main_tab_item_normal at 0x012f, a large jump in entry index that
   * still keeps the ascending order.
   */
  public static final int pay_result=0x7f0c016f;
  /**
   * The two pickerview_custom_ constants differ only in their final word and map to adjacent
   * entries 0x0172 and 0x0173.
   */
  public static final int pickerview_custom_options=0x7f0c0172;
  public static final int pickerview_custom_time=0x7f0c0173;
  /**
   * popup_delete_conversion_list is the only popup_ constant here, at entry 0x0176.
   */
  public static final int popup_delete_conversion_list=0x7f0c0176;
  /**
   * search_empty_view at 0x018d and view_gallery at 0x019d close the table; like every other field
   * they are compile-time constants, so renaming one breaks callers at compile time while
   * renumbering one silently changes only newly compiled callers.
   */
  public static final int search_empty_view=0x7f0c018d;
  public static final int view_gallery=0x7f0c019d;
}
