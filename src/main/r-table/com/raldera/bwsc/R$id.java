/*
 * Holds a flat table of public static final int constants, one per name, with no methods, no
 * mutable state and no required call order. Every value shares the high half 0x7f09 and differs
 * only in its low 16 bits. Down the list each value is larger than the one before it, so no two
 * names map to the same number. The names are laid out in ASCII order, which puts digits before
 * uppercase letters, uppercase letters before the underscore, and the underscore before lowercase
 * letters, and the values rise along that same order.
 */
package com.raldera.bwsc;

/**
 * Declared final, so it cannot be subclassed; it declares no constructor, so Java supplies a
 * default one, but an instance would carry no state because every member is static. Each field is
 * static final with a constant initializer, which makes it a compile-time constant. The compiler
 * therefore copies the number into every class that reads it, so a changed value only reaches
 * those classes once they are recompiled. Being constants also lets these names serve as case
 * labels in a switch, where two equal values would stop the switch from compiling.
 */
public final class R$id {
  /**
   * Comes first because its uppercase 'N' (0x4E) sorts before every lowercase letter, and its
   * value 0x7f09000e is the smallest in the table.
   */
  public static final int NestedScrollView = 0x7f09000e;

  /**
   * The low part jumps from 0x000e on the line above to 0x0018 here, so the numbers are not
   * contiguous; code must not derive one constant from another by adding offsets and should always
   * name the constant it wants.
   */
  public static final int about_us_return = 0x7f090018;

  public static final int about_us_top = 0x7f090019;

  /**
   * activity_allAddProfit precedes activity_allProfit because 'A' (0x41) sorts before 'P' (0x50),
   * and their values follow suit: 0x7f090060 then 0x7f090061.
   */
  public static final int activity_allAddProfit = 0x7f090060;

  public static final int activity_allProfit = 0x7f090061;

  public static final int activity_dayProfit = 0x7f090063;

  public static final int activity_endDate = 0x7f090064;

  public static final int activity_startDate = 0x7f090065;

  public static final int age = 0x7f090067;

  public static final int agreement_top = 0x7f090068;

  public static final int agreement_web = 0x7f090069;

  public static final int appBarLayout1 = 0x7f090074;

  public static final int auth_top = 0x7f090078;

  public static final int avatar = 0x7f09007d;

  public static final int banner = 0x7f09007f;

  public static final int big_photo_top = 0x7f090087;

  public static final int big_photo_tv = 0x7f090088;

  public static final int big_photo_vp = 0x7f090089;

  public static final int block_list_rv = 0x7f09008a;

  public static final int block_list_top = 0x7f09008b;

  public static final int bt_edit_avatar = 0x7f090097;

  public static final int bubble = 0x7f0900a5;

  public static final int buy_gold_money = 0x7f0900a7;

  public static final int buy_vip_money = 0x7f0900a8;

  public static final int buy_vip_money_unit = 0x7f0900a9;

  public static final int cancel = 0x7f0900ac;

  public static final int cancel_policy_btn = 0x7f0900af;

  public static final int card_look_me = 0x7f0900b0;

  public static final int card_same_city = 0x7f0900b1;

  public static final int charger_norm_top = 0x7f0900bd;

  public static final int charmCenter = 0x7f0900be;

  public static final int charmHead = 0x7f0900bf;

  public static final int charm_rv = 0x7f0900c0;

  public static final int charm_top = 0x7f0900c1;

  public static final int chat_gift_rv = 0x7f0900c2;

  public static final int chat_image_rv = 0x7f0900c3;

  public static final int chat_return = 0x7f0900c5;

  public static final int chat_setting_top = 0x7f0900c6;

  public static final int circleImageView = 0x7f0900ce;

  public static final int ck_select_all = 0x7f0900d0;

  public static final int client_service_top = 0x7f0900d3;

  public static final int client_service_web = 0x7f0900d4;

  public static final int close_account_know = 0x7f0900d8;

  public static final int close_account_message = 0x7f0900d9;

  public static final int collapsing_toolbar_layout = 0x7f0900dc;

  public static final int constraintLayout = 0x7f0900e3;

  public static final int container_chat = 0x7f0900e7;

  public static final int conversation_content = 0x7f0900ef;

  public static final int conversation_head = 0x7f0900f0;

  public static final int conversation_name = 0x7f0900f1;

  public static final int conversation_time = 0x7f0900f2;

  public static final int coslay_head = 0x7f0900f5;

  public static final int custom_rv = 0x7f0900fc;

  public static final int data = 0x7f0900fe;

  public static final int day = 0x7f090101;

  public static final int delete_dynamic_cancel = 0x7f090106;

  public static final int delete_dynamic_sure = 0x7f090107;

  public static final int dialog_back = 0x7f09010f;

  public static final int dialog_cancel = 0x7f090111;

  public static final int dialog_download = 0x7f090112;

  public static final int dialog_endDate = 0x7f090113;

  public static final int dialog_enter = 0x7f090114;

  public static final int dialog_startDate = 0x7f090115;

  public static final int dialog_sure = 0x7f090116;

  public static final int dis_btn = 0x7f090119;

  public static final int discover_head = 0x7f09011e;

  public static final int discover_name = 0x7f09011f;

  public static final int discover_rv = 0x7f090120;

  public static final int discover_splicing = 0x7f090121;

  public static final int dynamic_dt_praise_rv = 0x7f09012d;

  public static final int dynamic_dt_rv = 0x7f09012e;

  public static final int dynamic_top = 0x7f09012f;

  public static final int ed_bind_ali_name = 0x7f090134;

  public static final int ed_bind_ali_number = 0x7f090135;

  public static final int ed_intput_num = 0x7f090136;

  public static final int ed_release_content = 0x7f090137;

  public static final int ed_report_content = 0x7f090138;

  public static final int ed_report_phone = 0x7f090139;

  public static final int ed_update_pwd_code = 0x7f09013a;

  public static final int ed_update_pwd_mumber = 0x7f09013b;

  public static final int ed_update_pwd_new_pwd = 0x7f09013c;

  public static final int ed_update_pwd_pwd = 0x7f09013d;

  public static final int ed_update_pwd_sure_pwd = 0x7f09013e;

  public static final int empty_view = 0x7f09014b;

  public static final int error_sure = 0x7f090151;

  public static final int et_improve_city = 0x7f090152;

  public static final int et_improve_invote_code = 0x7f090153;

  public static final int et_improve_name_input = 0x7f090154;

  public static final int et_improve_wechat_no = 0x7f090155;

  public static final int et_pwd = 0x7f090156;

  public static final int et_search = 0x7f090157;

