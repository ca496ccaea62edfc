/*
 * Maps color resource names to the int ids that Android code in com.android.contacts passes
 * wherever a color resource id is expected. Each id is a public static final int. Most are
 * compile-time constants written inline. Forty are blank finals that only get their value in the
 * static block at the end. For a constant, javac copies the number into every class that reads it,
 * so changing it here does not reach callers that are not recompiled. The blank finals are instead
 * read from this class at run time, which first runs its static initializer. The private
 * constructor leaves the static fields as the only way to use the class.
 */
package com.android.contacts;

/**
 * Because the class is final and its only constructor is private, it can be neither subclassed nor
 * instantiated from outside, so every use goes through its static fields.
 */
public final class R$color {

    /**
     * The literal ids mostly rise by one from line to line, here from 2131099649 through
     * 2131099673 over the abc_ names. Because each of these is a constant expression, a caller
     * compiled against this class holds a copy of the number rather than a reference to the field.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * These two continue the run at 2131099674 and 2131099675, immediately after
     * abc_tint_switch_track at 2131099673.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * Blank final. The static block assigns it 2131099676, the one value between
     * accent_material_light (2131099675) and actionbar_background_color (2131099677), so the id
     * sequence stays unbroken across the two kinds of field. Since it is not a constant
     * expression, it cannot be a case label in a switch.
     */
    public static final int account_filter_text_color;
    public static final int actionbar_background_color = 2131099677;
    public static final int actionbar_icon_color = 2131099678;
    public static final int actionbar_text_color_black = 2131099679;
    /**
     * The run jumps here from 2131099679 to 2131099685. No field in this class, including those
     * set in the static block, holds 2131099680 through 2131099684.
     */
    public static final int androidx_core_ripple_material_light = 2131099685;
    public static final int androidx_core_secondary_text_default_material_light = 2131099686;
    /**
     * At 2131099687 this skips 2131099686's successor 2131099688, which no field here holds. The
     * next field, background_dialer_light, is 2131099689.
     */
    public static final int app_aegis_call_list_text = 2131099687;
    public static final int background_dialer_light = 2131099689;
    public static final int background_floating_material_dark = 2131099690;
    public static final int background_floating_material_light = 2131099691;
    public static final int background_material_dark = 2131099693;
    public static final int background_material_light = 2131099694;
    public static final int bg_edit = 2131099696;
    public static final int black = 2131099697;
    public static final int black20 = 2131099698;
    public static final int black80 = 2131099699;
    public static final int bright_foreground_disabled_material_dark = 2131099702;
    public static final int bright_foreground_disabled_material_light = 2131099703;
    public static final int bright_foreground_inverse_material_dark = 2131099704;
    public static final int bright_foreground_inverse_material_light = 2131099705;
    public static final int bright_foreground_material_dark = 2131099706;
    public static final int bright_foreground_material_light = 2131099707;
    public static final int button_material_dark = 2131099709;
    public static final int button_material_light = 2131099710;
    /**
     * After button_material_light at 2131099710, this resumes at 2131099715, leaving 2131099711
     * through 2131099714 unheld by any field here.
     */
    public static final int call_log_divider = 2131099715;
    public static final int call_log_primary_color = 2131099716;
    public static final int call_subject_button = 2131099720;
    public static final int call_subject_divider = 2131099721;
    public static final int call_subject_history_background = 2131099722;
    public static final int call_subject_history_icon = 2131099723;
    /**
     * Blank final, set to 2131099724 in the static block. That is one past
     * call_subject_history_icon (2131099723).
     */
    public static final int call_subject_limit_exceeded;
    /**
     * Blank final, set to 2131099742 in the static block. It is declared ahead of
     * caller_about_icon_color (2131099727), but its value falls between
     * caller_letter_tile_colors_two_xos (2131099741) and caller_os_call_log_tab_bg_color
     * (2131099743). Line order and id order therefore disagree at this point.
     */
    public static final int caller_list_item_bg_color;
    /**
     * The ascending literal run picks up again at 2131099727. The field just above breaks
     * line-to-id order, so sorting these lines by value would move that field down between
     * 2131099741 and 2131099743.
     */
    public static final int caller_about_icon_color = 2131099727;
    public static final int caller_dialpad_bottom_bg_color = 2131099728;
    public static final int caller_dialpad_bottom_right_bg_color = 2131099729;
    public static final int caller_dialpad_hide_color = 2131099730;
    public static final int caller_letter_default_color = 2131099731;
    public static final int caller_letter_default_color_hios = 2131099732;
    public static final int caller_letter_default_color_xos = 2131099733;
    /**
     * The hios and xos entries for each letter tile interleave, one id apart: one_hios 2131099736,
     * one_xos 2131099737, three_hios 2131099738. The ordering follows the text of the names, so
     * four comes before one, three, and two.
     */
    public static final int caller_letter_tile_colors_four_hios = 2131099734;
    public static final int caller_letter_tile_colors_four_xos = 2131099735;
    public static final int caller_letter_tile_colors_one_hios = 2131099736;
    public static final int caller_letter_tile_colors_one_xos = 2131099737;
    public static final int caller_letter_tile_colors_three_hios = 2131099738;
    public static final int caller_letter_tile_colors_three_xos = 2131099739;
    public static final int caller_letter_tile_colors_two_hios = 2131099740;
    public static final int caller_letter_tile_colors_two_xos = 2131099741;
    public static final int caller_os_call_log_tab_bg_color = 2131099743;
    public static final int caller_video_color = 2131099744;
    /**
     * Blank final, set to 2131099745 in the static block. That lies between caller_video_color
     * (2131099744) and caption_bottom_bg (2131099746).
     */
    public static final int caller_window_background;
    public static final int caption_bottom_bg = 2131099746;
    public static final int cardview_dark_background = 2131099747;
    public static final int cardview_light_background = 2131099748;
    public static final int cardview_shadow_end_color = 2131099749;
    public static final int cardview_shadow_start_color = 2131099750;
    /**
     * These names embed hex-like digits. The order still follows the text of the names: 2131099753
     * through 2131099757 run color_000000_FFFFFF, color_88BBBBBB_1A000000,
     * color_90F7F7F7_80212429, color_F7F7F7_1AF7F7F7, color_FFFFFF_2D3139, with digits sorting
     * before letters.
     */
    public static final int color_000000_FFFFFF = 2131099753;
    public static final int color_88BBBBBB_1A000000 = 2131099754;
    public static final int color_90F7F7F7_80212429 = 2131099755;
    public static final int color_F7F7F7_1AF7F7F7 = 2131099756;
    public static final int color_FFFFFF_2D3139 = 2131099757;
    public static final int color_close_icon_fill = 2131099758;
    /**
     * Blank final, set to 2131099762 in the static block. After color_close_icon_fill at
     * 2131099758, no field holds 2131099759 through 2131099761.
     */
    public static final int contact_circle_image_background_color;
    /**
     * Blank final, set to 2131099763 in the static block. Together with the field above and
     * contact_detail_item_call_miss (2131099764), it forms a continuous run across blank and
     * constant fields.
     */
    public static final int contact_detail_item_block_text;
    public static final int contact_detail_item_call_miss = 2131099764;
    public static final int contact_gray_quinary_color = 2131099765;
    public static final int contact_gray_solid_tertiary_color = 2131099766;
    public static final int contact_icon_bg = 2131099767;
    public static final int contact_icon_normal_bg = 2131099768;
    public static final int contact_list_name_text_color = 2131099769;
    public static final int contact_medium_text_primary_color = 2131099770;
    public static final int contact_photo_fill_color = 2131099771;
    public static final int contact_regular_text_primary_color = 2131099772;
    public static final int contact_regular_text_secondary_color = 2131099773;
    public static final int contact_regular_text_tertiary_color = 2131099774;
    public static final int contact_selector_delete_button = 2131099775;
    public static final int contact_text_primary_color = 2131099776;
    public static final int contact_text_tertiary_color = 2131099777;
    public static final int contacts_text_color = 2131099778;
    public static final int contextual_selection_bar_color = 2131099779;
    public static final int contextual_selection_bar_status_bar_color = 2131099780;
    public static final int design_bottom_navigation_shadow_color = 2131099781;
    public static final int design_box_stroke_color = 2131099782;
    /**
     * The thirteen design_dark_default_color_ ids run 2131099783 to 2131099795. The thirteen
     * design_default_color_ ids that follow run 2131099796 to 2131099808, in the same suffix
     * order, so each dark entry sits exactly 13 below its counterpart.
     */
    public static final int design_dark_default_color_background = 2131099783;
    public static final int design_dark_default_color_error = 2131099784;
    public static final int design_dark_default_color_on_background = 2131099785;
    public static final int design_dark_default_color_on_error = 2131099786;
    public static final int design_dark_default_color_on_primary = 2131099787;
    public static final int design_dark_default_color_on_secondary = 2131099788;
    public static final int design_dark_default_color_on_surface = 2131099789;
    public static final int design_dark_default_color_primary = 2131099790;
    public static final int design_dark_default_color_primary_dark = 2131099791;
    public static final int design_dark_default_color_primary_variant = 2131099792;
    public static final int design_dark_default_color_secondary = 2131099793;
    public static final int design_dark_default_color_secondary_variant = 2131099794;
    public static final int design_dark_default_color_surface = 2131099795;
    public static final int design_default_color_background = 2131099796;
    public static final int design_default_color_error = 2131099797;
    public static final int design_default_color_on_background = 2131099798;
    public static final int design_default_color_on_error = 2131099799;
    public static final int design_default_color_on_primary = 2131099800;
    public static final int design_default_color_on_secondary = 2131099801;
    public static final int design_default_color_on_surface = 2131099802;
    public static final int design_default_color_primary = 2131099803;
    public static final int design_default_color_primary_dark = 2131099804;
    public static final int design_default_color_primary_variant = 2131099805;
    public static final int design_default_color_secondary = 2131099806;
    public static final int design_default_color_secondary_variant = 2131099807;
    public static final int design_default_color_surface = 2131099808;
    public static final int design_error = 2131099809;
    public static final int design_fab_shadow_end_color = 2131099810;
    public static final int design_fab_shadow_mid_color = 2131099811;
    public static final int design_fab_shadow_start_color = 2131099812;
    public static final int design_fab_stroke_end_inner_color = 2131099813;
    public static final int design_fab_stroke_end_outer_color = 2131099814;
    public static final int design_fab_stroke_top_inner_color = 2131099815;
    public static final int design_fab_stroke_top_outer_color = 2131099816;
    public static final int design_icon_tint = 2131099817;
    public static final int design_snackbar_background_color = 2131099818;
    /**
     * Blank final, set to 2131099825 in the static block. No field here holds the values between
     * design_snackbar_background_color (2131099818) and it, or between it and
     * dialpad_background_color_hios (2131099833).
     */
    public static final int dialer_red_basic_color;
    /**
     * Each hios/xos pair takes two adjacent ids, 2131099833 and 2131099834 for the background
     * pair. The divide pair follows at 2131099835 and 2131099836.
     */
    public static final int dialpad_background_color_hios = 2131099833;
    public static final int dialpad_background_color_xos = 2131099834;
    public static final int dialpad_divide_color_hios = 2131099835;
    public static final int dialpad_divide_color_xos = 2131099836;
    public static final int dialpad_letter_color = 2131099837;
    public static final int dim_foreground_disabled_material_dark = 2131099838;
    public static final int dim_foreground_disabled_material_light = 2131099839;
    public static final int dim_foreground_material_dark = 2131099840;
    public static final int dim_foreground_material_light = 2131099841;
    public static final int disble_sim_tag = 2131099842;
    public static final int divider_line_color_light = 2131099843;
    /**
     * Blank final, set to 2131099844 in the static block. That lies between
     * divider_line_color_light (2131099843) and empty_action_btn_color (2131099845).
     */
    public static final int editor_disabled_text_color;
    public static final int empty_action_btn_color = 2131099845;
    public static final int empty_list_view_message_color = 2131099846;
    public static final int error_color_material_dark = 2131099847;
    public static final int error_color_material_light = 2131099848;
    public static final int expanding_entry_card_button_text_color = 2131099851;
    public static final int fab_color_selector = 2131099852;
    public static final int foreground_material_dark = 2131099857;
    public static final int foreground_material_light = 2131099858;
    public static final int frequently_contacted_title_color = 2131099859;
    /**
     * The run skips from fab_color_selector's successor region, frequently_contacted_title_color
     * (2131099859), up to 2131099871. No field in this class takes the eleven values in between.
     */
    public static final int gray_40 = 2131099871;
    public static final int highlighted_text_material_dark = 2131099872;
    public static final int highlighted_text_material_light = 2131099873;
    public static final int hot_main_color = 2131099874;
    public static final int hot_tag_color = 2131099875;
    public static final int ic_add_contact_shortcut_background = 2131099876;
    public static final int icon_color_grey = 2131099877;
    public static final int icon_press_bg = 2131099878;
    /**
     * Blank final, set to 2131099879 in the static block. It is one past icon_press_bg
     * (2131099878), and the next field, language_bg, jumps to 2131099912.
     */
    public static final int image_placeholder;
    public static final int language_bg = 2131099912;
    public static final int language_item_bg = 2131099913;
    public static final int letter_color = 2131099914;
    public static final int letter_select_color = 2131099915;
    /**
     * Blank final, set to 2131099916 in the static block. That fills the slot between
     * letter_select_color (2131099915) and m3_appbar_overlay_color (2131099917).
     */
    public static final int letter_tile_font_color;
    /**
     * The m3_ names that follow form one unbroken ascending run starting at 2131099917. It
     * continues without gaps for several hundred lines, through
     * m3_tonal_button_ripple_color_selector at 2131100348.
     */
    public static final int m3_appbar_overlay_color = 2131099917;
    public static final int m3_assist_chip_icon_tint_color = 2131099918;
    public static final int m3_assist_chip_stroke_color = 2131099919;
    public static final int m3_bottom_sheet_drag_handle_color = 2131099920;
    public static final int m3_button_background_color_selector = 2131099921;
    public static final int m3_button_foreground_color_selector = 2131099922;
    public static final int m3_button_outline_color_selector = 2131099923;
    public static final int m3_button_ripple_color = 2131099924;
    public static final int m3_button_ripple_color_selector = 2131099925;
    public static final int m3_calendar_item_disabled_text = 2131099926;
    public static final int m3_calendar_item_stroke_color = 2131099927;
    public static final int m3_card_foreground_color = 2131099928;
    public static final int m3_card_ripple_color = 2131099929;
    public static final int m3_card_stroke_color = 2131099930;
    public static final int m3_checkbox_button_icon_tint = 2131099931;
    public static final int m3_checkbox_button_tint = 2131099932;
    public static final int m3_chip_assist_text_color = 2131099933;
    public static final int m3_chip_background_color = 2131099934;
    public static final int m3_chip_ripple_color = 2131099935;
    public static final int m3_chip_stroke_color = 2131099936;
    public static final int m3_chip_text_color = 2131099937;
    public static final int m3_dark_default_color_primary_text = 2131099938;
    public static final int m3_dark_default_color_secondary_text = 2131099939;
    public static final int m3_dark_highlighted_text = 2131099940;
    public static final int m3_dark_hint_foreground = 2131099941;
    public static final int m3_dark_primary_text_disable_only = 2131099942;
    public static final int m3_default_color_primary_text = 2131099943;
    public static final int m3_default_color_secondary_text = 2131099944;
    public static final int m3_dynamic_dark_default_color_primary_text = 2131099945;
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131099946;
    public static final int m3_dynamic_dark_highlighted_text = 2131099947;
    public static final int m3_dynamic_dark_hint_foreground = 2131099948;
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131099949;
    public static final int m3_dynamic_default_color_primary_text = 2131099950;
    public static final int m3_dynamic_default_color_secondary_text = 2131099951;
    public static final int m3_dynamic_highlighted_text = 2131099952;
    public static final int m3_dynamic_hint_foreground = 2131099953;
    public static final int m3_dynamic_primary_text_disable_only = 2131099954;
    public static final int m3_efab_ripple_color_selector = 2131099955;
    public static final int m3_elevated_chip_background_color = 2131099956;
    public static final int m3_fab_efab_background_color_selector = 2131099957;
    public static final int m3_fab_efab_foreground_color_selector = 2131099958;
    public static final int m3_fab_ripple_color_selector = 2131099959;
    public static final int m3_filled_icon_button_container_color_selector = 2131099960;
    public static final int m3_highlighted_text = 2131099961;
    public static final int m3_hint_foreground = 2131099962;
    public static final int m3_icon_button_icon_color_selector = 2131099963;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131099964;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131099965;
    public static final int m3_navigation_bar_ripple_color_selector = 2131099966;
    public static final int m3_navigation_item_background_color = 2131099967;
    public static final int m3_navigation_item_icon_tint = 2131099968;
    public static final int m3_navigation_item_ripple_color = 2131099969;
    public static final int m3_navigation_item_text_color = 2131099970;
    public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131099971;
    public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131099972;
    public static final int m3_navigation_rail_ripple_color_selector = 2131099973;
    public static final int m3_popupmenu_overlay_color = 2131099974;
    public static final int m3_primary_text_disable_only = 2131099975;
    public static final int m3_radiobutton_button_tint = 2131099976;
    public static final int m3_radiobutton_ripple_tint = 2131099977;
    public static final int m3_ref_palette_black = 2131099978;
    /**
     * Tone suffixes sort as text, not as numbers. Neutral100 (2131099981) therefore sits between
     * neutral10 (2131099980) and neutral12 (2131099982), and neutral4 (2131099988) comes after
     * neutral30. A new tone added here belongs at its text position to keep the ids ascending with
     * the lines.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 2131099979;
    public static final int m3_ref_palette_dynamic_neutral10 = 2131099980;
    public static final int m3_ref_palette_dynamic_neutral100 = 2131099981;
    public static final int m3_ref_palette_dynamic_neutral12 = 2131099982;
    public static final int m3_ref_palette_dynamic_neutral17 = 2131099983;
    public static final int m3_ref_palette_dynamic_neutral20 = 2131099984;
    public static final int m3_ref_palette_dynamic_neutral22 = 2131099985;
    public static final int m3_ref_palette_dynamic_neutral24 = 2131099986;
    public static final int m3_ref_palette_dynamic_neutral30 = 2131099987;
    public static final int m3_ref_palette_dynamic_neutral4 = 2131099988;
    public static final int m3_ref_palette_dynamic_neutral40 = 2131099989;
    public static final int m3_ref_palette_dynamic_neutral50 = 2131099990;
    public static final int m3_ref_palette_dynamic_neutral6 = 2131099991;
    public static final int m3_ref_palette_dynamic_neutral60 = 2131099992;
    public static final int m3_ref_palette_dynamic_neutral70 = 2131099993;
    public static final int m3_ref_palette_dynamic_neutral80 = 2131099994;
    public static final int m3_ref_palette_dynamic_neutral87 = 2131099995;
    public static final int m3_ref_palette_dynamic_neutral90 = 2131099996;
    public static final int m3_ref_palette_dynamic_neutral92 = 2131099997;
    public static final int m3_ref_palette_dynamic_neutral94 = 2131099998;
    public static final int m3_ref_palette_dynamic_neutral95 = 2131099999;
    public static final int m3_ref_palette_dynamic_neutral96 = 2131100000;
    public static final int m3_ref_palette_dynamic_neutral98 = 2131100001;
    public static final int m3_ref_palette_dynamic_neutral99 = 2131100002;
    /**
     * The dynamic neutral_variant tones repeat the exact suffix sequence of the dynamic neutral
     * tones above, 24 entries each. Neutral_variant0 at 2131100003 sits 24 above neutral0 at
     * 2131099979.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100003;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100004;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100005;
    public static final int m3_ref_palette_dynamic_neutral_variant12 = 2131100006;
    public static final int m3_ref_palette_dynamic_neutral_variant17 = 2131100007;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100008;
    public static final int m3_ref_palette_dynamic_neutral_variant22 = 2131100009;
    public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131100010;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100011;
    public static final int m3_ref_palette_dynamic_neutral_variant4 = 2131100012;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100013;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100014;
    public static final int m3_ref_palette_dynamic_neutral_variant6 = 2131100015;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100016;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100017;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100018;
    public static final int m3_ref_palette_dynamic_neutral_variant87 = 2131100019;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100020;
    public static final int m3_ref_palette_dynamic_neutral_variant92 = 2131100021;
    public static final int m3_ref_palette_dynamic_neutral_variant94 = 2131100022;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100023;
    public static final int m3_ref_palette_dynamic_neutral_variant96 = 2131100024;
    public static final int m3_ref_palette_dynamic_neutral_variant98 = 2131100025;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100026;
    /**
     * The dynamic primary, secondary, and tertiary blocks each hold 13 tones in the same text
     * order: 0, 10, 100, 20 through 90, 95, 99. Their starts, 2131100027, 2131100040, and
     * 2131100053, are therefore 13 apart.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 2131100027;
    public static final int m3_ref_palette_dynamic_primary10 = 2131100028;
    public static final int m3_ref_palette_dynamic_primary100 = 2131100029;
    public static final int m3_ref_palette_dynamic_primary20 = 2131100030;
    public static final int m3_ref_palette_dynamic_primary30 = 2131100031;
    public static final int m3_ref_palette_dynamic_primary40 = 2131100032;
    public static final int m3_ref_palette_dynamic_primary50 = 2131100033;
    public static final int m3_ref_palette_dynamic_primary60 = 2131100034;
    public static final int m3_ref_palette_dynamic_primary70 = 2131100035;
    public static final int m3_ref_palette_dynamic_primary80 = 2131100036;
    public static final int m3_ref_palette_dynamic_primary90 = 2131100037;
    public static final int m3_ref_palette_dynamic_primary95 = 2131100038;
    public static final int m3_ref_palette_dynamic_primary99 = 2131100039;
    public static final int m3_ref_palette_dynamic_secondary0 = 2131100040;
    public static final int m3_ref_palette_dynamic_secondary10 = 2131100041;
    public static final int m3_ref_palette_dynamic_secondary100 = 2131100042;
    public static final int m3_ref_palette_dynamic_secondary20 = 2131100043;
    public static final int m3_ref_palette_dynamic_secondary30 = 2131100044;
    public static final int m3_ref_palette_dynamic_secondary40 = 2131100045;
    public static final int m3_ref_palette_dynamic_secondary50 = 2131100046;
    public static final int m3_ref_palette_dynamic_secondary60 = 2131100047;
    public static final int m3_ref_palette_dynamic_secondary70 = 2131100048;
    public static final int m3_ref_palette_dynamic_secondary80 = 2131100049;
    public static final int m3_ref_palette_dynamic_secondary90 = 2131100050;
    public static final int m3_ref_palette_dynamic_secondary95 = 2131100051;
    public static final int m3_ref_palette_dynamic_secondary99 = 2131100052;
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131100053;
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131100054;
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131100055;
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131100056;
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131100057;
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131100058;
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131100059;
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131100060;
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131100061;
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131100062;
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131100063;
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131100064;
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131100065;
    /**
     * The non-dynamic error palette has the same 13-tone order as the dynamic primary block,
     * spanning 2131100066 to 2131100078.
     */
    public static final int m3_ref_palette_error0 = 2131100066;
    public static final int m3_ref_palette_error10 = 2131100067;
    public static final int m3_ref_palette_error100 = 2131100068;
    public static final int m3_ref_palette_error20 = 2131100069;
    public static final int m3_ref_palette_error30 = 2131100070;
    public static final int m3_ref_palette_error40 = 2131100071;
    public static final int m3_ref_palette_error50 = 2131100072;
    public static final int m3_ref_palette_error60 = 2131100073;
    public static final int m3_ref_palette_error70 = 2131100074;
    public static final int m3_ref_palette_error80 = 2131100075;
    public static final int m3_ref_palette_error90 = 2131100076;
    public static final int m3_ref_palette_error95 = 2131100077;
    public static final int m3_ref_palette_error99 = 2131100078;
    public static final int m3_ref_palette_neutral0 = 2131100079;
    public static final int m3_ref_palette_neutral10 = 2131100080;
    public static final int m3_ref_palette_neutral100 = 2131100081;
    public static final int m3_ref_palette_neutral12 = 2131100082;
    public static final int m3_ref_palette_neutral17 = 2131100083;
    public static final int m3_ref_palette_neutral20 = 2131100084;
    public static final int m3_ref_palette_neutral22 = 2131100085;
    public static final int m3_ref_palette_neutral24 = 2131100086;
    public static final int m3_ref_palette_neutral30 = 2131100087;
    public static final int m3_ref_palette_neutral4 = 2131100088;
    public static final int m3_ref_palette_neutral40 = 2131100089;
    public static final int m3_ref_palette_neutral50 = 2131100090;
    public static final int m3_ref_palette_neutral6 = 2131100091;
    public static final int m3_ref_palette_neutral60 = 2131100092;
    public static final int m3_ref_palette_neutral70 = 2131100093;
    public static final int m3_ref_palette_neutral80 = 2131100094;
    public static final int m3_ref_palette_neutral87 = 2131100095;
    public static final int m3_ref_palette_neutral90 = 2131100096;
    public static final int m3_ref_palette_neutral92 = 2131100097;
    public static final int m3_ref_palette_neutral94 = 2131100098;
    public static final int m3_ref_palette_neutral95 = 2131100099;
    public static final int m3_ref_palette_neutral96 = 2131100100;
    public static final int m3_ref_palette_neutral98 = 2131100101;
    public static final int m3_ref_palette_neutral99 = 2131100102;
    /**
     * This block has 13 tones, fewer than the 24 of the neutral block above it. It runs from
     * 2131100103 at neutral_variant0 to 2131100115 at neutral_variant99.
     */
    public static final int m3_ref_palette_neutral_variant0 = 2131100103;
    public static final int m3_ref_palette_neutral_variant10 = 2131100104;
    public static final int m3_ref_palette_neutral_variant100 = 2131100105;
    public static final int m3_ref_palette_neutral_variant20 = 2131100106;
    public static final int m3_ref_palette_neutral_variant30 = 2131100107;
    public static final int m3_ref_palette_neutral_variant40 = 2131100108;
    public static final int m3_ref_palette_neutral_variant50 = 2131100109;
    public static final int m3_ref_palette_neutral_variant60 = 2131100110;
    public static final int m3_ref_palette_neutral_variant70 = 2131100111;
    public static final int m3_ref_palette_neutral_variant80 = 2131100112;
    public static final int m3_ref_palette_neutral_variant90 = 2131100113;
    public static final int m3_ref_palette_neutral_variant95 = 2131100114;
    public static final int m3_ref_palette_neutral_variant99 = 2131100115;
    public static final int m3_ref_palette_primary0 = 2131100116;
    public static final int m3_ref_palette_primary10 = 2131100117;
    public static final int m3_ref_palette_primary100 = 2131100118;
    public static final int m3_ref_palette_primary20 = 2131100119;
    public static final int m3_ref_palette_primary30 = 2131100120;
    public static final int m3_ref_palette_primary40 = 2131100121;
    public static final int m3_ref_palette_primary50 = 2131100122;
    public static final int m3_ref_palette_primary60 = 2131100123;
    public static final int m3_ref_palette_primary70 = 2131100124;
    public static final int m3_ref_palette_primary80 = 2131100125;
    public static final int m3_ref_palette_primary90 = 2131100126;
    public static final int m3_ref_palette_primary95 = 2131100127;
    public static final int m3_ref_palette_primary99 = 2131100128;
    public static final int m3_ref_palette_secondary0 = 2131100129;
    public static final int m3_ref_palette_secondary10 = 2131100130;
    public static final int m3_ref_palette_secondary100 = 2131100131;
    public static final int m3_ref_palette_secondary20 = 2131100132;
    public static final int m3_ref_palette_secondary30 = 2131100133;
    public static final int m3_ref_palette_secondary40 = 2131100134;
    public static final int m3_ref_palette_secondary50 = 2131100135;
    public static final int m3_ref_palette_secondary60 = 2131100136;
    public static final int m3_ref_palette_secondary70 = 2131100137;
    public static final int m3_ref_palette_secondary80 = 2131100138;
    public static final int m3_ref_palette_secondary90 = 2131100139;
    public static final int m3_ref_palette_secondary95 = 2131100140;
    public static final int m3_ref_palette_secondary99 = 2131100141;
    public static final int m3_ref_palette_tertiary0 = 2131100142;
    public static final int m3_ref_palette_tertiary10 = 2131100143;
    public static final int m3_ref_palette_tertiary100 = 2131100144;
    public static final int m3_ref_palette_tertiary20 = 2131100145;
    public static final int m3_ref_palette_tertiary30 = 2131100146;
    public static final int m3_ref_palette_tertiary40 = 2131100147;
    public static final int m3_ref_palette_tertiary50 = 2131100148;
    public static final int m3_ref_palette_tertiary60 = 2131100149;
    public static final int m3_ref_palette_tertiary70 = 2131100150;
    public static final int m3_ref_palette_tertiary80 = 2131100151;
    public static final int m3_ref_palette_tertiary90 = 2131100152;
    public static final int m3_ref_palette_tertiary95 = 2131100153;
    public static final int m3_ref_palette_tertiary99 = 2131100154;
    public static final int m3_ref_palette_white = 2131100155;
    public static final int m3_selection_control_ripple_color_selector = 2131100156;
    public static final int m3_simple_item_ripple_color = 2131100157;
    public static final int m3_slider_active_track_color = 2131100158;
    public static final int m3_slider_halo_color = 2131100159;
    public static final int m3_slider_inactive_track_color = 2131100160;
    public static final int m3_slider_thumb_color = 2131100161;
    public static final int m3_switch_thumb_tint = 2131100162;
    public static final int m3_switch_track_tint = 2131100163;
    /**
     * The four m3_sys_color_ groups (dark, dynamic_dark, dynamic_light, light) each list the same
     * 34 suffixes in the same order. The primary entries make a worked example: dark is
     * 2131100183, dynamic_dark 2131100217, and dynamic_light 2131100251. Light is 2131100297,
     * because the twelve dynamic fixed ids sit between dynamic_light and light.
     */
    public static final int m3_sys_color_dark_background = 2131100164;
    public static final int m3_sys_color_dark_error = 2131100165;
    public static final int m3_sys_color_dark_error_container = 2131100166;
    public static final int m3_sys_color_dark_inverse_on_surface = 2131100167;
    public static final int m3_sys_color_dark_inverse_primary = 2131100168;
    public static final int m3_sys_color_dark_inverse_surface = 2131100169;
    public static final int m3_sys_color_dark_on_background = 2131100170;
    public static final int m3_sys_color_dark_on_error = 2131100171;
    public static final int m3_sys_color_dark_on_error_container = 2131100172;
    public static final int m3_sys_color_dark_on_primary = 2131100173;
    public static final int m3_sys_color_dark_on_primary_container = 2131100174;
    public static final int m3_sys_color_dark_on_secondary = 2131100175;
    public static final int m3_sys_color_dark_on_secondary_container = 2131100176;
    public static final int m3_sys_color_dark_on_surface = 2131100177;
    public static final int m3_sys_color_dark_on_surface_variant = 2131100178;
    public static final int m3_sys_color_dark_on_tertiary = 2131100179;
    public static final int m3_sys_color_dark_on_tertiary_container = 2131100180;
    public static final int m3_sys_color_dark_outline = 2131100181;
    public static final int m3_sys_color_dark_outline_variant = 2131100182;
    public static final int m3_sys_color_dark_primary = 2131100183;
    public static final int m3_sys_color_dark_primary_container = 2131100184;
    public static final int m3_sys_color_dark_secondary = 2131100185;
    public static final int m3_sys_color_dark_secondary_container = 2131100186;
    public static final int m3_sys_color_dark_surface = 2131100187;
    public static final int m3_sys_color_dark_surface_bright = 2131100188;
    public static final int m3_sys_color_dark_surface_container = 2131100189;
    public static final int m3_sys_color_dark_surface_container_high = 2131100190;
    public static final int m3_sys_color_dark_surface_container_highest = 2131100191;
    public static final int m3_sys_color_dark_surface_container_low = 2131100192;
    public static final int m3_sys_color_dark_surface_container_lowest = 2131100193;
    public static final int m3_sys_color_dark_surface_dim = 2131100194;
    public static final int m3_sys_color_dark_surface_variant = 2131100195;
    public static final int m3_sys_color_dark_tertiary = 2131100196;
    public static final int m3_sys_color_dark_tertiary_container = 2131100197;
    public static final int m3_sys_color_dynamic_dark_background = 2131100198;
    public static final int m3_sys_color_dynamic_dark_error = 2131100199;
    public static final int m3_sys_color_dynamic_dark_error_container = 2131100200;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100201;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100202;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100203;
    public static final int m3_sys_color_dynamic_dark_on_background = 2131100204;
    public static final int m3_sys_color_dynamic_dark_on_error = 2131100205;
    public static final int m3_sys_color_dynamic_dark_on_error_container = 2131100206;
    public static final int m3_sys_color_dynamic_dark_on_primary = 2131100207;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100208;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100209;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100210;
    public static final int m3_sys_color_dynamic_dark_on_surface = 2131100211;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100212;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100213;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100214;
    public static final int m3_sys_color_dynamic_dark_outline = 2131100215;
    public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100216;
    public static final int m3_sys_color_dynamic_dark_primary = 2131100217;
    public static final int m3_sys_color_dynamic_dark_primary_container = 2131100218;
    public static final int m3_sys_color_dynamic_dark_secondary = 2131100219;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100220;
    public static final int m3_sys_color_dynamic_dark_surface = 2131100221;
    public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100222;
    public static final int m3_sys_color_dynamic_dark_surface_container = 2131100223;
    public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100224;
    public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100225;
    public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100226;
    public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100227;
    public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100228;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100229;
    public static final int m3_sys_color_dynamic_dark_tertiary = 2131100230;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100231;
    public static final int m3_sys_color_dynamic_light_background = 2131100232;
    public static final int m3_sys_color_dynamic_light_error = 2131100233;
    public static final int m3_sys_color_dynamic_light_error_container = 2131100234;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100235;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100236;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100237;
    public static final int m3_sys_color_dynamic_light_on_background = 2131100238;
    public static final int m3_sys_color_dynamic_light_on_error = 2131100239;
    public static final int m3_sys_color_dynamic_light_on_error_container = 2131100240;
    public static final int m3_sys_color_dynamic_light_on_primary = 2131100241;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100242;
    public static final int m3_sys_color_dynamic_light_on_secondary = 2131100243;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100244;
    public static final int m3_sys_color_dynamic_light_on_surface = 2131100245;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100246;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100247;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100248;
    public static final int m3_sys_color_dynamic_light_outline = 2131100249;
    public static final int m3_sys_color_dynamic_light_outline_variant = 2131100250;
    public static final int m3_sys_color_dynamic_light_primary = 2131100251;
    public static final int m3_sys_color_dynamic_light_primary_container = 2131100252;
    public static final int m3_sys_color_dynamic_light_secondary = 2131100253;
    public static final int m3_sys_color_dynamic_light_secondary_container = 2131100254;
    public static final int m3_sys_color_dynamic_light_surface = 2131100255;
    public static final int m3_sys_color_dynamic_light_surface_bright = 2131100256;
    public static final int m3_sys_color_dynamic_light_surface_container = 2131100257;
    public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100258;
    public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100259;
    public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100260;
    public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100261;
    public static final int m3_sys_color_dynamic_light_surface_dim = 2131100262;
    public static final int m3_sys_color_dynamic_light_surface_variant = 2131100263;
    public static final int m3_sys_color_dynamic_light_tertiary = 2131100264;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100265;
    /**
     * These twelve dynamic fixed ids, 2131100266 to 2131100277, separate the dynamic_light group
     * from the light group. A matching set of twelve non-dynamic fixed ids follows the light group
     * at 2131100312 to 2131100323.
     */
    public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100266;
    public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100267;
    public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100268;
    public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100269;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100270;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100271;
    public static final int m3_sys_color_dynamic_primary_fixed = 2131100272;
    public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100273;
    public static final int m3_sys_color_dynamic_secondary_fixed = 2131100274;
    public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100275;
    public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100276;
    public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100277;
    public static final int m3_sys_color_light_background = 2131100278;
    public static final int m3_sys_color_light_error = 2131100279;
    public static final int m3_sys_color_light_error_container = 2131100280;
    public static final int m3_sys_color_light_inverse_on_surface = 2131100281;
    public static final int m3_sys_color_light_inverse_primary = 2131100282;
    public static final int m3_sys_color_light_inverse_surface = 2131100283;
    public static final int m3_sys_color_light_on_background = 2131100284;
    public static final int m3_sys_color_light_on_error = 2131100285;
    public static final int m3_sys_color_light_on_error_container = 2131100286;
    public static final int m3_sys_color_light_on_primary = 2131100287;
    public static final int m3_sys_color_light_on_primary_container = 2131100288;
    public static final int m3_sys_color_light_on_secondary = 2131100289;
    public static final int m3_sys_color_light_on_secondary_container = 2131100290;
    public static final int m3_sys_color_light_on_surface = 2131100291;
    public static final int m3_sys_color_light_on_surface_variant = 2131100292;
    public static final int m3_sys_color_light_on_tertiary = 2131100293;
    public static final int m3_sys_color_light_on_tertiary_container = 2131100294;
    public static final int m3_sys_color_light_outline = 2131100295;
    public static final int m3_sys_color_light_outline_variant = 2131100296;
    public static final int m3_sys_color_light_primary = 2131100297;
    public static final int m3_sys_color_light_primary_container = 2131100298;
    public static final int m3_sys_color_light_secondary = 2131100299;
    public static final int m3_sys_color_light_secondary_container = 2131100300;
    public static final int m3_sys_color_light_surface = 2131100301;
    public static final int m3_sys_color_light_surface_bright = 2131100302;
    public static final int m3_sys_color_light_surface_container = 2131100303;
    public static final int m3_sys_color_light_surface_container_high = 2131100304;
    public static final int m3_sys_color_light_surface_container_highest = 2131100305;
    public static final int m3_sys_color_light_surface_container_low = 2131100306;
    public static final int m3_sys_color_light_surface_container_lowest = 2131100307;
    public static final int m3_sys_color_light_surface_dim = 2131100308;
    public static final int m3_sys_color_light_surface_variant = 2131100309;
    public static final int m3_sys_color_light_tertiary = 2131100310;
    public static final int m3_sys_color_light_tertiary_container = 2131100311;
    public static final int m3_sys_color_on_primary_fixed = 2131100312;
    public static final int m3_sys_color_on_primary_fixed_variant = 2131100313;
    public static final int m3_sys_color_on_secondary_fixed = 2131100314;
    public static final int m3_sys_color_on_secondary_fixed_variant = 2131100315;
    public static final int m3_sys_color_on_tertiary_fixed = 2131100316;
    public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100317;
    public static final int m3_sys_color_primary_fixed = 2131100318;
    public static final int m3_sys_color_primary_fixed_dim = 2131100319;
    public static final int m3_sys_color_secondary_fixed = 2131100320;
    public static final int m3_sys_color_secondary_fixed_dim = 2131100321;
    public static final int m3_sys_color_tertiary_fixed = 2131100322;
    public static final int m3_sys_color_tertiary_fixed_dim = 2131100323;
    public static final int m3_tabs_icon_color = 2131100324;
    public static final int m3_tabs_icon_color_secondary = 2131100325;
    public static final int m3_tabs_ripple_color = 2131100326;
    public static final int m3_tabs_ripple_color_secondary = 2131100327;
    public static final int m3_tabs_text_color = 2131100328;
    public static final int m3_tabs_text_color_secondary = 2131100329;
    public static final int m3_text_button_background_color_selector = 2131100330;
    public static final int m3_text_button_foreground_color_selector = 2131100331;
    public static final int m3_text_button_ripple_color_selector = 2131100332;
    public static final int m3_textfield_filled_background_color = 2131100333;
    public static final int m3_textfield_indicator_text_color = 2131100334;
    public static final int m3_textfield_input_text_color = 2131100335;
    public static final int m3_textfield_label_color = 2131100336;
    public static final int m3_textfield_stroke_color = 2131100337;
    public static final int m3_timepicker_button_background_color = 2131100338;
    public static final int m3_timepicker_button_ripple_color = 2131100339;
    public static final int m3_timepicker_button_text_color = 2131100340;
    public static final int m3_timepicker_clock_text_color = 2131100341;
    public static final int m3_timepicker_display_background_color = 2131100342;
    public static final int m3_timepicker_display_ripple_color = 2131100343;
    public static final int m3_timepicker_display_text_color = 2131100344;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100345;
    public static final int m3_timepicker_secondary_text_button_text_color = 2131100346;
    public static final int m3_timepicker_time_input_stroke_color = 2131100347;
    public static final int m3_tonal_button_ripple_color_selector = 2131100348;
    /**
     * The mark_ run from 2131100349 to 2131100356 continues directly on from the m3_ run, with no
     * gap.
     */
    public static final int mark_et_color = 2131100349;
    public static final int mark_et_color_hint = 2131100350;
    public static final int mark_item_bg_color = 2131100351;
    public static final int mark_item_icon_color = 2131100352;
    public static final int mark_item_text_color = 2131100353;
    public static final int mark_item_text_color_2 = 2131100354;
    public static final int mark_item_txt_color = 2131100355;
    public static final int mark_title_color = 2131100356;
    public static final int material_blue_grey_800 = 2131100357;
    public static final int material_blue_grey_900 = 2131100358;
    public static final int material_blue_grey_950 = 2131100359;
    public static final int material_cursor_color = 2131100360;
    public static final int material_deep_teal_200 = 2131100361;
    public static final int material_deep_teal_500 = 2131100362;
    public static final int material_divider_color = 2131100363;
    public static final int material_dynamic_color_dark_error = 2131100364;
    public static final int material_dynamic_color_dark_error_container = 2131100365;
    public static final int material_dynamic_color_dark_on_error = 2131100366;
    public static final int material_dynamic_color_dark_on_error_container = 2131100367;
    public static final int material_dynamic_color_light_error = 2131100368;
    public static final int material_dynamic_color_light_error_container = 2131100369;
    public static final int material_dynamic_color_light_on_error = 2131100370;
    public static final int material_dynamic_color_light_on_error_container = 2131100371;
    /**
     * The material_dynamic_ tone blocks use the 13-tone text order, as in the m3_ref_palette_
     * primary block. Neutral runs from 2131100372 to 2131100384, and neutral_variant from
     * 2131100385 to 2131100397.
     */
    public static final int material_dynamic_neutral0 = 2131100372;
    public static final int material_dynamic_neutral10 = 2131100373;
    public static final int material_dynamic_neutral100 = 2131100374;
    public static final int material_dynamic_neutral20 = 2131100375;
    public static final int material_dynamic_neutral30 = 2131100376;
    public static final int material_dynamic_neutral40 = 2131100377;
    public static final int material_dynamic_neutral50 = 2131100378;
    public static final int material_dynamic_neutral60 = 2131100379;
    public static final int material_dynamic_neutral70 = 2131100380;
    public static final int material_dynamic_neutral80 = 2131100381;
    public static final int material_dynamic_neutral90 = 2131100382;
    public static final int material_dynamic_neutral95 = 2131100383;
    public static final int material_dynamic_neutral99 = 2131100384;
    public static final int material_dynamic_neutral_variant0 = 2131100385;
    public static final int material_dynamic_neutral_variant10 = 2131100386;
    public static final int material_dynamic_neutral_variant100 = 2131100387;
    public static final int material_dynamic_neutral_variant20 = 2131100388;
    public static final int material_dynamic_neutral_variant30 = 2131100389;
    public static final int material_dynamic_neutral_variant40 = 2131100390;
    public static final int material_dynamic_neutral_variant50 = 2131100391;
    public static final int material_dynamic_neutral_variant60 = 2131100392;
    public static final int material_dynamic_neutral_variant70 = 2131100393;
    public static final int material_dynamic_neutral_variant80 = 2131100394;
    public static final int material_dynamic_neutral_variant90 = 2131100395;
    public static final int material_dynamic_neutral_variant95 = 2131100396;
    public static final int material_dynamic_neutral_variant99 = 2131100397;
    public static final int material_dynamic_primary0 = 2131100398;
    public static final int material_dynamic_primary10 = 2131100399;
    public static final int material_dynamic_primary100 = 2131100400;
    public static final int material_dynamic_primary20 = 2131100401;
    public static final int material_dynamic_primary30 = 2131100402;
    public static final int material_dynamic_primary40 = 2131100403;
    public static final int material_dynamic_primary50 = 2131100404;
    public static final int material_dynamic_primary60 = 2131100405;
    public static final int material_dynamic_primary70 = 2131100406;
    public static final int material_dynamic_primary80 = 2131100407;
    public static final int material_dynamic_primary90 = 2131100408;
    public static final int material_dynamic_primary95 = 2131100409;
    public static final int material_dynamic_primary99 = 2131100410;
    public static final int material_dynamic_secondary0 = 2131100411;
    public static final int material_dynamic_secondary10 = 2131100412;
    public static final int material_dynamic_secondary100 = 2131100413;
    public static final int material_dynamic_secondary20 = 2131100414;
    public static final int material_dynamic_secondary30 = 2131100415;
    public static final int material_dynamic_secondary40 = 2131100416;
    public static final int material_dynamic_secondary50 = 2131100417;
    public static final int material_dynamic_secondary60 = 2131100418;
    public static final int material_dynamic_secondary70 = 2131100419;
    public static final int material_dynamic_secondary80 = 2131100420;
    public static final int material_dynamic_secondary90 = 2131100421;
    public static final int material_dynamic_secondary95 = 2131100422;
    public static final int material_dynamic_secondary99 = 2131100423;
    public static final int material_dynamic_tertiary0 = 2131100424;
    public static final int material_dynamic_tertiary10 = 2131100425;
    public static final int material_dynamic_tertiary100 = 2131100426;
    public static final int material_dynamic_tertiary20 = 2131100427;
    public static final int material_dynamic_tertiary30 = 2131100428;
    public static final int material_dynamic_tertiary40 = 2131100429;
    public static final int material_dynamic_tertiary50 = 2131100430;
    public static final int material_dynamic_tertiary60 = 2131100431;
    public static final int material_dynamic_tertiary70 = 2131100432;
    public static final int material_dynamic_tertiary80 = 2131100433;
    public static final int material_dynamic_tertiary90 = 2131100434;
    public static final int material_dynamic_tertiary95 = 2131100435;
    public static final int material_dynamic_tertiary99 = 2131100436;
    public static final int material_grey_100 = 2131100437;
    public static final int material_grey_300 = 2131100438;
    public static final int material_grey_50 = 2131100439;
    public static final int material_grey_600 = 2131100440;
    public static final int material_grey_800 = 2131100441;
    public static final int material_grey_850 = 2131100442;
    public static final int material_grey_900 = 2131100443;
    public static final int material_harmonized_color_error = 2131100444;
    public static final int material_harmonized_color_error_container = 2131100445;
    public static final int material_harmonized_color_on_error = 2131100446;
    public static final int material_harmonized_color_on_error_container = 2131100447;
    public static final int material_on_background_disabled = 2131100448;
    public static final int material_on_background_emphasis_high_type = 2131100449;
    public static final int material_on_background_emphasis_medium = 2131100450;
    public static final int material_on_primary_disabled = 2131100451;
    public static final int material_on_primary_emphasis_high_type = 2131100452;
    public static final int material_on_primary_emphasis_medium = 2131100453;
    public static final int material_on_surface_disabled = 2131100454;
    public static final int material_on_surface_emphasis_high_type = 2131100455;
    public static final int material_on_surface_emphasis_medium = 2131100456;
    public static final int material_on_surface_stroke = 2131100457;
    public static final int material_personalized__highlighted_text = 2131100458;
    public static final int material_personalized__highlighted_text_inverse = 2131100459;
    public static final int material_personalized_color_background = 2131100460;
    public static final int material_personalized_color_control_activated = 2131100461;
    public static final int material_personalized_color_control_highlight = 2131100462;
    public static final int material_personalized_color_control_normal = 2131100463;
    public static final int material_personalized_color_error = 2131100464;
    public static final int material_personalized_color_error_container = 2131100465;
    public static final int material_personalized_color_on_background = 2131100466;
    public static final int material_personalized_color_on_error = 2131100467;
    public static final int material_personalized_color_on_error_container = 2131100468;
    public static final int material_personalized_color_on_primary = 2131100469;
    public static final int material_personalized_color_on_primary_container = 2131100470;
    public static final int material_personalized_color_on_secondary = 2131100471;
    public static final int material_personalized_color_on_secondary_container = 2131100472;
    public static final int material_personalized_color_on_surface = 2131100473;
    public static final int material_personalized_color_on_surface_inverse = 2131100474;
    public static final int material_personalized_color_on_surface_variant = 2131100475;
    public static final int material_personalized_color_on_tertiary = 2131100476;
    public static final int material_personalized_color_on_tertiary_container = 2131100477;
    public static final int material_personalized_color_outline = 2131100478;
    public static final int material_personalized_color_outline_variant = 2131100479;
    public static final int material_personalized_color_primary = 2131100480;
    public static final int material_personalized_color_primary_container = 2131100481;
    public static final int material_personalized_color_primary_inverse = 2131100482;
    public static final int material_personalized_color_primary_text = 2131100483;
    public static final int material_personalized_color_primary_text_inverse = 2131100484;
    public static final int material_personalized_color_secondary = 2131100485;
    public static final int material_personalized_color_secondary_container = 2131100486;
    public static final int material_personalized_color_secondary_text = 2131100487;
    public static final int material_personalized_color_secondary_text_inverse = 2131100488;
    public static final int material_personalized_color_surface = 2131100489;
    public static final int material_personalized_color_surface_bright = 2131100490;
    public static final int material_personalized_color_surface_container = 2131100491;
    public static final int material_personalized_color_surface_container_high = 2131100492;
    public static final int material_personalized_color_surface_container_highest = 2131100493;
    public static final int material_personalized_color_surface_container_low = 2131100494;
    public static final int material_personalized_color_surface_container_lowest = 2131100495;
    public static final int material_personalized_color_surface_dim = 2131100496;
    public static final int material_personalized_color_surface_inverse = 2131100497;
    public static final int material_personalized_color_surface_variant = 2131100498;
    public static final int material_personalized_color_tertiary = 2131100499;
    public static final int material_personalized_color_tertiary_container = 2131100500;
    public static final int material_personalized_color_text_hint_foreground_inverse = 2131100501;
    public static final int material_personalized_color_text_primary_inverse = 2131100502;
    public static final int material_personalized_color_text_primary_inverse_disable_only = 2131100503;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100504;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100505;
    public static final int material_personalized_hint_foreground = 2131100506;
    public static final int material_personalized_hint_foreground_inverse = 2131100507;
    public static final int material_personalized_primary_inverse_text_disable_only = 2131100508;
    public static final int material_personalized_primary_text_disable_only = 2131100509;
    public static final int material_slider_active_tick_marks_color = 2131100510;
    public static final int material_slider_active_track_color = 2131100511;
    public static final int material_slider_halo_color = 2131100512;
    public static final int material_slider_inactive_tick_marks_color = 2131100513;
    public static final int material_slider_inactive_track_color = 2131100514;
    public static final int material_slider_thumb_color = 2131100515;
    public static final int material_timepicker_button_background = 2131100516;
    public static final int material_timepicker_button_stroke = 2131100517;
    public static final int material_timepicker_clock_text_color = 2131100518;
    public static final int material_timepicker_clockface = 2131100519;
    public static final int material_timepicker_modebutton_tint = 2131100520;
    /**
     * The run skips from material_timepicker_modebutton_tint (2131100520) to 2131100522 here. No
     * field in this class holds 2131100521.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100522;
    public static final int mtrl_btn_ripple_color = 2131100523;
    public static final int mtrl_btn_stroke_color_selector = 2131100524;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100525;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100526;
    public static final int mtrl_btn_text_color_disabled = 2131100527;
    public static final int mtrl_btn_text_color_selector = 2131100528;
    public static final int mtrl_btn_transparent_bg_color = 2131100529;
    public static final int mtrl_calendar_item_stroke_color = 2131100530;
    public static final int mtrl_calendar_selected_range = 2131100531;
    public static final int mtrl_card_view_foreground = 2131100532;
    public static final int mtrl_card_view_ripple = 2131100533;
    public static final int mtrl_chip_background_color = 2131100534;
    public static final int mtrl_chip_close_icon_tint = 2131100535;
    public static final int mtrl_chip_surface_color = 2131100536;
    public static final int mtrl_chip_text_color = 2131100537;
    public static final int mtrl_choice_chip_background_color = 2131100538;
    public static final int mtrl_choice_chip_ripple_color = 2131100539;
    public static final int mtrl_choice_chip_text_color = 2131100540;
    public static final int mtrl_error = 2131100541;
    public static final int mtrl_fab_bg_color_selector = 2131100542;
    public static final int mtrl_fab_icon_text_color_selector = 2131100543;
    public static final int mtrl_fab_ripple_color = 2131100544;
    public static final int mtrl_filled_background_color = 2131100545;
    public static final int mtrl_filled_icon_tint = 2131100546;
    public static final int mtrl_filled_stroke_color = 2131100547;
    public static final int mtrl_indicator_text_color = 2131100548;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100549;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100550;
    public static final int mtrl_navigation_bar_item_tint = 2131100551;
    public static final int mtrl_navigation_bar_ripple_color = 2131100552;
    public static final int mtrl_navigation_item_background_color = 2131100553;
    public static final int mtrl_navigation_item_icon_tint = 2131100554;
    public static final int mtrl_navigation_item_text_color = 2131100555;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100556;
    public static final int mtrl_on_surface_ripple_color = 2131100557;
    public static final int mtrl_outlined_icon_tint = 2131100558;
    public static final int mtrl_outlined_stroke_color = 2131100559;
    public static final int mtrl_popupmenu_overlay_color = 2131100560;
    public static final int mtrl_scrim_color = 2131100561;
    public static final int mtrl_switch_thumb_icon_tint = 2131100562;
    public static final int mtrl_switch_thumb_tint = 2131100563;
    public static final int mtrl_switch_track_decoration_tint = 2131100564;
    public static final int mtrl_switch_track_tint = 2131100565;
    public static final int mtrl_tabs_colored_ripple_color = 2131100566;
    public static final int mtrl_tabs_icon_color_selector = 2131100567;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100568;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100569;
    public static final int mtrl_tabs_ripple_color = 2131100570;
    public static final int mtrl_text_btn_text_color_selector = 2131100571;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100572;
    public static final int mtrl_textinput_disabled_color = 2131100573;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100574;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100575;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100576;
    /**
     * Navigation and notification ids skip values: 2131100580, 2131100581, 2131100583, and
     * 2131100585 are held by no field here.
     */
    public static final int navigation_bar_color = 2131100577;
    public static final int navigation_bar_color_hios = 2131100578;
    public static final int normal_stroke_color = 2131100579;
    public static final int notification_action_color_filter = 2131100582;
    public static final int notification_icon_bg_color = 2131100584;
    public static final int os_accent_activated_color = 2131100586;
    /**
     * Blank final, set to 2131100589 in the static block. It is declared before
     * os_actionbar_background_color (2131100590), following the text order of the two names. No
     * field here holds 2131100587 or 2131100588.
     */
    public static final int os_actionbar_background;
    public static final int os_actionbar_background_color = 2131100590;
    public static final int os_actionbar_text_color = 2131100591;
    /**
     * Blank final, set to 2131100592 in the static block. Its ims and oled variants take the next
     * two ids, 2131100593 and 2131100594.
     */
    public static final int os_altitude_primary_color;
    public static final int os_altitude_primary_ims_color = 2131100593;
    public static final int os_altitude_primary_oled_color = 2131100594;
    /**
     * Blank final, set to 2131100595 in the static block. The solid variant follows at 2131100596.
     */
    public static final int os_altitude_quaternary_color;
    public static final int os_altitude_quaternary_color_solid = 2131100596;
    public static final int os_altitude_secondary_black_color = 2131100597;
    public static final int os_altitude_secondary_color = 2131100598;
    public static final int os_altitude_tertiary_color = 2131100599;
    public static final int os_background_material_light = 2131100600;
    public static final int os_bg_navigation_bar_color_hios = 2131100601;
    public static final int os_bg_navigation_bar_color_xos = 2131100602;
    public static final int os_bg_primary_color = 2131100603;
    public static final int os_bg_primary_color_hios = 2131100604;
    public static final int os_bg_primary_color_itel = 2131100605;
    public static final int os_bg_primary_color_xos = 2131100606;
    public static final int os_bg_primary_hios = 2131100607;
    public static final int os_bg_primary_ims_color = 2131100608;
    public static final int os_bg_primary_oled_color = 2131100609;
    public static final int os_bg_primary_xos = 2131100610;
    public static final int os_bg_secondary_hios = 2131100611;
    public static final int os_bg_secondary_xos = 2131100612;
    public static final int os_bkg_corner_press = 2131100613;
    public static final int os_bkg_corner_press_default = 2131100614;
    public static final int os_border_default_hios = 2131100615;
    public static final int os_border_default_xos = 2131100616;
    public static final int os_border_disable_hios = 2131100617;
    public static final int os_border_disable_xos = 2131100618;
    public static final int os_border_focus_hios = 2131100619;
    public static final int os_border_focus_xos = 2131100620;
    public static final int os_brand_background_hios = 2131100621;
    public static final int os_brand_background_xos = 2131100622;
    public static final int os_brand_disabled_hios = 2131100623;
    public static final int os_brand_disabled_xos = 2131100624;
    public static final int os_brand_primary_hios = 2131100625;
    public static final int os_brand_primary_xos = 2131100626;
    public static final int os_btn_checkbox_color_end_selector = 2131100627;
    public static final int os_btn_checkbox_color_end_selector_white = 2131100628;
    public static final int os_btn_checkbox_color_secondary = 2131100629;
    public static final int os_btn_checkbox_color_secondary_white = 2131100630;
    public static final int os_btn_checkbox_color_selector = 2131100631;
    public static final int os_btn_checkbox_color_start_selector = 2131100632;
    public static final int os_btn_checkbox_color_start_selector_white = 2131100633;
    public static final int os_btn_checkbox_new_color_selected_basic_selector = 2131100634;
    public static final int os_btn_checkbox_new_color_selected_white_selector = 2131100635;
    public static final int os_btn_checkbox_new_color_unselected_fill_selector = 2131100636;
    public static final int os_btn_checkbox_new_color_unselected_outline_selector = 2131100637;
    public static final int os_btn_color_white = 2131100638;
    public static final int os_btn_radio_color_end_selector = 2131100639;
    public static final int os_btn_radio_color_secondary = 2131100640;
    public static final int os_btn_radio_color_selector = 2131100641;
    public static final int os_btn_radio_color_start_selector = 2131100642;
    public static final int os_btn_ripple_color = 2131100643;
    public static final int os_btn_solid_light = 2131100644;
    public static final int os_btn_stroke_light = 2131100645;
    public static final int os_btn_text_dark = 2131100646;
    public static final int os_btn_text_light = 2131100647;
    public static final int os_button_on_color = 2131100648;
    public static final int os_button_on_color_outline_selector = 2131100649;
    public static final int os_button_on_color_selector = 2131100650;
    public static final int os_button_on_disable_color = 2131100651;
    public static final int os_button_text_dark_color = 2131100652;
    public static final int os_button_text_light_color = 2131100653;
    public static final int os_candwhile_primary_color = 2131100654;
    public static final int os_candwhile_primary_disabled_color = 2131100655;
    public static final int os_check_box_pic_bg_color = 2131100656;
    public static final int os_check_box_pic_border_color = 2131100657;
    /**
     * The os_color_ palettes list their steps in text order. For amber, 10 (2131100658) is
     * followed by 100 (2131100659) and then 20 (2131100660), so 100 always lands second.
     */
    public static final int os_color_amber10 = 2131100658;
    public static final int os_color_amber100 = 2131100659;
    public static final int os_color_amber20 = 2131100660;
    public static final int os_color_amber30 = 2131100661;
    public static final int os_color_amber40 = 2131100662;
    public static final int os_color_amber50 = 2131100663;
    public static final int os_color_amber60 = 2131100664;
    public static final int os_color_amber70 = 2131100665;
    public static final int os_color_amber80 = 2131100666;
    public static final int os_color_amber90 = 2131100667;
    public static final int os_color_black10 = 2131100668;
    public static final int os_color_black100 = 2131100669;
    /**
     * Single-digit steps interleave by text as well. Black2 (2131100670) falls between black100
     * and black20, and black4 (2131100673) falls between black30 and black40. This makes the black
     * palette 14 entries long against amber's 10.
     */
    public static final int os_color_black2 = 2131100670;
    public static final int os_color_black20 = 2131100671;
    public static final int os_color_black30 = 2131100672;
    public static final int os_color_black4 = 2131100673;
    public static final int os_color_black40 = 2131100674;
    public static final int os_color_black50 = 2131100675;
    public static final int os_color_black60 = 2131100676;
    public static final int os_color_black70 = 2131100677;
    public static final int os_color_black8 = 2131100678;
    public static final int os_color_black80 = 2131100679;
    public static final int os_color_black85 = 2131100680;
    public static final int os_color_black90 = 2131100681;
    public static final int os_color_blue10 = 2131100682;
    public static final int os_color_blue100 = 2131100683;
    public static final int os_color_blue20 = 2131100684;
    public static final int os_color_blue30 = 2131100685;
    public static final int os_color_blue40 = 2131100686;
    public static final int os_color_blue50 = 2131100687;
    public static final int os_color_blue60 = 2131100688;
    public static final int os_color_blue70 = 2131100689;
    public static final int os_color_blue80 = 2131100690;
    public static final int os_color_blue90 = 2131100691;
    /**
     * The gray palette has 15 entries, one more than black, because gray65 sits at 2131100701
     * between gray60 and gray70.
     */
    public static final int os_color_gray10 = 2131100692;
    public static final int os_color_gray100 = 2131100693;
    public static final int os_color_gray2 = 2131100694;
    public static final int os_color_gray20 = 2131100695;
    public static final int os_color_gray30 = 2131100696;
    public static final int os_color_gray4 = 2131100697;
    public static final int os_color_gray40 = 2131100698;
    public static final int os_color_gray50 = 2131100699;
    public static final int os_color_gray60 = 2131100700;
    public static final int os_color_gray65 = 2131100701;
    public static final int os_color_gray70 = 2131100702;
    public static final int os_color_gray8 = 2131100703;
    public static final int os_color_gray80 = 2131100704;
    public static final int os_color_gray85 = 2131100705;
    public static final int os_color_gray90 = 2131100706;
    public static final int os_color_green10 = 2131100707;
    public static final int os_color_green100 = 2131100708;
    public static final int os_color_green20 = 2131100709;
    public static final int os_color_green30 = 2131100710;
    public static final int os_color_green40 = 2131100711;
    public static final int os_color_green50 = 2131100712;
    public static final int os_color_green60 = 2131100713;
    public static final int os_color_green70 = 2131100714;
    public static final int os_color_green80 = 2131100715;
    public static final int os_color_green90 = 2131100716;
    public static final int os_color_indigo10 = 2131100717;
    public static final int os_color_indigo100 = 2131100718;
    public static final int os_color_indigo20 = 2131100719;
    public static final int os_color_indigo30 = 2131100720;
    public static final int os_color_indigo40 = 2131100721;
    public static final int os_color_indigo50 = 2131100722;
    public static final int os_color_indigo60 = 2131100723;
    public static final int os_color_indigo70 = 2131100724;
    public static final int os_color_indigo80 = 2131100725;
    public static final int os_color_indigo90 = 2131100726;
    public static final int os_color_lakeblue10 = 2131100727;
    public static final int os_color_lakeblue100 = 2131100728;
    public static final int os_color_lakeblue20 = 2131100729;
    public static final int os_color_lakeblue30 = 2131100730;
    public static final int os_color_lakeblue40 = 2131100731;
    public static final int os_color_lakeblue50 = 2131100732;
    public static final int os_color_lakeblue60 = 2131100733;
    public static final int os_color_lakeblue70 = 2131100734;
    public static final int os_color_lakeblue80 = 2131100735;
    public static final int os_color_lakeblue90 = 2131100736;
    /**
     * These four light/switch names break the palette sequence. They take 2131100737 to 2131100740
     * before the mint palette resumes the 10-step pattern at 2131100741.
     */
    public static final int os_color_light_blue_off = 2131100737;
    public static final int os_color_light_blue_on = 2131100738;
    public static final int os_color_light_switch_thumb_disable_blue_off = 2131100739;
    public static final int os_color_light_switch_track_disable_blue_off = 2131100740;
    public static final int os_color_mint10 = 2131100741;
    public static final int os_color_mint100 = 2131100742;
    public static final int os_color_mint20 = 2131100743;
    public static final int os_color_mint30 = 2131100744;
    public static final int os_color_mint40 = 2131100745;
    public static final int os_color_mint50 = 2131100746;
    public static final int os_color_mint60 = 2131100747;
    public static final int os_color_mint70 = 2131100748;
    public static final int os_color_mint80 = 2131100749;
    public static final int os_color_mint90 = 2131100750;
    public static final int os_color_orange10 = 2131100751;
    public static final int os_color_orange100 = 2131100752;
    public static final int os_color_orange20 = 2131100753;
    public static final int os_color_orange30 = 2131100754;
    public static final int os_color_orange40 = 2131100755;
    public static final int os_color_orange50 = 2131100756;
    public static final int os_color_orange60 = 2131100757;
    public static final int os_color_orange70 = 2131100758;
    public static final int os_color_orange80 = 2131100759;
    public static final int os_color_orange90 = 2131100760;
    public static final int os_color_pink10 = 2131100761;
    public static final int os_color_pink100 = 2131100762;
    public static final int os_color_pink20 = 2131100763;
    public static final int os_color_pink30 = 2131100764;
    public static final int os_color_pink40 = 2131100765;
    public static final int os_color_pink50 = 2131100766;
    public static final int os_color_pink60 = 2131100767;
    public static final int os_color_pink70 = 2131100768;
    public static final int os_color_pink80 = 2131100769;
    public static final int os_color_pink90 = 2131100770;
    public static final int os_color_purple10 = 2131100771;
    public static final int os_color_purple100 = 2131100772;
    public static final int os_color_purple20 = 2131100773;
    public static final int os_color_purple30 = 2131100774;
    public static final int os_color_purple40 = 2131100775;
    public static final int os_color_purple50 = 2131100776;
    public static final int os_color_purple60 = 2131100777;
    public static final int os_color_purple70 = 2131100778;
    public static final int os_color_purple80 = 2131100779;
    public static final int os_color_purple90 = 2131100780;
    public static final int os_color_red10 = 2131100781;
    public static final int os_color_red100 = 2131100782;
    public static final int os_color_red20 = 2131100783;
    public static final int os_color_red30 = 2131100784;
    public static final int os_color_red40 = 2131100785;
    public static final int os_color_red50 = 2131100786;
    public static final int os_color_red60 = 2131100787;
    public static final int os_color_red70 = 2131100788;
    public static final int os_color_red80 = 2131100789;
    public static final int os_color_red90 = 2131100790;
    /**
     * The white palette mirrors black's 14 steps in the same text order. It runs from white10 at
     * 2131100791 to white90 at 2131100804.
     */
    public static final int os_color_white10 = 2131100791;
    public static final int os_color_white100 = 2131100792;
    public static final int os_color_white2 = 2131100793;
    public static final int os_color_white20 = 2131100794;
    public static final int os_color_white30 = 2131100795;
    public static final int os_color_white4 = 2131100796;
    public static final int os_color_white40 = 2131100797;
    public static final int os_color_white50 = 2131100798;
    public static final int os_color_white60 = 2131100799;
    public static final int os_color_white70 = 2131100800;
    public static final int os_color_white8 = 2131100801;
    public static final int os_color_white80 = 2131100802;
    public static final int os_color_white85 = 2131100803;
    public static final int os_color_white90 = 2131100804;
    public static final int os_color_yellow10 = 2131100805;
    public static final int os_color_yellow100 = 2131100806;
    public static final int os_color_yellow20 = 2131100807;
    public static final int os_color_yellow30 = 2131100808;
    public static final int os_color_yellow40 = 2131100809;
    public static final int os_color_yellow50 = 2131100810;
    public static final int os_color_yellow60 = 2131100811;
    public static final int os_color_yellow70 = 2131100812;
    public static final int os_color_yellow80 = 2131100813;
    public static final int os_color_yellow90 = 2131100814;
    /**
     * Each os_comp_color_ name comes as a hios/xos pair of adjacent ids. They run from 2131100815
     * to 2131100832.
     */
    public static final int os_comp_color_actionbar_bg_hios = 2131100815;
    public static final int os_comp_color_actionbar_bg_xos = 2131100816;
    public static final int os_comp_color_guide_bg_hios = 2131100817;
    public static final int os_comp_color_guide_bg_xos = 2131100818;
    public static final int os_comp_color_loading_hios = 2131100819;
    public static final int os_comp_color_loading_xos = 2131100820;
    public static final int os_comp_color_navbar_icon_hios = 2131100821;
    public static final int os_comp_color_navbar_icon_xos = 2131100822;
    public static final int os_comp_color_page_default_hios = 2131100823;
    public static final int os_comp_color_page_default_xos = 2131100824;
    public static final int os_comp_color_page_focus_hios = 2131100825;
    public static final int os_comp_color_page_focus_xos = 2131100826;
    public static final int os_comp_color_switch_hios = 2131100827;
    public static final int os_comp_color_switch_xos = 2131100828;
    public static final int os_comp_color_tab_bg_hios = 2131100829;
    public static final int os_comp_color_tab_bg_xos = 2131100830;
    public static final int os_comp_color_tab_icon_hios = 2131100831;
    public static final int os_comp_color_tab_icon_xos = 2131100832;
    /**
     * Blank final, set to 2131100833 in the static block. It directly follows
     * os_comp_color_tab_icon_xos (2131100832).
     */
    public static final int os_contact_list_item_star_color_hios;
    /**
     * Blank final, set to 2131100834 in the static block. That is one above its hios partner and
     * one below os_contacts_default_icon_color (2131100835).
     */
    public static final int os_contact_list_item_star_color_xos;
    public static final int os_contacts_default_icon_color = 2131100835;
    public static final int os_control_checked_color = 2131100836;
    public static final int os_control_highlight_material_light_blue = 2131100837;
    public static final int os_control_unchecked_color = 2131100838;
    public static final int os_default_contact_bg = 2131100839;
    public static final int os_dialog_alert_text_color = 2131100840;
    public static final int os_dialog_background_color = 2131100841;
    public static final int os_dialog_btn_bg = 2131100842;
    public static final int os_dialog_button_negative_text_color = 2131100843;
    public static final int os_dialog_divider_color = 2131100844;
    public static final int os_dialog_message_text_color = 2131100845;
    public static final int os_dialog_negative_btn_color = 2131100846;
    public static final int os_dialog_negative_btn_text_color = 2131100847;
    public static final int os_dialog_negative_text_color = 2131100848;
    public static final int os_dialog_original_list_text_color = 2131100849;
    public static final int os_dialog_positive_btn_alert_color = 2131100850;
    public static final int os_dialog_positive_btn_text_color = 2131100851;
    public static final int os_dialog_positive_text_color = 2131100852;
    public static final int os_dialpad_icon_color = 2131100854;
    public static final int os_edge_effect_color = 2131100855;
    public static final int os_edittext_bg_color = 2131100856;
    public static final int os_edittext_bg_stroke_color = 2131100857;
    public static final int os_edittext_hios_bg_color = 2131100858;
    public static final int os_edittext_hios_underline_color = 2131100859;
    public static final int os_et_select_bkg = 2131100860;
    public static final int os_fab_bg_pressed_color_hios = 2131100861;
    public static final int os_fab_bg_pressed_color_itel = 2131100862;
    public static final int os_fab_bg_pressed_color_xos = 2131100863;
    /**
     * Blank final, set to 2131100864 in the static block. That places it between
     * os_fab_bg_pressed_color_xos (2131100863) and os_fab_shadow_color_hios (2131100865).
     */
    public static final int os_fab_shadow_color;
    public static final int os_fab_shadow_color_hios = 2131100865;
    public static final int os_fab_shadow_color_itel = 2131100866;
    public static final int os_fab_shadow_color_white = 2131100867;
    public static final int os_fab_shadow_color_xos = 2131100868;
    public static final int os_fill_base_hios = 2131100869;
    public static final int os_fill_base_xos = 2131100870;
    public static final int os_fill_icon_delete_color = 2131100871;
    /**
     * Blank final, set to 2131100872 in the static block. It precedes
     * os_fill_icon_primary_ims_color at 2131100873.
     */
    public static final int os_fill_icon_primary_color;
    public static final int os_fill_icon_primary_ims_color = 2131100873;
    public static final int os_fill_icon_quaternary_color = 2131100874;
    public static final int os_fill_icon_secondary_color = 2131100875;
    public static final int os_fill_icon_secondary_ims_color = 2131100876;
    public static final int os_fill_icon_tertiary_color = 2131100877;
    /**
     * Blank final, set to 2131100878 in the static block. It sits between
     * os_fill_icon_tertiary_color (2131100877) and os_fill_icon_toggle_disabled_color
     * (2131100879).
     */
    public static final int os_fill_icon_toggle_color;
    public static final int os_fill_icon_toggle_disabled_color = 2131100879;
    public static final int os_fill_icon_toggle_ims_color = 2131100880;
    public static final int os_fill_icon_toggle_ims_disable_color = 2131100881;
    public static final int os_fill_icon_toggle_ims_press_color = 2131100882;
    public static final int os_fill_icon_toggle_press_color = 2131100883;
    public static final int os_fill_primary_color = 2131100884;
    public static final int os_fill_quaternary_color = 2131100885;
    public static final int os_fill_secondary_color = 2131100886;
    public static final int os_fill_solid_quaternary_color = 2131100887;
    public static final int os_fill_solid_secondary_color = 2131100888;
    public static final int os_fill_solid_tertiary_color = 2131100889;
    public static final int os_fill_strong_hios = 2131100890;
    public static final int os_fill_strong_xos = 2131100891;
    public static final int os_fill_stronger_hios = 2131100892;
    public static final int os_fill_stronger_xos = 2131100893;
    public static final int os_fill_strongest_hios = 2131100894;
    public static final int os_fill_strongest_xos = 2131100895;
    public static final int os_fill_tertiary_color = 2131100896;
    public static final int os_fill_weak_hios = 2131100897;
    public static final int os_fill_weak_xos = 2131100898;
    public static final int os_fill_weaker_hios = 2131100899;
    public static final int os_fill_weaker_xos = 2131100900;
    public static final int os_fill_weakest_hios = 2131100901;
    public static final int os_fill_weakest_xos = 2131100902;
    public static final int os_flash_call_bg_color = 2131100903;
    public static final int os_flow_window_shadow_color = 2131100904;
    public static final int os_fob_divide_line = 2131100905;
    public static final int os_foot_action_bar_text_color = 2131100906;
    public static final int os_foot_bar_divider_color = 2131100907;
    public static final int os_foot_bar_item_text_color = 2131100908;
    public static final int os_foot_bar_more_icon_color = 2131100909;
    public static final int os_foot_bar_popup_bg = 2131100910;
    public static final int os_footactionbar_bg_end = 2131100911;
    public static final int os_footactionbar_bg_start = 2131100912;
    public static final int os_footoperationbar_bg_end = 2131100913;
    public static final int os_footoperationbar_bg_start = 2131100914;
    public static final int os_footoperationbar_popup_bg = 2131100915;
    public static final int os_foreground_material_light = 2131100916;
    public static final int os_gdpr_accept_btn_ripple_color = 2131100917;
    public static final int os_gdpr_blue = 2131100918;
    public static final int os_gdpr_cancel_btn_ripple_color_old = 2131100919;
    public static final int os_gdpr_dialog_background_color = 2131100920;
    public static final int os_gdpr_dialog_background_color_old = 2131100921;
    public static final int os_gdpr_dialog_message_text_color = 2131100922;
    public static final int os_gdpr_dialog_title_text_color = 2131100923;
    public static final int os_gdpr_negative_basic_color = 2131100924;
    public static final int os_gdpr_negative_ripple_color = 2131100925;
    public static final int os_gdpr_positive_basic_color = 2131100926;
    public static final int os_gdpr_positive_ripple_color = 2131100927;
    public static final int os_gdpr_positive_ripple_color_old = 2131100928;
    public static final int os_gdpr_scrollbar_color = 2131100929;
    public static final int os_gdpr_scrollbar_color_old = 2131100930;
    public static final int os_gdpr_text_primary_color = 2131100931;
    public static final int os_gdpr_text_secondary_color = 2131100932;
    public static final int os_gdpr_text_tertiary_color = 2131100933;
    public static final int os_gdpr_white = 2131100934;
    public static final int os_gdprbutton_on_color_selector = 2131100935;
    public static final int os_gray_fifth_color = 2131100936;
    public static final int os_gray_primary_color = 2131100937;
    public static final int os_gray_quaternary_color = 2131100938;
    /**
     * Blank final, set to 2131100939 in the static block. It is one past os_gray_quaternary_color
     * (2131100938).
     */
    public static final int os_gray_quinary_color;
    /**
     * Blank final, set to 2131100940 in the static block. Together with the line above, it fills
     * the gap up to os_gray_solid_primary_color at 2131100941.
     */
    public static final int os_gray_secondary_color;
    public static final int os_gray_solid_primary_color = 2131100941;
    public static final int os_gray_solid_primary_color_day = 2131100942;
    public static final int os_gray_solid_primary_color_day_night = 2131100943;
    public static final int os_gray_solid_primary_color_night = 2131100944;
    /**
     * Blank final, set to 2131100945 in the static block. It fits between
     * os_gray_solid_primary_color_night (2131100944) and os_gray_solid_tertiary_color
     * (2131100946).
     */
    public static final int os_gray_solid_secondary_color;
    public static final int os_gray_solid_tertiary_color = 2131100946;
    public static final int os_gray_tertiary_color = 2131100947;
    public static final int os_grayfill_az_weaker_hios = 2131100948;
    public static final int os_grayfill_base_hios = 2131100949;
    public static final int os_grayfill_base_xos = 2131100950;
    public static final int os_grayfill_strong_hios = 2131100951;
    public static final int os_grayfill_strong_xos = 2131100952;
    public static final int os_grayfill_stronger_hios = 2131100953;
    public static final int os_grayfill_stronger_xos = 2131100954;
    public static final int os_grayfill_weak_hios = 2131100955;
    public static final int os_grayfill_weak_xos = 2131100956;
    public static final int os_grayfill_weaker_hios = 2131100957;
    public static final int os_grayfill_weaker_xos = 2131100958;
    public static final int os_highlighted_text_material_light = 2131100959;
    /**
     * Blank final, set to 2131100960 in the static block. The itel and xos entries below take
     * 2131100961 and 2131100962.
     */
    public static final int os_ic_contact_default_color_hios;
    public static final int os_ic_contact_default_color_itel;
    public static final int os_ic_contact_default_color_xos;
    /**
     * Blank final, set to 2131100963 in the static block. That completes the run of four
     * static-assigned ids just before os_icon_disable_hios at 2131100964.
     */
    public static final int os_icon_color;
    public static final int os_icon_disable_hios = 2131100964;
    public static final int os_icon_disable_xos = 2131100965;
    public static final int os_icon_primary_hios = 2131100966;
    public static final int os_icon_primary_press = 2131100967;
    public static final int os_icon_primary_xos = 2131100968;
    public static final int os_icon_secondary = 2131100969;
    public static final int os_icon_secondary_hios = 2131100970;
    public static final int os_icon_secondary_xos = 2131100971;
    public static final int os_icon_tertiary_hios = 2131100972;
    public static final int os_icon_tertiary_xos = 2131100973;
    /**
     * After os_icon_tertiary_xos at 2131100973, this resumes at 2131100976. No field here holds
     * 2131100974 or 2131100975.
     */
    public static final int os_indeterminate_dialog_text_color = 2131100976;
    public static final int os_indicator_normal_color = 2131100977;
    public static final int os_indicator_selected_color = 2131100978;
    public static final int os_layer_high_hios = 2131100979;
    public static final int os_layer_high_xos = 2131100980;
    public static final int os_layer_higher_hios = 2131100981;
    public static final int os_layer_higher_xos = 2131100982;
    public static final int os_layer_low_hios = 2131100983;
    public static final int os_layer_low_xos = 2131100984;
    public static final int os_layer_medium_hios = 2131100985;
    public static final int os_layer_medium_xos = 2131100986;
    public static final int os_letter_bubble_bg = 2131100987;
    public static final int os_letter_enable_color = 2131100988;
    public static final int os_list_divider_color = 2131100989;
    public static final int os_list_item_shadow_color = 2131100990;
    public static final int os_liv_hios_normal = 2131100991;
    public static final int os_liv_selected = 2131100992;
    public static final int os_loading_view_dot_color = 2131100993;
    public static final int os_mask_color = 2131100994;
    public static final int os_mask_ims_color = 2131100995;
    public static final int os_mask_primary_hios = 2131100996;
    public static final int os_mask_primary_xos = 2131100997;
    public static final int os_mask_secondary_hios = 2131100998;
    public static final int os_mask_secondary_xos = 2131100999;
    public static final int os_mask_tertiary_hios = 2131101000;
    public static final int os_mask_tertiary_xos = 2131101001;
    public static final int os_no_contacts_one_color = 2131101002;
    public static final int os_no_contacts_two_color = 2131101003;
    public static final int os_platform_basic_color_elegant_dy = 2131101004;
    /**
     * Blank final, set to 2131101005 in the static block. It lies between
     * os_platform_basic_color_elegant_dy (2131101004) and os_platform_basic_color_hios_dy
     * (2131101006).
     */
    public static final int os_platform_basic_color_hios;
    public static final int os_platform_basic_color_hios_dy = 2131101006;
    /**
     * Blank final, set to 2131101007 in the static block. It lies between the hios_dy and itel_dy
     * ids.
     */
    public static final int os_platform_basic_color_itel;
    public static final int os_platform_basic_color_itel_dy = 2131101008;
    public static final int os_platform_basic_color_pova_dy = 2131101009;
    public static final int os_platform_basic_color_secondary_elegant_dy = 2131101010;
    public static final int os_platform_basic_color_secondary_hios_dy = 2131101011;
    public static final int os_platform_basic_color_secondary_hios_dy_default = 2131101012;
    public static final int os_platform_basic_color_secondary_itel_dy = 2131101013;
    public static final int os_platform_basic_color_secondary_itel_dy_default = 2131101014;
    public static final int os_platform_basic_color_secondary_pova_dy = 2131101015;
    public static final int os_platform_basic_color_secondary_theme_package = 2131101016;
    public static final int os_platform_basic_color_secondary_trendy_dy = 2131101017;
    public static final int os_platform_basic_color_secondary_xos_dy = 2131101018;
    public static final int os_platform_basic_color_secondary_xos_dy_default = 2131101019;
    public static final int os_platform_basic_color_selector = 2131101020;
    public static final int os_platform_basic_color_selector_btn = 2131101021;
    public static final int os_platform_basic_color_tertiary_elegant_dy = 2131101022;
    public static final int os_platform_basic_color_tertiary_hios_dy = 2131101023;
    public static final int os_platform_basic_color_tertiary_hios_dy_default = 2131101024;
    public static final int os_platform_basic_color_tertiary_itel_dy = 2131101025;
    public static final int os_platform_basic_color_tertiary_itel_dy_default = 2131101026;
    public static final int os_platform_basic_color_tertiary_pova_dy = 2131101027;
    public static final int os_platform_basic_color_tertiary_theme_package = 2131101028;
    public static final int os_platform_basic_color_tertiary_trendy_dy = 2131101029;
    public static final int os_platform_basic_color_tertiary_xos_dy = 2131101030;
    public static final int os_platform_basic_color_tertiary_xos_dy_default = 2131101031;
    public static final int os_platform_basic_color_theme_package = 2131101032;
    public static final int os_platform_basic_color_trendy_dy = 2131101033;
    /**
     * Blank final, set to 2131101034 in the static block. It is one below
     * os_platform_basic_color_xos_dy (2131101035).
     */
    public static final int os_platform_basic_color_xos;
    public static final int os_platform_basic_color_xos_dy = 2131101035;
    public static final int os_platform_basic_font_color = 2131101036;
    public static final int os_platform_basic_ims_color_hios = 2131101037;
    public static final int os_platform_basic_ims_color_xos = 2131101038;
    public static final int os_platform_bg_color_elegant_dy = 2131101039;
    public static final int os_platform_bg_color_hios_dy = 2131101040;
    public static final int os_platform_bg_color_itel_dy = 2131101041;
    public static final int os_platform_bg_color_theme_package = 2131101042;
    public static final int os_platform_bg_color_trendy_dy = 2131101043;
    public static final int os_platform_bg_color_xos_dy = 2131101044;
    public static final int os_platform_blue_basic = 2131101045;
    public static final int os_platform_blue_bg = 2131101046;
    public static final int os_platform_blue_disabled = 2131101047;
    public static final int os_platform_clickable_color = 2131101048;
    public static final int os_platform_clickable_color_elegant_dy = 2131101049;
    public static final int os_platform_clickable_color_hios = 2131101050;
    public static final int os_platform_clickable_color_hios_dy = 2131101051;
    public static final int os_platform_clickable_color_itel = 2131101052;
    public static final int os_platform_clickable_color_itel_dy = 2131101053;
    public static final int os_platform_clickable_color_pova_dy = 2131101054;
    public static final int os_platform_clickable_color_theme_package = 2131101055;
    public static final int os_platform_clickable_color_trendy_dy = 2131101056;
    public static final int os_platform_clickable_color_xos = 2131101057;
    public static final int os_platform_clickable_color_xos_dy = 2131101058;
    public static final int os_platform_disabled_color_elegant_dy = 2131101059;
    public static final int os_platform_disabled_color_hios = 2131101060;
    public static final int os_platform_disabled_color_hios_dy = 2131101061;
    public static final int os_platform_disabled_color_itel = 2131101062;
    public static final int os_platform_disabled_color_itel_dy = 2131101063;
    public static final int os_platform_disabled_color_pova_dy = 2131101064;
    public static final int os_platform_disabled_color_theme_package = 2131101065;
    public static final int os_platform_disabled_color_trendy_dy = 2131101066;
    public static final int os_platform_disabled_color_xos = 2131101067;
    public static final int os_platform_disabled_color_xos_dy = 2131101068;
    public static final int os_platform_disabled_ims_color_hios = 2131101069;
    public static final int os_platform_disabled_ims_color_xos = 2131101070;
    public static final int os_platform_disabled_ims_solid_color_hios = 2131101071;
    public static final int os_platform_disabled_solid_color_elegant_dy = 2131101072;
    public static final int os_platform_disabled_solid_color_hios = 2131101073;
    public static final int os_platform_disabled_solid_color_hios_dy = 2131101074;
    public static final int os_platform_disabled_solid_color_itel = 2131101075;
    public static final int os_platform_disabled_solid_color_itel_dy = 2131101076;
    public static final int os_platform_disabled_solid_color_pova_dy = 2131101077;
    public static final int os_platform_disabled_solid_color_theme_package = 2131101078;
    public static final int os_platform_disabled_solid_color_trendy_dy = 2131101079;
    public static final int os_platform_disabled_solid_color_xos = 2131101080;
    public static final int os_platform_disabled_solid_color_xos_dy = 2131101081;
    public static final int os_platform_disabled_solid_ims_color_xos = 2131101082;
    public static final int os_platform_green_basic = 2131101083;
    public static final int os_platform_green_bg = 2131101084;
    public static final int os_platform_green_disabled = 2131101085;
    public static final int os_platform_hios_bg = 2131101086;
    public static final int os_platform_itel_bg = 2131101087;
    public static final int os_platform_orange2_basic = 2131101088;
    public static final int os_platform_orange2_bg = 2131101089;
    public static final int os_platform_orange2_disabled = 2131101090;
    public static final int os_platform_orange_basic = 2131101091;
    public static final int os_platform_orange_bg = 2131101092;
    public static final int os_platform_orange_disabled = 2131101093;
    public static final int os_platform_pink_basic = 2131101094;
    public static final int os_platform_pink_bg = 2131101095;
    public static final int os_platform_pink_disabled = 2131101096;
    public static final int os_platform_purple2_basic = 2131101097;
    public static final int os_platform_purple2_bg = 2131101098;
    public static final int os_platform_purple2_disabled = 2131101099;
    public static final int os_platform_purple_basic = 2131101100;
    public static final int os_platform_purple_bg = 2131101101;
    public static final int os_platform_purple_disabled = 2131101102;
    public static final int os_platform_red_basic = 2131101103;
    public static final int os_platform_red_bg = 2131101104;
    public static final int os_platform_red_color_selector = 2131101105;
    public static final int os_platform_red_disabled = 2131101106;
    public static final int os_platform_ripple_color_hios = 2131101107;
    public static final int os_platform_ripple_color_itel = 2131101108;
    public static final int os_platform_ripple_color_xos = 2131101109;
    public static final int os_platform_xos_bg = 2131101110;
    public static final int os_platform_yellow_basic = 2131101111;
    public static final int os_platform_yellow_bg = 2131101112;
    public static final int os_platform_yellow_disabled = 2131101113;
    public static final int os_pop_button_color = 2131101114;
    public static final int os_pop_button_press_color = 2131101115;
    public static final int os_popup_background_color = 2131101116;
    public static final int os_popup_icon = 2131101117;
    public static final int os_popup_menu_text_color = 2131101118;
    public static final int os_portrait_sim = 2131101119;
    public static final int os_press_per_list_color = 2131101120;
    /**
     * Blank final, set to 2131101121 in the static block. It fits between os_press_per_list_color
     * (2131101120) and os_press_primary_hios (2131101122).
     */
    public static final int os_press_primary_color;
    public static final int os_press_primary_hios = 2131101122;
    public static final int os_press_primary_ims_color = 2131101123;
    public static final int os_press_primary_xos = 2131101124;
    public static final int os_press_secondary_color = 2131101125;
    public static final int os_press_secondary_hios = 2131101126;
    public static final int os_press_secondary_ims_color = 2131101127;
    public static final int os_press_secondary_xos = 2131101128;
    public static final int os_primary_text_blue = 2131101129;
    /**
     * This resumes at 2131101131 after os_primary_text_blue (2131101129). No field in this class
     * holds 2131101130.
     */
    public static final int os_primary_text_dark = 2131101131;
    public static final int os_primary_text_dark_color = 2131101132;
    public static final int os_primary_text_dark_color_sub = 2131101133;
    public static final int os_primary_text_light = 2131101134;
    public static final int os_progress_background_bar_color = 2131101135;
    public static final int os_progress_bar_color = 2131101136;
    public static final int os_progress_second_bar_color = 2131101137;
    public static final int os_radio_check_switch_text_color = 2131101138;
    public static final int os_radio_check_switch_text_color_selector = 2131101139;
    public static final int os_radiobutton_control_color = 2131101140;
    /**
     * The sixteen os_random_colors_ ids run 2131101141 to 2131101156 in text order of the suffix.
     * So _10 through _15 take 2131101143 to 2131101148, and _2 only comes at 2131101149.
     */
    public static final int os_random_colors_0 = 2131101141;
    public static final int os_random_colors_1 = 2131101142;
    public static final int os_random_colors_10 = 2131101143;
    public static final int os_random_colors_11 = 2131101144;
    public static final int os_random_colors_12 = 2131101145;
    public static final int os_random_colors_13 = 2131101146;
    public static final int os_random_colors_14 = 2131101147;
    public static final int os_random_colors_15 = 2131101148;
    public static final int os_random_colors_2 = 2131101149;
    public static final int os_random_colors_3 = 2131101150;
    public static final int os_random_colors_4 = 2131101151;
    public static final int os_random_colors_5 = 2131101152;
    public static final int os_random_colors_6 = 2131101153;
    public static final int os_random_colors_7 = 2131101154;
    public static final int os_random_colors_8 = 2131101155;
    public static final int os_random_colors_9 = 2131101156;
    /**
     * Blank final, set to 2131101157 in the static block. It is one past os_random_colors_9
     * (2131101156) and one below os_red_disabled_color (2131101158).
     */
    public static final int os_red_basic_color;
    public static final int os_red_disabled_color = 2131101158;
    public static final int os_ripple_dark_color = 2131101159;
    public static final int os_ripple_light = 2131101160;
    public static final int os_ripple_light_color = 2131101161;
    public static final int os_scrollbar_thumb_color = 2131101162;
    public static final int os_search_divider_color = 2131101163;
    public static final int os_search_hint_text_color = 2131101164;
    public static final int os_search_popup_background_color = 2131101165;
    public static final int os_search_solid_background_color = 2131101166;
    public static final int os_search_stroke_line_color = 2131101167;
    public static final int os_search_text_color = 2131101168;
    public static final int os_searchbar_input_area_color = 2131101169;
    public static final int os_secondary_text_default_material_light = 2131101170;
    public static final int os_secondary_text_material_light = 2131101171;
    public static final int os_section_seekbar_thumbinside_color = 2131101172;
    public static final int os_seekbar_disable_color = 2131101173;
    public static final int os_seekbar_shadow_color_max = 2131101174;
    public static final int os_seekbar_thumb_color = 2131101175;
    public static final int os_seekbar_thumbinside_color = 2131101176;
    public static final int os_shadow_color = 2131101177;
    public static final int os_shadow_color_level1_hios = 2131101178;
    public static final int os_shadow_color_level1_xos = 2131101179;
    public static final int os_shadow_color_level2_hios = 2131101180;
    public static final int os_shadow_color_level2_xos = 2131101181;
    public static final int os_shadow_color_level3_hios = 2131101182;
    public static final int os_shadow_color_level3_xos = 2131101183;
    public static final int os_shadow_color_level4_hios = 2131101184;
    public static final int os_shadow_color_level4_xos = 2131101185;
    public static final int os_shadow_image_color_level1 = 2131101186;
    public static final int os_shadow_image_color_level2 = 2131101187;
    public static final int os_shadow_image_color_level3 = 2131101188;
    public static final int os_shadow_image_color_level4 = 2131101189;
    public static final int os_shadow_native_level1_color = 2131101190;
    public static final int os_shadow_native_level2_color = 2131101191;
    public static final int os_shadow_native_level3_color = 2131101192;
    public static final int os_shadow_native_level4_color = 2131101193;
    public static final int os_snackbar_action_text = 2131101194;
    public static final int os_snackbar_bg_color = 2131101195;
    public static final int os_snackbar_btn_text_color = 2131101196;
    public static final int os_snackbar_text_color = 2131101197;
    /**
     * Blank final, set to 2131101198 in the static block. It sits between os_snackbar_text_color
     * (2131101197) and os_stroke_color (2131101199).
     */
    public static final int os_spinner_backgrount_tint_color;
    public static final int os_stroke_color = 2131101199;
    public static final int os_success_background_hios = 2131101200;
    public static final int os_success_background_xos = 2131101201;
    public static final int os_success_disabled_hios = 2131101202;
    public static final int os_success_disabled_xos = 2131101203;
    public static final int os_success_primary_hios = 2131101204;
    public static final int os_success_primary_xos = 2131101205;
    public static final int os_swipe_menu_delete_bg_color = 2131101206;
    public static final int os_swipe_menu_read_bg_color = 2131101207;
    public static final int os_swipe_menu_top_bg_color = 2131101208;
    public static final int os_switch_disable_on_color = 2131101209;
    public static final int os_switch_thumb_disable_check_color = 2131101210;
    public static final int os_switch_thumb_unable_color_hios = 2131101211;
    public static final int os_switch_track_material_light_blue = 2131101212;
    public static final int os_tab_item_img_color = 2131101213;
    public static final int os_text_color = 2131101214;
    public static final int os_text_color_deep_blue = 2131101215;
    public static final int os_text_color_primary_selector = 2131101216;
    public static final int os_text_color_secondary_selector = 2131101217;
    public static final int os_text_disable_hios = 2131101218;
    public static final int os_text_disable_xos = 2131101219;
    public static final int os_text_info_hios = 2131101220;
    public static final int os_text_info_xos = 2131101221;
    public static final int os_text_primary2_color = 2131101222;
    public static final int os_text_primary2_ims_color = 2131101223;
    /**
     * Blank final, set to 2131101224 in the static block. It precedes os_text_primary_hios at
     * 2131101225.
     */
    public static final int os_text_primary_color;
    public static final int os_text_primary_hios = 2131101225;
    public static final int os_text_primary_ims_color = 2131101226;
    public static final int os_text_primary_xos = 2131101227;
    public static final int os_text_quaternary_color = 2131101228;
    public static final int os_text_quaternary_ims_color = 2131101229;
    public static final int os_text_quinary_color = 2131101230;
    /**
     * Blank final, set to 2131101231 in the static block. It sits between os_text_quinary_color
     * (2131101230) and os_text_secondary_hios (2131101232).
     */
    public static final int os_text_secondary_color;
    public static final int os_text_secondary_hios = 2131101232;
    public static final int os_text_secondary_ims_color = 2131101233;
    public static final int os_text_secondary_press_color = 2131101234;
    public static final int os_text_secondary_xos = 2131101235;
    /**
     * Blank final, set to 2131101236 in the static block. It sits between os_text_secondary_xos
     * (2131101235) and os_text_tertiary_hios (2131101237).
     */
    public static final int os_text_tertiary_color;
    public static final int os_text_tertiary_hios = 2131101237;
    public static final int os_text_tertiary_ims_color = 2131101238;
    public static final int os_text_tertiary_xos = 2131101239;
    public static final int os_toast_background_color = 2131101240;
    public static final int os_toast_text_color = 2131101241;
    /**
     * Blank final, set to 2131101242 in the static block. It lies between os_toast_text_color
     * (2131101241) and os_ui8_more_field_text_basic_color_hios (2131101243).
     */
    public static final int os_ui8_letter_main_colors;
    public static final int os_ui8_more_field_text_basic_color_hios = 2131101243;
    public static final int os_ui8_more_field_text_basic_color_xos = 2131101244;
    public static final int os_ui8_theme_color_hios = 2131101245;
    public static final int os_ui8_theme_color_xos = 2131101246;
    public static final int os_uncheck_box_pic_border_color = 2131101247;
    /**
     * After os_uncheck_box_pic_border_color at 2131101247, this resumes at 2131101249. No field in
     * this class holds 2131101248.
     */
    public static final int os_viewpager_tab_select_title_color = 2131101249;
    public static final int os_viewpager_tab_unselect_title_color = 2131101250;
    public static final int os_warning_background_hios = 2131101251;
    public static final int os_warning_background_xos = 2131101252;
    public static final int os_warning_disabled_hios = 2131101253;
    public static final int os_warning_disabled_xos = 2131101254;
    public static final int os_warning_primary_hios = 2131101255;
    public static final int os_warning_primary_xos = 2131101256;
    public static final int os_watch_indicator_normal_color = 2131101257;
    public static final int os_watch_indicator_selected_color = 2131101258;
    public static final int os_wheel_text_select_color = 2131101259;
    public static final int os_white_disabled_material_light = 2131101260;
    public static final int people_app_theme_color = 2131101263;
    public static final int preference_fallback_accent_color = 2131101268;
    public static final int primary_dark_material_dark = 2131101269;
    public static final int primary_dark_material_light = 2131101270;
    public static final int primary_material_dark = 2131101271;
    public static final int primary_material_light = 2131101272;
    /**
     * Blank final, set to 2131101273 in the static block. It lies between primary_material_light
     * (2131101272) and primary_text_default_material_dark (2131101274).
     */
    public static final int primary_text_color;
    public static final int primary_text_default_material_dark = 2131101274;
    public static final int primary_text_default_material_light = 2131101275;
    public static final int primary_text_disabled_material_dark = 2131101276;
    public static final int primary_text_disabled_material_light = 2131101277;
    public static final int purple_200 = 2131101278;
    public static final int purple_500 = 2131101279;
    public static final int purple_700 = 2131101280;
    public static final int quantum_black_secondary_text = 2131101281;
    public static final int quantum_black_text = 2131101282;
    public static final int quick_pay_et_select_bkg = 2131101283;
    public static final int quickcontact_default_photo_tint_color = 2131101284;
    public static final int quickcontact_default_photo_tint_color_dark = 2131101285;
    public static final int recommend_main_color = 2131101286;
    public static final int recommend_tag_color = 2131101287;
    public static final int recommend_text_color = 2131101288;
    public static final int ripple_material_dark = 2131101290;
    public static final int ripple_material_light = 2131101291;
    public static final int searchbox_background_color = 2131101300;
    public static final int secondary_text_color = 2131101301;
    public static final int secondary_text_default_material_dark = 2131101302;
    public static final int secondary_text_default_material_light = 2131101303;
    public static final int secondary_text_disabled_material_dark = 2131101304;
    public static final int secondary_text_disabled_material_light = 2131101305;
    public static final int select_color = 2131101307;
    public static final int selector_text = 2131101311;
    /**
     * Blank final, set to 2131101314 in the static block. It lies between selector_text
     * (2131101311) and sim_icon_incall (2131101316), with 2131101312, 2131101313, and 2131101315
     * held by no field here.
     */
    public static final int shortcut_overlay_text_background;
    public static final int sim_icon_incall = 2131101316;
    public static final int smart_caller_missed_call = 2131101317;
    public static final int spam_contact_background = 2131101318;
    /**
     * Blank final, set to 2131101322 in the static block. It lies between spam_contact_background
     * (2131101318) and switch_thumb_disabled_material_dark (2131101323).
     */
    public static final int swipe_refresh_background_color;
    public static final int switch_thumb_disabled_material_dark = 2131101323;
    public static final int switch_thumb_disabled_material_light = 2131101324;
    public static final int switch_thumb_material_dark = 2131101325;
    public static final int switch_thumb_material_light = 2131101326;
    public static final int switch_thumb_normal_material_dark = 2131101327;
    public static final int switch_thumb_normal_material_light = 2131101328;
    public static final int teal_200 = 2131101330;
    public static final int teal_700 = 2131101331;
    /**
     * Blank final, set to 2131101332 in the static block. Its camel-case name sorts after the
     * lower-case teal_ names, since it comes after teal_700 (2131101331).
     */
    public static final int textColorIconOverlay;
    /**
     * Blank final, set to 2131101333 in the static block. tooltip_background_dark follows at
     * 2131101336, leaving 2131101334 and 2131101335 unheld by any field here.
     */
    public static final int textColorIconOverlayShadow;
    public static final int tooltip_background_dark = 2131101336;
    public static final int tooltip_background_light = 2131101337;
    public static final int transparent = 2131101338;
    public static final int ulife_tab_select_color = 2131101339;
    public static final int ussd_icon_color = 2131101340;
    public static final int view_tab_pager_text = 2131101346;
    public static final int wheel_view_bg_color = 2131101349;
    /**
     * The list ends at white80 = 2131101352, the highest id in the class. Under the text order,
     * white10 (2131101351) precedes it and white (2131101350) comes first.
     */
    public static final int white = 2131101350;
    public static final int white10 = 2131101351;
    public static final int white80 = 2131101352;

