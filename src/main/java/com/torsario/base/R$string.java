/*
 * Declares the int keys that name this program's string resources, one public static final field
 * per string, so other code can name a string by a checked identifier instead of a bare number. No
 * code here reads, changes or looks up these values. A caller passes a field to an Android lookup
 * such as Context.getString(int) or Resources.getString(int), and the platform returns the text
 * that matches the current configuration. Each field is a constant variable, so the Java compiler
 * copies its literal value into every class that reads it. Changing a value here therefore has no
 * effect on already compiled callers until they are rebuilt too.
 */
package com.torsario.base;

/**
 * Holds only static fields and can't be subclassed or built from outside, so it acts purely as a
 * namespace. It has 607 fields, one on each odd line from the first constant to the last. Their
 * values rise strictly in file order, from 0x7f120002 to 0x7f120840, so no two fields share a
 * value. That range holds 2111 possible values, of which 1504 are not named here. The values are
 * constant expressions, so they can serve as case labels in a switch over a resource id.
 */
public final class R$string {
  /**
   * As a decimal int this first and lowest value is 127·2^24 + 18·65536 + 2 = 2131886082. Every
   * other value is larger still, yet all stay below 2^31. The top byte 0x7f is under 0x80, so
   * every constant here is a positive int and none of them equals 0.
   */
  public static final int a11y_call_duration_format = 0x7f120002;

  public static final int a11y_call_duration_short_format = 0x7f120003;

  /**
   * The abc_ block runs without a hole from 0x7f120020 up to 0x7f12003a: 27 fields on 27
   * consecutive values, ending at abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description = 0x7f120020;

  public static final int abc_action_bar_up_description = 0x7f120021;

  public static final int abc_action_menu_overflow_description = 0x7f120022;

  public static final int abc_action_mode_done = 0x7f120023;

  public static final int abc_activity_chooser_view_see_all = 0x7f120024;

  public static final int abc_activitychooserview_choose_application = 0x7f120025;

  public static final int abc_capital_off = 0x7f120026;

  public static final int abc_capital_on = 0x7f120027;

  public static final int abc_menu_alt_shortcut_label = 0x7f120028;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f120029;

  public static final int abc_menu_delete_shortcut_label = 0x7f12002a;

  public static final int abc_menu_enter_shortcut_label = 0x7f12002b;

  public static final int abc_menu_function_shortcut_label = 0x7f12002c;

  public static final int abc_menu_meta_shortcut_label = 0x7f12002d;

  public static final int abc_menu_shift_shortcut_label = 0x7f12002e;

  public static final int abc_menu_space_shortcut_label = 0x7f12002f;

  public static final int abc_menu_sym_shortcut_label = 0x7f120030;

  public static final int abc_prepend_shortcut_label = 0x7f120031;

  public static final int abc_search_hint = 0x7f120032;

  public static final int abc_searchview_description_clear = 0x7f120033;

  public static final int abc_searchview_description_query = 0x7f120034;

  public static final int abc_searchview_description_search = 0x7f120035;

  public static final int abc_searchview_description_submit = 0x7f120036;

  public static final int abc_searchview_description_voice = 0x7f120037;

  public static final int abc_shareactionprovider_share_with = 0x7f120038;

  public static final int abc_shareactionprovider_share_with_application = 0x7f120039;

  public static final int abc_toolbar_collapse_description = 0x7f12003a;

  /**
   * The number jumps from 0x7f12003a to 0x7f120048 here, skipping the 13 values 0x7f12003b through
   * 0x7f120047. Neighbouring fields are often not one apart, so code must name a field rather than
   * add or subtract an offset from another field.
   */
  public static final int account_phone = 0x7f120048;

  public static final int account_phone_only = 0x7f120049;

  public static final int action_menu_call_history_description = 0x7f120053;

  public static final int activity_not_available = 0x7f120056;

  /**
   * The singular and plural names sit one value apart, at 0x7f12005f and 0x7f120060. They are two
   * separate keys, and swapping them changes which text a lookup returns.
   */
  public static final int add_to_contact = 0x7f12005f;

  public static final int add_to_contacts = 0x7f120060;

  public static final int ai_answer_guide_content = 0x7f1200a2;

  public static final int ai_answer_guide_title = 0x7f1200a3;

  public static final int ai_answer_list_title = 0x7f1200aa;

  public static final int ai_answer_title = 0x7f1200b3;

  public static final int all_contacts = 0x7f1200cb;

  public static final int all_contacts_empty = 0x7f1200cc;

  public static final int all_contacts_empty_add_contact_action = 0x7f1200cd;

  /**
   * The am key (0x7f1200d0) and the pm key near the end of the class (0x7f1205ce) are far apart in
   * value. Code that switches between the two must name each field and can't reach one from the
   * other.
   */
  public static final int am = 0x7f1200d0;

  public static final int androidx_startup = 0x7f1200d1;

  public static final int app_disabled = 0x7f1200d4;

  public static final int app_name = 0x7f1200d5;

  public static final int appbar_scrolling_view_behavior = 0x7f1200d6;

  public static final int applicationLabel = 0x7f1200d7;

