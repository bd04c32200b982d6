/*
 * Declares one int constant for each mipmap image resource, and Android code passes these
 * constants to resource lookups in place of file names. The values form one unbroken run from
 * 2131689472 to 2131689780, and each is exactly one more than the constant declared before it.
 * Values are assigned in ascending character-code order of the field names, so each field's
 * position in the list fixes its value. The class holds no state and no methods. Because every
 * field is a static final int set from a literal, the Java compiler copies the number into any
 * class that reads it, so a changed value reaches only callers that are recompiled.
 */
package com.raldera.bwsc;

public final class R$mipmap {
  /**
   * Lowest value in the class. The bg_ names sort first, so they take the run from 2131689472 up
   * to bg_xindongpipei at 2131689498.
   */
  public static final int bg_anniu_notice_confirm = 2131689472;
  
  public static final int bg_authentication_dis = 2131689473;
  
  public static final int bg_authentication_sel = 2131689474;
  
  public static final int bg_bind_phone_dialog = 2131689475;
  
  public static final int bg_charm_leve = 2131689476;
  
  public static final int bg_chongzhi = 2131689477;
  
  public static final int bg_entrance_bottom = 2131689478;
  
  public static final int bg_entrance_logo_with_name = 2131689479;
  
  public static final int bg_gengxin = 2131689480;
  
  public static final int bg_gold_convert_score = 2131689481;
  
  public static final int bg_ic_charm_logo = 2131689482;
  
  public static final int bg_ic_wealth_logo = 2131689483;
  
  public static final int bg_notice = 2131689484;
  
  public static final int bg_person_default = 2131689485;
  
  public static final int bg_qianbao = 2131689486;
  
  public static final int bg_renzheng = 2131689487;
  
  public static final int bg_score_convert_gold = 2131689488;
  
  public static final int bg_shouye = 2131689489;
  
  public static final int bg_tanchuang = 2131689490;
  
  public static final int bg_tanchuang_log_off = 2131689491;
  
  public static final int bg_task_item = 2131689492;
  
  public static final int bg_unlock_wechat_long = 2131689493;
  
  public static final int bg_unlock_wechat_short = 2131689494;
  
  public static final int bg_weath_leve = 2131689495;
  
  public static final int bg_weimi = 2131689496;
  
  public static final int bg_wode = 2131689497;
  
  public static final int bg_xindongpipei = 2131689498;
  
  /**
   * The only call_ name sorts between the bg_ and ic_ names. It therefore takes 2131689499, just
   * before ic_arrow_right at 2131689500.
   */
  public static final int call_beauty_bg = 2131689499;
  
  public static final int ic_arrow_right = 2131689500;
  
  /**
   * A name that is a prefix of another sorts first. ic_arrow_right gets 2131689500 and this longer
   * name gets the next value, 2131689501.
   */
  public static final int ic_arrow_right_xiao = 2131689501;
  
  public static final int ic_banwo = 2131689502;
  
  public static final int ic_benren = 2131689503;
  
  public static final int ic_bianji_bai = 2131689504;
  
  public static final int ic_bianji_hei = 2131689505;
  
  public static final int ic_bofang = 2131689506;
  
  public static final int ic_bofang_gray = 2131689507;
  
  public static final int ic_bofang_voice = 2131689508;
  
  public static final int ic_caifu_logo = 2131689509;
  
  public static final int ic_caifudengji = 2131689510;
  
  public static final int ic_cha = 2131689511;
  
  public static final int ic_chakan = 2131689512;
  
  public static final int ic_chakan_weixin = 2131689513;
  
  /**
   * Names that differ only in a _dis or _sel ending sit next to each other, and the _dis form is
   * one lower because 'd' sorts before 's'. Here that gives 2131689514 and 2131689515.
   */
  public static final int ic_charge_dis = 2131689514;
  
  public static final int ic_charge_sel = 2131689515;
  
  public static final int ic_charge_wx = 2131689516;
  
  public static final int ic_charge_zfb = 2131689517;
  
  public static final int ic_chat_bofang = 2131689518;
  
  public static final int ic_chat_yinbo = 2131689519;
  
  public static final int ic_circle_dis = 2131689520;
  
  public static final int ic_circle_sel = 2131689521;
  
  public static final int ic_dazhaohu = 2131689522;
  
  public static final int ic_denglu_hook_dis = 2131689523;
  
  public static final int ic_denglu_hook_sel = 2131689524;
  
  public static final int ic_dianhua = 2131689525;
  