  public static final int et_update_name_input = 0x7f090159;

  public static final int et_update_setting_hi_input = 0x7f09015a;

  public static final int et_update_sign_input = 0x7f09015b;

  public static final int fast = 0x7f090169;

  public static final int female_avatar_tip = 0x7f09016a;

  public static final int female_wechat_no_tip = 0x7f09016b;

  public static final int fm_image_rc = 0x7f09017c;

  public static final int fm_video_rc = 0x7f09017d;

  public static final int forget_confirm = 0x7f090180;

  public static final int forget_input_code = 0x7f090181;

  public static final int forget_input_number = 0x7f090182;

  public static final int forget_new_pwd = 0x7f090183;

  public static final int forget_pwd_check = 0x7f090184;

  public static final int forget_pwd_privacy = 0x7f090185;

  public static final int forget_pwd_return = 0x7f090186;

  public static final int forget_send_code = 0x7f090187;

  public static final int gift_dialog = 0x7f09018f;

  public static final int gift_dismiss = 0x7f090190;

  public static final int gift_title = 0x7f090191;

  public static final int gift_viewpager = 0x7f090192;

  public static final int gift_viewpager2 = 0x7f090193;

  public static final int gold_coins_exchange = 0x7f090195;

  public static final int gold_coins_number = 0x7f090196;

  public static final int gold_coins_rv = 0x7f090197;

  public static final int gold_coins_voucher = 0x7f090198;

  public static final int gold_tv = 0x7f090199;

  public static final int head = 0x7f0901a1;

  public static final int home_recommend_rv = 0x7f0901a7;

  public static final int home_user_head = 0x7f0901a8;

  public static final int home_user_name = 0x7f0901a9;

  public static final int home_user_sign = 0x7f0901aa;

  public static final int home_user_splicing = 0x7f0901ab;

  public static final int home_vp2 = 0x7f0901ac;

  public static final int hour = 0x7f0901b0;

  public static final int ic_back = 0x7f0901b1;

  public static final int id_card = 0x7f0901b4;

  public static final int id_card_container = 0x7f0901b5;

  public static final int imageView = 0x7f0901ba;

  public static final int imageView2 = 0x7f0901bb;

  public static final int image_error_btn = 0x7f0901bc;

  public static final int image_error_tv = 0x7f0901bd;

  public static final int image_icon = 0x7f0901be;

  public static final int image_waiting_icon = 0x7f0901c4;

  public static final int img = 0x7f0901c5;

  /**
   * img1 through img5 happen to be consecutive, 0x7f0901c6 up to 0x7f0901ca, but other numbered
   * runs in the table have gaps, so a loop over them should index an array of these constants
   * rather than add an offset to img1.
   */
  public static final int img1 = 0x7f0901c6;

  public static final int img2 = 0x7f0901c7;

  public static final int img3 = 0x7f0901c8;

  public static final int img4 = 0x7f0901c9;

  public static final int img5 = 0x7f0901ca;

  public static final int img_bg = 0x7f0901cb;

  public static final int img_check = 0x7f0901cc;

  public static final int img_close = 0x7f0901cd;

  public static final int img_head_small = 0x7f0901cf;

  public static final int img_jinbi = 0x7f0901d0;

  public static final int img_logo_wx = 0x7f0901d1;

  public static final int img_not_vip_bg = 0x7f0901d2;

  public static final int img_online = 0x7f0901d3;

  public static final int img_photo = 0x7f0901d4;

  public static final int img_praise = 0x7f0901d5;

  public static final int img_random_nickname = 0x7f0901d6;

  public static final int img_renzheng = 0x7f0901da;

  public static final int img_ring_off = 0x7f0901db;

  public static final int img_search = 0x7f0901dc;

  public static final int img_select = 0x7f0901dd;

  public static final int img_select_all = 0x7f0901de;

  public static final int img_task_center = 0x7f0901df;

  public static final int img_update_number = 0x7f0901e0;

  public static final int img_wenhao = 0x7f0901e1;

  public static final int img_wx = 0x7f0901e2;

  public static final int img_zfb = 0x7f0901e3;

  public static final int improve_return = 0x7f0901e5;

  public static final int improve_title = 0x7f0901e6;

  public static final int improve_user_head = 0x7f0901e7;

  public static final int improve_user_state = 0x7f0901e8;

  public static final int income = 0x7f0901ea;

  public static final int item_allProfit = 0x7f0901f3;

  public static final int item_block_cancel = 0x7f0901f4;

  public static final int item_block_head = 0x7f0901f5;

  public static final int item_block_name = 0x7f0901f6;

  public static final int item_center_photo = 0x7f0901f7;

  public static final int item_center_play = 0x7f0901f8;

  public static final int item_city_check = 0x7f0901f9;

  public static final int item_data = 0x7f0901fa;

  public static final int item_giftCount = 0x7f0901fb;

  public static final int item_media_delete = 0x7f0901fc;

  public static final int item_media_src = 0x7f0901fd;

  public static final int item_newest_photo = 0x7f0901fe;

  public static final int item_photo_fail = 0x7f0901ff;

  public static final int item_photo_play = 0x7f090200;

  public static final int item_photo_src = 0x7f090201;

  public static final int item_praise_head = 0x7f090202;

  public static final int item_praise_name = 0x7f090203;

  public static final int item_praise_time = 0x7f090204;

  public static final int item_procince = 0x7f090205;

  public static final int item_profitJinBi = 0x7f090206;

  public static final int item_profitText = 0x7f090207;

  public static final int item_profitVideo = 0x7f090208;

  public static final int item_profitVoice = 0x7f090209;

  public static final int item_report_delte = 0x7f09020a;

  public static final int item_report_src = 0x7f09020b;

  public static final int item_selected_city = 0x7f09020c;

  public static final int item_selected_city_delete = 0x7f09020d;

  public static final int item_textChat = 0x7f09020e;

  public static final int item_videoChat = 0x7f090210;

  public static final int item_voiceChat = 0x7f090211;

  /**
   * ivLevelGift sorts ahead of the iv_ names because 'L' (0x4C) comes before '_' (0x5F), and its
   * value 0x7f090214 is below iv_answer_call_beauty's 0x7f090218.
   */
  public static final int ivLevelGift = 0x7f090214;

  public static final int iv_answer_call_beauty = 0x7f090218;

  public static final int iv_answer_call_flip = 0x7f090219;

  public static final int iv_answer_call_gift = 0x7f09021a;

  public static final int iv_answer_call_hf = 0x7f09021b;

  public static final int iv_answer_call_micro = 0x7f09021c;

  public static final int iv_answer_call_refuse = 0x7f09021d;

