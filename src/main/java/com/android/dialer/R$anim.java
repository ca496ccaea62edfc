/*
 * Maps each listed animation name, such as abc_fade_in, to a fixed int ID held in a public static
 * final field of a final class that cannot be instantiated. Every value shares the top two bytes
 * 0x7f and 0x01, and the low 16 bits count up by one per field in name order, from 0x0000 at the
 * first field to 0x009f at the last. Nothing here holds state or runs logic; callers only read the
 * fields.
 */
package com.android.dialer;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; its whole surface is the static constants below.
 */
public final class R$anim {
  /**
   * Each value is built as (0x7f << 24) | (0x01 << 16) | index; here the index is 0, giving
   * 0x7f010000, which is 2130771968 in decimal. The top byte 0x7f keeps the sign bit clear, so
   * every constant in this class is a positive int. Because the field is static final and set from
   * a constant expression, javac copies the number into every class that reads it, so a changed
   * value only reaches callers once they are recompiled.
   */
  public static final int abc_fade_in = 0x7f010000;

  /**
   * Index 1: the low 16 bits step by exactly one from the previous field with no gaps, so keeping
   * this gap-free, name-ordered numbering means a name inserted earlier in the order shifts every
   * later value by one.
   */
  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  /**
   * 0x000a is 10, so this is the eleventh constant, counting abc_fade_in as index 0.
   */
  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  public static final int aegis_anim_alpha_enter = 0x7f01000c;

  public static final int aegis_anim_alpha_exit = 0x7f01000d;

  public static final int ai_translate_in = 0x7f01000e;

  public static final int ai_translate_out = 0x7f01000f;

  public static final int anim_incall_floatwindow_animation_in = 0x7f010010;

  public static final int anim_incall_floatwindow_animation_out = 0x7f010011;

  /**
   * Index 0x12 = 18; names starting with btn_ sort after every abc_, aegis_, ai_ and anim_ name,
   * and the numbering follows that alphabetical order rather than any grouping by kind.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010012;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010013;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010014;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010015;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010016;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010017;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010018;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010019;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001a;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001b;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001c;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001d;

  /**
   * 0x1e = 30: subtracting 0x7f010000 from 0x7f01001e leaves the field's zero-based position in
   * the list.
   */
  public static final int contact_push_bottom_in = 0x7f01001e;

  public static final int contact_push_bottom_out = 0x7f01001f;

  public static final int design_bottom_sheet_slide_in = 0x7f010020;

  public static final int design_bottom_sheet_slide_out = 0x7f010021;

  public static final int design_snackbar_in = 0x7f010022;

  public static final int design_snackbar_out = 0x7f010023;

  public static final int dialer_interpolator_popup_scale_show = 0x7f010024;

  public static final int dialer_popup_hide_anim = 0x7f010025;

  public static final int dialer_popup_show_anim = 0x7f010026;

  public static final int dialer_popup_show_anim_flod = 0x7f010027;

  public static final int dialpad_slide_in_bottom = 0x7f010028;

  public static final int dialpad_slide_in_left = 0x7f010029;

  public static final int dialpad_slide_in_right = 0x7f01002a;

  public static final int dialpad_slide_out_bottom = 0x7f01002b;

  public static final int dialpad_slide_out_left = 0x7f01002c;

  public static final int dialpad_slide_out_right = 0x7f01002d;

  public static final int fragment_fast_out_extra_slow_in = 0x7f01002e;

  public static final int front_back_switch_button_animation = 0x7f01002f;

  public static final int incall_in = 0x7f010030;

  public static final int incall_out = 0x7f010031;

  public static final int interpolator_dialpad = 0x7f010032;

  public static final int interpolator_linear = 0x7f010033;

  public static final int linear_indeterminate_line1_head_interpolator = 0x7f010034;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010035;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7f010036;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010037;

  /**
   * 0x38 = 56; m3_ names sort before mark_ and mtrl_ ones because the digit '3' orders before any
   * lowercase letter, which is why the m3_ block comes first.
   */
  public static final int m3_bottom_sheet_slide_in = 0x7f010038;

  public static final int m3_bottom_sheet_slide_out = 0x7f010039;

  public static final int m3_motion_fade_enter = 0x7f01003a;

  public static final int m3_motion_fade_exit = 0x7f01003b;