  public static final int ic_dianzan_dis = 2131689526;
  
  public static final int ic_dianzan_sel = 2131689527;
  
  public static final int ic_didian_dis = 2131689528;
  
  public static final int ic_discover_banner1 = 2131689529;
  
  public static final int ic_discover_banner2 = 2131689530;
  
  public static final int ic_erweima_tuiguang = 2131689531;
  
  public static final int ic_fabudongtai = 2131689532;
  
  public static final int ic_fanhui_voice = 2131689533;
  
  public static final int ic_faxian_dis = 2131689534;
  
  public static final int ic_faxian_sel = 2131689535;
  
  public static final int ic_gengduo_bai = 2131689536;
  
  public static final int ic_gengduo_hei = 2131689537;
  
  public static final int ic_horn = 2131689538;
  
  public static final int ic_huangguan = 2131689539;
  
  public static final int ic_huiyuan_sel = 2131689540;
  
  public static final int ic_improve_info_nan = 2131689541;
  
  public static final int ic_improve_info_nv = 2131689542;
  
  public static final int ic_jinbi = 2131689543;
  
  public static final int ic_jubao_dis = 2131689544;
  
  public static final int ic_launcher = 2131689545;
  
  public static final int ic_liwu = 2131689546;
  
  /**
   * A trailing digit sorts after the bare name, so ic_liwu is 2131689546 and ic_liwu2 is
   * 2131689547.
   */
  public static final int ic_liwu2 = 2131689547;
  
  public static final int ic_load_photo_fial = 2131689548;
  
  public static final int ic_load_vedio_fail = 2131689549;
  
  public static final int ic_login_input_bg = 2131689550;
  
  /**
   * Numbered series sort as text, not as numbers: bg1 is 2131689551, bg10 552, bg11 553, bg2 554,
   * up to bg9 at 2131689561. Adding n - 1 to the bg1 value does not give bg n; bg2 is bg1 + 3. Any
   * code that maps a level number to one of these must name each constant.
   */
  public static final int ic_meili_bg1 = 2131689551;
  
  public static final int ic_meili_bg10 = 2131689552;
  
  public static final int ic_meili_bg11 = 2131689553;
  
  public static final int ic_meili_bg2 = 2131689554;
  
  public static final int ic_meili_bg3 = 2131689555;
  
  public static final int ic_meili_bg4 = 2131689556;
  
  public static final int ic_meili_bg5 = 2131689557;
  
  public static final int ic_meili_bg6 = 2131689558;
  
  public static final int ic_meili_bg7 = 2131689559;
  
  public static final int ic_meili_bg8 = 2131689560;
  
  public static final int ic_meili_bg9 = 2131689561;
  
  /**
   * ic_meili_logo follows the whole bg series at 2131689562 because "l" sorts after "b".
   */
  public static final int ic_meili_logo = 2131689562;
  
  public static final int ic_meilidengji = 2131689563;
  
  public static final int ic_nan = 2131689564;
  
  public static final int ic_nosame_person = 2131689565;
  
  /**
   * Same text ordering as the other numbered series: iv1 is 2131689566, iv10 and iv11 follow, and
   * iv2 is 2131689569. Only iv1 and iv2 through iv9 are one apart in numeric order.
   */
  public static final int ic_page_charm_iv1 = 2131689566;
  
  public static final int ic_page_charm_iv10 = 2131689567;
  
  public static final int ic_page_charm_iv11 = 2131689568;
  
  public static final int ic_page_charm_iv2 = 2131689569;
  
  public static final int ic_page_charm_iv3 = 2131689570;
  
  public static final int ic_page_charm_iv4 = 2131689571;
  
  public static final int ic_page_charm_iv5 = 2131689572;
  
  public static final int ic_page_charm_iv6 = 2131689573;
  
  public static final int ic_page_charm_iv7 = 2131689574;
  
  public static final int ic_page_charm_iv8 = 2131689575;
  
  public static final int ic_page_charm_iv9 = 2131689576;
  
  /**
   * off sorts before on because 'f' comes before 'n', giving 2131689577 and 2131689578.
   */
  public static final int ic_page_push_switch_off = 2131689577;
  
  public static final int ic_page_push_switch_on = 2131689578;
  
  /**
   * Text ordering again applies: iv1 is 2131689579, iv10 580, iv11 581, and iv2 582.
   */
  public static final int ic_page_wealth_iv1 = 2131689579;
  
  public static final int ic_page_wealth_iv10 = 2131689580;
  
  public static final int ic_page_wealth_iv11 = 2131689581;
  