  /**
   * The month fields are numbered in name order, not calendar order: apr 0x0d8, aug 0x0ef, dec
   * 0x21a, feb 0x30f, jan 0x3d7, jul 0x3da, jun 0x3dd, mar 0x41c, may 0x434, nov 0x531, oct 0x533,
   * sep 0x67f (low 12 bits shown). So a month index can't be turned into a key by arithmetic. For
   * example, jan plus one gives 0x7f1203d8, which is not feb and matches no field in this class. A
   * calendar-ordered array of these fields is needed instead.
   */
  public static final int apr = 0x7f1200d8;

  public static final int aug = 0x7f1200ef;

  public static final int auto_call_record = 0x7f1200f7;

  public static final int auto_call_recording_off = 0x7f1200f8;

  public static final int auto_call_recording_on = 0x7f1200f9;

  public static final int back_description = 0x7f1200fd;

  public static final int base_pre_call_select_phone_account = 0x7f1200ff;

  public static final int block_contact = 0x7f120104;

  public static final int bottom_sheet_behavior = 0x7f12010b;

  public static final int bottomsheet_action_collapse = 0x7f12010c;

  public static final int bottomsheet_action_expand = 0x7f12010d;

  public static final int bottomsheet_action_expand_halfway = 0x7f12010e;

  public static final int bottomsheet_drag_handle_clicked = 0x7f12010f;

  public static final int bottomsheet_drag_handle_content_description = 0x7f120110;

  /**
   * The order call (0x11a), callFailed_simError (0x11b), call_action (0x11c) follows character
   * codes. Uppercase 'F' (0x46) sorts before '_' (0x5f), which is why the camel-case name lands
   * between the two underscore names. Field names are case-sensitive, so callFailed_simError and a
   * call_failed spelling would be different fields.
   */
  public static final int call = 0x7f12011a;

  public static final int callFailed_simError = 0x7f12011b;

  public static final int call_action = 0x7f12011c;

  public static final int call_assistant = 0x7f120120;

  public static final int call_assistant_dialog_agree = 0x7f120121;

  public static final int call_assistant_dialog_click = 0x7f120122;

  public static final int call_being_translated = 0x7f120125;

  /**
   * The call_ and sms_ families use matching suffixes but have no fixed distance between them.
   * sms_callback minus call_callback is 0x6c2 − 0x126 = 0x59c, while sms_car minus call_car is
   * 0x6c3 − 0x128 = 0x59b. So mapping one family onto the other needs an explicit pairing of
   * fields.
   */
  public static final int call_callback = 0x7f120126;

  public static final int call_car = 0x7f120128;

  public static final int call_company_main = 0x7f120129;

  public static final int call_custom = 0x7f12012c;

  public static final int call_details_minutes_abbreviation = 0x7f12012f;

  public static final int call_details_seconds_abbreviation = 0x7f120131;

  public static final int call_display_alert = 0x7f120133;

  public static final int call_display_tip = 0x7f120135;

  public static final int call_display_window = 0x7f120136;

  /**
   * This value and the next one (0x137, 0x138) are separate keys from the two a11y_call_duration_
   * fields at the top of the class (0x002, 0x003). All four lookups are independent, and changing
   * which one a caller uses changes the returned text.
   */
  public static final int call_duration_format_pattern = 0x7f120137;

  public static final int call_duration_short_format_pattern = 0x7f120138;

  public static final int call_during = 0x7f120139;

  public static final int call_fail = 0x7f12013a;

  public static final int call_fax_home = 0x7f12013b;

  public static final int call_fax_work = 0x7f12013c;

  public static final int call_home = 0x7f12013d;

  public static final int call_isdn = 0x7f120149;

  public static final int call_log_all_empty = 0x7f12014e;

  public static final int call_log_details = 0x7f120151;

  public static final int call_main = 0x7f120159;

  public static final int call_mms = 0x7f12015b;

  public static final int call_mobile = 0x7f12015c;

  public static final int call_other = 0x7f120164;

  public static final int call_other_fax = 0x7f120165;

  public static final int call_pager = 0x7f120166;

  public static final int call_radio = 0x7f120167;

  /**
   * This key sits at 0x16e, between call_radio (0x167) and call_telex (0x170). Its value is not
   * part of any numbered sequence that the typed call_ keys form; it is only its own key.
   */
  public static final int call_subject_type_and_number = 0x7f12016e;

  public static final int call_telex = 0x7f120170;

  public static final int call_time_reminder = 0x7f120173;

  public static final int call_times = 0x7f120174;

  public static final int call_tty_tdd = 0x7f120175;

  public static final int call_work = 0x7f120177;

  public static final int call_work_mobile = 0x7f120178;

  public static final int call_work_pager = 0x7f120179;

  public static final int caller_display = 0x7f12017b;

  public static final int calling = 0x7f12017c;

  public static final int calllog_ai_answer_message = 0x7f12017d;

  public static final int camera_privacy_text = 0x7f120181;

  public static final int cancel = 0x7f120183;

  public static final int cancel_confirmation_dialog_message = 0x7f120185;

  public static final int change_language_error = 0x7f120190;

  public static final int character_counter_content_description = 0x7f12019c;

  public static final int character_counter_overflowed_content_description = 0x7f12019d;

  public static final int character_counter_pattern = 0x7f12019e;

  public static final int chat = 0x7f12019f;

  /**
   * chat at 0x7f12019f and the eight chat_ fields after it fill nine consecutive values up to
   * 0x7f1201a7. That contiguity holds only for this run, as the next field, clear, is at 0x1ab.
   */
  public static final int chat_aim = 0x7f1201a0;

  public static final int chat_gtalk = 0x7f1201a1;

