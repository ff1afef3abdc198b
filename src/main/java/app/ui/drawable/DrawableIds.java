/*
 * Holds a flat table of named int constants and no behaviour: 422 public static final fields, 411
 * of them given their value where declared and 11 declared blank and filled by the static
 * initializer at the end. Values rise strictly in declaration order, from 2131230814 up to
 * 2131231367, with gaps, so every field has a distinct value. Callers only read the fields; the
 * one ordering rule is that the eleven blank fields get their values when the class is
 * initialized, while the other fields need no initialization at all.
 */
package app.ui.drawable;

/**
 * Final, so it cannot be subclassed, and it has no instance fields, so every use goes through the
 * static fields. Each value is positive and below Integer.MAX_VALUE (the top value 2131231367
 * leaves 16252280 of headroom), so none of them is 0 and none overflows.
 */
public final class DrawableIds {
  /**
   * This value and the next differ by exactly one, but nothing here links them beyond their order.
   * Code that chooses between the pair by a flag should name each field rather than add 1 to the
   * other, since a neighbouring pair can have a gap.
   */
  public static final int back_home_off = 2131230814;
  public static final int back_home_on = 2131230815;
  /**
   * The values are not contiguous: this one follows 2131230815 with a jump of 39 to 2131230854.
   * Offsets between fields therefore cannot be used to walk from one field to another or to size
   * an array indexed by them.
   */
  public static final int fastscrollletter_listview_scrollbar_style = 2131230854;
  /**
   * Like every field assigned in its declaration, this is a constant variable: the compiler copies
   * 2131230858 into each class that reads it. If the number here is edited, classes compiled
   * against the old number keep using it until they are recompiled. Reading such a field also does
   * not, by itself, start initialization of DrawableIds.
   */
  public static final int mc_action_menu_borderless_background = 2131230858;
  public static final int mc_action_menu_view_background = 2131230859;
  public static final int mc_action_menu_view_background_normal = 2131230860;
  public static final int mc_action_menu_view_background_pressed = 2131230861;
  public static final int mc_badge_view = 2131230862;
  public static final int mc_bg_week_switch_off = 2131230863;
  public static final int mc_bg_week_switch_off_disable = 2131230864;
  public static final int mc_bg_week_switch_on = 2131230865;
  public static final int mc_bg_week_switch_on_disable = 2131230866;
  public static final int mc_btn_corner_disable_pressed = 2131230867;
  public static final int mc_btn_list_default_alpha_normal = 2131230868;
  public static final int mc_btn_list_default_alpha_pressed = 2131230869;
  public static final int mc_btn_list_default_normal = 2131230870;
  public static final int mc_btn_list_default_pressed = 2131230871;
  /**
   * Blank final: it has no value at this point, and the static block sets it to 2131230872, which
   * falls between 2131230871 and 2131230874 in value order. Because it is not a constant variable,
   * other classes read it at run time, the read first initializes DrawableIds, and it cannot serve
   * as a switch case label or an annotation element value.
   */
  public static final int mc_button_normal;
  /**
   * Blank final, set to 2131230873 in the static block, so it is read at run time rather than
   * copied into callers. It sits directly after the field above in both declaration and value
   * order, keeping the ascending run unbroken.
   */
  public static final int mc_cir_pro_btn_background;
  public static final int mc_collectingview_red_heart = 2131230874;
  public static final int mc_collectingview_white_heart = 2131230875;
  public static final int mc_common_thumb_praise = 2131230876;
  public static final int mc_common_thumb_unpraise = 2131230877;
  public static final int mc_contact_list_call = 2131230878;
  public static final int mc_contact_list_picture = 2131230879;
  public static final int mc_contact_list_picture_box = 2131230880;
  public static final int mc_contact_list_picture_call_pressed = 2131230881;
  public static final int mc_contact_list_picture_cover = 2131230882;
  public static final int mc_contact_list_picture_default = 2131230883;
  public static final int mc_contact_list_picture_pressed = 2131230884;
  public static final int mc_contact_list_picture_shadow = 2131230885;
  public static final int mc_contact_small_picture = 2131230886;
  public static final int mc_content_toast_bg_error = 2131230887;
  public static final int mc_content_toast_bg_normal = 2131230888;
  public static final int mc_custom_date_picker_dialog_divider = 2131230889;
  public static final int mc_custombutton_corner_pressed_color_background = 2131230890;
  public static final int mc_default_word_point = 2131230891;
  public static final int mc_expandable_preference_rotate_icon = 2131230892;
  public static final int mc_gesture_slider = 2131230893;
  public static final int mc_gradient_layout_circle_shadow = 2131230894;
  public static final int mc_gradient_layout_shadow = 2131230895;
  public static final int mc_header_icon_input_clear = 2131230896;
  public static final int mc_ic_in_call_touch_answer = 2131230897;
  public static final int mc_ic_in_call_touch_decline = 2131230898;
  public static final int mc_ic_letter_search_bg = 2131230899;
  public static final int mc_ic_letter_search_point = 2131230900;
  public static final int mc_ic_password_invisible = 2131230901;
  public static final int mc_ic_password_invisible_dark = 2131230902;
  public static final int mc_ic_password_visible = 2131230903;
  public static final int mc_ic_password_visible_dark = 2131230904;
  /**
   * Blank final, given 2131230905 by the static block, between 2131230904 and 2131230906. Editing
   * its number there takes effect in every caller without recompiling them, unlike the constant
   * fields around it.
   */
  public static final int mc_install_progress_bg_normal;
  public static final int mc_list_category_contact_partition_header_background = 2131230906;
  public static final int mc_loading_alert = 2131230907;
  public static final int mc_password_visible_selector = 2131230908;
  public static final int mc_pinned_header_background = 2131230909;
  public static final int mc_praiseview_thumb_praise = 2131230910;
  public static final int mc_praiseview_thumb_unpraise = 2131230911;
  public static final int mc_ratingbar_big_full_light = 2131230912;
  public static final int mc_ratingbar_small_full_light = 2131230913;
  public static final int mc_rect_button_normal = 2131230914;
  /**
   * Blank final, set to 2131230915 in the static block, one above 2131230914 and one below
   * 2131230916. It cannot appear as a case label, so code switching over these values must test it
   * with an if or by equality instead.
   */
  public static final int mc_round_button_normal;
  public static final int mc_scrubber_track_shadow_vertical = 2131230916;
  public static final int mc_scrubber_track_vertical = 2131230917;
  public static final int mc_slide_shadow_r = 2131230918;
  public static final int mc_slidingmenu_shadow = 2131230919;
  public static final int mc_spinner_normal_light = 2131230920;
  public static final int mc_spinner_normal_light_pressed = 2131230921;
  /**
   * Blank final, given 2131230922 by the static block. Its neighbours below are constant variables
   * at 2131230921 and 2131230923, so this field and the one two lines down alternate with inline
   * constants in the value sequence.
   */
  public static final int mc_switch_anim_track;
  public static final int mc_switch_anim_track_dark = 2131230923;
  /**
   * Blank final, assigned 2131230924 in the static block, between 2131230923 and 2131230925. Both
   * this field and the one two lines up must each be assigned exactly once there, or compilation
   * fails.
   */
  public static final int mc_switch_anim_track_sys_nightmode;
  public static final int mc_switch_track_dark_disable = 2131230925;
  public static final int mc_switch_track_dark_normal = 2131230926;
  public static final int mc_switch_track_disable = 2131230927;
  public static final int mc_switch_track_enable = 2131230928;
  public static final int mc_switch_track_normal = 2131230929;
  public static final int mc_switch_track_sys_nightmode_disable = 2131230930;
  public static final int mc_switch_track_sys_nightmode_normal = 2131230931;
  public static final int mc_sym_call_list_incoming = 2131230932;
  public static final int mc_sym_call_list_missed = 2131230933;
  public static final int mc_sym_call_list_outgoing = 2131230934;
  public static final int mc_sym_call_list_record = 2131230935;
  public static final int mc_sym_call_list_record_fail = 2131230936;
  public static final int mc_sym_call_list_reject = 2131230937;
  public static final int mc_sym_call_list_ringing = 2131230938;
  public static final int mc_sym_call_list_stranger = 2131230939;
  public static final int mc_sym_call_list_voicemail = 2131230940;
  public static final int mc_tip_ic_close = 2131230941;
  public static final int mc_toast_bg = 2131230942;
  public static final int mc_toast_complete = 2131230943;
  public static final int mc_toast_frame = 2131230944;
  /**
   * Last field with the mc_ prefix; the next value, 2131230948, leaves a gap of 3, so the two
   * prefixed runs do not touch.
   */
  public static final int mc_viewpager_cover = 2131230945;
  /**
   * The mz_ run spans 2131230948 to 2131231351. Within it gaps are common, for example 2131230949
   * to 2131230951 and 2131230954 to 2131230959.
   */
  public static final int mz_abc_zoom_background = 2131230948;
  public static final int mz_action_bar_tab_indicator_color_blue = 2131230949;
  public static final int mz_actionbar_progress_horizontal = 2131230951;
  public static final int mz_actionbar_progress_horizontal_color_blue = 2131230952;
  public static final int mz_activated_background = 2131230954;
  public static final int mz_alert_dialog_listview_item_bg_radius = 2131230959;
  public static final int mz_alertdialog_buttonbar_background = 2131230960;
  public static final int mz_anim_seekbar_hover_spot = 2131230961;
  public static final int mz_arrow_next_right = 2131230962;
  public static final int mz_arrow_next_right_disable = 2131230963;
  public static final int mz_arrow_next_right_normal = 2131230964;
  public static final int mz_arrow_next_right_normal_light = 2131230965;
  public static final int mz_arrow_next_right_warning = 2131230966;
  public static final int mz_background_dark = 2131230967;
  public static final int mz_background_light = 2131230968;
  public static final int mz_btn_background_transition_light = 2131230969;
  /**
   * Blank final, given 2131230970 by the static block, between 2131230969 and 2131230971. It is
   * the only blank field among the fields whose names begin mz_btn.
   */
  public static final int mz_btn_big_star;
  public static final int mz_btn_big_star_on = 2131230971;
  public static final int mz_btn_big_star_secondary = 2131230972;
  public static final int mz_btn_borderless_background = 2131230973;
  public static final int mz_btn_check_button_circle_off_disable = 2131230974;
  public static final int mz_btn_check_button_circle_off_normal = 2131230975;
  public static final int mz_btn_check_button_off_disable_arrow = 2131230976;
  public static final int mz_btn_check_button_off_disable_arrow_circle = 2131230977;
  public static final int mz_btn_check_button_off_disable_arrow_dark = 2131230978;
  public static final int mz_btn_check_button_off_normal_arrow = 2131230979;
  public static final int mz_btn_check_button_off_normal_arrow_circle = 2131230980;
  public static final int mz_btn_check_button_off_normal_arrow_dark = 2131230981;
  public static final int mz_btn_check_button_square_off = 2131230982;
  public static final int mz_btn_check_button_square_off_dark = 2131230983;
  public static final int mz_btn_check_button_square_off_disable = 2131230984;
  public static final int mz_btn_check_button_square_off_disable_dark = 2131230985;
  /**
   * Several fields whose names end in _color_blue are followed by a gap of two, as here where
   * 2131230986 is followed by 2131230988 two lines down. The next field sits two higher, not one.
   */
  public static final int mz_btn_check_button_square_on_color_blue = 2131230986;
  public static final int mz_btn_check_button_square_on_disable_color_blue = 2131230988;
  public static final int mz_btn_check_buttonless_multiple_arrow_circle_color_blue = 2131230990;
  public static final int mz_btn_check_buttonless_multiple_arrow_color_blue = 2131230992;
  public static final int mz_btn_check_buttonless_multiple_arrow_color_blue_dark = 2131230993;
  public static final int mz_btn_check_buttonless_multiple_color_blue = 2131230996;
  public static final int mz_btn_check_buttonless_off_single = 2131230998;
  public static final int mz_btn_check_buttonless_on_disable_color_blue = 2131230999;
  public static final int mz_btn_check_buttonless_on_normal_color_blue = 2131231001;
  public static final int mz_btn_check_multiple_color_blue = 2131231003;
  public static final int mz_btn_check_single_color_blue = 2131231005;
  /**
   * From here to 2131231018 the values run contiguously for twelve fields, 2131231007 through
   * 2131231018, with no gaps.
   */
  public static final int mz_btn_copy_divider = 2131231007;
  public static final int mz_btn_copy_left = 2131231008;
  public static final int mz_btn_copy_left_normal = 2131231009;
  public static final int mz_btn_copy_left_pressed = 2131231010;
  public static final int mz_btn_copy_middle = 2131231011;
  public static final int mz_btn_copy_middle_normal = 2131231012;
  public static final int mz_btn_copy_middle_pressed = 2131231013;
  public static final int mz_btn_copy_next_page = 2131231014;
  public static final int mz_btn_copy_prev_page = 2131231015;
  public static final int mz_btn_copy_right = 2131231016;
  public static final int mz_btn_copy_right_normal = 2131231017;
  public static final int mz_btn_copy_right_pressed = 2131231018;
  public static final int mz_btn_corner_default_color_blue = 2131231019;
  public static final int mz_btn_corner_default_stroke_color_blue = 2131231021;
  public static final int mz_btn_corner_disable = 2131231023;
  public static final int mz_btn_corner_disable_stroke = 2131231024;
  public static final int mz_btn_corner_light_bg = 2131231025;
  public static final int mz_btn_corner_light_normal_color = 2131231026;
  public static final int mz_btn_corner_light_pressed_color = 2131231027;
  public static final int mz_btn_corner_normal_color = 2131231028;
  public static final int mz_btn_corner_normal_color_blue = 2131231029;
  public static final int mz_btn_corner_normal_stroke_color_blue = 2131231031;
  public static final int mz_btn_corner_pressed_color = 2131231033;
  public static final int mz_btn_corner_pressed_color_blue = 2131231034;
  public static final int mz_btn_corner_pressed_stroke_color_blue = 2131231036;
  public static final int mz_btn_list_add = 2131231038;
  public static final int mz_btn_list_add_normal = 2131231039;
  public static final int mz_btn_list_add_pressed = 2131231040;
  public static final int mz_btn_list_attachment_delete = 2131231041;
  public static final int mz_btn_list_attachment_delete_normal = 2131231042;
  public static final int mz_btn_list_attachment_delete_pressed = 2131231043;
  public static final int mz_btn_list_default = 2131231044;
  public static final int mz_btn_list_default_disabled = 2131231045;
  public static final int mz_btn_list_default_normal = 2131231046;
  public static final int mz_btn_list_default_pressed = 2131231047;
  public static final int mz_btn_play_dark = 2131231048;
  public static final int mz_btn_play_light = 2131231049;
  public static final int mz_btn_small_star = 2131231050;
  public static final int mz_btn_small_star_on = 2131231051;
  public static final int mz_btn_small_star_secondary = 2131231052;
  public static final int mz_btn_textfield_delete = 2131231053;
  public static final int mz_btn_textfield_delete_dark = 2131231054;
  public static final int mz_btn_textfield_delete_normal = 2131231055;
  public static final int mz_btn_textfield_delete_normal_dark = 2131231056;
  public static final int mz_btn_textfield_delete_pressed = 2131231057;
  public static final int mz_card_bg_light = 2131231059;
  public static final int mz_card_bg_light_activated = 2131231060;
  public static final int mz_card_bg_light_normal = 2131231061;
  public static final int mz_card_bg_light_pressed = 2131231062;
  public static final int mz_card_bottom_shade_light = 2131231063;
  public static final int mz_card_full_shade_light = 2131231064;
  public static final int mz_card_list_divider_light = 2131231065;
  public static final int mz_card_list_divider_shade_light = 2131231066;
  public static final int mz_card_middle_shade_light = 2131231067;
  public static final int mz_card_new_bg_light_activated = 2131231068;
  public static final int mz_card_new_bg_light_pressed = 2131231069;
  public static final int mz_card_new_list_divider = 2131231070;
  public static final int mz_card_new_list_selector_background = 2131231071;
  public static final int mz_card_new_list_selector_background_transition = 2131231072;
  public static final int mz_card_top_shade_light = 2131231073;
  public static final int mz_checkbox_counter_color_blue = 2131231074;
  public static final int mz_checkbox_counter_disable_color_blue = 2131231076;
  public static final int mz_checkbox_counter_pressed_color_blue = 2131231078;
  public static final int mz_complete_toast_bg = 2131231080;
  public static final int mz_contact_list_picture_box = 2131231081;
  public static final int mz_contact_list_picture_pressed = 2131231082;
  public static final int mz_content_btn_close_normal = 2131231083;
  public static final int mz_content_btn_spend_normal = 2131231084;
  public static final int mz_content_toast_aciton_text_bg = 2131231085;
  public static final int mz_content_toast_bg_normal_dark = 2131231086;
  public static final int mz_content_toast_bg_normal_light = 2131231087;
  public static final int mz_dialog_alert_anim_enter = 2131231088;
  public static final int mz_dialog_alert_anim_exit = 2131231089;
  public static final int mz_dialog_background_material = 2131231090;
  public static final int mz_dialog_background_material_bottom = 2131231091;
  public static final int mz_dialog_background_material_dark = 2131231092;
  public static final int mz_dialog_background_material_top = 2131231093;
  public static final int mz_dialog_background_show_at_bottom = 2131231094;
  public static final int mz_dialog_background_transparent = 2131231095;
  public static final int mz_dialog_button_panel_background_corner = 2131231096;
  public static final int mz_drawer_shadow_light = 2131231097;
  public static final int mz_edit_text_background_color_blue = 2131231098;
  public static final int mz_edit_text_background_dialog_blue = 2131231100;
  public static final int mz_edittext_new_normal = 2131231102;
  public static final int mz_edittext_new_selected_blue = 2131231103;
  /**
   * Blank final, set to 2131231105 in the static block, while its two neighbours below are
   * constants at 2131231106 and 2131231107. Callers that need a constant expression can use those
   * neighbours but not this field.
   */
  public static final int mz_enhance_seekbar_ic_decrease;
  public static final int mz_enhance_seekbar_ic_decrease_disable = 2131231106;
  public static final int mz_enhance_seekbar_ic_decrease_normal = 2131231107;
  /**
   * Blank final, set to 2131231108 in the static block, between 2131231107 and 2131231109. Like
   * the field three lines up, it is read only after the class is initialized.
   */
  public static final int mz_enhance_seekbar_ic_increase;
  public static final int mz_enhance_seekbar_ic_increase_disable = 2131231109;
  public static final int mz_enhance_seekbar_ic_increase_normal = 2131231110;
  public static final int mz_fastscroll_thumb = 2131231111;
  public static final int mz_fastscroll_thumb_default = 2131231112;
  public static final int mz_fastscroll_thumb_pressed = 2131231113;
  public static final int mz_fastscroll_track_default = 2131231114;
  public static final int mz_fastscroller_color_blue = 2131231115;
  public static final int mz_fastscroller_letter = 2131231117;
  public static final int mz_guide_left_color_blue = 2131231118;
  public static final int mz_guide_middle_down_color_blue = 2131231120;
  public static final int mz_guide_middle_up_color_blue = 2131231122;
  public static final int mz_guide_right_color_blue = 2131231124;
  public static final int mz_ic_ab_back_dark = 2131231126;
  public static final int mz_ic_ab_back_indicator_close = 2131231127;
  public static final int mz_ic_ab_back_indicator_normal = 2131231128;
  public static final int mz_ic_ab_back_indicator_pressed = 2131231129;
  public static final int mz_ic_ab_back_light = 2131231130;
  public static final int mz_ic_ab_back_menu_dark = 2131231131;
  public static final int mz_ic_ab_back_menu_light = 2131231132;
  public static final int mz_ic_ab_back_top = 2131231133;
  public static final int mz_ic_ab_back_transparent = 2131231134;
  public static final int mz_ic_actionbar_highlight = 2131231135;
  public static final int mz_ic_content_toast_warning = 2131231136;
  public static final int mz_ic_list_more = 2131231137;
  public static final int mz_ic_list_more_borderless = 2131231138;
  public static final int mz_ic_list_more_borderless_normal = 2131231139;
  public static final int mz_ic_list_more_borderless_pressed = 2131231140;
  public static final int mz_ic_list_more_down = 2131231141;
  public static final int mz_ic_list_more_normal = 2131231142;
  public static final int mz_ic_list_preference_disable = 2131231143;
  public static final int mz_ic_list_preference_normal = 2131231144;
  public static final int mz_ic_list_preference_pressed = 2131231145;
  public static final int mz_ic_popup_caution = 2131231146;
  public static final int mz_ic_sb_more = 2131231147;
  public static final int mz_ic_sb_more_light = 2131231148;
  public static final int mz_ic_sb_more_normal = 2131231149;
  public static final int mz_ic_tab_pressed = 2131231150;
  public static final int mz_input_select_handle_color_blue = 2131231151;
  public static final int mz_input_select_handle_color_default = 2131231153;
  public static final int mz_item_background = 2131231154;
  public static final int mz_item_background_borderless = 2131231155;
  public static final int mz_item_background_borderless_dark = 2131231156;
  public static final int mz_item_background_dark = 2131231157;
  public static final int mz_item_image_background = 2131231158;
  public static final int mz_list_activated = 2131231159;
  /**
   * A gap of four follows the previous value: 2131231159 here jumps to 2131231163.
   */
  public static final int mz_list_category_1_right_triangle = 2131231163;
  public static final int mz_list_divider_dark = 2131231164;
  public static final int mz_list_divider_light = 2131231165;
  public static final int mz_list_group_divider_light = 2131231166;
  public static final int mz_list_header_title_indicator = 2131231167;
  public static final int mz_list_history_background = 2131231168;
  public static final int mz_list_item_bg_light = 2131231169;
  public static final int mz_list_item_bg_light_activated = 2131231170;
  /**
   * Blank final, given 2131231171 by the static block, between 2131231170 and 2131231172. It is
   * the only blank field in the mz_list_ group, so it alone is fetched at run time there.
   */
  public static final int mz_list_new_item_bg_light_activated;
  public static final int mz_list_selector_background = 2131231172;
  public static final int mz_list_selector_background_dark = 2131231173;
  public static final int mz_list_selector_background_delete = 2131231174;
  public static final int mz_list_selector_background_filter = 2131231175;
  public static final int mz_list_selector_background_long_pressed = 2131231176;
  public static final int mz_list_selector_background_pressed = 2131231177;
  public static final int mz_list_selector_background_transition = 2131231178;
  public static final int mz_list_selector_disabled_holo_light = 2131231179;
  public static final int mz_loading_textview_icon_next_arrow = 2131231181;
  public static final int mz_loading_textview_icon_refresh = 2131231182;
  public static final int mz_menuitem_background = 2131231183;
  /**
   * A gap of sixteen lies between this value, 2131231185, and the next one, 2131231201, the widest
   * jump between neighbouring fields in the mz_ run.
   */
  public static final int mz_new_list_line = 2131231185;
  public static final int mz_picker_box_selected = 2131231201;
  public static final int mz_popup_bg_light = 2131231202;
  public static final int mz_popup_divider_line = 2131231203;
  public static final int mz_popup_list_divider = 2131231208;
  public static final int mz_popup_list_divider_dark = 2131231209;
  public static final int mz_progress_bg = 2131231210;
  public static final int mz_progress_bg_notification = 2131231211;
  public static final int mz_progress_error = 2131231212;
  public static final int mz_progress_error_notification = 2131231213;
  public static final int mz_progress_horizontal_color_blue = 2131231214;
  public static final int mz_progress_horizontal_error = 2131231216;
  public static final int mz_progress_horizontal_error_notification = 2131231217;
  public static final int mz_progress_horizontal_notification = 2131231218;
  public static final int mz_progress_horizontal_stop = 2131231219;
  public static final int mz_progress_horizontal_stop_notification = 2131231220;
  public static final int mz_progress_large = 2131231221;
  public static final int mz_progress_medium = 2131231222;
  public static final int mz_progress_primary_color_blue = 2131231223;
  public static final int mz_progress_primary_notification = 2131231225;
  public static final int mz_progress_small = 2131231226;
  public static final int mz_progress_stop = 2131231227;
  public static final int mz_progress_stop_notification = 2131231228;
  public static final int mz_progressloading_success_color_blue = 2131231229;
  public static final int mz_scrollbar_handle_horizontal = 2131231231;
  public static final int mz_scrollbar_handle_vertical = 2131231232;
  public static final int mz_scrubber_control_aura_bg_color_blue = 2131231233;
  public static final int mz_scrubber_control_disable = 2131231234;
  public static final int mz_scrubber_control_disable_color_blue = 2131231235;
  public static final int mz_scrubber_control_disable_dark = 2131231236;
  public static final int mz_scrubber_control_normal = 2131231237;
  public static final int mz_scrubber_control_normal_color_blue = 2131231238;
  public static final int mz_scrubber_control_pressed = 2131231239;
  public static final int mz_scrubber_control_selector_dark = 2131231240;
  public static final int mz_scrubber_control_selector_white = 2131231241;
  public static final int mz_scrubber_control_white_disable = 2131231242;
  public static final int mz_scrubber_control_white_normal = 2131231243;
  public static final int mz_scrubber_control_white_pressed = 2131231244;
  public static final int mz_scrubber_primary_disable = 2131231245;
  public static final int mz_scrubber_primary_disable_color_blue = 2131231246;
  public static final int mz_scrubber_primary_disable_dark = 2131231247;
  public static final int mz_scrubber_primary_normal = 2131231248;
  public static final int mz_scrubber_primary_normal_color_blue = 2131231249;
  public static final int mz_scrubber_primary_vertical_color_blue = 2131231250;
  public static final int mz_scrubber_primary_vertical_disable_color_blue = 2131231252;
  public static final int mz_scrubber_primary_vertical_normal_color_blue = 2131231254;
  public static final int mz_scrubber_primary_white_disable = 2131231256;
  public static final int mz_scrubber_primary_white_normal = 2131231257;
  public static final int mz_scrubber_progress_vertical_light_color_blue = 2131231258;
  public static final int mz_scrubber_track = 2131231260;
  public static final int mz_scrubber_track_disable = 2131231261;
  public static final int mz_scrubber_track_normal = 2131231262;
  public static final int mz_search_edittext_handle_left_color_blue = 2131231263;
  public static final int mz_search_edittext_handle_right_color_blue = 2131231265;
  public static final int mz_search_list_cancel_icon = 2131231267;
  public static final int mz_search_list_search_icon = 2131231268;
  public static final int mz_search_text_cursor_white = 2131231269;
  /**
   * The preceding value is 2131231269 and this one is 2131231272, a gap of three.
   */
  public static final int mz_seekbar_progress = 2131231272;
  public static final int mz_seekbar_progress_spot_drawable = 2131231273;
  public static final int mz_seekbar_rectangle_progress = 2131231274;
  /**
   * Blank final, set to 2131231275 in the static block, between 2131231274 and 2131231276. It is
   * the last of the eleven blank fields in declaration order, matching the last assignment in the
   * static block.
   */
  public static final int mz_seekbar_thumb;
  public static final int mz_seekbar_thumb_aura_bg = 2131231276;
  public static final int mz_seekbar_thumb_color_blue = 2131231277;
  public static final int mz_selection_button_background_color_blue = 2131231279;
  public static final int mz_sidebar_pic_user = 2131231281;
  public static final int mz_slider_btn_hover_color_blue = 2131231282;
  public static final int mz_slidingmenu_item_activated_bg = 2131231284;
  public static final int mz_smartbar_background = 2131231285;
  public static final int mz_smartbar_background_dark = 2131231286;
  public static final int mz_spinner_background_light = 2131231287;
  public static final int mz_spinner_large = 2131231288;
  public static final int mz_spinner_medium = 2131231289;
  public static final int mz_spinner_normal_light = 2131231290;
  public static final int mz_spinner_pressed_light = 2131231291;
  public static final int mz_spinner_small = 2131231292;
  public static final int mz_tab_ic_back_dark = 2131231293;
  public static final int mz_tab_ic_back_light = 2131231294;
  public static final int mz_tab_indicator = 2131231295;
  public static final int mz_tab_selected = 2131231296;
  public static final int mz_tab_selected_color_blue = 2131231297;
  public static final int mz_text_cursor_dark = 2131231299;
  public static final int mz_text_cursor_light_color_blue = 2131231300;
  public static final int mz_text_select_handle_left = 2131231302;
  public static final int mz_text_select_handle_left_color_blue = 2131231303;
  public static final int mz_text_select_handle_right = 2131231305;
  public static final int mz_text_select_handle_right_color_blue = 2131231306;
  public static final int mz_textfield_default = 2131231308;
  public static final int mz_textfield_default_color_blue = 2131231309;
  public static final int mz_textfield_nocursor = 2131231311;
  public static final int mz_titlebar_background_bottom_color_blue = 2131231312;
  public static final int mz_titlebar_background_bottom_dark = 2131231314;
  public static final int mz_titlebar_background_bottom_divide_color_blue = 2131231315;
  public static final int mz_titlebar_background_bottom_divide_dark = 2131231317;
  public static final int mz_titlebar_background_bottom_divide_white = 2131231318;
  public static final int mz_titlebar_background_bottom_white = 2131231319;
  public static final int mz_titlebar_ic_back_dark = 2131231320;
  public static final int mz_titlebar_ic_back_dark_normal = 2131231321;
  public static final int mz_titlebar_ic_back_light = 2131231322;
  public static final int mz_titlebar_ic_more_dark = 2131231323;
  public static final int mz_titlebar_ic_more_dark_normal = 2131231324;
  public static final int mz_titlebar_ic_more_light = 2131231325;
  public static final int mz_titlebar_search_layout_ic_delete_dark = 2131231327;
  public static final int mz_titlebar_search_layout_ic_delete_dark_normal = 2131231328;
  public static final int mz_titlebar_search_layout_ic_delete_light = 2131231329;
  public static final int mz_titlebar_search_layout_ic_delete_light_normal = 2131231330;
  public static final int mz_titlebar_search_layout_ic_search_dark = 2131231331;
  public static final int mz_titlebar_search_layout_ic_search_dark_normal = 2131231332;
  public static final int mz_titlebar_search_layout_ic_search_light = 2131231333;
  public static final int mz_titlebar_search_layout_ic_search_light_normal = 2131231334;
  public static final int mz_titlebar_search_layout_ic_voice_dark = 2131231335;
  public static final int mz_titlebar_search_layout_ic_voice_dark_normal = 2131231336;
  public static final int mz_titlebar_search_layout_ic_voice_light = 2131231337;
  public static final int mz_titlebar_search_layout_ic_voice_light_normal = 2131231338;
  public static final int mz_topbar_dropdown_ic_arrow = 2131231340;
  public static final int mz_vec_btn_checked_false_normal_color_blue = 2131231341;
  public static final int mz_vec_btn_checked_false_to_true_color_blue = 2131231343;
  public static final int mz_vec_btn_checked_true_normal_color_blue = 2131231345;
  public static final int mz_vec_btn_checked_true_normal_disabled_color_blue = 2131231347;
  public static final int mz_vec_btn_checked_true_to_false_color_blue = 2131231349;
  public static final int mz_white_action_bar_background = 2131231351;
  /**
   * The notification_ and notify_ fields form a contiguous run from 2131231353 to 2131231364,
   * twelve values with no gap, after a gap of two from 2131231351.
   */
  public static final int notification_action_background = 2131231353;
  public static final int notification_bg = 2131231354;
  public static final int notification_bg_low = 2131231355;
  public static final int notification_bg_low_normal = 2131231356;
  public static final int notification_bg_low_pressed = 2131231357;
  public static final int notification_bg_normal = 2131231358;
  public static final int notification_bg_normal_pressed = 2131231359;
  public static final int notification_icon_background = 2131231360;
  public static final int notification_template_icon_bg = 2131231361;
  public static final int notification_template_icon_low_bg = 2131231362;
  public static final int notification_tile_bg = 2131231363;
  public static final int notify_panel_notification_icon_bg = 2131231364;
  /**
   * The last two fields, 2131231366 and 2131231367, are one apart and hold the highest values in
   * the class. The gap of two above them separates them from the run that ends at 2131231364.
   */
  public static final int reflesh_off = 2131231366;
  public static final int reflesh_on = 2131231367;

  // Assigned here rather than inline, so these are not compile-time constants.
  static {
    // Runs once, while DrawableIds is being initialized, so any read of a blank field from another
    // class sees its assigned value. The inline constant fields are already set before this block
    // starts.
    mc_button_normal = 2131230872;
    mc_cir_pro_btn_background = 2131230873;
    mc_install_progress_bg_normal = 2131230905;
    mc_round_button_normal = 2131230915;
    mc_switch_anim_track = 2131230922;
    mc_switch_anim_track_sys_nightmode = 2131230924;
    // The assignments follow the declaration order of the blank fields, so each value still fits
    // between its declared neighbours. For example 2131230970 lies between 2131230969 and
    // 2131230971.
    mz_btn_big_star = 2131230970;
    mz_enhance_seekbar_ic_decrease = 2131231105;
    mz_enhance_seekbar_ic_increase = 2131231108;
    mz_list_new_item_bg_light_activated = 2131231171;
    // Each of the eleven blank fields is assigned exactly once in this block. Adding a blank field
    // without an assignment here, or assigning one twice, is a compile error.
    mz_seekbar_thumb = 2131231275;
  }
}