  public static final int ic_page_wealth_iv2 = 2131689582;
  
  public static final int ic_page_wealth_iv3 = 2131689583;
  
  public static final int ic_page_wealth_iv4 = 2131689584;
  
  public static final int ic_page_wealth_iv5 = 2131689585;
  
  public static final int ic_page_wealth_iv6 = 2131689586;
  
  public static final int ic_page_wealth_iv7 = 2131689587;
  
  public static final int ic_page_wealth_iv8 = 2131689588;
  
  public static final int ic_page_wealth_iv9 = 2131689589;
  
  public static final int ic_person_deault_logo = 2131689590;
  
  public static final int ic_phone_authentication_dis = 2131689591;
  
  public static final int ic_phone_authentication_sel = 2131689592;
  
  public static final int ic_photo_boy = 2131689593;
  
  public static final int ic_photo_girl = 2131689594;
  
  public static final int ic_play_stop = 2131689595;
  
  public static final int ic_popup_close = 2131689596;
  
  public static final int ic_public_ring_off = 2131689597;
  
  public static final int ic_real_name_authentication_dis = 2131689598;
  
  public static final int ic_real_name_authentication_sel = 2131689599;
  
  public static final int ic_renwuzhongxin_normal = 2131689600;
  
  public static final int ic_renzhengzhongxin = 2131689601;
  
  public static final int ic_search_hint = 2131689602;
  
  public static final int ic_search_no_data = 2131689603;
  
  public static final int ic_shanchu = 2131689604;
  
  public static final int ic_shanchu_normal = 2131689605;
  
  public static final int ic_shenhezhong = 2131689606;
  
  public static final int ic_shezhi = 2131689607;
  
  public static final int ic_shiming = 2131689608;
  
  public static final int ic_shiping = 2131689609;
  
  public static final int ic_shouye_dis = 2131689610;
  
  public static final int ic_shouye_sel = 2131689611;
  
  public static final int ic_shuikanguowo = 2131689612;
  
  public static final int ic_siliao = 2131689613;
  
  public static final int ic_single_sign = 2131689614;
  
  public static final int ic_sixin = 2131689615;
  
  public static final int ic_sixin_logo = 2131689616;
  
  public static final int ic_sixin_push = 2131689617;
  
  public static final int ic_sousuo = 2131689618;
  
  public static final int ic_suofang = 2131689619;
  
  public static final int ic_task_center_logo = 2131689620;
  
  public static final int ic_task_gexingqianming = 2131689621;
  
  public static final int ic_task_meiriqiandao = 2131689622;
  
  public static final int ic_task_real_person = 2131689623;
  
  public static final int ic_task_shiming = 2131689624;
  
  public static final int ic_task_wstag = 2131689625;
  
  public static final int ic_task_yuyingqianming = 2131689626;
  
  public static final int ic_tianjia2 = 2131689627;
  
  public static final int ic_tianjia3 = 2131689628;
  
  public static final int ic_tishi = 2131689629;
  
  /**
   * Digits sort before the underscore. The four left-arrow names therefore run left 2131689630,
   * left1 631, left2 632 and left_black 633.
   */
  public static final int ic_title_arrow_left = 2131689630;
  
  public static final int ic_title_arrow_left1 = 2131689631;
  
  public static final int ic_title_arrow_left2 = 2131689632;
  
  public static final int ic_title_arrow_left_black = 2131689633;
  
  public static final int ic_tonghua_logo = 2131689634;
  
  public static final int ic_tonghua_push = 2131689635;
  
  public static final int ic_vip = 2131689636;
  
  public static final int ic_voice_hi = 2131689637;
  
  public static final int ic_wancheng_voice = 2131689638;
  
  /**
   * This series follows the same text order, from bg1 at 2131689639 through bg10 and bg11 to bg2
   * at 2131689642.
   */
  public static final int ic_wealth_bg1 = 2131689639;
  
  public static final int ic_wealth_bg10 = 2131689640;
  
  public static final int ic_wealth_bg11 = 2131689641;
  
  public static final int ic_wealth_bg2 = 2131689642;
  
  public static final int ic_wealth_bg3 = 2131689643;
  
  public static final int ic_wealth_bg4 = 2131689644;
  
  public static final int ic_wealth_bg5 = 2131689645;
  
  public static final int ic_wealth_bg6 = 2131689646;
  
  public static final int ic_wealth_bg7 = 2131689647;
  
  public static final int ic_wealth_bg8 = 2131689648;
  