  public static final int iv_answer_call_turn = 0x7f09021e;

  public static final int iv_atlas_video = 0x7f09021f;

  public static final int iv_big_photo = 0x7f090221;

  public static final int iv_call_beauty = 0x7f090222;

  public static final int iv_call_flip = 0x7f090223;

  public static final int iv_call_gift = 0x7f090224;

  public static final int iv_call_head = 0x7f090225;

  public static final int iv_call_refuse = 0x7f090226;

  public static final int iv_charm_bg = 0x7f090227;

  public static final int iv_close_advert = 0x7f090228;

  public static final int iv_dianhua = 0x7f090229;

  public static final int iv_discover_benren = 0x7f09022a;

  public static final int iv_discover_content = 0x7f09022b;

  public static final int iv_discover_delete = 0x7f09022c;

  public static final int iv_discover_msg = 0x7f09022d;

  public static final int iv_discover_name = 0x7f09022e;

  public static final int iv_discover_praise = 0x7f09022f;

  public static final int iv_discover_reality = 0x7f090230;

  public static final int iv_discover_report = 0x7f090231;

  public static final int iv_discover_sex = 0x7f090232;

  public static final int iv_dynamic_dt_content = 0x7f090233;

  public static final int iv_dynamic_dt_stop = 0x7f090234;

  public static final int iv_gift_content = 0x7f090238;

  public static final int iv_gift_src = 0x7f090239;

  public static final int iv_gift_src2 = 0x7f09023a;

  public static final int iv_home_user_benren = 0x7f09023b;

  public static final int iv_home_user_name = 0x7f09023c;

  public static final int iv_home_user_reality = 0x7f09023d;

  public static final int iv_home_user_vip = 0x7f09023e;

  public static final int iv_huiyuan = 0x7f09023f;

  public static final int iv_improve_man = 0x7f090241;

  public static final int iv_improve_woman = 0x7f090242;

  public static final int iv_level = 0x7f090243;

  public static final int iv_look_head = 0x7f090244;

  public static final int iv_member_head = 0x7f090245;

  public static final int iv_member_king = 0x7f090246;

  public static final int iv_mesh_notify = 0x7f090247;

  public static final int iv_mesh_official = 0x7f090248;

  public static final int iv_mesh_push = 0x7f090249;

  public static final int iv_mesh_shock = 0x7f09024a;

  public static final int iv_mesh_sms = 0x7f09024b;

  public static final int iv_mesh_sound = 0x7f09024c;

  public static final int iv_mesh_vote = 0x7f09024d;

  public static final int iv_mesh_wechat = 0x7f09024e;

  public static final int iv_message_immunity = 0x7f09024f;

  public static final int iv_not_answer_call_accept = 0x7f090250;

  public static final int iv_not_answer_call_gift = 0x7f090251;

  public static final int iv_not_answer_call_refuse = 0x7f090252;

  public static final int iv_official_play = 0x7f090253;

  public static final int iv_official_src = 0x7f090254;

  public static final int iv_pay_alipay = 0x7f090255;

  public static final int iv_pay_wechat = 0x7f090256;

  public static final int iv_personal_auth = 0x7f090257;

  public static final int iv_personal_head = 0x7f090258;

  public static final int iv_personal_head_big = 0x7f090259;

  public static final int iv_personal_phone = 0x7f09025a;

  public static final int iv_personal_realname = 0x7f09025b;

  public static final int iv_personal_voice = 0x7f09025c;

  public static final int iv_personal_wx = 0x7f09025d;

  public static final int iv_photo_fail = 0x7f09025f;

  public static final int iv_player_btn = 0x7f090264;

  public static final int iv_pronew_benren = 0x7f090265;

  public static final int iv_pronew_reality = 0x7f090266;

  public static final int iv_pronew_realname = 0x7f090267;

  public static final int iv_push_user_head = 0x7f090268;

  public static final int iv_release_location = 0x7f09026a;

  public static final int iv_release_select = 0x7f09026b;

  public static final int iv_say_hi = 0x7f09026d;

  public static final int iv_setting_topping = 0x7f09026e;

  public static final int iv_sex = 0x7f09026f;

  public static final int iv_show_gift = 0x7f090270;

  public static final int iv_single_sign = 0x7f090271;

  public static final int iv_thumb = 0x7f090272;

  public static final int iv_unlock_wechat_cancel = 0x7f090273;

  public static final int iv_update_head = 0x7f090275;

  public static final int iv_userhead = 0x7f090276;

  public static final int iv_video_play = 0x7f090277;

  public static final int iv_video_type = 0x7f090278;

  public static final int iv_voice_again = 0x7f09027a;

  public static final int iv_voice_bg = 0x7f09027b;

  public static final int iv_voice_play = 0x7f09027c;

  public static final int iv_voice_record = 0x7f09027d;

  public static final int iv_voice_save = 0x7f09027e;

  public static final int iv_voice_type = 0x7f09027f;

  public static final int iv_wealth_bg = 0x7f090280;

  public static final int iv_wealth_head = 0x7f090281;

  public static final int join_btn = 0x7f090282;

  public static final int join_check = 0x7f090283;

  public static final int join_privacy = 0x7f090284;

  public static final int keyboard = 0x7f090287;

  /**
   * layoutLevelHeadBg precedes layout_center for the same uppercase-before-underscore reason:
   * 0x7f09028a against 0x7f09028c.
   */
  public static final int layoutLevelHeadBg = 0x7f09028a;

  public static final int layout_center = 0x7f09028c;

  public static final int layout_menu = 0x7f09028f;

  public static final int layout_title = 0x7f090292;

  public static final int layout_title_1 = 0x7f090293;

  public static final int lin_main = 0x7f090299;

  public static final int lin_message = 0x7f09029a;

  public static final int lin_photo = 0x7f09029b;

  public static final int lin_play = 0x7f09029c;

  public static final int lin_voice = 0x7f09029d;

  public static final int line1 = 0x7f09029e;

  public static final int line2 = 0x7f09029f;

  public static final int line3 = 0x7f0902a0;

  public static final int line_age = 0x7f0902a1;

  public static final int line_charge = 0x7f0902a2;

  public static final int line_content = 0x7f0902a3;

  public static final int line_copy_wx = 0x7f0902a4;

  public static final int line_del = 0x7f0902a5;

  public static final int line_fail2 = 0x7f0902a6;

  public static final int line_foot = 0x7f0902a7;

  public static final int line_head = 0x7f0902a8;

  public static final int line_info = 0x7f0902a9;

  public static final int line_meet = 0x7f0902aa;