  public static final int m3_side_sheet_enter_from_left = 0x7f01003c;

  public static final int m3_side_sheet_enter_from_right = 0x7f01003d;

  public static final int m3_side_sheet_exit_to_left = 0x7f01003e;

  public static final int m3_side_sheet_exit_to_right = 0x7f01003f;

  public static final int mark_dialog_exit = 0x7f010040;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010041;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010042;

  public static final int mtrl_card_lowers_interpolator = 0x7f010043;

  public static final int os_alert_dialog_enter_anim = 0x7f010044;

  public static final int os_alert_dialog_enter_fold_anim = 0x7f010045;

  public static final int os_alert_dialog_exit_anim = 0x7f010046;

  /**
   * Distinct from btn_checkbox_to_checked_box_inner_merged_animation at 0x7f010012 despite the
   * shared suffix; the two names map to different ints (0x47 = 71 versus 18), so code comparing
   * IDs must use the exact constant it means.
   */
  public static final int os_btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010047;

  public static final int os_btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010048;

  public static final int os_btn_checkbox_to_checked_icon_null_animation = 0x7f010049;

  public static final int os_btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01004a;

  public static final int os_btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01004b;

  public static final int os_btn_checkbox_to_unchecked_icon_null_animation = 0x7f01004c;

  public static final int os_checkbox_checked_to_unchecked_gray_path = 0x7f01004d;

  public static final int os_checkbox_checked_to_unchecked_inner_animation = 0x7f01004e;

  public static final int os_checkbox_checked_to_unchecked_path_animation = 0x7f01004f;

  public static final int os_checkbox_unchecked_to_checked_gray_circle_animation = 0x7f010050;

  public static final int os_checkbox_unchecked_to_checked_out_merged = 0x7f010051;

  public static final int os_checkbox_unchecked_to_checked_path_animation = 0x7f010052;

  public static final int os_checkbox_unchecked_to_checked_path_animation_inner_fordark = 0x7f010053;

  public static final int os_checkbox_unchecked_to_unchecked_gray_path_animation = 0x7f010054;

  /**
   * 0x55 = 85; subtracting the base 0x7f010000 from any constant here yields its position, and
   * adding a position to the base rebuilds the ID.
   */
  public static final int os_damping_collapse = 0x7f010055;

  public static final int os_dialog_enter_material = 0x7f010056;

  public static final int os_dialog_exit_material = 0x7f010057;

  public static final int os_foot_bar_arrow_to_point_anim0 = 0x7f010058;

  public static final int os_foot_bar_arrow_to_point_anim1 = 0x7f010059;

  public static final int os_foot_bar_arrow_to_point_anim2 = 0x7f01005a;

  public static final int os_foot_bar_point_to_arrow_anim0 = 0x7f01005b;

  public static final int os_foot_bar_point_to_arrow_anim1 = 0x7f01005c;

  public static final int os_foot_bar_point_to_arrow_anim2 = 0x7f01005d;

  public static final int os_footer_menu_enter = 0x7f01005e;

  public static final int os_footer_menu_exit = 0x7f01005f;

  public static final int os_incall_button_slide_in = 0x7f010060;

  public static final int os_incall_button_slide_out = 0x7f010061;

  public static final int os_incall_dialpad_slide_in = 0x7f010062;

  public static final int os_incall_dialpad_slide_out = 0x7f010063;

  public static final int os_incall_main_out = 0x7f010064;

  public static final int os_input_dialog_enter_anim = 0x7f010065;

  public static final int os_input_dialog_exit_anim = 0x7f010066;

  public static final int os_interpolator_dialog_hide = 0x7f010067;

  public static final int os_interpolator_dialog_input_enter_alpha = 0x7f010068;

  public static final int os_interpolator_dialog_input_enter_scale = 0x7f010069;

  public static final int os_interpolator_dialog_input_exit_alpha = 0x7f01006a;

  public static final int os_interpolator_dialog_input_exit_scale = 0x7f01006b;

  public static final int os_interpolator_dialog_show = 0x7f01006c;

  public static final int os_interpolator_ease_in_quad_out_curve1 = 0x7f01006d;

  public static final int os_interpolator_liv_item_collapse = 0x7f01006e;

  public static final int os_interpolator_popup_alpha_show = 0x7f01006f;