  public static final int ic_wealth_bg9 = 2131689649;
  
  public static final int ic_wechat = 2131689650;
  
  public static final int ic_weitongguo2 = 2131689651;
  
  public static final int ic_weixin = 2131689652;
  
  public static final int ic_wenhao = 2131689653;
  
  public static final int ic_wode_dis = 2131689654;
  
  public static final int ic_wode_sel = 2131689655;
  
  public static final int ic_wodexiangce = 2131689656;
  
  public static final int ic_wx_renzheng = 2131689657;
  
  public static final int ic_wx_renzheng_check = 2131689658;
  
  public static final int ic_xiaoxi_dis = 2131689659;
  
  public static final int ic_xiaoxi_sel = 2131689660;
  
  public static final int ic_xitong = 2131689661;
  
  public static final int ic_yinbowen = 2131689662;
  
  public static final int ic_yuying = 2131689663;
  
  public static final int ic_zanting_voice = 2131689664;
  
  public static final int ic_zhaohuyu = 2131689665;
  
  public static final int ic_zhenren = 2131689666;
  
  public static final int ic_zhenren_authentication_dis = 2131689667;
  
  public static final int ic_zhenren_authentication_sel = 2131689668;
  
  /**
   * icon comes after every ic_ name because '_' (0x5F) sorts before 'o' (0x6F). That places it at
   * 2131689669, right after ic_zhenren_authentication_sel.
   */
  public static final int icon = 2131689669;
  
  public static final int icon_qianbao_coin = 2131689670;
  
  public static final int icon_teenager = 2131689671;
  
  public static final int id_card_place_holder_normal = 2131689672;
  
  public static final int img_qianbao = 2131689673;
  
  public static final int img_qianbao_bg = 2131689674;
  
  public static final int item_select_city_check = 2131689675;
  
  public static final int item_select_city_delete = 2131689676;
  
  public static final int iv_nv = 2131689677;
  
  /**
   * The twelve frames are numbered in text order: loading_1 is 2131689678, loading_10 679,
   * loading_11 680, loading_12 681, then loading_2 682 through loading_9 689. Stepping through
   * them by value plays frame 1, then 10, 11, 12, and only then 2. A sequence built from these
   * must list the constants in the wanted order.
   */
  public static final int loading_1 = 2131689678;
  
  public static final int loading_10 = 2131689679;
  
  public static final int loading_11 = 2131689680;
  
  public static final int loading_12 = 2131689681;
  
  public static final int loading_2 = 2131689682;
  
  public static final int loading_3 = 2131689683;
  
  public static final int loading_4 = 2131689684;
  
  public static final int loading_5 = 2131689685;
  
  public static final int loading_6 = 2131689686;
  
  public static final int loading_7 = 2131689687;
  
  public static final int loading_8 = 2131689688;
  
  public static final int loading_9 = 2131689689;
  
  /**
   * Each normal/selected pair is adjacent, with normal one lower because 'n' sorts before 's'. For
   * example, discovery is 2131689690 and 2131689691.
   */
  public static final int main_tab_discovery_normal = 2131689690;
  
  public static final int main_tab_discovery_selected = 2131689691;
  
  public static final int main_tab_home_normal = 2131689692;
  
  public static final int main_tab_home_selected = 2131689693;
  
  public static final int main_tab_messages_normal = 2131689694;
  
  public static final int main_tab_messages_selected = 2131689695;
  
  public static final int main_tab_profile_normal = 2131689696;
  
  public static final int main_tab_profile_selected = 2131689697;
  
  public static final int page_bind_alipay_cancel = 2131689698;
  
  public static final int page_charm_chat = 2131689699;
  
  public static final int page_charm_decorate_1 = 2131689700;
  
  public static final int page_charm_gift = 2131689701;
  
  public static final int page_charm_hi = 2131689702;
  
  /**
   * Like the ic_page_charm series, this sorts as text from iv1 at 2131689703, through iv10 and
   * iv11, to iv2 at 2131689706.
   */
  public static final int page_charm_iv1 = 2131689703;
  
  public static final int page_charm_iv10 = 2131689704;
  
  public static final int page_charm_iv11 = 2131689705;
  
  public static final int page_charm_iv2 = 2131689706;
  
  public static final int page_charm_iv3 = 2131689707;
  
  public static final int page_charm_iv4 = 2131689708;
  
  public static final int page_charm_iv5 = 2131689709;
  
  public static final int page_charm_iv6 = 2131689710;
  
  public static final int page_charm_iv7 = 2131689711;
  