  public static final int line_nick_name = 0x7f0902ab;

  public static final int line_online = 0x7f0902ac;

  public static final int line_praise = 0x7f0902ad;

  public static final int line_tip = 0x7f0902ae;

  public static final int line_title = 0x7f0902af;

  public static final int line_wx = 0x7f0902b0;

  public static final int line_zan = 0x7f0902b1;

  public static final int line_zfb = 0x7f0902b2;

  public static final int linearLayout = 0x7f0902b4;

  public static final int linearLayout1 = 0x7f0902b5;

  public static final int linearLayout2 = 0x7f0902b6;

  public static final int linearLayout3 = 0x7f0902b7;

  public static final int linearLayout4 = 0x7f0902b8;

  public static final int linearLayout5 = 0x7f0902b9;

  public static final int list_rv = 0x7f0902be;

  public static final int ll_btn_must = 0x7f0902c0;

  public static final int ll_btn_normal = 0x7f0902c1;

  public static final int ll_copy_wx = 0x7f0902c2;

  public static final int ll_discover_praise = 0x7f0902c3;

  public static final int ll_discover_report = 0x7f0902c4;

  public static final int ll_discover_select = 0x7f0902c5;

  public static final int ll_downing = 0x7f0902c6;

  public static final int ll_dynamic_dt_image = 0x7f0902c7;

  public static final int ll_install = 0x7f0902c8;

  public static final int ll_leve = 0x7f0902c9;

  public static final int ll_login_tips = 0x7f0902cb;

  public static final int ll_look_not_vip = 0x7f0902cc;

  public static final int ll_not_call = 0x7f0902cd;

  public static final int ll_not_data = 0x7f0902ce;

  public static final int ll_not_vip = 0x7f0902cf;

  public static final int ll_personal_call = 0x7f0902d0;

  public static final int ll_personal_chat = 0x7f0902d1;

  public static final int ll_personal_to_auth = 0x7f0902d2;

  public static final int ll_pronew_auth = 0x7f0902d4;

  public static final int ll_pronew_charm = 0x7f0902d5;

  public static final int ll_pronew_money = 0x7f0902d6;

  public static final int ll_pronew_wallet = 0x7f0902d7;

  public static final int ll_pronew_wealth = 0x7f0902d8;

  public static final int ll_time = 0x7f0902da;

  public static final int ll_undown_load = 0x7f0902db;

  public static final int ll_vip_detail = 0x7f0902dc;

  public static final int ll_vip_have = 0x7f0902dd;

  public static final int ll_vip_run_out = 0x7f0902de;

  public static final int ll_voice_change = 0x7f0902df;

  public static final int ll_wallet = 0x7f0902e0;

  public static final int local_video_view_container = 0x7f0902e9;

  public static final int logo = 0x7f0902eb;

  public static final int magic_indicator = 0x7f0902ed;

  public static final int massage_push_top = 0x7f0902f1;

  public static final int member_rv = 0x7f09030a;

  public static final int message_delete_con_list = 0x7f090310;

  public static final int message_immunity_list = 0x7f090311;

  public static final int message_top_list = 0x7f090313;

  public static final int min = 0x7f090316;

  public static final int mine_rv = 0x7f090317;

  public static final int month = 0x7f090319;

  public static final int msg_status = 0x7f090322;

  public static final int my_atlas_vp2 = 0x7f09033c;

  public static final int my_dynamic_rv = 0x7f09033d;

  public static final int my_viewPager = 0x7f09033e;

  public static final int name_input = 0x7f090340;

  public static final int news_list_rv = 0x7f09034e;

  public static final int no_empty = 0x7f090351;

  public static final int not_vip_btn = 0x7f090355;

  public static final int not_vip_gold = 0x7f090356;

  public static final int not_vip_tips = 0x7f090357;

  public static final int notify_cancel = 0x7f09035b;

  public static final int notify_sure = 0x7f09035c;

  public static final int number_input = 0x7f09035e;

  public static final int number_input_code = 0x7f09035f;

  public static final int number_input_number = 0x7f090360;

  public static final int number_login_btn = 0x7f090361;

  public static final int number_login_check = 0x7f090362;

  public static final int number_login_privacy = 0x7f090363;

  public static final int number_login_return = 0x7f090364;

  public static final int number_send_code = 0x7f090365;

  public static final int official_news_top = 0x7f090367;

  public static final int one_title_return = 0x7f09036a;

  public static final int options1 = 0x7f09036b;

  public static final int options2 = 0x7f09036c;

  public static final int options3 = 0x7f09036d;

  public static final int optionspicker = 0x7f09036e;

  public static final int ordinary = 0x7f09036f;

  public static final int permission_cancel = 0x7f090384;

  public static final int permission_sure = 0x7f090385;

  public static final int person_auth_cancel = 0x7f090387;

  public static final int person_auth_sure = 0x7f090388;

  public static final int personal_center_bianji = 0x7f090389;

  public static final int personal_center_gift_rv = 0x7f09038a;

  public static final int personal_center_info_rv = 0x7f09038b;

  public static final int personal_center_more = 0x7f09038c;

  public static final int personal_center_tag_rv = 0x7f09038d;

  public static final int personal_center_tag_tip = 0x7f09038e;

  public static final int player_vp = 0x7f090390;

  public static final int policy_top = 0x7f090391;

  public static final int policy_web = 0x7f090392;

  public static final int privacy_policy_dialog_root = 0x7f09039b;

  public static final int problem_top = 0x7f09039d;

  public static final int problem_web = 0x7f09039e;

  public static final int progress_bar = 0x7f0903a1;

  public static final int pronew_head = 0x7f0903a4;

  public static final int pronew_nickname = 0x7f0903a5;

  public static final int pronew_setting = 0x7f0903a6;

  public static final int purchase = 0x7f0903b7;

  public static final int pwd_login_btn = 0x7f0903b8;

  public static final int pwd_login_eyes = 0x7f0903b9;

  public static final int pwd_login_forgetpwd = 0x7f0903ba;

  public static final int pwd_login_input_number = 0x7f0903bb;

  public static final int pwd_login_input_pwd = 0x7f0903bc;

  /**
   * radio0 and radio1 take 0x7f0903be and 0x7f0903bf, directly before radioGroup.
   */
  public static final int radio0 = 0x7f0903be;

  public static final int radio1 = 0x7f0903bf;

  /**
   * radioGroup (0x7f0903c0) and radiogroup (0x7f0903c5) differ only in the case of one letter, yet
   * Java identifiers are case-sensitive, so they are two separate constants with different values;
   * using one where the other was meant still compiles but yields a different number.
   */
  public static final int radioGroup = 0x7f0903c0;

