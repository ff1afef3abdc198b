/*
 * Holds one int id per named string as public static final fields for other code to read. Most
 * fields get their value in the declaration, which makes them compile-time constants that are
 * copied into any class compiled against them. The rest are declared blank and assigned once in
 * the static initializer at the end, so callers read those at run time, after this class is
 * initialized. Values rise in declaration order, and the statically assigned ones fill the holes
 * in that run, so every shown value is distinct.
 */
package app.resources;

/**
 * The string name and resource id of String in application.
 */
public final class StringIds {
    /**
     * Because it is initialized with a constant expression, this value is inlined into callers at
     * compile time. Changing it does not reach classes already compiled against it until they are
     * rebuilt. It can also serve as a switch case label or an annotation value.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    /**
     * This is a blank final, so the static block must assign it exactly once or compilation fails.
     * Its value there, 2131689473, falls between 2131689472 above and 2131689475 below. Since it
     * is not a constant variable, callers load it from this class at run time and cannot use it as
     * a switch case label.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description;
    /**
     * The run resumes at 2131689475 after the two blank finals take 2131689473 and 2131689474, so
     * 2131689472 through here has no missing value.
     */
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    public static final int abc_menu_alt_shortcut_label = 2131689480;
    public static final int abc_menu_ctrl_shortcut_label = 2131689481;
    public static final int abc_menu_delete_shortcut_label = 2131689482;
    public static final int abc_menu_enter_shortcut_label = 2131689483;
    public static final int abc_menu_function_shortcut_label = 2131689484;
    public static final int abc_menu_meta_shortcut_label = 2131689485;
    public static final int abc_menu_shift_shortcut_label = 2131689486;
    public static final int abc_menu_space_shortcut_label = 2131689487;
    public static final int abc_menu_sym_shortcut_label = 2131689488;
    public static final int abc_prepend_shortcut_label = 2131689489;
    public static final int abc_search_hint = 2131689490;
    public static final int abc_searchview_description_clear = 2131689491;
    public static final int abc_searchview_description_query = 2131689492;
    public static final int abc_searchview_description_search = 2131689493;
    public static final int abc_searchview_description_submit = 2131689494;
    public static final int abc_searchview_description_voice = 2131689495;
    public static final int abc_shareactionprovider_share_with = 2131689496;
    public static final int abc_shareactionprovider_share_with_application = 2131689497;
    public static final int abc_toolbar_collapse_description = 2131689498;
    /**
     * The run skips here: 2131689498 is followed by 2131689500, so no field in this class holds
     * 2131689499. Likewise, 2131689501 and 2131689502 are absent before app_name.
     */
    public static final int alwaysUse = 2131689500;
    public static final int app_name = 2131689503;
    public static final int appbar_scrolling_view_behavior = 2131689504;
    /**
     * Gaps continue: 2131689505 is absent before this field, and 2131689507 through 2131689515 are
     * absent before the next one.
     */
    public static final int bottom_sheet_behavior = 2131689506;
    public static final int character_counter_content_description = 2131689516;
    public static final int character_counter_pattern = 2131689517;
    public static final int date_time_set = 2131689525;
    public static final int default_sans_serif = 2131689526;
    public static final int fab_transformation_scrim_behavior = 2131689527;
    public static final int fab_transformation_sheet_behavior = 2131689528;
    public static final int flyme_sans_serif_normal = 2131689529;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689531;
    public static final int item_is_selected = 2131689535;
    /**
     * The mc_ fields run without a hole from 2131689536 here to mc_yes at 2131689663, which is 128
     * values for 128 fields. mc_cancel is the only one in that stretch that is set in the static
     * block.
     */
    public static final int mc_action_settings = 2131689536;
    public static final int mc_allow = 2131689537;
    public static final int mc_alway_allow = 2131689538;
    public static final int mc_app_name = 2131689539;
    /**
     * This blank final gets 2131689540 in the static block, between mc_app_name at 2131689539 and
     * mc_cancel_button_text at 2131689541. Code that needs a compile-time constant, such as a case
     * label, can use those neighbours but not this field.
     */
    public static final int mc_cancel;
    public static final int mc_cancel_button_text = 2131689541;
    public static final int mc_cancel_collected_message = 2131689542;
    public static final int mc_cancel_praised_message = 2131689543;
    public static final int mc_change_num = 2131689544;
    public static final int mc_collected_message = 2131689545;
    public static final int mc_custom_date_time_days_after = 2131689546;
    public static final int mc_custom_date_time_days_before = 2131689547;
    public static final int mc_custom_date_time_gregorian = 2131689548;
    public static final int mc_custom_date_time_hide_lunar = 2131689549;
    public static final int mc_custom_date_time_lunar = 2131689550;
    public static final int mc_custom_date_time_one_day_after = 2131689551;
    public static final int mc_custom_date_time_one_day_before = 2131689552;
    public static final int mc_custom_date_time_show_gregorian = 2131689553;
    public static final int mc_custom_date_time_show_lunar = 2131689554;
    public static final int mc_custom_date_time_today = 2131689555;
    public static final int mc_date_time_day = 2131689556;
    public static final int mc_date_time_hour = 2131689557;
    public static final int mc_date_time_min = 2131689558;
    public static final int mc_date_time_month = 2131689559;
    public static final int mc_date_time_sec = 2131689560;
    public static final int mc_date_time_set = 2131689561;
    public static final int mc_date_time_year = 2131689562;
    public static final int mc_description_target_answer = 2131689563;
    public static final int mc_description_target_decline = 2131689564;
    public static final int mc_disable = 2131689565;
    public static final int mc_downloading_patch_prefix = 2131689566;
    public static final int mc_downloading_prefix = 2131689567;
    public static final int mc_enhanceseekbar = 2131689568;
    public static final int mc_every_day = 2131689569;
    public static final int mc_friday = 2131689570;
    public static final int mc_go_Refreshing = 2131689571;
    public static final int mc_hello_world = 2131689572;
    public static final int mc_hour = 2131689573;
    public static final int mc_is_Refreshing = 2131689574;
    public static final int mc_last_refresh = 2131689575;
    public static final int mc_last_refresh_hour = 2131689576;
    public static final int mc_last_refresh_just_now = 2131689577;
    public static final int mc_last_refresh_minute = 2131689578;
    public static final int mc_last_refresh_second = 2131689579;
    public static final int mc_loading_animation_alert = 2131689580;
    public static final int mc_loading_view_text = 2131689581;
    public static final int mc_minute = 2131689582;
    public static final int mc_monday = 2131689583;
    public static final int mc_never = 2131689584;
    public static final int mc_pattern_a_hour_before = 2131689585;
    public static final int mc_pattern_a_minute_before = 2131689586;
    public static final int mc_pattern_hour_before = 2131689587;
    public static final int mc_pattern_hour_minute = 2131689588;
    public static final int mc_pattern_hour_minute_12 = 2131689589;
    public static final int mc_pattern_minute_before = 2131689590;
    public static final int mc_pattern_month_day = 2131689591;
    public static final int mc_pattern_month_day_hour_minute = 2131689592;
    public static final int mc_pattern_month_day_hour_minute_12 = 2131689593;
    public static final int mc_pattern_today = 2131689594;
    public static final int mc_pattern_week = 2131689595;
    public static final int mc_pattern_week_hour_minute = 2131689596;
    public static final int mc_pattern_week_hour_minute_12 = 2131689597;
    public static final int mc_pattern_week_month_day_hour_minute = 2131689598;
    public static final int mc_pattern_week_month_day_hour_minute_12 = 2131689599;
    public static final int mc_pattern_year_month = 2131689600;
    public static final int mc_pattern_year_month_day = 2131689601;
    public static final int mc_pattern_year_month_day_hour_minute = 2131689602;
    public static final int mc_pattern_year_month_day_hour_minute_12 = 2131689603;
    public static final int mc_pattern_yesterday = 2131689604;
    public static final int mc_permission_apply = 2131689605;
    public static final int mc_permission_message_content = 2131689606;
    public static final int mc_pm_allow_check_app = 2131689607;
    public static final int mc_pm_allow_dialog_push = 2131689608;
    public static final int mc_pm_bluetooth = 2131689609;
    public static final int mc_pm_call = 2131689610;
    public static final int mc_pm_call_log = 2131689611;
    public static final int mc_pm_camera = 2131689612;
    public static final int mc_pm_close = 2131689613;
    public static final int mc_pm_contacts = 2131689614;
    public static final int mc_pm_dialog_push = 2131689615;
    public static final int mc_pm_dlg_cancel = 2131689616;
    public static final int mc_pm_dlg_ok = 2131689617;
    public static final int mc_pm_location = 2131689618;
    public static final int mc_pm_network = 2131689619;
    public static final int mc_pm_nfc = 2131689620;
    public static final int mc_pm_not_allow_check_app = 2131689621;
    public static final int mc_pm_not_allow_dialog_push = 2131689622;
    public static final int mc_pm_online_intenert = 2131689623;
    public static final int mc_pm_open = 2131689624;
    public static final int mc_pm_r_mms = 2131689625;
    public static final int mc_pm_r_sms = 2131689626;
    public static final int mc_pm_recordaudio_local = 2131689627;
    public static final int mc_pm_recordaudio_phone = 2131689628;
    public static final int mc_pm_s_mms = 2131689629;
    public static final int mc_pm_s_sms = 2131689630;
    public static final int mc_pm_set_bluetooth_on = 2131689631;
    public static final int mc_pm_set_gprs_on = 2131689632;
    public static final int mc_pm_set_wifi_on = 2131689633;
    public static final int mc_pm_wlan = 2131689634;
    public static final int mc_praised_message = 2131689635;
    public static final int mc_pull_refresh = 2131689636;
    public static final int mc_reject = 2131689637;
    public static final int mc_saturday = 2131689638;
    public static final int mc_search = 2131689639;
    public static final int mc_search_button_text = 2131689640;
    public static final int mc_search_icon = 2131689641;
    public static final int mc_search_icon_input_clear = 2131689642;
    public static final int mc_search_text = 2131689643;
    public static final int mc_search_view_container_transition_name = 2131689644;
    public static final int mc_search_view_share_element_name = 2131689645;
    public static final int mc_search_view_toolbar_transition_name = 2131689646;
    public static final int mc_second = 2131689647;
    public static final int mc_selectionbutton_all = 2131689648;
    public static final int mc_simple_pattern_month_day = 2131689649;
    public static final int mc_simple_pattern_year_month_day = 2131689650;
    public static final int mc_sunday = 2131689651;
    public static final int mc_thursday = 2131689652;
    public static final int mc_time_picker_dialog_title = 2131689653;
    public static final int mc_time_picker_leap = 2131689654;
    public static final int mc_tuesday = 2131689655;
    public static final int mc_updating_prefix = 2131689656;
    public static final int mc_value_checked = 2131689657;
    public static final int mc_value_not_checked = 2131689658;
    public static final int mc_voice_icon = 2131689659;
    public static final int mc_wednesday = 2131689660;
    public static final int mc_weekend = 2131689661;
    public static final int mc_working_day = 2131689662;
    public static final int mc_yes = 2131689663;
    public static final int more_item_label = 2131689664;
    public static final int mtrl_chip_close_icon_content_description = 2131689665;
    /**
     * The mz_ fields likewise cover 2131689666 to mz_wif_setting_dialog_set at 2131689733 with no
     * hole, counting the blank finals that the static block fills.
     */
    public static final int mz_action_bar_multi_choice_cancel = 2131689666;
    /**
     * Both this field and the next are blank finals, assigned 2131689667 and 2131689668 in the
     * static block. Those two values close the gap between 2131689666 above and 2131689669 below.
     */
    public static final int mz_action_bar_multi_choice_select_all;
    public static final int mz_action_bar_multi_choice_select_all_cancel;
    public static final int mz_action_bar_multi_choice_title = 2131689669;
    public static final int mz_allow = 2131689670;
    public static final int mz_alway_allow = 2131689671;
    /**
     * This field is separate from appbar_scrolling_view_behavior and holds a different value
     * (2131689672 against 2131689504), so the two ids are not interchangeable.
     */
    public static final int mz_appbar_scrolling_view_behavior = 2131689672;
    public static final int mz_date_time_day = 2131689673;
    public static final int mz_date_time_hour = 2131689674;
    public static final int mz_date_time_min = 2131689675;
    public static final int mz_date_time_month = 2131689676;
    public static final int mz_date_time_sec = 2131689677;
    public static final int mz_date_time_year = 2131689678;
    public static final int mz_network_unavailable_hint = 2131689679;
    /**
     * This field is assigned 2131689680 in the static block. From here on, several mz_permission
     * fields alternate between inline constants and blank finals, so check which form a field
     * takes before using it where a constant expression is required.
     */
    public static final int mz_permission_agree;
    public static final int mz_permission_allow = 2131689681;
    public static final int mz_permission_almost_deny = 2131689682;
    public static final int mz_permission_always_allow = 2131689683;
    public static final int mz_permission_apply = 2131689684;
    public static final int mz_permission_deny = 2131689685;
    public static final int mz_permission_disagree = 2131689686;
    public static final int mz_permission_inform = 2131689687;
    /**
     * This field gets 2131689688 in the static block, between 2131689687 and 2131689689. The same
     * pattern holds for mz_permission_message_supplement (2131689690) and
     * mz_permission_policy_description_f9 (2131689692) just below.
     */
    public static final int mz_permission_inform_f9;
    public static final int mz_permission_message_content = 2131689689;
    public static final int mz_permission_message_supplement;
    public static final int mz_permission_policy_description = 2131689691;
    public static final int mz_permission_policy_description_f9;
    public static final int mz_permission_title_supplement = 2131689693;
    public static final int mz_permission_title_terms = 2131689694;
    /**
     * These four consecutive blank finals take 2131689695 through 2131689698 in the static block.
     * That fills the span between mz_permission_title_terms at 2131689694 and
     * mz_pm_allow_check_app at 2131689699.
     */
    public static final int mz_permissiongroup_name_bluetooth;
    public static final int mz_permissiongroup_name_change_network;
    public static final int mz_permissiongroup_name_net;
    public static final int mz_permissiongroup_name_other;
    public static final int mz_pm_allow_check_app = 2131689699;
    public static final int mz_pm_allow_dialog_push = 2131689700;
    public static final int mz_pm_bluetooth = 2131689701;
    public static final int mz_pm_call = 2131689702;
    public static final int mz_pm_call_log = 2131689703;
    public static final int mz_pm_camera = 2131689704;
    public static final int mz_pm_close = 2131689705;
    public static final int mz_pm_contacts = 2131689706;
    public static final int mz_pm_dialog_push = 2131689707;
    public static final int mz_pm_dlg_cancel = 2131689708;
    public static final int mz_pm_dlg_ok = 2131689709;
    public static final int mz_pm_location = 2131689710;
    public static final int mz_pm_network = 2131689711;
    public static final int mz_pm_nfc = 2131689712;
    public static final int mz_pm_not_allow_check_app = 2131689713;
    public static final int mz_pm_not_allow_dialog_push = 2131689714;
    public static final int mz_pm_online_intenert = 2131689715;
    public static final int mz_pm_open = 2131689716;
    public static final int mz_pm_r_mms = 2131689717;
    public static final int mz_pm_r_sms = 2131689718;
    public static final int mz_pm_recordaudio_local = 2131689719;
    public static final int mz_pm_recordaudio_phone = 2131689720;
    public static final int mz_pm_s_mms = 2131689721;
    public static final int mz_pm_s_sms = 2131689722;
    public static final int mz_pm_set_bluetooth_on = 2131689723;
    public static final int mz_pm_set_gprs_on = 2131689724;
    public static final int mz_pm_set_wifi_on = 2131689725;
    public static final int mz_pm_wlan = 2131689726;
    /**
     * mz_privacy_policy and mz_reject receive 2131689727 and 2131689728 in the static block. Those
     * values follow directly after mz_pm_wlan at 2131689726 and come before 2131689729 below.
     */
    public static final int mz_privacy_policy;
    public static final int mz_reject;
    public static final int mz_specific_permission_allow = 2131689729;
    public static final int mz_specific_permission_deny = 2131689730;
    /**
     * This field is assigned 2131689731 in the static block, between mz_specific_permission_deny
     * at 2131689730 and mz_wif_setting_dialog_message at 2131689732.
     */
    public static final int mz_user_agreement;
    public static final int mz_wif_setting_dialog_message = 2131689732;
    public static final int mz_wif_setting_dialog_set = 2131689733;
    /**
     * 2131689734 is skipped before this field, so the values stay ascending but are not
     * contiguous. A numeric range over these ids therefore includes values that no field holds.
     */
    public static final int password_toggle_content_description = 2131689735;
    public static final int path_password_eye = 2131689736;
    public static final int path_password_eye_mask_strike_through = 2131689737;
    public static final int path_password_eye_mask_visible = 2131689738;
    public static final int path_password_strike_through = 2131689739;
    /**
     * Larger jumps end the list: 2131689740 through 2131689744 are absent before this field, and
     * 2131689746 through 2131689749 are absent before the last one.
     */
    public static final int search_menu_title = 2131689745;
    /**
     * This is the highest value in the class. Any field added after it would need a value above
     * 2131689750 to keep the ascending order.
     */
    public static final int status_bar_notification_info_overflow = 2131689750;