  public static final int page_charm_iv8 = 2131689712;
  
  public static final int page_charm_iv9 = 2131689713;
  
  public static final int page_charm_video = 2131689714;
  
  public static final int page_charm_voice = 2131689715;
  
  public static final int page_default_woman_head = 2131689716;
  
  public static final int page_ease_video_received = 2131689717;
  
  public static final int page_ease_video_sent = 2131689718;
  
  public static final int page_ease_voice_received = 2131689719;
  
  public static final int page_ease_voice_sent = 2131689720;
  
  public static final int page_failed_pass_red_big = 2131689721;
  
  public static final int page_failed_pass_red_small = 2131689722;
  
  public static final int page_failed_pass_yellow_big = 2131689723;
  
  public static final int page_failed_pass_yellow_small = 2131689724;
  
  public static final int page_gold_pay_item_song = 2131689725;
  
  public static final int page_home_video_play = 2131689726;
  
  public static final int page_impro_refresh_normal = 2131689727;
  
  public static final int page_improve_right_back = 2131689728;
  
  public static final int page_invote_coin = 2131689729;
  
  public static final int page_iv_head_placeholder = 2131689730;
  
  public static final int page_iv_placeholder = 2131689731;
  
  public static final int page_join_bg = 2131689732;
  
  public static final int page_joinheidong_whitebg = 2131689733;
  
  /**
   * check_2_on comes before check_off because '2' sorts before 'o', giving 2131689734 and
   * 2131689735.
   */
  public static final int page_login_check_2_on = 2131689734;
  
  public static final int page_login_check_off = 2131689735;
  
  public static final int page_look_mine_lock = 2131689736;
  
  public static final int page_look_mine_pic1 = 2131689737;
  
  public static final int page_look_mine_pic2 = 2131689738;
  
  public static final int page_look_mine_pic3 = 2131689739;
  
  public static final int page_official_system = 2131689740;
  
  public static final int page_person_dialog_cancel = 2131689741;
  
  public static final int page_personal_more = 2131689742;
  
  public static final int page_personal_play = 2131689743;
  
  public static final int page_record_voice_again = 2131689744;
  
  public static final int page_record_voice_circle_black = 2131689745;
  
  public static final int page_record_voice_ongoing = 2131689746;
  
  public static final int page_record_voice_play = 2131689747;
  
  public static final int page_record_voice_playing = 2131689748;
  
  public static final int page_record_voice_save = 2131689749;
  
  public static final int page_record_voice_start = 2131689750;
  
  public static final int page_release_add_photo_nomal = 2131689751;
  
  public static final int page_release_delete = 2131689752;
  
  public static final int page_release_location_on = 2131689753;
  
  public static final int page_report_check_on = 2131689754;
  
  public static final int page_video_accept = 2131689755;
  
  public static final int page_video_flip = 2131689756;
  
  public static final int page_video_refuse = 2131689757;
  
  public static final int page_video_turn = 2131689758;
  
  public static final int page_voice_accept = 2131689759;
  
  public static final int page_voice_close_hf = 2131689760;
  
  public static final int page_voice_close_micro = 2131689761;
  
  public static final int page_voice_open_hf = 2131689762;
  
  public static final int page_voice_open_micro = 2131689763;
  
  /**
   * Text order gives iv1 2131689764, iv10 765, iv11 766 and iv2 767, ending with iv9 at
   * 2131689774.
   */
  public static final int page_wealth_iv1 = 2131689764;
  
  public static final int page_wealth_iv10 = 2131689765;
  
  public static final int page_wealth_iv11 = 2131689766;
  
  public static final int page_wealth_iv2 = 2131689767;
  
  public static final int page_wealth_iv3 = 2131689768;
  
  public static final int page_wealth_iv4 = 2131689769;
  
  public static final int page_wealth_iv5 = 2131689770;
  
  public static final int page_wealth_iv6 = 2131689771;
  
  public static final int page_wealth_iv7 = 2131689772;
  
  public static final int page_wealth_iv8 = 2131689773;
  
  public static final int page_wealth_iv9 = 2131689774;
  
  public static final int picture_icon_video_play = 2131689775;
  
  public static final int pwd_login_eyes = 2131689776;
  
  public static final int pwd_login_eyes_off = 2131689777;
  
  public static final int return_black = 2131689778;
  
  public static final int return_white = 2131689779;
  
  /**
   * Highest value, 308 above the first at 2131689472, so the class declares 309 constants.
   */
  public static final int task_give_gift = 2131689780;
}