  public static final int radiobutton1 = 0x7f0903c1;

  public static final int radiobutton2 = 0x7f0903c2;

  public static final int radiobutton3 = 0x7f0903c3;

  public static final int radiobutton4 = 0x7f0903c4;

  public static final int radiogroup = 0x7f0903c5;

  public static final int real_name_top = 0x7f0903c7;

  public static final int real_person_top = 0x7f0903c8;

  public static final int recharge_rv = 0x7f0903c9;

  public static final int recycler = 0x7f0903cd;

  public static final int recyclerView = 0x7f0903ce;

  public static final int recyclerView_photo = 0x7f0903cf;

  public static final int redDot = 0x7f0903d1;

  public static final int refreshLayout = 0x7f0903d2;

  public static final int relativeLayout3 = 0x7f0903d3;

  public static final int relativeLayout4 = 0x7f0903d4;

  public static final int release_rv = 0x7f0903d5;

  public static final int release_top = 0x7f0903d6;

  public static final int release_tv_size = 0x7f0903d7;

  public static final int remote_video_view_container = 0x7f0903d8;

  public static final int report_btn = 0x7f0903d9;

  /**
   * report_iv_1 to report_iv_6 run 0x7f0903da to 0x7f0903df, and report_tv_1 to report_tv_6 run
   * 0x7f0903e3 to 0x7f0903e8. Matching suffixes do not share a fixed distance across the two runs
   * unless each run is checked, so pair them by name rather than arithmetic.
   */
  public static final int report_iv_1 = 0x7f0903da;

  public static final int report_iv_2 = 0x7f0903db;

  public static final int report_iv_3 = 0x7f0903dc;

  public static final int report_iv_4 = 0x7f0903dd;

  public static final int report_iv_5 = 0x7f0903de;

  public static final int report_iv_6 = 0x7f0903df;

  public static final int report_other_top = 0x7f0903e0;

  public static final int report_rv = 0x7f0903e1;

  public static final int report_tips = 0x7f0903e2;

  public static final int report_tv_1 = 0x7f0903e3;

  public static final int report_tv_2 = 0x7f0903e4;

  public static final int report_tv_3 = 0x7f0903e5;

  public static final int report_tv_4 = 0x7f0903e6;

  public static final int report_tv_5 = 0x7f0903e7;

  public static final int report_tv_6 = 0x7f0903e8;

  public static final int rl_about_check_version = 0x7f0903f1;

  public static final int rl_about_score = 0x7f0903f2;

  public static final int rl_age = 0x7f0903f3;

  public static final int rl_answer = 0x7f0903f4;

  public static final int rl_answer_call_beauty = 0x7f0903f5;

  public static final int rl_answer_call_flip = 0x7f0903f6;

  public static final int rl_answer_call_gift = 0x7f0903f7;

  public static final int rl_answer_call_hf = 0x7f0903f8;

  public static final int rl_answer_call_micro = 0x7f0903f9;

  public static final int rl_answer_call_turn = 0x7f0903fa;

  public static final int rl_answer_function = 0x7f0903fb;

  public static final int rl_auth_card = 0x7f0903fc;

  public static final int rl_auth_people = 0x7f0903fd;

  public static final int rl_block = 0x7f0903fe;

  public static final int rl_buy_gold = 0x7f090400;

  public static final int rl_buy_vip = 0x7f090401;

  public static final int rl_call_beauty = 0x7f090402;

  public static final int rl_call_flip = 0x7f090403;

  public static final int rl_call_gift = 0x7f090404;

  public static final int rl_cancel = 0x7f090405;

  public static final int rl_charm = 0x7f090406;

  public static final int rl_chat_bottom = 0x7f090407;

  public static final int rl_chat_card = 0x7f090408;

  public static final int rl_chat_more = 0x7f090409;

  public static final int rl_chat_real = 0x7f09040a;

  public static final int rl_check_click = 0x7f09040b;

  public static final int rl_clear_conversation = 0x7f09040c;

  public static final int rl_click = 0x7f09040d;

  public static final int rl_close_advert = 0x7f09040e;

  public static final int rl_conversation = 0x7f09040f;

  public static final int rl_customer_service = 0x7f090410;

  public static final int rl_data_error_recommend = 0x7f090411;

  public static final int rl_dialog_invest = 0x7f090412;

  public static final int rl_discover_age = 0x7f090413;

  public static final int rl_discover_top = 0x7f090414;

  public static final int rl_dynamic_not_data = 0x7f090415;

  public static final int rl_foot = 0x7f090417;

  public static final int rl_gift_check = 0x7f090418;

  public static final int rl_gift_give = 0x7f090419;

  public static final int rl_gift_notcheck = 0x7f09041a;

  public static final int rl_gift_recharge = 0x7f09041b;

  public static final int rl_head = 0x7f09041c;

  public static final int rl_hot_tag_bg = 0x7f09041d;

  public static final int rl_improve_age = 0x7f09041f;

  public static final int rl_improve_btn = 0x7f090420;

  public static final int rl_improve_man = 0x7f090421;

  public static final int rl_improve_woman = 0x7f090422;

  public static final int rl_level_title = 0x7f090423;

  public static final int rl_look_btn = 0x7f090424;

  public static final int rl_main_tab = 0x7f090425;

  public static final int rl_member_card = 0x7f090426;

  public static final int rl_mesh_wechat = 0x7f090427;

  public static final int rl_name = 0x7f090428;

  public static final int rl_name_btn = 0x7f090429;

  public static final int rl_not_answer_call_gift = 0x7f09042a;

  public static final int rl_not_answered = 0x7f09042b;

  public static final int rl_not_data = 0x7f09042c;

  public static final int rl_notice = 0x7f09042d;

  public static final int rl_one_delete = 0x7f09042e;

  public static final int rl_open_teenage_mode = 0x7f09042f;

  public static final int rl_pay_alipay = 0x7f090430;

  public static final int rl_pay_wechat = 0x7f090431;

  public static final int rl_personal_bottom = 0x7f090432;

  public static final int rl_personal_voice = 0x7f090433;

  public static final int rl_phone_num = 0x7f090434;

  public static final int rl_preferential = 0x7f090435;

  public static final int rl_profile_blacklist = 0x7f090436;

  public static final int rl_real_person_btn = 0x7f090437;

  public static final int rl_recharge_btn = 0x7f090438;

  public static final int rl_release_content = 0x7f09043a;

  public static final int rl_release_location = 0x7f09043b;

  public static final int rl_release_location_no = 0x7f09043c;

  public static final int rl_report = 0x7f09043d;