  public static final int chat_icq = 0x7f1201a2;

  public static final int chat_jabber = 0x7f1201a3;

  public static final int chat_msn = 0x7f1201a4;

  public static final int chat_qq = 0x7f1201a5;

  public static final int chat_skype = 0x7f1201a6;

  public static final int chat_yahoo = 0x7f1201a7;

  public static final int clear = 0x7f1201ab;

  public static final int clearCallLogConfirmation_title = 0x7f1201ad;

  public static final int clearFrequentsConfirmation_title = 0x7f1201b0;

  public static final int clear_text_end_icon_content_description = 0x7f1201b4;

  public static final int close = 0x7f1201b6;

  public static final int collapse_description = 0x7f1201b8;

  public static final int confirm = 0x7f1201c3;

  public static final int contactPickerActivityTitle = 0x7f1201ce;

  public static final int contactSavedToast = 0x7f1201d0;

  public static final int contact_block_number = 0x7f1201d5;

  public static final int contact_editor_title_existing_contact = 0x7f1201df;

  public static final int contact_editor_title_new_contact = 0x7f1201e0;

  public static final int contact_empty_select_tips = 0x7f1201e3;

  public static final int contacts_export_will_start_message = 0x7f1201fc;

  public static final int content_description_overflow = 0x7f120202;

  public static final int copy = 0x7f120206;

  public static final int create = 0x7f120209;

  public static final int create_a_new_group = 0x7f12020c;

  public static final int custom_groups = 0x7f120211;

  /**
   * The time-unit keys are spread across the range: day 0x218, hour 0x362, minute 0x45a, second
   * 0x671. Code that picks a unit label from a computed unit must map each unit to its field
   * explicitly.
   */
  public static final int day = 0x7f120218;

  public static final int day_time_picker = 0x7f120219;

  public static final int dec = 0x7f12021a;

  public static final int default_editor_account = 0x7f12021c;

  public static final int delete = 0x7f12021e;

  public static final int deleteConfirmation = 0x7f12021f;

  public static final int delete_group = 0x7f120221;

  public static final int delete_language_title = 0x7f120223;

  public static final int delete_success = 0x7f120226;

  public static final int description_clear_search = 0x7f120236;

  public static final int description_contact_details = 0x7f120237;

  public static final int description_quick_contact_for = 0x7f12023f;

  public static final int details_button_name = 0x7f12024c;

  public static final int dial_pad_description = 0x7f12024d;

  public static final int dialer_settings_label = 0x7f12024f;

  public static final int dialog_continue = 0x7f120265;

  public static final int dialpad_close = 0x7f12026d;

  public static final int dialpad_open = 0x7f12026e;

  public static final int disable_battery_saver = 0x7f120275;

  public static final int disable_power_boost = 0x7f120276;

  public static final int disable_power_boost_battery_saver = 0x7f120277;

  public static final int disable_ultra_power_saving = 0x7f120278;

  /**
   * Fields that share the display_options_ prefix still leave holes between them: 0x280, 0x281,
   * 0x283, 0x286, 0x288, 0x28a. A shared prefix in this class never guarantees adjacent values.
   */
  public static final int display_options_sort_by_family_name_value = 0x7f120280;

  public static final int display_options_sort_by_given_name_value = 0x7f120281;

  public static final int display_options_sort_list_by_key = 0x7f120283;

  public static final int display_options_view_family_name_first_value = 0x7f120286;

  public static final int display_options_view_given_name_first_value = 0x7f120288;

  public static final int display_options_view_names_as_key = 0x7f12028a;

  public static final int download_fail = 0x7f120297;

  public static final int download_language_pkg = 0x7f120298;

  public static final int downloadable = 0x7f12029a;

  public static final int duo_name = 0x7f12029d;

  public static final int edit = 0x7f1202a3;

  public static final int edit_my_voice = 0x7f1202a4;

  public static final int edit_other_voice = 0x7f1202a5;

  public static final int editinglanguage_Choose_title = 0x7f1202a6;

  public static final int editor_account_selector_title = 0x7f1202a8;

  /**
   * email (0x2af), emailLabelsGroup (0x2b0) and email_custom (0x2b1) again show camel-case names
   * ordered before underscore names. The email_ typed fields then skip 0x2b3 and 0x2b6, so
   * email_mobile and email_work are not one past their named neighbours.
   */
  public static final int email = 0x7f1202af;

  public static final int emailLabelsGroup = 0x7f1202b0;

  public static final int email_custom = 0x7f1202b1;

  public static final int email_home = 0x7f1202b2;

  public static final int email_mobile = 0x7f1202b4;

  public static final int email_other = 0x7f1202b5;

  public static final int email_work = 0x7f1202b7;

  public static final int emptyGroup = 0x7f1202ba;

  public static final int empty_contacts_to_add = 0x7f1202bb;

  public static final int empty_dup_contacts = 0x7f1202bc;

  public static final int empty_number_dup_contacts = 0x7f1202bd;

  public static final int enable = 0x7f1202bf;

  public static final int enter_group_name = 0x7f1202c3;

  public static final int error_a11y_label = 0x7f1202c5;

  public static final int error_icon_content_description = 0x7f1202c6;

  public static final int eventLabelsGroup = 0x7f1202cc;

  public static final int expand_button_title = 0x7f1202f0;

  public static final int expand_dial_pad = 0x7f1202f1;