    static {
        // This block runs once, when the class is initialized. Each of the sixteen blank finals
        // declared above is assigned here exactly once. Dropping any of these lines, or assigning
        // a field twice, is a compile error.
        abc_action_bar_up_description = 2131689473;
        abc_action_menu_overflow_description = 2131689474;
        // Each line stores an independent literal, so the order of assignments within this block
        // does not change any result. The order simply follows declaration order.
        mc_cancel = 2131689540;
        mz_action_bar_multi_choice_select_all = 2131689667;
        mz_action_bar_multi_choice_select_all_cancel = 2131689668;
        // Each value here is distinct from the inline constants. For example, 2131689680 sits
        // between mz_network_unavailable_hint at 2131689679 and mz_permission_allow at 2131689681.
        mz_permission_agree = 2131689680;
        mz_permission_inform_f9 = 2131689688;
        mz_permission_message_supplement = 2131689690;
        mz_permission_policy_description_f9 = 2131689692;
        // These four assignments are the only values between 2131689694 and 2131689699. Altering
        // one would leave a hole or collide with a neighbour in the mz_ run.
        mz_permissiongroup_name_bluetooth = 2131689695;
        mz_permissiongroup_name_change_network = 2131689696;
        mz_permissiongroup_name_net = 2131689697;
        mz_permissiongroup_name_other = 2131689698;
        // This line, mz_reject and mz_user_agreement are the last three blank finals. Each takes
        // the value its declaration position above implies.
        mz_privacy_policy = 2131689727;
        mz_reject = 2131689728;
        mz_user_agreement = 2131689731;
    }
}
