/*
 * Gives each name its own int, so callers can pass a fixed number around in place of the name. The
 * values run without gaps from 2131361792 to 2131361837, in the order the fields are declared.
 * Every field except abc_max_action_buttons is a compile-time constant. Code compiled against this
 * class therefore keeps its own copies of those values and sees a change made here only after it
 * is recompiled too.
 */
package app.resources;

public final class Dimens {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    /**
     * Declared blank and set in the static initializer, so unlike its neighbours it is not a
     * constant expression. Readers fetch it at run time, reading it triggers initialization of
     * this class, and it cannot serve as a switch case label. Its value, 2131361794, still fills
     * the slot between the two fields above and the one below.
     */
    public static final int abc_max_action_buttons;
    public static final int app_bar_elevation_anim_duration = 2131361795;
    public static final int bottom_dialog_anim_duration = 2131361796;
    public static final int bottom_sheet_slide_duration = 2131361797;
    public static final int cancel_button_image_alpha = 2131361798;
    public static final int config_actionbarAnimationTime = 2131361799;
    public static final int config_activityDefaultDur = 2131361800;
    public static final int config_activityShortDur = 2131361801;
    public static final int config_appAnimTime = 2131361802;
    public static final int config_buttonFadeTime = 2131361803;
    public static final int config_editNewAnimTime = 2131361804;
    public static final int config_extra_appAnimTime = 2131361805;
    public static final int config_fragmentAlphaAnimTime = 2131361806;
    public static final int config_fragmentAnimTime = 2131361807;
    public static final int config_fragmentFadeDur = 2131361808;
    public static final int config_lockNumAnimTime = 2131361809;
    public static final int config_lockPointAnimTime = 2131361810;
    public static final int config_taskAnimTime = 2131361811;
    public static final int config_tooltipAnimTime = 2131361812;
    public static final int config_wallpaperAnimTime = 2131361813;
    public static final int config_wallpaperCloseExitAlphaAnimTime = 2131361814;
    public static final int config_wallpaperCloseExitScaleAnimTime = 2131361815;
    public static final int design_snackbar_text_max_lines = 2131361816;
    public static final int design_tab_indicator_anim_duration_ms = 2131361817;
    public static final int hide_password_duration = 2131361818;
    public static final int locale_mirror_flip = 2131361819;
    public static final int mtrl_btn_anim_delay_ms = 2131361820;
    public static final int mtrl_btn_anim_duration_ms = 2131361821;
    public static final int mtrl_chip_anim_duration = 2131361822;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361823;
    public static final int mz_config_activityAnimTime = 2131361824;
    public static final int mz_config_alert_dialog_AnimTime = 2131361825;
    public static final int mz_config_appAnimTime = 2131361826;
    public static final int mz_config_app_close_exit_alpha_AnimTime = 2131361827;
    public static final int mz_config_app_close_exit_translate_AnimTime = 2131361828;
    public static final int mz_config_app_open_enter_alpha_AnimTime = 2131361829;
    public static final int mz_config_editNewAnimTime = 2131361830;
    public static final int mz_config_storageLowMemory = 2131361831;
    public static final int mz_config_taskAnimTime = 2131361832;
    public static final int mz_config_wallpaperAnimTime = 2131361833;
    public static final int mz_listview_selector_fade_duration = 2131361834;
    public static final int mz_view_click_alpha = 2131361835;
    public static final int show_password_duration = 2131361836;
    /**
     * Highest value in this class, 2131361837. Each field above is exactly one less than the field
     * after it, counting abc_max_action_buttons at its assigned position.
     */
    public static final int status_bar_notification_info_maxnum = 2131361837;

    static {
        // Runs once, when the class is initialized, and is the single assignment Java requires for
        // this blank final field; no other code can assign it.
        abc_max_action_buttons = 2131361794;
    }
}