  public static final int export_title = 0x7f1202f6;

  public static final int export_to_vcf_file = 0x7f1202f7;

  public static final int exporting_vcard_finished_toast = 0x7f120300;

  public static final int exposed_dropdown_menu_content_description = 0x7f120301;

  public static final int fab_transformation_scrim_behavior = 0x7f120304;

  public static final int fab_transformation_sheet_behavior = 0x7f120305;

  public static final int feb = 0x7f12030f;

  public static final int female_voice = 0x7f120311;

  public static final int flash_call_introduce = 0x7f12031b;

  public static final int flash_call_title = 0x7f12031d;

  public static final int flashlight_on_ring_title = 0x7f12031f;

  public static final int flip_mute = 0x7f120320;

  public static final int full_name = 0x7f12032c;

  public static final int gesture_answer = 0x7f120334;

  public static final int ghostData_company = 0x7f120337;

  public static final int ghostData_title = 0x7f120338;

  public static final int go_setting = 0x7f12033a;

  public static final int groupUpdatedToast = 0x7f120348;

  public static final int groupsLabel = 0x7f12034b;

  public static final int harass_setting_title = 0x7f12034d;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f12035b;

  public static final int hide_dial_pad = 0x7f12035c;

  public static final int hide_same_contacts = 0x7f12035d;

  public static final int hide_same_contacts_summary = 0x7f12035e;

  public static final int home_changelanguage_title = 0x7f12035f;

  public static final int home_content_title = 0x7f120360;

  public static final int home_phone_message = 0x7f120361;

  public static final int hour = 0x7f120362;

  public static final int icon_content_description = 0x7f120364;

  public static final int imLabelsGroup = 0x7f120366;

  public static final int import_title = 0x7f120372;

  public static final int incall_video_call_open_failed = 0x7f1203bb;

  public static final int incoming = 0x7f1203cb;

  public static final int input_limit = 0x7f1203cd;

  public static final int inquiring = 0x7f1203d0;

  public static final int item_view_role_description = 0x7f1203d6;

  public static final int jan = 0x7f1203d7;

  public static final int jul = 0x7f1203da;

  public static final int jun = 0x7f1203dd;

  public static final int label = 0x7f1203df;

  public static final int label_notes = 0x7f1203e2;

  public static final int label_sip_address = 0x7f1203e3;

  public static final int language_downloading = 0x7f1203e4;

  public static final int language_other_title = 0x7f1203e5;

  public static final int last_used = 0x7f1203e7;

  /**
   * This field's value, 0x3f6, falls between last_used (0x3e7) and loading (0x3f7), even though
   * its name does not sort there. A lookup uses only the number, so the field's place in the name
   * order has no effect on which string it returns.
   */
  public static final int syteno_mute_calling_hint = 0x7f1203f6;

  public static final int loading = 0x7f1203f7;

  /**
   * The m3_ fields form an unbroken block of 16 values, from 0x7f120401 to 0x7f120410. The eleven
   * m3_sys_motion_easing_ fields inside it run from 0x406 to 0x410.
   */
  public static final int m3_exceed_max_badge_text_suffix = 0x7f120401;

  public static final int m3_ref_typeface_brand_medium = 0x7f120402;

  public static final int m3_ref_typeface_brand_regular = 0x7f120403;

  public static final int m3_ref_typeface_plain_medium = 0x7f120404;

  public static final int m3_ref_typeface_plain_regular = 0x7f120405;

  public static final int m3_sys_motion_easing_emphasized = 0x7f120406;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f120407;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f120408;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f120409;

  public static final int m3_sys_motion_easing_legacy = 0x7f12040a;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f12040b;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f12040c;

  public static final int m3_sys_motion_easing_linear = 0x7f12040d;

  public static final int m3_sys_motion_easing_standard = 0x7f12040e;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f12040f;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f120410;

  public static final int male_voice = 0x7f120415;

  public static final int map_custom = 0x7f120418;

  public static final int map_home = 0x7f120419;

  public static final int map_other = 0x7f12041a;

  public static final int map_work = 0x7f12041b;

  public static final int mar = 0x7f12041c;

  /**
   * The material_ fields fill 22 consecutive values, from 0x7f12041e to 0x7f120433. Between them
   * and the following may field (0x434) there is no gap.
   */
  public static final int material_clock_display_divider = 0x7f12041e;

  public static final int material_clock_toggle_content_description = 0x7f12041f;

  public static final int material_hour_24h_suffix = 0x7f120420;

  public static final int material_hour_selection = 0x7f120421;

  public static final int material_hour_suffix = 0x7f120422;

  public static final int material_minute_selection = 0x7f120423;

  public static final int material_minute_suffix = 0x7f120424;

  public static final int material_motion_easing_accelerated = 0x7f120425;

  public static final int material_motion_easing_decelerated = 0x7f120426;

  public static final int material_motion_easing_emphasized = 0x7f120427;

  public static final int material_motion_easing_linear = 0x7f120428;

  public static final int material_motion_easing_standard = 0x7f120429;

  public static final int material_slider_range_end = 0x7f12042a;

  public static final int material_slider_range_start = 0x7f12042b;

  public static final int material_slider_value = 0x7f12042c;

  public static final int material_timepicker_am = 0x7f12042d;

  public static final int material_timepicker_clock_mode_description = 0x7f12042e;

  public static final int material_timepicker_hour = 0x7f12042f;

