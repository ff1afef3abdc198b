/*
 * Gives each layout name its own int, with names in alphabetical order and values rising in that
 * same order from 2131492864 to 2131493082. Every field is a compile-time constant, so callers
 * compiled against this class keep their own copies of the values and must be recompiled to see a
 * change. Any field can also serve as a switch case label. Eight numbers inside that span belong
 * to no field here, so a reverse lookup from number to name can come up empty even for a number
 * within the range.
 */
package app.resources;

/**
 * Holds only static fields and cannot be subclassed, so callers refer to its values as
 * Layouts.name rather than through instances.
 */
public final class Layouts {
    /**
     * Lowest value in the class. The abc_ names that follow take consecutive values, one per
     * field, in alphabetical order. Neighbouring values differ by exactly one, so a name placed
     * here in alphabetical position finds no free number between its neighbours.
     */
    public static final int abc_action_bar_title_item = 2131492864;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_menu_item_layout = 2131492866;
    public static final int abc_action_menu_layout = 2131492867;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material = 2131492869;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_cascading_menu_item_layout = 2131492875;
    public static final int abc_dialog_title_material = 2131492876;
    public static final int abc_expanded_menu_layout = 2131492877;
    public static final int abc_list_menu_item_checkbox = 2131492878;
    public static final int abc_list_menu_item_icon = 2131492879;
    public static final int abc_list_menu_item_layout = 2131492880;
    public static final int abc_list_menu_item_radio = 2131492881;
    public static final int abc_popup_menu_header_item_layout = 2131492882;
    public static final int abc_popup_menu_item_layout = 2131492883;
    public static final int abc_screen_content_include = 2131492884;
    public static final int abc_screen_simple = 2131492885;
    public static final int abc_screen_simple_overlay_action_mode = 2131492886;
    public static final int abc_screen_toolbar = 2131492887;
    public static final int abc_search_dropdown_item_icons_2line = 2131492888;
    public static final int abc_search_view = 2131492889;
    public static final int abc_select_dialog_material = 2131492890;
    public static final int abc_tooltip = 2131492891;
    /**
     * 2131492892. The next field skips 2131492893, the first of the eight unassigned numbers in
     * the range.
     */
    public static final int actionbar_layout = 2131492892;
    /**
     * Jumps to 2131492894 and is followed by a skip over 2131492895 and 2131492896, so the design_
     * fields begin at 2131492897.
     */
    public static final int activity_lite_popup = 2131492894;
    public static final int design_bottom_navigation_item = 2131492897;
    public static final int design_bottom_sheet_dialog = 2131492898;
    public static final int design_layout_snackbar = 2131492899;
    public static final int design_layout_snackbar_include = 2131492900;
    public static final int design_layout_tab_icon = 2131492901;
    public static final int design_layout_tab_text = 2131492902;
    public static final int design_menu_item_action_area = 2131492903;
    public static final int design_navigation_item = 2131492904;
    public static final int design_navigation_item_header = 2131492905;
    public static final int design_navigation_item_separator = 2131492906;
    public static final int design_navigation_item_subheader = 2131492907;
    public static final int design_navigation_menu = 2131492908;
    public static final int design_navigation_menu_item = 2131492909;
    /**
     * Last of the consecutive design_ run at 2131492910. The numbers 2131492911 through 2131492914
     * come next with no field, before loading_alert_dialog.
     */
    public static final int design_text_input_password_icon = 2131492910;
    /**
     * 2131492915, with 2131492916 skipped after it. From mc_action_menu_view onward, every number
     * up to the end of the class is used exactly once.
     */
    public static final int loading_alert_dialog = 2131492915;
    /**
     * First mc_ name. Names that share a suffix with later mz_ names carry different numbers:
     * mc_date_picker is 2131492929 while mz_date_picker is 2131493022. The two prefixes are
     * therefore not interchangeable wherever the value is used.
     */
    public static final int mc_action_menu_view = 2131492917;
    public static final int mc_anim_search_layout = 2131492918;
    public static final int mc_anim_search_layout_button = 2131492919;
    public static final int mc_anim_search_layout_container = 2131492920;
    public static final int mc_badge_view_image_item = 2131492921;
    public static final int mc_badge_view_point_view_item = 2131492922;
    public static final int mc_badge_view_text_item = 2131492923;
    public static final int mc_content_toast_layout = 2131492924;
    public static final int mc_content_toast_layout_light = 2131492925;
    public static final int mc_custom_date_picker = 2131492926;
    public static final int mc_custom_date_picker_dialog = 2131492927;
    public static final int mc_custom_picker_24hour = 2131492928;
    public static final int mc_date_picker = 2131492929;
    public static final int mc_date_picker_base = 2131492930;
    public static final int mc_date_picker_day_time_dialog = 2131492931;
    public static final int mc_date_picker_day_time_layout = 2131492932;
    public static final int mc_date_picker_dialog = 2131492933;
    public static final int mc_date_picker_native_dialog = 2131492934;
    public static final int mc_empty_view = 2131492935;
    public static final int mc_expandable_preference_layout = 2131492936;
    public static final int mc_expandable_preference_list_item = 2131492937;
    public static final int mc_foo_layout = 2131492938;
    public static final int mc_group_header = 2131492939;
    public static final int mc_group_list_item_layout = 2131492940;
    public static final int mc_guide_popup_window = 2131492941;
    public static final int mc_install_progress_bar_layout = 2131492942;
    public static final int mc_layout_password_input = 2131492943;
    public static final int mc_letter_overlay = 2131492944;
    public static final int mc_list_card_partition_header = 2131492945;
    public static final int mc_list_category_contact_partition_header = 2131492946;
    public static final int mc_list_category_partition_header = 2131492947;
    public static final int mc_list_comment_layout = 2131492948;
    public static final int mc_list_partition_header = 2131492949;
    public static final int mc_loading_dialog = 2131492950;
    public static final int mc_loading_view_layout = 2131492951;
    public static final int mc_loading_view_layout_dark = 2131492952;
    public static final int mc_move_search_layout = 2131492953;
    public static final int mc_move_search_layout_ext = 2131492954;
    /**
     * 2131492955, while mz_permission_dialog_view is 2131493041, a difference of 86, even though
     * the two names differ only in their prefix.
     */
    public static final int mc_permission_dialog_view = 2131492955;
    public static final int mc_picker_column_1 = 2131492956;
    public static final int mc_picker_column_2 = 2131492957;
    /**
     * The three mc_picker_column_ names are consecutive, 2131492956 to 2131492958.
     * mz_picker_column_2 and mz_picker_column_3 sit much later, at 2131493042 and 2131493043.
     */
    public static final int mc_picker_column_3 = 2131492958;
    public static final int mc_pinned_group_header = 2131492959;
    public static final int mc_pinned_group_header_1 = 2131492960;
    public static final int mc_pinned_header_view = 2131492961;
    public static final int mc_preference_widget_switch = 2131492962;
    public static final int mc_search_layout = 2131492963;
    public static final int mc_search_layout_button = 2131492964;
    public static final int mc_search_layout_button_witch_back = 2131492965;
    public static final int mc_search_layout_container = 2131492966;
    public static final int mc_search_layout_with_back = 2131492967;
    public static final int mc_selection_button = 2131492968;
    public static final int mc_slide_notice_content = 2131492969;
    public static final int mc_stretch_search_layout = 2131492970;
    public static final int mc_stretch_search_layout_ext = 2131492971;
    public static final int mc_time_picker_column_12 = 2131492972;
    public static final int mc_time_picker_column_24 = 2131492973;
    /**
     * 2131492974. The similarly named mz_time_picker_dialog is 2131493069, so each value
     * identifies only the field that holds it.
     */
    public static final int mc_time_picker_dialog = 2131492974;
    public static final int mc_toast_layout = 2131492975;
    public static final int mc_tv_search_layout_container = 2131492976;
    /**
     * Last mc_ name at 2131492977. mtrl_ picks up at the very next number, so the prefixes share
     * one unbroken sequence rather than each starting from a base of its own.
     */
    public static final int mc_weekday_picker_item = 2131492977;
    public static final int mtrl_layout_snackbar = 2131492978;
    public static final int mtrl_layout_snackbar_include = 2131492979;
    /**
     * 2131492980, a separate field from abc_action_menu_layout at 2131492867. They differ by 113,
     * although one name contains the other.
     */
    public static final int mz_abc_action_menu_layout = 2131492980;
    public static final int mz_abc_screen_toolbar = 2131492981;
    public static final int mz_abc_screen_toolbar_full_screen = 2131492982;
    public static final int mz_action_bar_drop_down_view = 2131492983;
    public static final int mz_action_bar_title_item = 2131492984;
    public static final int mz_action_menu_item_layout = 2131492985;
    public static final int mz_action_menu_item_split_layout = 2131492986;
    public static final int mz_action_multi_choice_mode_close_item = 2131492987;
    public static final int mz_action_multi_choice_mode_select_all_item = 2131492988;
    public static final int mz_alert_dialog_appcompat = 2131492989;
    public static final int mz_alert_dialog_button_bar = 2131492990;
    public static final int mz_alert_dialog_button_vertical = 2131492991;
    public static final int mz_apply_list_item_big_icon_with_summary_description = 2131492992;
    public static final int mz_apply_list_item_medium_icon_with_summary = 2131492993;
    public static final int mz_apply_list_item_small_icon_normal = 2131492994;
    public static final int mz_apply_list_item_small_icon_with_summary = 2131492995;
    /**
     * The mz_basics_list_item_ names run consecutively from here, 2131492996, to
     * mz_basics_list_item_single_line_triangle at 2131493018, which makes 23 values.
     */
    public static final int mz_basics_list_item_double_line_large = 2131492996;
    public static final int mz_basics_list_item_double_line_large_title = 2131492997;
    public static final int mz_basics_list_item_double_line_normal = 2131492998;
    public static final int mz_basics_list_item_multi_line_normal = 2131492999;
    public static final int mz_basics_list_item_single_line_arrow = 2131493000;
    public static final int mz_basics_list_item_single_line_arrow_and_check_box = 2131493001;
    public static final int mz_basics_list_item_single_line_arrow_with_highlight_text_message = 2131493002;
    public static final int mz_basics_list_item_single_line_arrow_with_new_message_number = 2131493003;
    public static final int mz_basics_list_item_single_line_arrow_with_new_message_point = 2131493004;
    public static final int mz_basics_list_item_single_line_arrow_with_number_message = 2131493005;
    public static final int mz_basics_list_item_single_line_arrow_with_text_message = 2131493006;
    public static final int mz_basics_list_item_single_line_button = 2131493007;
    public static final int mz_basics_list_item_single_line_check_box = 2131493008;
    public static final int mz_basics_list_item_single_line_check_box_error = 2131493009;
    public static final int mz_basics_list_item_single_line_checktext = 2131493010;
    public static final int mz_basics_list_item_single_line_circular_progress_button = 2131493011;
    public static final int mz_basics_list_item_single_line_large = 2131493012;
    public static final int mz_basics_list_item_single_line_normal = 2131493013;
    public static final int mz_basics_list_item_single_line_normal_new_message_number = 2131493014;
    public static final int mz_basics_list_item_single_line_normal_new_message_point = 2131493015;
    public static final int mz_basics_list_item_single_line_switch = 2131493016;
    public static final int mz_basics_list_item_single_line_text_link = 2131493017;
    public static final int mz_basics_list_item_single_line_triangle = 2131493018;
    /**
     * A value can be worked out from position once the gaps are behind. Starting from
     * mz_abc_action_menu_layout at 2131492980, this field is 39 fields further down and so holds
     * 2131493019.
     */
    public static final int mz_card_category_header = 2131493019;
    public static final int mz_control_title_bar_negative_item = 2131493020;
    public static final int mz_control_title_bar_positive_item = 2131493021;
    public static final int mz_date_picker = 2131493022;
    public static final int mz_expanded_menu_layout = 2131493023;
    public static final int mz_float_tab_collapse_button = 2131493024;
    public static final int mz_group_category_header_icon = 2131493025;
    public static final int mz_group_category_header_normal = 2131493026;
    public static final int mz_group_category_header_normal_bold = 2131493027;
    public static final int mz_group_category_header_normal_large = 2131493028;
    public static final int mz_group_category_header_operative = 2131493029;
    public static final int mz_group_category_header_summary = 2131493030;
    /**
     * The three mz_header_image_list_item_ names take 2131493031 to 2131493033, ordered by the
     * text after that shared prefix.
     */
    public static final int mz_header_image_list_item_normal = 2131493031;
    public static final int mz_header_image_list_item_with_summary = 2131493032;
    public static final int mz_header_image_list_item_with_summary_large = 2131493033;
    public static final int mz_list_menu_item_icon = 2131493034;
    public static final int mz_list_menu_item_layout = 2131493035;
    public static final int mz_long_text_toast_layout = 2131493036;
    public static final int mz_nested_scroll_toolbar = 2131493037;
    public static final int mz_permission_dialog = 2131493038;
    public static final int mz_permission_dialog_item = 2131493039;
    public static final int mz_permission_dialog_simple = 2131493040;
    public static final int mz_permission_dialog_view = 2131493041;
    public static final int mz_picker_column_2 = 2131493042;
    public static final int mz_picker_column_3 = 2131493043;
    public static final int mz_popup_menu_item_layout = 2131493044;
    /**
     * The mz_preference names run consecutively from 2131493045 to mz_preference_widget_checkbox
     * at 2131493054, ten values in all.
     */
    public static final int mz_preference = 2131493045;
    public static final int mz_preference_category = 2131493046;
    public static final int mz_preference_category_no_title = 2131493047;
    public static final int mz_preference_checkbox = 2131493048;
    public static final int mz_preference_dialog = 2131493049;
    public static final int mz_preference_edittext = 2131493050;
    public static final int mz_preference_edittext_singleline = 2131493051;
    public static final int mz_preference_seekbar = 2131493052;
    public static final int mz_preference_singleline = 2131493053;
    public static final int mz_preference_widget_checkbox = 2131493054;
    public static final int mz_progress_dialog = 2131493055;
    public static final int mz_right_arrow = 2131493056;
    public static final int mz_screen_content_include = 2131493057;
    public static final int mz_screen_fits_bottom_content_include = 2131493058;
    public static final int mz_search_list_item_normal = 2131493059;
    /**
     * The mz_select_ names take 2131493060 to 2131493065. They are distinct from the
     * select_dialog_*_material names near the end, which hold 2131493079 to 2131493081.
     */
    public static final int mz_select_dialog_appcompat = 2131493060;
    public static final int mz_select_dialog_item = 2131493061;
    public static final int mz_select_dialog_item_centre = 2131493062;
    public static final int mz_select_dialog_multichoice = 2131493063;
    public static final int mz_select_dialog_singlechoice = 2131493064;
    public static final int mz_select_popup_singlechoice = 2131493065;
    public static final int mz_simple_dropdown_hint = 2131493066;
    public static final int mz_specific_permission_dialog = 2131493067;
    public static final int mz_tab_bar_badge_layout = 2131493068;
    public static final int mz_time_picker_dialog = 2131493069;
    public static final int mz_title_bar_badge_layout = 2131493070;
    public static final int mz_title_bar_badge_layout_full_screen = 2131493071;
    public static final int mz_unused_for_compatibility = 2131493072;
    /**
     * The notification_ names span 2131493073 to 2131493078, six consecutive values.
     */
    public static final int notification_action = 2131493073;
    public static final int notification_action_tombstone = 2131493074;
    public static final int notification_template_custom_big = 2131493075;
    public static final int notification_template_icon_group = 2131493076;
    public static final int notification_template_part_chronometer = 2131493077;
    public static final int notification_template_part_time = 2131493078;
    public static final int select_dialog_item_material = 2131493079;
    public static final int select_dialog_multichoice_material = 2131493080;
    public static final int select_dialog_singlechoice_material = 2131493081;
    /**
     * Highest value in the class, 2131493082. The class has 211 fields spread over 219 numbers,
     * and the eight skipped numbers listed above account for the difference.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493082;
}