  public static final int rl_samll_voice = 0x7f09043e;

  public static final int rl_setting_about_us = 0x7f09043f;

  public static final int rl_setting_block = 0x7f090440;

  public static final int rl_setting_cancel_account = 0x7f090441;

  public static final int rl_setting_charges = 0x7f090442;

  public static final int rl_setting_clear = 0x7f090443;

  public static final int rl_setting_common_problem = 0x7f090444;

  public static final int rl_setting_hi_word = 0x7f090445;

  public static final int rl_setting_info = 0x7f090446;

  public static final int rl_setting_message_push = 0x7f090447;

  public static final int rl_setting_privacy = 0x7f090448;

  public static final int rl_setting_report = 0x7f090449;

  public static final int rl_setting_update_pwd = 0x7f09044a;

  public static final int rl_setting_user_agreement = 0x7f09044b;

  public static final int rl_show_gift = 0x7f09044c;

  public static final int rl_title = 0x7f09044d;

  public static final int rl_update_affective = 0x7f090450;

  public static final int rl_update_age = 0x7f090451;

  public static final int rl_update_education = 0x7f090452;

  public static final int rl_update_ercode = 0x7f090453;

  public static final int rl_update_head = 0x7f090454;

  public static final int rl_update_height = 0x7f090455;

  public static final int rl_update_job = 0x7f090456;

  public static final int rl_update_loc = 0x7f090457;

  public static final int rl_update_money = 0x7f090458;

  public static final int rl_update_mytag = 0x7f090459;

  public static final int rl_update_nickname = 0x7f09045a;

  public static final int rl_update_number = 0x7f09045b;

  public static final int rl_update_pwd_btn = 0x7f09045c;

  public static final int rl_update_sex = 0x7f09045d;

  public static final int rl_update_sign = 0x7f09045e;

  public static final int rl_update_voice = 0x7f09045f;

  public static final int rl_update_wechat_no = 0x7f090460;

  public static final int rl_update_weight = 0x7f090461;

  public static final int rl_video = 0x7f090462;

  public static final int rl_video_call = 0x7f090463;

  public static final int rl_view = 0x7f090464;

  public static final int rl_voice_bg = 0x7f090465;

  public static final int rl_voice_call = 0x7f090466;

  public static final int rl_vp_video = 0x7f090467;

  public static final int rl_waiting_recommend = 0x7f090468;

  public static final int rl_wealth = 0x7f090469;

  public static final int rl_withdraw_btn = 0x7f09046a;

  public static final int run_out_btn = 0x7f090475;

  public static final int score_exchange = 0x7f090480;

  public static final int score_withdraw = 0x7f090481;

  public static final int scroll = 0x7f090483;

  public static final int second = 0x7f0904a1;

  public static final int select_city_complete = 0x7f0904a4;

  public static final int select_city_rc = 0x7f0904a5;

  public static final int select_city_rc2 = 0x7f0904a6;

  public static final int select_city_rc3 = 0x7f0904a7;

  public static final int select_city_return = 0x7f0904a8;

  public static final int select_city_three = 0x7f0904a9;

  public static final int select_photo_tip = 0x7f0904ac;

  public static final int selected_city_rc = 0x7f0904ae;

  public static final int selected_color = 0x7f0904af;

  public static final int selected_photo_preview = 0x7f0904b0;

  public static final int setting_head = 0x7f0904b2;

  public static final int setting_login_out = 0x7f0904b3;

  public static final int setting_name = 0x7f0904b4;

  public static final int slow = 0x7f0904c1;

  public static final int src_iv = 0x7f0904d4;

  public static final int state_tv = 0x7f0904e6;

  public static final int statusbarutil_fake_status_bar_view = 0x7f0904eb;

  public static final int statusbarutil_translucent_view = 0x7f0904ec;

  public static final int sure_block_btn = 0x7f0904f5;

  public static final int sure_block_cancel = 0x7f0904f6;

  public static final int sure_policy_btn = 0x7f0904f7;

  public static final int system_src = 0x7f0904f9;

  public static final int tabLayout = 0x7f0904fa;

  public static final int tag_info_rv = 0x7f090502;

  public static final int tag_select_rv = 0x7f090507;

  public static final int task_center_top = 0x7f09050d;

  public static final int task_rv1 = 0x7f09050e;

  public static final int teenager_mode_return = 0x7f09050f;

  public static final int teenager_mode_top = 0x7f090510;

  public static final int textView = 0x7f090518;

  public static final int textView2 = 0x7f090519;

  public static final int textView3 = 0x7f09051a;

  public static final int textView4 = 0x7f09051b;

  /**
   * The digit in these names does not track the value: textView4 is 0x7f09051b and textView6 is
   * 0x7f09051c, only one apart.
   */
  public static final int textView6 = 0x7f09051c;

  public static final int textView7 = 0x7f09051d;

  public static final int textView9 = 0x7f09051e;

  public static final int timepicker = 0x7f09052d;

  public static final int timestamp = 0x7f09052e;

  public static final int tip = 0x7f09052f;

  public static final int tips_tv = 0x7f090530;

  public static final int title = 0x7f090531;

  public static final int titleBar = 0x7f090532;

  public static final int title_btn_complete = 0x7f090537;

  public static final int title_btn_return = 0x7f090538;

  public static final int title_btn_title = 0x7f090539;

  public static final int tl_not_data = 0x7f09053c;

  public static final int toBottom = 0x7f09053d;

  public static final int toLeft = 0x7f09053e;

  public static final int toRight = 0x7f09053f;

  public static final int toTop = 0x7f090540;

  public static final int toolbar = 0x7f090542;

  public static final int top_wallet = 0x7f090548;

  /**
   * tv1 through tv5 come before tvLevelGiftTitle and tv_86 because digits sort before uppercase
   * letters and both sort before the underscore. Their values are 0x7f090554 to 0x7f090558,
   * followed by 0x7f09055b and 0x7f09055d.
   */
  public static final int tv1 = 0x7f090554;

  public static final int tv2 = 0x7f090555;

  public static final int tv3 = 0x7f090556;

  public static final int tv4 = 0x7f090557;

  public static final int tv5 = 0x7f090558;

  public static final int tvLevelGiftTitle = 0x7f09055b;

  /**
   * Sorts before tv_about_current_version because '8' (0x38) is below 'a' (0x61), giving
   * 0x7f09055d then 0x7f09055e.
   */
  public static final int tv_86 = 0x7f09055d;

  public static final int tv_about_current_version = 0x7f09055e;

  public static final int tv_ack = 0x7f09055f;

  public static final int tv_answer_call_flip = 0x7f090561;