  public static final int material_timepicker_minute = 0x7f120430;

  public static final int material_timepicker_pm = 0x7f120431;

  public static final int material_timepicker_select_time = 0x7f120432;

  public static final int material_timepicker_text_input_mode_description = 0x7f120433;

  public static final int may = 0x7f120434;

  public static final int meet_name = 0x7f120435;

  public static final int menu_add = 0x7f120437;

  public static final int menu_create_contact_shortcut = 0x7f12043c;

  public static final int menu_delete_contact = 0x7f12043e;

  public static final int menu_editGroup = 0x7f120440;

  public static final int menu_save = 0x7f120445;

  public static final int menu_sendMessageOption = 0x7f120449;

  public static final int menu_set_ring_tone = 0x7f12044a;

  public static final int menu_share = 0x7f12044b;

  public static final int merge_dup_contacts = 0x7f12044f;

  public static final int merge_dup_num = 0x7f120451;

  public static final int microphone_permission_denied = 0x7f120459;

  public static final int minute = 0x7f12045a;

  public static final int missed_count_description = 0x7f12045b;

  public static final int missing_name = 0x7f12045d;

  /**
   * The mtrl_ fields are the largest unbroken run in this class: 62 fields on 62 consecutive
   * values, from 0x7f120464 to 0x7f1204a1.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f120464;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f120465;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f120466;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f120467;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f120468;

  public static final int mtrl_checkbox_button_path_checked = 0x7f120469;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f12046a;

  public static final int mtrl_checkbox_button_path_name = 0x7f12046b;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f12046c;

  public static final int mtrl_checkbox_state_description_checked = 0x7f12046d;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f12046e;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f12046f;

  public static final int mtrl_chip_close_icon_content_description = 0x7f120470;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120471;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120472;

  /**
   * Inside that run, the mtrl_picker_ fields alone cover 37 consecutive values, from 0x7f120473 to
   * 0x7f120497. The mtrl_switch_ and mtrl_timepicker_ fields follow directly after.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f120473;

  public static final int mtrl_picker_a11y_prev_month = 0x7f120474;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f120475;

  public static final int mtrl_picker_announce_current_selection = 0x7f120476;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f120477;

  public static final int mtrl_picker_cancel = 0x7f120478;

  public static final int mtrl_picker_confirm = 0x7f120479;

  public static final int mtrl_picker_date_header_selected = 0x7f12047a;

  public static final int mtrl_picker_date_header_title = 0x7f12047b;

  public static final int mtrl_picker_date_header_unselected = 0x7f12047c;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f12047d;

  public static final int mtrl_picker_end_date_description = 0x7f12047e;

  public static final int mtrl_picker_invalid_format = 0x7f12047f;

  public static final int mtrl_picker_invalid_format_example = 0x7f120480;

  public static final int mtrl_picker_invalid_format_use = 0x7f120481;

  public static final int mtrl_picker_invalid_range = 0x7f120482;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f120483;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f120484;

  public static final int mtrl_picker_out_of_range = 0x7f120485;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f120486;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f120487;

  public static final int mtrl_picker_range_header_selected = 0x7f120488;

  public static final int mtrl_picker_range_header_title = 0x7f120489;

  public static final int mtrl_picker_range_header_unselected = 0x7f12048a;

  public static final int mtrl_picker_save = 0x7f12048b;

  public static final int mtrl_picker_start_date_description = 0x7f12048c;

  public static final int mtrl_picker_text_input_date_hint = 0x7f12048d;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f12048e;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f12048f;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f120490;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f120491;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f120492;

  public static final int mtrl_picker_today_description = 0x7f120493;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120494;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f120495;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120496;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f120497;

  public static final int mtrl_switch_thumb_group_name = 0x7f120498;

  public static final int mtrl_switch_thumb_path_checked = 0x7f120499;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f12049a;

  public static final int mtrl_switch_thumb_path_name = 0x7f12049b;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f12049c;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f12049d;

  public static final int mtrl_switch_track_decoration_path = 0x7f12049e;

  public static final int mtrl_switch_track_path = 0x7f12049f;

  public static final int mtrl_timepicker_cancel = 0x7f1204a0;

  public static final int mtrl_timepicker_confirm = 0x7f1204a1;

  public static final int mute_my_voice_message = 0x7f1204ab;

  public static final int mute_my_voice_title = 0x7f1204ac;

  public static final int my_language = 0x7f1204ae;

  public static final int my_phone = 0x7f1204b0;

  public static final int my_profile = 0x7f1204b1;

  public static final int my_profile_no_number = 0x7f1204b2;

  public static final int my_video_show_settings_title = 0x7f1204b6;

  public static final int my_voice = 0x7f1204b7;

  /**
   * The name_ fields run from 0x4b9 to 0x4c3: 10 fields over 11 values. 0x4bd is skipped between
   * name_middle and name_phonetic, so name_phonetic is two above name_middle, not one.
   */
  public static final int name_family = 0x7f1204b9;

  public static final int name_given = 0x7f1204ba;

  public static final int name_group = 0x7f1204bb;

  public static final int name_middle = 0x7f1204bc;

  public static final int name_phonetic = 0x7f1204be;

  public static final int name_phonetic_family = 0x7f1204bf;

  public static final int name_phonetic_given = 0x7f1204c0;

  public static final int name_phonetic_middle = 0x7f1204c1;

  public static final int name_prefix = 0x7f1204c2;