  public static final int os_interpolator_popup_hide = 0x7f010070;

  public static final int os_interpolator_popup_show = 0x7f010071;

  public static final int os_interpolator_sharp_curve = 0x7f010072;

  public static final int os_mask_popup_hide_anim = 0x7f010073;

  public static final int os_mask_popup_show_anim = 0x7f010074;

  public static final int os_out_activity_close_enter = 0x7f010075;

  public static final int os_out_activity_close_exit = 0x7f010076;

  public static final int os_out_activity_open_enter = 0x7f010077;

  public static final int os_out_activity_open_exit = 0x7f010078;

  public static final int os_page_change_alpha_in = 0x7f010079;

  public static final int os_page_change_alpha_in_interpolator = 0x7f01007a;

  public static final int os_page_change_alpha_out = 0x7f01007b;

  public static final int os_page_change_alpha_out_interpolator = 0x7f01007c;

  /**
   * 0x7d = 125; os_popup_hide_anim, os_popup_hide_anim_flod and os_popup_hide_anim_foot take 125,
   * 126 and 127 because a name that is a prefix of another sorts before it.
   */
  public static final int os_popup_hide_anim = 0x7f01007d;

  public static final int os_popup_hide_anim_flod = 0x7f01007e;

  public static final int os_popup_hide_anim_foot = 0x7f01007f;

  /**
   * 0x80 = 128 is the first index needing its eighth bit; it still fits easily, since the low 16
   * bits allow positions 0x0000 to 0xffff.
   */
  public static final int os_popup_show_anim = 0x7f010080;

  public static final int os_popup_show_anim_bottom_left = 0x7f010081;

  public static final int os_popup_show_anim_bottom_right = 0x7f010082;

  public static final int os_popup_show_anim_foot = 0x7f010083;

  public static final int os_popup_show_anim_top_left = 0x7f010084;

  public static final int os_popup_show_anim_top_right = 0x7f010085;

  public static final int os_popup_tip_interpolator = 0x7f010086;

  public static final int os_progress_indeterminate_anim = 0x7f010087;

  public static final int os_progress_indeterminate_horizontal_rect1 = 0x7f010088;

  public static final int os_progress_indeterminate_horizontal_rect1_scalex = 0x7f010089;

  public static final int os_progress_indeterminate_horizontal_rect1_translatex = 0x7f01008a;

  public static final int os_progress_indeterminate_horizontal_rect2 = 0x7f01008b;

  public static final int os_progress_indeterminate_horizontal_rect2_scalex = 0x7f01008c;

  public static final int os_progress_indeterminate_horizontal_rect2_translatex = 0x7f01008d;

  public static final int os_progress_indeterminate_rotation = 0x7f01008e;

  public static final int os_radio_animator_checked_to_unchecked = 0x7f01008f;

  public static final int os_radio_animator_unchecked_to_checked = 0x7f010090;

  public static final int os_toast_enter = 0x7f010091;

  public static final int os_toast_exit = 0x7f010092;

  public static final int os_trim_end_interpolator = 0x7f010093;

  public static final int os_trim_start_interpolator = 0x7f010094;

  /**
   * 0x95 = 149: after the long run of os_ names, ordering resumes with out_, which sorts after os_
   * because 'u' comes after 's'.
   */
  public static final int out_activity_close_exit = 0x7f010095;

  public static final int push_bottom_in = 0x7f010096;

  public static final int push_bottom_in_interpolator = 0x7f010097;

  public static final int push_bottom_out = 0x7f010098;

  public static final int push_bottom_out_interpolator = 0x7f010099;

  public static final int slide_and_fade_in = 0x7f01009a;

  public static final int slide_and_fade_in_layout_animation = 0x7f01009b;

  public static final int slide_and_fade_out = 0x7f01009c;

  public static final int slide_in_right = 0x7f01009d;

  public static final int slide_out_left = 0x7f01009e;

  /**
   * Last constant: 0x9f = 159, so indices 0 through 159 give 160 IDs, all inside 0x7f010000 to
   * 0x7f01009f and all below the 0x7f020000 range used by R$animator, so no ID here equals one
   * there.
   */
  public static final int translucent_enter = 0x7f01009f;

  /**
   * The only constructor is private and empty, so no instance can be created from outside; reading
   * the fields never needs an object.
   */
  private R$anim() {}
}