  public static final int tv_answer_call_hf = 0x7f090562;

  public static final int tv_answer_call_micro = 0x7f090563;

  public static final int tv_answer_call_refuse = 0x7f090564;

  public static final int tv_answer_call_turn = 0x7f090565;

  public static final int tv_answer_time = 0x7f090566;

  public static final int tv_auth_card = 0x7f090568;

  public static final int tv_auth_people = 0x7f090569;

  public static final int tv_auth_tips = 0x7f09056a;

  public static final int tv_barrage = 0x7f09056b;

  public static final int tv_beauty = 0x7f09056c;

  public static final int tv_bind_text = 0x7f09056d;

  public static final int tv_bind_wx = 0x7f09056e;

  public static final int tv_bind_wx2 = 0x7f09056f;

  public static final int tv_call_invite_tips = 0x7f090570;

  public static final int tv_call_name = 0x7f090571;

  public static final int tv_call_nickname = 0x7f090572;

  public static final int tv_call_refuse = 0x7f090573;

  public static final int tv_cancle = 0x7f090574;

  public static final int tv_cash_2 = 0x7f090575;

  public static final int tv_cash_rmb = 0x7f090576;

  public static final int tv_charm_title = 0x7f090577;

  public static final int tv_chat_distance = 0x7f090578;

  public static final int tv_chat_title = 0x7f090579;

  public static final int tv_check = 0x7f09057b;

  public static final int tv_city_distance = 0x7f09057c;

  public static final int tv_coins_call_content = 0x7f09057d;

  public static final int tv_coins_call_recharge = 0x7f09057e;

  public static final int tv_coins_call_type = 0x7f09057f;

  public static final int tv_confirm = 0x7f090580;

  public static final int tv_contact_service = 0x7f090581;

  public static final int tv_content = 0x7f090582;

  public static final int tv_copy = 0x7f090583;

  /**
   * tv_customer_service (0x7f090586) and the next name, tv_customer_srvice (0x7f090587), are
   * distinct constants with different values, not aliases of one another.
   */
  public static final int tv_customer_service = 0x7f090586;

  public static final int tv_customer_srvice = 0x7f090587;

  public static final int tv_del = 0x7f090589;

  public static final int tv_delivered = 0x7f09058a;

  public static final int tv_dialog_policy = 0x7f09058b;

  public static final int tv_discover_age = 0x7f09058c;

  public static final int tv_discover_content = 0x7f09058d;

  public static final int tv_discover_praise = 0x7f09058e;

  public static final int tv_discover_report = 0x7f09058f;

  public static final int tv_down_tips = 0x7f090590;

  public static final int tv_dynamic_dt_content = 0x7f090592;

  public static final int tv_ease_tip = 0x7f090593;

  public static final int tv_edit = 0x7f090594;

  public static final int tv_error_name = 0x7f090595;

  public static final int tv_error_reason = 0x7f090596;

  public static final int tv_finish = 0x7f09059a;

  public static final int tv_forget = 0x7f09059c;

  public static final int tv_gift_coin = 0x7f09059d;

  public static final int tv_gift_coin2 = 0x7f09059e;

  public static final int tv_gift_content = 0x7f09059f;

  public static final int tv_gift_name = 0x7f0905a0;

  public static final int tv_gift_number = 0x7f0905a1;

  public static final int tv_gold_coins_tip = 0x7f0905a2;

  public static final int tv_gold_number = 0x7f0905a3;

  public static final int tv_hot_tag = 0x7f0905a4;

  public static final int tv_id = 0x7f0905a5;

  public static final int tv_improve_age = 0x7f0905a6;

  public static final int tv_improve_man = 0x7f0905a7;

  public static final int tv_improve_woman = 0x7f0905a8;

  public static final int tv_income_analysis = 0x7f0905a9;

  public static final int tv_info1 = 0x7f0905aa;

  public static final int tv_info2 = 0x7f0905ab;

  public static final int tv_info3 = 0x7f0905ac;

  public static final int tv_info4 = 0x7f0905ad;

  public static final int tv_info5 = 0x7f0905ae;

  public static final int tv_install = 0x7f0905af;

  public static final int tv_level = 0x7f0905b1;

  public static final int tv_level_difference = 0x7f0905b2;

  public static final int tv_level_max = 0x7f0905b3;

  public static final int tv_level_min = 0x7f0905b4;

  public static final int tv_level_name = 0x7f0905b5;

  public static final int tv_level_number = 0x7f0905b6;

  public static final int tv_level_range = 0x7f0905b7;

  public static final int tv_level_title = 0x7f0905b8;

  public static final int tv_login_guest = 0x7f0905bb;

  public static final int tv_look = 0x7f0905bc;

  public static final int tv_look_name = 0x7f0905bd;

  public static final int tv_look_person = 0x7f0905be;

  public static final int tv_look_time = 0x7f0905bf;

  public static final int tv_look_tip1 = 0x7f0905c0;

  public static final int tv_look_tip2 = 0x7f0905c1;

  public static final int tv_member_exptime = 0x7f0905c3;

  public static final int tv_my_photo = 0x7f0905c4;

  public static final int tv_my_vedio = 0x7f0905c5;

  public static final int tv_name = 0x7f0905c6;

  public static final int tv_name_number = 0x7f0905c7;

  public static final int tv_net_error = 0x7f0905c8;

  public static final int tv_net_error2 = 0x7f0905c9;

  public static final int tv_next = 0x7f0905ca;

  public static final int tv_nickname = 0x7f0905cb;

  public static final int tv_nickname_tip = 0x7f0905cc;

  public static final int tv_no_data = 0x7f0905cd;

  public static final int tv_not_answer_call_accept = 0x7f0905ce;

  public static final int tv_not_answer_call_refuse = 0x7f0905cf;

  public static final int tv_notice_content = 0x7f0905d0;

  public static final int tv_office_message = 0x7f0905d1;

  public static final int tv_official_content = 0x7f0905d2;

  public static final int tv_official_name = 0x7f0905d3;

  public static final int tv_official_text = 0x7f0905d4;

  public static final int tv_official_time = 0x7f0905d5;

  public static final int tv_one_title = 0x7f0905d6;

  public static final int tv_onekey_hi = 0x7f0905d7;

  public static final int tv_online = 0x7f0905d8;

  public static final int tv_open_ten_mode = 0x7f0905d9;

  public static final int tv_open_vip = 0x7f0905da;

  public static final int tv_permission_name = 0x7f0905dc;

  public static final int tv_permission_reason = 0x7f0905dd;

  public static final int tv_permission_tips = 0x7f0905de;

  public static final int tv_person_id = 0x7f0905df;