  public static final int name_suffix = 0x7f1204c3;

  public static final int net_all = 0x7f1204c7;

  public static final int net_auto = 0x7f1204c8;

  public static final int net_wlan = 0x7f1204ca;

  public static final int network_abnormality = 0x7f1204cb;

  public static final int network_name_mobile = 0x7f1204cc;

  public static final int network_name_wifi = 0x7f1204cd;

  public static final int new_missed_call = 0x7f1204d6;

  public static final int new_permission_no_search = 0x7f1204d7;

  public static final int nicknameLabelsGroup = 0x7f1204df;

  public static final int no_auto_answer_file = 0x7f1204e1;

  public static final int no_button = 0x7f1204e2;

  public static final int no_recording_file = 0x7f1204e6;

  public static final int no_sim_tip = 0x7f1204e9;

  public static final int no_summary_file = 0x7f1204ea;

  public static final int not_set = 0x7f1204ef;

  public static final int notification_channel_misc = 0x7f1204fc;

  public static final int notification_missedCallsTitle = 0x7f120515;

  public static final int nov = 0x7f120531;

  public static final int oct = 0x7f120533;

  public static final int ok_got_it = 0x7f120535;

  public static final int oneid_process_name = 0x7f120539;

  public static final int only_delete_group = 0x7f12053a;

  public static final int open_now = 0x7f12053f;

  public static final int open_palmID_sync = 0x7f120540;

  public static final int organizationLabelsGroup = 0x7f120545;

  public static final int os_contact_edit_contact_info = 0x7f120552;

  public static final int os_contact_modify_contact_avatar = 0x7f120553;

  public static final int os_contact_set_contact_avatar = 0x7f120554;

  public static final int os_contact_view_contact_card = 0x7f120557;

  public static final int os_dampingl_down_pull_refresh = 0x7f12055a;

  public static final int os_dampingl_loading = 0x7f12055b;

  public static final int os_dampingl_refresh_finish = 0x7f12055c;

  public static final int os_dampingl_refreshing = 0x7f12055d;

  public static final int os_dampingl_release_for_refresh = 0x7f12055e;

  /**
   * The _one and _other variants are two ordinary string keys, 0x55f and 0x560. Nothing in this
   * class picks between them by count; the caller must choose which field to pass.
   */
  public static final int os_delete_multi_dialog_msg_one = 0x7f12055f;

  public static final int os_delete_multi_dialog_msg_other = 0x7f120560;

  public static final int os_dialog_input_tip_max = 0x7f120561;

  public static final int os_emergency_info = 0x7f120563;

  public static final int os_fontweight_bold = 0x7f120564;

  public static final int os_fontweight_medium = 0x7f120565;

  public static final int os_fontweight_regular = 0x7f120566;

  public static final int os_foot_opt_bar_more = 0x7f120567;

  public static final int os_gdpr_accept_btn = 0x7f120568;

  public static final int os_gdpr_cancel_btn = 0x7f120569;

  public static final int os_gdpr_default_privacy_link = 0x7f12056a;

  public static final int os_gdpr_privacy_announcement = 0x7f12056b;

  public static final int os_gdpr_privacy_announcement_splash = 0x7f12056c;

  public static final int os_gdpr_privacy_content = 0x7f12056d;

  public static final int os_gdpr_privacy_policy = 0x7f12056e;

  public static final int os_gdpr_privacy_title = 0x7f12056f;

  public static final int os_gdpr_shalltry_holding_privacy_link = 0x7f120570;

  public static final int os_gdpr_tip_screen_pin = 0x7f120571;

  public static final int os_gdpr_tip_screen_pin_gesture = 0x7f120572;

  public static final int os_gdpr_user_agreement = 0x7f120573;

  public static final int os_gdpr_user_agreement_link = 0x7f120574;

  public static final int os_join_group = 0x7f120575;

  public static final int os_menu_add_favorite = 0x7f120576;

  public static final int os_menu_multi_choice = 0x7f120577;

  public static final int os_menu_remove_favorite = 0x7f120579;

  public static final int os_preference_dialog_negative_string = 0x7f120582;

  public static final int os_preference_dialog_positive_string = 0x7f120583;

  public static final int os_save_successed = 0x7f120584;

  /**
   * These two variants (0x586, 0x587) and selected_item_count_os (0x676) are three distinct keys.
   * Replacing one with another in a caller changes the text it shows.
   */
  public static final int os_selected_items_count_one = 0x7f120586;

  public static final int os_selected_items_count_other = 0x7f120587;

  public static final int os_share_contact_qr_code = 0x7f120588;

  public static final int os_string_fold_dialog_title_verify = 0x7f12058a;

  public static final int os_string_talkback_untagged = 0x7f12058b;

  public static final int other_language = 0x7f120591;

  public static final int other_phone = 0x7f120592;

  public static final int other_voice = 0x7f120594;

  public static final int outgoing_wps_warning = 0x7f120595;

  public static final int palmid_setting_string = 0x7f120597;

  public static final int palmid_tips = 0x7f120599;

  public static final int password_toggle_content_description = 0x7f12059a;

  /**
   * The path_arrow and path_point fields, together with the path_password_ fields between them,
   * fill ten consecutive values from 0x59b to 0x5a4. The digit in each name does not match an
   * offset; path_point0 is at 0x5a2, not at path_arrow0 plus 0.
   */
  public static final int path_arrow0 = 0x7f12059b;