    // Assigned here so these ids are not compile-time constants.
    static {
        // Runs once, when the JVM first initializes the class, for example on the first read of
        // any of these forty fields. Java requires each blank final declared above to be assigned
        // exactly once here. Deleting a line without deleting its field, or assigning a field
        // twice, fails compilation. None of these lines reads another field, so their order here
        // has no effect on the values.
        account_filter_text_color = 2131099676;
        call_subject_limit_exceeded = 2131099724;
        caller_list_item_bg_color = 2131099742;
        caller_window_background = 2131099745;
        contact_circle_image_background_color = 2131099762;
        contact_detail_item_block_text = 2131099763;
        dialer_red_basic_color = 2131099825;
        editor_disabled_text_color = 2131099844;
        image_placeholder = 2131099879;
        letter_tile_font_color = 2131099916;
        os_actionbar_background = 2131100589;
        os_altitude_primary_color = 2131100592;
        os_altitude_quaternary_color = 2131100595;
        os_contact_list_item_star_color_hios = 2131100833;
        os_contact_list_item_star_color_xos = 2131100834;
        os_fab_shadow_color = 2131100864;
        os_fill_icon_primary_color = 2131100872;
        os_fill_icon_toggle_color = 2131100878;
        os_gray_quinary_color = 2131100939;
        os_gray_secondary_color = 2131100940;
        os_gray_solid_secondary_color = 2131100945;
        os_ic_contact_default_color_hios = 2131100960;
        os_ic_contact_default_color_itel = 2131100961;
        os_ic_contact_default_color_xos = 2131100962;
        os_icon_color = 2131100963;
        os_platform_basic_color_hios = 2131101005;
        os_platform_basic_color_itel = 2131101007;
        os_platform_basic_color_xos = 2131101034;
        os_press_primary_color = 2131101121;
        os_red_basic_color = 2131101157;
        os_spinner_backgrount_tint_color = 2131101198;
        os_text_primary_color = 2131101224;
        os_text_secondary_color = 2131101231;
        os_text_tertiary_color = 2131101236;
        os_ui8_letter_main_colors = 2131101242;
        primary_text_color = 2131101273;
        shortcut_overlay_text_background = 2131101314;
        swipe_refresh_background_color = 2131101322;
        textColorIconOverlay = 2131101332;
        textColorIconOverlayShadow = 2131101333;
    }

    /**
     * Being private, this constructor blocks instances from any other class. Because it is the
     * only constructor, the class also has no default public constructor.
     */
    private R$color() {
    }
}