  public static final int tv_personal_auth = 0x7f0905e0;

  public static final int tv_personal_center_gift = 0x7f0905e1;

  public static final int tv_personal_distance = 0x7f0905e2;

  public static final int tv_personal_phone = 0x7f0905e3;

  public static final int tv_personal_realname = 0x7f0905e4;

  public static final int tv_personal_voice = 0x7f0905e5;

  public static final int tv_personal_wx = 0x7f0905e6;

  public static final int tv_phone_num = 0x7f0905e7;

  public static final int tv_photo_fail = 0x7f0905e8;

  public static final int tv_praise_num = 0x7f0905e9;

  public static final int tv_praise_size = 0x7f0905ea;

  public static final int tv_price_msg = 0x7f0905eb;

  public static final int tv_price_video = 0x7f0905ec;

  public static final int tv_price_voice = 0x7f0905ed;

  public static final int tv_random_nickname = 0x7f0905ef;

  public static final int tv_register = 0x7f0905f4;

  public static final int tv_register_tip1 = 0x7f0905f5;

  public static final int tv_register_tip2 = 0x7f0905f6;

  public static final int tv_release_location = 0x7f0905f7;

  public static final int tv_release_location_no = 0x7f0905f8;

  public static final int tv_remaining_sum = 0x7f0905f9;

  public static final int tv_remaining_sum1 = 0x7f0905fa;

  public static final int tv_same_city_unread = 0x7f0905fb;

  public static final int tv_say_hi = 0x7f0905fc;

  public static final int tv_score_num = 0x7f0905fd;

  public static final int tv_score_points = 0x7f0905fe;

  public static final int tv_score_time = 0x7f0905ff;

  public static final int tv_score_tip = 0x7f090600;

  public static final int tv_search = 0x7f090601;

  public static final int tv_select_all = 0x7f090602;

  public static final int tv_set_pwd = 0x7f090604;

  public static final int tv_sex_tip = 0x7f090605;

  public static final int tv_sign = 0x7f090607;

  public static final int tv_sign_number = 0x7f090608;

  public static final int tv_smal_voice = 0x7f090609;

  public static final int tv_small_big = 0x7f09060a;

  public static final int tv_status = 0x7f09060b;

  public static final int tv_sure = 0x7f09060d;

  public static final int tv_task_center = 0x7f09060e;

  public static final int tv_tip = 0x7f09060f;

  public static final int tv_tip1 = 0x7f090610;

  public static final int tv_tip2 = 0x7f090611;

  public static final int tv_tip_gold = 0x7f090612;

  public static final int tv_tip_name = 0x7f090613;

  public static final int tv_tip_title = 0x7f090614;

  public static final int tv_title = 0x7f090615;

  public static final int tv_undown_cancel = 0x7f090617;

  public static final int tv_undown_sure = 0x7f090618;

  public static final int tv_undown_sure_1 = 0x7f090619;

  public static final int tv_undown_tips = 0x7f09061a;

  public static final int tv_unread_msg = 0x7f09061b;

  public static final int tv_update_affective = 0x7f09061c;

  public static final int tv_update_age = 0x7f09061d;

  public static final int tv_update_education = 0x7f09061e;

  public static final int tv_update_height = 0x7f09061f;

  public static final int tv_update_job = 0x7f090620;

  public static final int tv_update_loc = 0x7f090621;

  public static final int tv_update_money = 0x7f090622;

  public static final int tv_update_mytag = 0x7f090623;

  public static final int tv_update_mytag2 = 0x7f090624;

  public static final int tv_update_nickname = 0x7f090625;

  public static final int tv_update_number = 0x7f090626;

  public static final int tv_update_pwd_send_code = 0x7f090627;

  public static final int tv_update_sex = 0x7f090628;

  public static final int tv_update_sign = 0x7f090629;

  public static final int tv_update_sign_content = 0x7f09062a;

  public static final int tv_update_voice = 0x7f09062b;

  public static final int tv_update_wechat_no = 0x7f09062c;

  public static final int tv_update_weight = 0x7f09062d;

  public static final int tv_userid = 0x7f09062e;

  public static final int tv_video_state = 0x7f09062f;

  public static final int tv_video_tip = 0x7f090630;

  public static final int tv_vip_gold = 0x7f090631;

  public static final int tv_vip_run_out_small_title = 0x7f090632;

  public static final int tv_vip_title = 0x7f090633;

  public static final int tv_voice_content = 0x7f090634;

  public static final int tv_voice_state = 0x7f090635;

  public static final int tv_voice_time = 0x7f090636;

  public static final int tv_voice_tip = 0x7f090637;

  public static final int tv_wealth_level = 0x7f090638;

  public static final int tv_wealth_num = 0x7f090639;

  public static final int tv_wealth_number = 0x7f09063a;

  public static final int tv_wealth_title = 0x7f09063b;

  public static final int tv_wx_nickname = 0x7f09063c;

  public static final int tv_zs = 0x7f09063d;

  public static final int unlock_layout = 0x7f09064b;

  public static final int unlock_wechat_top = 0x7f09064c;

  public static final int unread_msg_number = 0x7f09064d;

  public static final int update_info_top = 0x7f090650;

  public static final int update_nickname_top = 0x7f090651;

  public static final int update_pwd_top = 0x7f090652;

  public static final int update_tag_top = 0x7f090653;

  public static final int upload_container = 0x7f090654;

  public static final int upload_failed_btn = 0x7f090655;

  public static final int upload_failed_iv = 0x7f090656;

  public static final int upload_failed_tv = 0x7f090657;

  public static final int upload_id_card_tip = 0x7f090658;

  public static final int user_atlas_tab = 0x7f09065a;

  public static final int user_setting_top = 0x7f09065b;

  public static final int view = 0x7f090660;

  public static final int view1 = 0x7f090661;

  public static final int view2 = 0x7f090662;

  public static final int view3 = 0x7f090663;

  public static final int view4 = 0x7f090664;

  public static final int viewPager = 0x7f090666;

  public static final int vip_have_btn = 0x7f09066f;

  public static final int vip_have_tips = 0x7f090670;

  public static final int voucher_center_top = 0x7f090674;

  public static final int wealthCenter = 0x7f090675;

  public static final int wealthHead = 0x7f090676;

  public static final int wealth_rv = 0x7f090677;

  public static final int wealth_top = 0x7f090678;

  public static final int webview = 0x7f090679;

  public static final int withdrawal_top = 0x7f09067d;

  /**
   * Last name in ASCII order and largest value in the table, 0x7f090689.
   */
  public static final int year = 0x7f090689;
}