  public static final int path_arrow1 = 0x7f12059c;

  public static final int path_arrow2 = 0x7f12059d;

  public static final int path_password_eye = 0x7f12059e;

  public static final int path_password_eye_mask_strike_through = 0x7f12059f;

  public static final int path_password_eye_mask_visible = 0x7f1205a0;

  public static final int path_password_strike_through = 0x7f1205a1;

  public static final int path_point0 = 0x7f1205a2;

  public static final int path_point1 = 0x7f1205a3;

  public static final int path_point2 = 0x7f1205a4;

  public static final int permission_always_dined = 0x7f1205ac;

  public static final int permission_denied_forever_message = 0x7f1205ae;

  public static final int permission_no_contacts = 0x7f1205b2;

  public static final int permission_rationale_message = 0x7f1205b5;

  public static final int permission_single_turn_on = 0x7f1205b8;

  public static final int phoneLabelsGroup = 0x7f1205be;

  public static final int pitch = 0x7f1205c5;

  public static final int pm = 0x7f1205ce;

  /**
   * The postal_ block skips 0x5dd and 0x5de, so postal_postcode (0x5df) is three above
   * postal_country (0x5dc). Only postalLabelsGroup through postal_country and postal_postcode
   * through postal_street are contiguous.
   */
  public static final int postalLabelsGroup = 0x7f1205d9;

  public static final int postal_address = 0x7f1205da;

  public static final int postal_city = 0x7f1205db;

  public static final int postal_country = 0x7f1205dc;

  public static final int postal_postcode = 0x7f1205df;

  public static final int postal_region = 0x7f1205e0;

  public static final int postal_street = 0x7f1205e1;

  public static final int pre_call_permission_check_no_phone_permission = 0x7f1205e3;

  public static final int preference_copied = 0x7f1205ee;

  public static final int privacy_permissions = 0x7f1205f1;

  public static final int quick_dial_tip = 0x7f120603;

  public static final int raise_to_ear = 0x7f120609;

  public static final int real_time_call_title = 0x7f120610;

  public static final int real_time_guide_title = 0x7f120611;

  public static final int real_time_title = 0x7f120612;

  public static final int record_history_content = 0x7f120616;

  public static final int relationLabelsGroup = 0x7f120632;

  public static final int remark = 0x7f120633;

  public static final int rename_group = 0x7f12063a;

  public static final int reserve_groups = 0x7f12063e;

  /**
   * The three route_ keys sit on consecutive values, 0x645 to 0x647. A caller that maps an audio
   * route to a label still has to name each field, since the block's start has no defined meaning.
   */
  public static final int route_bluetooth = 0x7f120645;

  public static final int route_earpiece = 0x7f120646;

  public static final int route_speaker = 0x7f120647;

  public static final int scan_recharge = 0x7f12065c;

  public static final int searchHint = 0x7f12065f;

  public static final int search_history = 0x7f120661;

  public static final int search_menu_title = 0x7f120663;

  public static final int search_no_history_tips = 0x7f120664;

  public static final int search_no_results_tips = 0x7f120665;

  public static final int search_through_contact = 0x7f12066d;

  public static final int searchbar_scrolling_view_behavior = 0x7f12066e;

  public static final int searchview_clear_text_content_description = 0x7f12066f;

  public static final int searchview_navigation_content_description = 0x7f120670;

  public static final int second = 0x7f120671;

  public static final int selected_contact_will_removed_from_group = 0x7f120675;

  public static final int selected_item_count_os = 0x7f120676;

  public static final int send_email_other = 0x7f12067a;

  public static final int sep = 0x7f12067f;

  public static final int settings_answer_end_call_vibrate_title = 0x7f12068b;

  public static final int settings_fingerpring_record_incall_summary = 0x7f12068d;

  public static final int settings_fingerpring_record_incall_title = 0x7f12068e;

  public static final int settings_fingerprint_call_title = 0x7f12068f;

  public static final int settings_incall_intelligence_gesture_title = 0x7f120691;

  public static final int settings_palmid = 0x7f120692;

  public static final int settings_power_finish_call_title = 0x7f120693;

  public static final int settings_simcard_operator = 0x7f120695;

  public static final int settings_whats_app_summary = 0x7f120696;

  public static final int share_contacts = 0x7f120698;

  public static final int side_sheet_accessibility_pane_title = 0x7f1206a1;

  public static final int side_sheet_behavior = 0x7f1206a2;

  /**
   * The digits in these names are not offsets either. sim_1_dial and sim_2_dial are adjacent
   * (0x6a4, 0x6a5), but sim_board_call_detail_sub_title4 (0x6a9) is just one above sub_title2
   * (0x6a8), so no value follows from a suffix number.
   */
  public static final int sim_1_dial = 0x7f1206a4;

  public static final int sim_2_dial = 0x7f1206a5;

  public static final int sim_and_net_set = 0x7f1206a6;

  public static final int sim_board_call_detail_sub_title = 0x7f1206a7;

  public static final int sim_board_call_detail_sub_title2 = 0x7f1206a8;

  public static final int sim_board_call_detail_sub_title4 = 0x7f1206a9;

  public static final int sim_board_package_usage_permission_tip = 0x7f1206ab;

  public static final int sim_board_user_tip = 0x7f1206ad;

  public static final int sim_bord_data_title = 0x7f1206ae;

