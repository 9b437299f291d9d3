/*
 * Holds one public static int per named string entry in the com.bytedance.gromore package, and it
 * has no methods or logic. Code elsewhere reads a field by name and passes the int to an API that
 * takes a string resource ID, such as Resources.getString(int). The values rise strictly in the
 * alphabetical order of the field names, so no two fields share a value. All state is these
 * fields, shared process-wide through the class; nothing here needs to be called, and no call
 * order applies.
 */
package com.bytedance.gromore;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and serves only as a namespace for the fields. The dollar sign is a legal
 * identifier character, so code must spell the name as R$string.
 */
public final class R$string {
	/**
	 * None of the fields is final, so none is a compile-time constant. Javac therefore does not
	 * inline the values into other classes, and a reader sees whatever the field holds when it is
	 * read. The fields also cannot be used as case labels in a switch, which needs constant
	 * expressions. Any code may reassign them, and every later reader sees the new value.
	 */
	public static int abc_action_bar_home_description = 0x7f140000;
	public static int abc_action_bar_up_description = 0x7f140001;
	public static int abc_action_menu_overflow_description = 0x7f140002;
	public static int abc_action_mode_done = 0x7f140003;
	public static int abc_activity_chooser_view_see_all = 0x7f140004;
	public static int abc_activitychooserview_choose_application = 0x7f140005;
	public static int abc_capital_off = 0x7f140006;
	public static int abc_capital_on = 0x7f140007;
	public static int abc_menu_alt_shortcut_label = 0x7f140008;
	public static int abc_menu_ctrl_shortcut_label = 0x7f140009;
	public static int abc_menu_delete_shortcut_label = 0x7f14000a;
	public static int abc_menu_enter_shortcut_label = 0x7f14000b;
	public static int abc_menu_function_shortcut_label = 0x7f14000c;
	public static int abc_menu_meta_shortcut_label = 0x7f14000d;
	public static int abc_menu_shift_shortcut_label = 0x7f14000e;
	public static int abc_menu_space_shortcut_label = 0x7f14000f;
	public static int abc_menu_sym_shortcut_label = 0x7f140010;
	public static int abc_prepend_shortcut_label = 0x7f140011;
	public static int abc_search_hint = 0x7f140012;
	public static int abc_searchview_description_clear = 0x7f140013;
	public static int abc_searchview_description_query = 0x7f140014;
	public static int abc_searchview_description_search = 0x7f140015;
	public static int abc_searchview_description_submit = 0x7f140016;
	public static int abc_searchview_description_voice = 0x7f140017;
	public static int abc_shareactionprovider_share_with = 0x7f140018;
	public static int abc_shareactionprovider_share_with_application = 0x7f140019;
	/**
	 * Each value is one more than the value on the line above, because the names are sorted and
	 * the block has no holes. A field inserted here needs a value not already in use, or two names
	 * would resolve to the same entry.
	 */
	public static int abc_toolbar_collapse_description = 0x7f14001a;
	/**
	 * This is the first gap: 0x7f14001e minus 0x7f14001a is 4, so the three values between them
	 * belong to no field of this class. Lookups through any of those three would not go through a
	 * name declared here.
	 */
	public static int app_name = 0x7f14001e;
	/**
	 * The jump from 0x7f14001e to 0x7f140045 skips 38 values, which again are not named in this
	 * class. The fields only need to be distinct, not dense.
	 */
	public static int common_google_play_services_unknown_issue = 0x7f140045;
	/**
	 * This pair is consecutive, 0x7f1400d6 and 0x7f1400d7, because the two names sort next to each
	 * other and no name declared here falls between them.
	 */
	public static int live_in_loading = 0x7f1400d6;
	public static int live_in_loading_failed = 0x7f1400d7;
	/**
	 * The next jumps are large. From 0x7f1400d7 to 0x7f140170 is 153, and from 0x7f140170 to
	 * 0x7f140185 below it is 21, so many values in this range are unnamed here.
	 */
	public static int search_menu_title = 0x7f140170;
	public static int status_bar_notification_info_overflow = 0x7f140185;
	/**
	 * The tt_ block is dense again. From 0x7f140198 to 0x7f140242 is 170, plus one gives 171
	 * values, which matches the 171 fields that follow up to tt_will_play. A lookup by any tt_
	 * field therefore lands on a value with no holes on either side.
	 */
	public static int tt_00_00 = 0x7f140198;
	public static int tt_ad = 0x7f140199;
	public static int tt_ad_logo_txt = 0x7f14019a;
	public static int tt_agg_page_close = 0x7f14019b;
	public static int tt_app_name = 0x7f14019c;
	public static int tt_app_privacy_dialog_title = 0x7f14019d;
	public static int tt_appdownloader_button_cancel_download = 0x7f14019e;
	public static int tt_appdownloader_button_queue_for_wifi = 0x7f14019f;
	public static int tt_appdownloader_button_start_now = 0x7f1401a0;
	/**
	 * The appdownloader names continue in the same sorted, step-of-one order. Renaming one so that
	 * it sorts elsewhere does not change its value unless the value is edited too, and this file
	 * does not check the ordering.
	 */
	public static int tt_appdownloader_download_percent = 0x7f1401a1;
	public static int tt_appdownloader_download_remaining = 0x7f1401a2;
	public static int tt_appdownloader_download_unknown_title = 0x7f1401a3;
	public static int tt_appdownloader_duration_hours = 0x7f1401a4;
	public static int tt_appdownloader_duration_minutes = 0x7f1401a5;
	public static int tt_appdownloader_duration_seconds = 0x7f1401a6;
	public static int tt_appdownloader_jump_unknown_source = 0x7f1401a7;
	public static int tt_appdownloader_label_cancel = 0x7f1401a8;
	public static int tt_appdownloader_label_cancel_directly = 0x7f1401a9;
	public static int tt_appdownloader_label_ok = 0x7f1401aa;
	public static int tt_appdownloader_label_reserve_wifi = 0x7f1401ab;
	public static int tt_appdownloader_notification_download = 0x7f1401ac;
	public static int tt_appdownloader_notification_download_complete_open = 0x7f1401ad;
	public static int tt_appdownloader_notification_download_complete_with_install = 0x7f1401ae;
	public static int tt_appdownloader_notification_download_complete_without_install = 0x7f1401af;
	public static int tt_appdownloader_notification_download_continue = 0x7f1401b0;
	public static int tt_appdownloader_notification_download_delete = 0x7f1401b1;
	public static int tt_appdownloader_notification_download_failed = 0x7f1401b2;
	public static int tt_appdownloader_notification_download_install = 0x7f1401b3;
	public static int tt_appdownloader_notification_download_open = 0x7f1401b4;
	public static int tt_appdownloader_notification_download_pause = 0x7f1401b5;
	public static int tt_appdownloader_notification_download_restart = 0x7f1401b6;
	public static int tt_appdownloader_notification_download_resume = 0x7f1401b7;
	public static int tt_appdownloader_notification_download_space_failed = 0x7f1401b8;
	public static int tt_appdownloader_notification_download_waiting_net = 0x7f1401b9;
	public static int tt_appdownloader_notification_download_waiting_wifi = 0x7f1401ba;
	public static int tt_appdownloader_notification_downloading = 0x7f1401bb;
	public static int tt_appdownloader_notification_install_finished_open = 0x7f1401bc;
	public static int tt_appdownloader_notification_insufficient_space_error = 0x7f1401bd;
	public static int tt_appdownloader_notification_need_wifi_for_size = 0x7f1401be;
	public static int tt_appdownloader_notification_no_internet_error = 0x7f1401bf;
	public static int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1401c0;
	public static int tt_appdownloader_notification_paused_in_background = 0x7f1401c1;
	public static int tt_appdownloader_notification_pausing = 0x7f1401c2;
	public static int tt_appdownloader_notification_prepare = 0x7f1401c3;
	public static int tt_appdownloader_notification_request_btn_no = 0x7f1401c4;
	public static int tt_appdownloader_notification_request_btn_yes = 0x7f1401c5;
	public static int tt_appdownloader_notification_request_message = 0x7f1401c6;
	public static int tt_appdownloader_notification_request_title = 0x7f1401c7;
	public static int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1401c8;
	public static int tt_appdownloader_resume_in_wifi = 0x7f1401c9;
	public static int tt_appdownloader_tip = 0x7f1401ca;
	public static int tt_appdownloader_wifi_recommended_body = 0x7f1401cb;
	public static int tt_appdownloader_wifi_recommended_title = 0x7f1401cc;
	public static int tt_appdownloader_wifi_required_body = 0x7f1401cd;
	public static int tt_appdownloader_wifi_required_title = 0x7f1401ce;
	public static int tt_application_detail = 0x7f1401cf;
	public static int tt_auto_play_cancel_text = 0x7f1401d0;
	public static int tt_cancel = 0x7f1401d1;
	public static int tt_change_other = 0x7f1401d2;
	public static int tt_click_replay = 0x7f1401d3;
	/**
	 * tt_comment_num and tt_comment_num_backup are separate fields with adjacent values 0x7f1401d4
	 * and 0x7f1401d5. Reading one never yields the other's value.
	 */
	public static int tt_comment_num = 0x7f1401d4;
	public static int tt_comment_num_backup = 0x7f1401d5;
	public static int tt_comment_score = 0x7f1401d6;
	public static int tt_common_download_app_detail = 0x7f1401d7;
	public static int tt_common_download_app_privacy = 0x7f1401d8;
	public static int tt_common_download_cancel = 0x7f1401d9;
	public static int tt_confirm_download = 0x7f1401da;
	public static int tt_confirm_download_have_app_name = 0x7f1401db;
	public static int tt_dislike_comment_hint = 0x7f1401dc;
	public static int tt_dislike_feedback_repeat = 0x7f1401dd;
	public static int tt_dislike_feedback_success = 0x7f1401de;
	public static int tt_dislike_header_tv_back = 0x7f1401df;
	public static int tt_dislike_header_tv_title = 0x7f1401e0;
	public static int tt_dislike_other_suggest = 0x7f1401e1;
	public static int tt_dislike_other_suggest_out = 0x7f1401e2;
	public static int tt_dislike_submit = 0x7f1401e3;
	public static int tt_download = 0x7f1401e4;
	public static int tt_download_finish = 0x7f1401e5;
	public static int tt_ecomm_page_reward_acquire = 0x7f1401e6;
	public static int tt_ecomm_page_reward_slide_tip = 0x7f1401e7;
	public static int tt_ecomm_page_reward_tip = 0x7f1401e8;
	public static int tt_ensure_exit = 0x7f1401e9;
	public static int tt_feedback = 0x7f1401ea;
	public static int tt_full_screen_skip_tx = 0x7f1401eb;
	public static int tt_image_download_apk = 0x7f1401ec;
	public static int tt_install = 0x7f1401ed;
	public static int tt_label_cancel = 0x7f1401ee;
	public static int tt_label_ok = 0x7f1401ef;
	public static int tt_live_back_btn = 0x7f1401f0;
	public static int tt_live_fans_text = 0x7f1401f1;
	public static int tt_live_feed_btn = 0x7f1401f2;
	public static int tt_live_feed_logo = 0x7f1401f3;
	public static int tt_live_finish = 0x7f1401f4;
	public static int tt_live_full_reward_btn = 0x7f1401f5;
	public static int tt_live_loading_btn = 0x7f1401f6;
	public static int tt_live_loading_text = 0x7f1401f7;
	public static int tt_live_watch_text = 0x7f1401f8;
	public static int tt_logo_cn = 0x7f1401f9;
	public static int tt_logo_en = 0x7f1401fa;
	/**
	 * The mediation_format fields run in one step each from 0x7f1401fb to 0x7f140200. Their names
	 * carry no type information, so each is still a plain int like the rest.
	 */
	public static int tt_mediation_format_adapter_name = 0x7f1401fb;
	public static int tt_mediation_format_error_msg = 0x7f1401fc;
	public static int tt_mediation_format_no_ad_error_msg = 0x7f1401fd;
	public static int tt_mediation_format_setting_error_msg = 0x7f1401fe;
	public static int tt_mediation_format_show_success_msg = 0x7f1401ff;
	public static int tt_mediation_format_success_msg = 0x7f140200;
	/**
	 * The mediation label and permission fields, 0x7f140201 to 0x7f140206, are distinct ints from
	 * the similarly named tt_label_cancel, tt_label_ok and tt_request_permission fields elsewhere
	 * in this class. Code that picks one set over the other gets a different value.
	 */
	public static int tt_mediation_label_cancel = 0x7f140201;
	public static int tt_mediation_label_ok = 0x7f140202;
	public static int tt_mediation_permission_denied = 0x7f140203;
	public static int tt_mediation_request_permission_descript_external_storage = 0x7f140204;
	public static int tt_mediation_request_permission_descript_location = 0x7f140205;
	public static int tt_mediation_request_permission_descript_read_phone_state = 0x7f140206;
	public static int tt_no_network = 0x7f140207;
	public static int tt_open_app_detail_developer = 0x7f140208;
	public static int tt_open_app_detail_privacy = 0x7f140209;
	public static int tt_open_app_detail_privacy_list = 0x7f14020a;
	public static int tt_open_app_name = 0x7f14020b;
	public static int tt_open_app_version = 0x7f14020c;
	public static int tt_open_landing_page_app_name = 0x7f14020d;
	/**
	 * tt_permission_denied (0x7f14020e) and tt_mediation_permission_denied (0x7f140203) differ by
	 * 11. Swapping one for the other compiles without complaint, because both are ints.
	 */
	public static int tt_permission_denied = 0x7f14020e;
	public static int tt_permission_list = 0x7f14020f;
	public static int tt_privacy_back = 0x7f140210;
	public static int tt_privacy_policy = 0x7f140211;
	public static int tt_privacy_start_download = 0x7f140212;
	public static int tt_quit = 0x7f140213;
	public static int tt_request_permission_descript_external_storage = 0x7f140214;
	public static int tt_request_permission_descript_location = 0x7f140215;
	public static int tt_request_permission_descript_read_phone_state = 0x7f140216;
	public static int tt_retain_tips_message = 0x7f140217;
	public static int tt_reward_auto_jump_live = 0x7f140218;
	public static int tt_reward_empty = 0x7f140219;
	public static int tt_reward_feedback = 0x7f14021a;
	public static int tt_reward_full_skip_count_down = 0x7f14021b;
	public static int tt_reward_live_dialog_btn_text = 0x7f14021c;
	public static int tt_reward_live_dialog_cancel_count_down_text = 0x7f14021d;
	public static int tt_reward_live_dialog_cancel_text = 0x7f14021e;
	public static int tt_reward_live_grant = 0x7f14021f;
	public static int tt_reward_screen_skip_tx = 0x7f140220;
	public static int tt_reward_slip_up_lp_tip = 0x7f140221;
	public static int tt_reward_slip_up_tip = 0x7f140222;
	/**
	 * tt_reward_slip_up_tip2 sorts right after tt_reward_slip_up_tip, so their values are
	 * consecutive: 0x7f140222 and 0x7f140223.
	 */
	public static int tt_reward_slip_up_tip2 = 0x7f140223;
	public static int tt_slide_up_3d = 0x7f140224;
	public static int tt_splash_backup_ad_btn = 0x7f140225;
	public static int tt_splash_backup_ad_title = 0x7f140226;
	public static int tt_splash_brush_mask_hint = 0x7f140227;
	public static int tt_splash_brush_mask_title = 0x7f140228;
	public static int tt_splash_click_bar_text = 0x7f140229;
	public static int tt_splash_default_click_shake = 0x7f14022a;
	public static int tt_splash_rock_desc = 0x7f14022b;
	public static int tt_splash_rock_text = 0x7f14022c;
	public static int tt_splash_rock_top = 0x7f14022d;
	public static int tt_splash_rock_top_text = 0x7f14022e;
	public static int tt_splash_skip_tv_text = 0x7f14022f;
	public static int tt_splash_wriggle_text = 0x7f140230;
	public static int tt_splash_wriggle_top_text = 0x7f140231;
	/**
	 * The suffix _style_17 is part of the field name only. The value 0x7f140232 follows 0x7f140231
	 * in the same single step as its neighbours.
	 */
	public static int tt_splash_wriggle_top_text_style_17 = 0x7f140232;
	public static int tt_text_privacy_app_version = 0x7f140233;
	public static int tt_text_privacy_development = 0x7f140234;
	public static int tt_tip = 0x7f140235;
	public static int tt_unlike = 0x7f140236;
	public static int tt_video_bytesize = 0x7f140237;
	/**
	 * Java names are case-sensitive, so tt_video_bytesize, tt_video_bytesize_M and
	 * tt_video_bytesize_MB are three distinct fields. They hold 0x7f140237, 0x7f140238 and
	 * 0x7f140239, in the order that the names sort.
	 */
	public static int tt_video_bytesize_M = 0x7f140238;
	public static int tt_video_bytesize_MB = 0x7f140239;
	public static int tt_video_continue_play = 0x7f14023a;
	public static int tt_video_dial_phone = 0x7f14023b;
	public static int tt_video_dial_replay = 0x7f14023c;
	public static int tt_video_download_apk = 0x7f14023d;
	public static int tt_video_mobile_go_detail = 0x7f14023e;
	public static int tt_video_retry_des_txt = 0x7f14023f;
	public static int tt_video_without_wifi_tips = 0x7f140240;
	public static int tt_web_title_default = 0x7f140241;
	/**
	 * This is the highest value in the class, 0x7f140242. A field added after it with the next
	 * value, 0x7f140243, keeps the tt_ block free of gaps.
	 */
	public static int tt_will_play = 0x7f140242;

	/**
	 * The private constructor is never called from inside the class, so no instance exists. All
	 * access goes through the static fields.
	 */
	private R$string() {}
}