  /**
   * The sms family has 22 fields over the 23 values 0x6c0 to 0x6d6. The only hole is 0x6c6,
   * between sms_custom (0x6c5) and sms_fax_home (0x6c7).
   */
  public static final int sms = 0x7f1206c0;

  public static final int sms_assistant = 0x7f1206c1;

  public static final int sms_callback = 0x7f1206c2;

  public static final int sms_car = 0x7f1206c3;

  public static final int sms_company_main = 0x7f1206c4;

  public static final int sms_custom = 0x7f1206c5;

  public static final int sms_fax_home = 0x7f1206c7;

  public static final int sms_fax_work = 0x7f1206c8;

  public static final int sms_home = 0x7f1206c9;

  public static final int sms_isdn = 0x7f1206ca;

  public static final int sms_main = 0x7f1206cb;

  public static final int sms_mms = 0x7f1206cc;

  public static final int sms_mobile = 0x7f1206cd;

  public static final int sms_other = 0x7f1206ce;

  public static final int sms_other_fax = 0x7f1206cf;

  public static final int sms_pager = 0x7f1206d0;

  public static final int sms_radio = 0x7f1206d1;

  public static final int sms_telex = 0x7f1206d2;

  public static final int sms_tty_tdd = 0x7f1206d3;

  public static final int sms_work = 0x7f1206d4;

  public static final int sms_work_mobile = 0x7f1206d5;

  public static final int sms_work_pager = 0x7f1206d6;

  public static final int sound_and_vibration = 0x7f1206d9;

  public static final int speech_speed = 0x7f1206dd;

  /**
   * status_bar_notification_info_overflow (0x6ef) is wedged between status_away (0x6ee) and
   * status_busy (0x6f0). So the status_available/away/busy keys are not one contiguous block that
   * could be indexed.
   */
  public static final int status_available = 0x7f1206ed;

  public static final int status_away = 0x7f1206ee;

  public static final int status_bar_notification_info_overflow = 0x7f1206ef;

  public static final int status_busy = 0x7f1206f0;

  public static final int stop_translation = 0x7f1206f3;

  public static final int summary_collapsed_preference_list = 0x7f1206fa;

  public static final int summary_file_list = 0x7f1206fb;

  public static final int summary_function_introduction = 0x7f1206fc;

  public static final int summary_history_content = 0x7f1206fd;

  public static final int switch_calling_sim = 0x7f120702;

  public static final int tab_speed_dial = 0x7f120706;

  public static final int tab_title_card_board = 0x7f120709;

  public static final int tab_title_contacts = 0x7f12070a;

  public static final int the_main_number = 0x7f120716;

  public static final int tip_del_nothing = 0x7f120717;

  public static final int tip_download_ing = 0x7f120718;

  public static final int tip_download_msg = 0x7f120719;

  public static final int tip_download_suc = 0x7f12071a;

  public static final int tip_empty = 0x7f12071b;

  public static final int tip_func_exited = 0x7f12071c;

  public static final int tip_func_start = 0x7f12071d;

  /**
   * The tip_ keys run without a gap from 0x717 to 0x71d, then skip 0x71e and 0x71f before this
   * field at 0x720 and tip_will_exit_func at 0x721.
   */
  public static final int tip_translte = 0x7f120720;

  public static final int tip_will_exit_func = 0x7f120721;

  public static final int tips_target = 0x7f120723;

  public static final int title_lang_download = 0x7f12072a;

  public static final int toast_continue_translation = 0x7f12072d;

  public static final int toast_stop_translation = 0x7f120731;

  public static final int toast_text_copied = 0x7f120732;

  public static final int traffic_rank_tip = 0x7f12073e;

  public static final int traffic_tip = 0x7f12073f;

  public static final int two_way_title = 0x7f12074a;

  public static final int type_missed = 0x7f120751;

  public static final int type_rejected = 0x7f120757;

  public static final int unblock_contact = 0x7f120763;

  public static final int unblock_number_ok = 0x7f120764;

  public static final int unknown = 0x7f120767;

  public static final int unknown_number = 0x7f12076a;

  public static final int unselect = 0x7f12076b;

  public static final int ussd_service_name = 0x7f120771;

  /**
   * The off and on keys sit next to each other, 0x772 then 0x773. They are still two separate
   * lookups; using one in place of the other shows the opposite label.
   */
  public static final int v7_preference_off = 0x7f120772;

  public static final int v7_preference_on = 0x7f120773;

  public static final int view_updates_from_group = 0x7f1207a2;

  public static final int voice_call = 0x7f1207aa;

  public static final int voice_my_title = 0x7f1207ab;

  public static final int voice_other_title = 0x7f1207ac;

  /**
   * The number jumps 142 here, from 0x7ac to 0x83a. That leaves 141 values between
   * voice_other_title and websiteLabelsGroup that no field in this class names.
   */
  public static final int websiteLabelsGroup = 0x7f12083a;

  public static final int whats_app_title = 0x7f12083d;

  public static final int work_profile = 0x7f12083e;

  /**
   * This is the highest value in the class, 0x7f120840, which is 2131888192 in decimal. Its
   * counterpart no_button sits far below at 0x7f1204e2, so the two can't be derived from each
   * other.
   */
  public static final int yes_button = 0x7f120840;

  /**
   * Having no body, this constructor does nothing. Being private, it keeps any other class from
   * creating an instance, which matches the class holding only static fields.
   */
  private R$string() {}
}
