/*
 * Gives each string resource a named int constant, the handle Android's resource system uses to
 * find text for the current locale and configuration. A value from here goes to Context.getString,
 * Resources.getString or a view's setText(int), which return or show the matching text. The class
 * holds no mutable state and needs no call order; besides the constants it has only a private
 * constructor. Each field is a static final int set from a literal, so Java copies its value into
 * any class that uses it when that class is compiled, and a changed number here reaches only code
 * recompiled against it.
 */
package com.torsario.ulife;

/**
 * Being final with a private constructor, the class works purely as a namespace: it cannot be
 * subclassed or instantiated, and each id is read statically as R$string.name. The fields are
 * constant expressions, so they may serve as case labels in a switch over an id, where the
 * compiler also rejects two labels with the same value.
 */
public final class R$string {
  /**
   * Amount and TV are the only names that start with a capital letter, and they hold the two
   * lowest values, 2131886080 and 2131886081. Uppercase letters sort before lowercase ones in
   * ASCII, which fits the values rising roughly with name order. Resources.getString throws
   * Resources.NotFoundException when the running package has no string with the given id, so ints
   * taken from another build or package must not be passed in.
   */
  public static final int Amount = 2131886080;

  public static final int TV = 2131886081;

  /**
   * When the text behind an id such as this one holds format specifiers, Resources.getString(int,
   * Object...) fills them from its arguments in order. The int records nothing about how many
   * arguments the text expects, so a mismatch shows only at run time: too few arguments raise a
   * formatting exception, and calling getString(int) with none returns the specifiers unfilled.
   */
  public static final int a11y_call_duration_format = 2131886082;

  public static final int a11y_call_duration_short_format = 2131886083;

  /**
   * Values here are not dense. a11y_call_duration_short_format is 2131886083, and
   * abc_action_bar_home_description, the next constant in the class, is 2131886112, a step of 29.
   * Adding 1 to an id therefore need not give another constant of this class, and any string a
   * caller needs should be referenced through its own field.
   */
  public static final int abc_action_bar_home_description = 2131886112;

  public static final int abc_action_bar_up_description = 2131886113;

  public static final int abc_action_menu_overflow_description = 2131886114;

  public static final int abc_action_mode_done = 2131886115;

  public static final int abc_activity_chooser_view_see_all = 2131886116;

  public static final int abc_activitychooserview_choose_application = 2131886117;

  /**
   * abc_capital_off is 2131886118 and abc_capital_on is 2131886119. Nothing in this class ties off
   * sitting one below on to what the two mean, so a boolean should pick between the two fields
   * with a conditional rather than by adding 0 or 1 to the off value.
   */
  public static final int abc_capital_off = 2131886118;

  public static final int abc_capital_on = 2131886119;

  /**
   * The nine abc_menu_*_shortcut_label names run consecutively from 2131886120 (alt) to 2131886128
   * (sym). Nothing in this class keeps such a run unbroken, so a table keyed on the kind of key
   * should list each field explicitly instead of computing ids from the first one.
   */
  public static final int abc_menu_alt_shortcut_label = 2131886120;

  public static final int abc_menu_ctrl_shortcut_label = 2131886121;

  public static final int abc_menu_delete_shortcut_label = 2131886122;

  public static final int abc_menu_enter_shortcut_label = 2131886123;

  public static final int abc_menu_function_shortcut_label = 2131886124;

  public static final int abc_menu_meta_shortcut_label = 2131886125;

  public static final int abc_menu_shift_shortcut_label = 2131886126;

  public static final int abc_menu_space_shortcut_label = 2131886127;

  public static final int abc_menu_sym_shortcut_label = 2131886128;

  public static final int abc_prepend_shortcut_label = 2131886129;

  public static final int abc_search_hint = 2131886130;

  public static final int abc_searchview_description_clear = 2131886131;

  public static final int abc_searchview_description_query = 2131886132;

  public static final int abc_searchview_description_search = 2131886133;

  public static final int abc_searchview_description_submit = 2131886134;

  public static final int abc_searchview_description_voice = 2131886135;

  public static final int abc_shareactionprovider_share_with = 2131886136;

  public static final int abc_shareactionprovider_share_with_application = 2131886137;

  public static final int abc_toolbar_collapse_description = 2131886138;

  /**
   * The same id yields different text after a locale or configuration change, because the lookup
   * happens at each getString call. A String resolved once and cached keeps the old language.
   * Holding the int and resolving it again when the configuration changes gives the current text.
   */
  public static final int account_phone = 2131886152;

  public static final int account_phone_only = 2131886153;

  public static final int action_menu_call_history_description = 2131886163;

  public static final int activity_not_available = 2131886166;

  public static final int add_custom = 2131886172;

  public static final int add_pay_method = 2131886174;

  /**
   * add_to_contact is 2131886175 and add_to_contacts is 2131886176. The two names differ by one
   * letter and both are plain ints, so a slip between them still compiles and shows the other
   * string without any error.
   */
  public static final int add_to_contact = 2131886175;

  public static final int add_to_contacts = 2131886176;

  public static final int add_ussd = 2131886177;

  public static final int agentweb_camera = 2131886218;

  public static final int agentweb_cancel = 2131886219;

  public static final int agentweb_click_open = 2131886220;

  public static final int agentweb_coming_soon_download = 2131886221;

  public static final int agentweb_current_downloaded_length = 2131886222;

  public static final int agentweb_current_downloading_progress = 2131886223;

  public static final int agentweb_default_page_error = 2131886224;

  public static final int agentweb_download = 2131886225;

  public static final int agentweb_download_fail = 2131886226;

  public static final int agentweb_download_task_has_been_exist = 2131886227;

  public static final int agentweb_file_chooser = 2131886228;

  public static final int agentweb_file_download = 2131886229;

  public static final int agentweb_honeycomblow = 2131886230;

  public static final int agentweb_leave = 2131886231;

  public static final int agentweb_leave_app_and_go_other_page = 2131886232;

  public static final int agentweb_loading = 2131886233;

  public static final int agentweb_max_file_length_limit = 2131886234;

  public static final int agentweb_tips = 2131886235;

  public static final int agentweb_trickter = 2131886236;

  public static final int ai_answer_guide_content = 2131886242;

  public static final int ai_answer_guide_title = 2131886243;

  public static final int ai_answer_list_title = 2131886250;

  public static final int ai_answer_title = 2131886259;

  public static final int airtime_balance = 2131886278;

  public static final int all_contacts = 2131886283;

  public static final int all_contacts_empty = 2131886284;

  public static final int all_contacts_empty_add_contact_action = 2131886285;

  /**
   * am is 2131886288 and pm is 2131887566, which puts them 1278 apart, so neither can be reached
   * from the other by a small offset. Code that chooses by hour should branch and name the field
   * it wants.
   */
  public static final int am = 2131886288;

  public static final int androidx_startup = 2131886289;

  public static final int app_disabled = 2131886292;

  public static final int app_name = 2131886293;

  public static final int appbar_scrolling_view_behavior = 2131886294;

  public static final int applicationLabel = 2131886295;

  /**
   * The twelve names jan through dec do not rise in calendar order: jan is 2131887063, while feb
   * is 2131886863 and apr is 2131886296, in line with alphabetical name order. Mapping a month
   * index to an id therefore needs an explicit array of the twelve fields; adding an offset to jan
   * lands on unrelated strings.
   */
  public static final int apr = 2131886296;

  public static final int aug = 2131886319;

  public static final int auto_call_record = 2131886327;

  public static final int auto_call_recording_off = 2131886328;

  public static final int auto_call_recording_on = 2131886329;

  public static final int back_description = 2131886333;

  public static final int bank_service = 2131886334;

  public static final int base_pre_call_select_phone_account = 2131886335;

  public static final int block_contact = 2131886340;

  public static final int bottom_sheet_behavior = 2131886347;

  public static final int bottomsheet_action_collapse = 2131886348;

  public static final int bottomsheet_action_expand = 2131886349;

  public static final int bottomsheet_action_expand_halfway = 2131886350;

  public static final int bottomsheet_drag_handle_clicked = 2131886351;

  public static final int bottomsheet_drag_handle_content_description = 2131886352;

  public static final int bug_data_bundle_tip = 2131886354;

  public static final int buy_data = 2131886359;

  public static final int buy_data_bundle = 2131886360;

  public static final int call = 2131886362;

  /**
   * Names mix camelCase, as in callFailed_simError, with snake_case. Java identifiers are
   * case-sensitive, so a field must be written exactly as declared, and a run-time lookup by name
   * through Resources.getIdentifier needs the same exact spelling.
   */
  public static final int callFailed_simError = 2131886363;

  public static final int call_action = 2131886364;

  public static final int call_assistant = 2131886368;

  public static final int call_assistant_dialog_agree = 2131886369;

  public static final int call_assistant_dialog_click = 2131886370;

  public static final int call_being_translated = 2131886373;

  public static final int call_callback = 2131886374;

  public static final int call_car = 2131886376;

  public static final int call_company_main = 2131886377;

  public static final int call_custom = 2131886380;

  /**
   * call_details_minutes_abbreviation (2131886383) and call_details_seconds_abbreviation
   * (2131886385) are plain ints of the same type. Swapping them, or passing any other field of
   * this class in their place, compiles without complaint, and only the text shown on screen
   * reveals the mistake.
   */
  public static final int call_details_minutes_abbreviation = 2131886383;

  public static final int call_details_seconds_abbreviation = 2131886385;

  public static final int call_display_alert = 2131886387;

  public static final int call_display_tip = 2131886389;

  public static final int call_display_window = 2131886390;

  public static final int call_duration_format_pattern = 2131886391;

  public static final int call_duration_short_format_pattern = 2131886392;

  public static final int call_during = 2131886393;

  public static final int call_fail = 2131886394;

  public static final int call_fax_home = 2131886395;

  public static final int call_fax_work = 2131886396;

  /**
   * The call_ names that end in a phone-label word (call_home, call_work, call_mobile,
   * call_fax_home and others) pair with sms_ names that carry the same suffix, but the pairs have
   * no fixed offset. call_home is 2131886397 against sms_home 2131887817, a gap of 1420, while
   * call_work is 2131886455 against sms_work 2131887828, a gap of 1373. Converting one family to
   * the other therefore needs a lookup table or a switch.
   */
  public static final int call_home = 2131886397;

  public static final int call_isdn = 2131886409;

  public static final int call_log_all_empty = 2131886414;

  public static final int call_log_details = 2131886417;

  public static final int call_main = 2131886425;

  public static final int call_mms = 2131886427;

  public static final int call_mobile = 2131886428;

  public static final int call_other = 2131886436;

  public static final int call_other_fax = 2131886437;

  public static final int call_pager = 2131886438;

  public static final int call_radio = 2131886439;

  public static final int call_subject_type_and_number = 2131886446;

  public static final int call_telex = 2131886448;

  public static final int call_time_reminder = 2131886451;

  public static final int call_times = 2131886452;

  public static final int call_tty_tdd = 2131886453;

  public static final int call_work = 2131886455;

  public static final int call_work_mobile = 2131886456;

  public static final int call_work_pager = 2131886457;

  public static final int caller_display = 2131886459;

  public static final int calling = 2131886460;

  public static final int calllog_ai_answer_message = 2131886461;

  public static final int camera_privacy_text = 2131886465;

  public static final int can_not_empty = 2131886466;

  public static final int cancel = 2131886467;

  public static final int cancel_confirmation_dialog_message = 2131886469;

  public static final int change_language_error = 2131886480;

  /**
   * Ids sit near the top of the int range: 2131886492 is only about 15.6 million below
   * Integer.MAX_VALUE, which is 2147483647. Adding two ids, or adding an id and a large offset, in
   * int arithmetic overflows to a negative number, so any key built from several ids should be
   * computed as a long.
   */
  public static final int character_counter_content_description = 2131886492;

  public static final int character_counter_overflowed_content_description = 2131886493;

  public static final int character_counter_pattern = 2131886494;

  public static final int chat = 2131886495;

  public static final int chat_aim = 2131886496;

  public static final int chat_gtalk = 2131886497;

  public static final int chat_icq = 2131886498;

  public static final int chat_jabber = 2131886499;

  public static final int chat_msn = 2131886500;

  public static final int chat_qq = 2131886501;

  public static final int chat_skype = 2131886502;

  public static final int chat_yahoo = 2131886503;

  public static final int check = 2131886504;

  public static final int choose_operation = 2131886506;

  public static final int clear = 2131886507;

  public static final int clearCallLogConfirmation_title = 2131886509;

  public static final int clearFrequentsConfirmation_title = 2131886512;

  public static final int clear_text_end_icon_content_description = 2131886516;

  public static final int close = 2131886518;

  public static final int collapse_description = 2131886520;

  public static final int confirm = 2131886531;

  public static final int contactPickerActivityTitle = 2131886542;

  public static final int contactSavedToast = 2131886544;

  public static final int contact_block_number = 2131886549;

  public static final int contact_editor_title_existing_contact = 2131886559;

  public static final int contact_editor_title_new_contact = 2131886560;

  public static final int contact_empty_select_tips = 2131886563;

  public static final int contacts_export_will_start_message = 2131886588;

  public static final int content_description_overflow = 2131886594;

  public static final int contract_type = 2131886597;

  public static final int copy = 2131886598;

  public static final int correct_email_tip = 2131886600;

  public static final int create = 2131886601;

  public static final int create_a_new_group = 2131886604;

  public static final int custom = 2131886607;

  public static final int custom_error_tip = 2131886608;

  public static final int custom_groups = 2131886609;

  public static final int custom_price_tip = 2131886612;

  public static final int data_plan = 2131886613;

  /**
   * Sorted numerically, day (2131886616), hour (2131886946), minute (2131887194) and second
   * (2131887729) come out from largest unit to smallest only because their names sort that way. A
   * unit value mapped to these ids should use a switch or an explicit array, not the order of the
   * numbers.
   */
  public static final int day = 2131886616;

  public static final int day_time_picker = 2131886617;

  public static final int dec = 2131886618;

  public static final int default_editor_account = 2131886620;

  public static final int delete = 2131886622;

  /**
   * deleteConfirmation (2131886623) comes before delete_group (2131886625), which is consistent
   * with 'C' (67) preceding '_' (95) in ASCII. Name order here is therefore case-sensitive, and a
   * case-insensitive sort of the names does not predict the order of the values.
   */
  public static final int deleteConfirmation = 2131886623;

  public static final int delete_group = 2131886625;

  public static final int delete_language_title = 2131886627;

  public static final int delete_success = 2131886630;

  public static final int description_clear_search = 2131886646;

  public static final int description_contact_details = 2131886647;

  public static final int description_quick_contact_for = 2131886655;

  public static final int details_button_name = 2131886668;

  public static final int dial_pad_description = 2131886669;

  public static final int dialer_settings_label = 2131886671;

  public static final int dialog_continue = 2131886693;

  public static final int dialpad_close = 2131886701;

  public static final int dialpad_open = 2131886702;

  public static final int disable_battery_saver = 2131886709;

  public static final int disable_power_boost = 2131886710;

  public static final int disable_power_boost_battery_saver = 2131886711;

  public static final int disable_ultra_power_saving = 2131886712;

  public static final int display_options_sort_by_family_name_value = 2131886720;

  public static final int display_options_sort_by_given_name_value = 2131886721;

  /**
   * If the text behind display_options_sort_list_by_key is compared with other text, compare the
   * result of getString. An Integer never equals a String, and Integer.toString of the id yields
   * its digits, not the text it stands for.
   */
  public static final int display_options_sort_list_by_key = 2131886723;

  public static final int display_options_view_family_name_first_value = 2131886726;

  public static final int display_options_view_given_name_first_value = 2131886728;

  public static final int display_options_view_names_as_key = 2131886730;

  public static final int download_fail = 2131886743;

  public static final int download_language_pkg = 2131886744;

  public static final int downloadable = 2131886746;

  public static final int duo_name = 2131886749;

  public static final int edit = 2131886755;

  public static final int edit_my_voice = 2131886756;

  public static final int edit_other_voice = 2131886757;

  public static final int editinglanguage_Choose_title = 2131886758;

  public static final int editor_account_selector_title = 2131886760;

  /**
   * email_custom, email_home, email_mobile, email_other and email_work use the same suffix scheme
   * as the call_ and sms_ families but have values of their own; email_home is 2131886770, against
   * call_home at 2131886397. Each family needs its own mapping from label kind to id.
   */
  public static final int email = 2131886767;

  public static final int emailLabelsGroup = 2131886768;

  public static final int email_custom = 2131886769;

  public static final int email_home = 2131886770;

  public static final int email_mobile = 2131886772;

  public static final int email_other = 2131886773;

  public static final int email_work = 2131886775;

  public static final int emptyGroup = 2131886778;

  public static final int empty_contacts_to_add = 2131886779;

  public static final int empty_dup_contacts = 2131886780;

  public static final int empty_number_dup_contacts = 2131886781;

  public static final int enable = 2131886783;

  public static final int end_with = 2131886785;

  public static final int enter_group_name = 2131886787;

  public static final int error_a11y_label = 2131886789;

  public static final int error_icon_content_description = 2131886790;

  public static final int error_tip_op = 2131886794;

  public static final int eventLabelsGroup = 2131886796;

  public static final int expand_button_title = 2131886832;

  public static final int expand_dial_pad = 2131886833;

  public static final int export_title = 2131886838;

  public static final int export_to_vcf_file = 2131886839;

  public static final int exporting_vcard_finished_toast = 2131886848;

  public static final int exposed_dropdown_menu_content_description = 2131886849;

  public static final int fab_transformation_scrim_behavior = 2131886852;

  public static final int fab_transformation_sheet_behavior = 2131886853;

  public static final int feb = 2131886863;

  public static final int female_voice = 2131886865;

  public static final int fill_info_tip = 2131886867;

  public static final int fill_quick_pay_secure = 2131886868;

  public static final int fill_quick_pay_tip_new = 2131886869;

  public static final int fill_recharge_number_tip = 2131886870;

  public static final int fill_top_number_tip = 2131886871;

  public static final int flash_call_introduce = 2131886875;

  public static final int flash_call_title = 2131886877;

  public static final int flashlight_on_ring_title = 2131886879;

  public static final int flip_mute = 2131886880;

  public static final int full_name = 2131886892;

  public static final int gesture_answer = 2131886900;

  public static final int ghostData_company = 2131886903;

  public static final int ghostData_title = 2131886904;

  public static final int go_setting = 2131886906;

  public static final int go_to_bill = 2131886907;

  public static final int go_to_whats_app = 2131886909;

  public static final int groupUpdatedToast = 2131886920;

  public static final int groupsLabel = 2131886923;

  public static final int harass_setting_title = 2131886925;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886939;

  public static final int hide_dial_pad = 2131886940;

  public static final int hide_same_contacts = 2131886941;

  public static final int hide_same_contacts_summary = 2131886942;

  public static final int home_changelanguage_title = 2131886943;

  public static final int home_content_title = 2131886944;

  public static final int home_phone_message = 2131886945;

  public static final int hour = 2131886946;

  public static final int icon_content_description = 2131886948;

  public static final int id_number_tip = 2131886949;

  public static final int imLabelsGroup = 2131886950;

  public static final int import_title = 2131886962;

  public static final int in_pay = 2131886979;

  public static final int in_top_up = 2131886980;

  public static final int incall_video_call_open_failed = 2131887035;

  public static final int incoming = 2131887051;

  public static final int input_limit = 2131887053;

  public static final int input_num_error_tip = 2131887054;

  /**
   * insert_tip is declared before inquiring yet holds the larger value, 2131887057 against
   * 2131887056, so declaration order here is not numeric order. Code that reads these fields by
   * reflection gets them in an order Class.getDeclaredFields does not specify, and it must sort
   * them or look them up by name.
   */
  public static final int insert_tip = 2131887057;

  public static final int inquiring = 2131887056;

  public static final int item_view_role_description = 2131887062;

  public static final int jan = 2131887063;

  public static final int jul = 2131887066;

  public static final int jump_to_scan = 2131887068;

  public static final int jun = 2131887069;

  public static final int label = 2131887071;

  public static final int label_notes = 2131887074;

  public static final int label_sip_address = 2131887075;

  public static final int language_downloading = 2131887076;

  public static final int language_other_title = 2131887077;

  public static final int last_refresh_time = 2131887078;

  public static final int last_used = 2131887079;

  public static final int link_us_tip = 2131887085;

  public static final int syteno_mute_calling_hint = 2131887094;

  public static final int loading = 2131887095;

  public static final int m3_exceed_max_badge_text_suffix = 2131887105;

  public static final int m3_ref_typeface_brand_medium = 2131887106;

  public static final int m3_ref_typeface_brand_regular = 2131887107;

  public static final int m3_ref_typeface_plain_medium = 2131887108;

  public static final int m3_ref_typeface_plain_regular = 2131887109;

  public static final int m3_sys_motion_easing_emphasized = 2131887110;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887111;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887112;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131887113;

  public static final int m3_sys_motion_easing_legacy = 2131887114;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131887115;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131887116;

  public static final int m3_sys_motion_easing_linear = 2131887117;

  public static final int m3_sys_motion_easing_standard = 2131887118;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131887119;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131887120;

  public static final int male_voice = 2131887125;

  public static final int map_custom = 2131887128;

  public static final int map_home = 2131887129;

  public static final int map_other = 2131887130;

  public static final int map_work = 2131887131;

  public static final int mar = 2131887132;

  public static final int material_clock_display_divider = 2131887134;

  public static final int material_clock_toggle_content_description = 2131887135;

  public static final int material_hour_24h_suffix = 2131887136;

  public static final int material_hour_selection = 2131887137;

  public static final int material_hour_suffix = 2131887138;

  public static final int material_minute_selection = 2131887139;

  public static final int material_minute_suffix = 2131887140;

  public static final int material_motion_easing_accelerated = 2131887141;

  public static final int material_motion_easing_decelerated = 2131887142;

  public static final int material_motion_easing_emphasized = 2131887143;

  public static final int material_motion_easing_linear = 2131887144;

  public static final int material_motion_easing_standard = 2131887145;

  public static final int material_slider_range_end = 2131887146;

  public static final int material_slider_range_start = 2131887147;

  public static final int material_slider_value = 2131887148;

  public static final int material_timepicker_am = 2131887149;

  public static final int material_timepicker_clock_mode_description = 2131887150;

  public static final int material_timepicker_hour = 2131887151;

  public static final int material_timepicker_minute = 2131887152;

  public static final int material_timepicker_pm = 2131887153;

  public static final int material_timepicker_select_time = 2131887154;

  public static final int material_timepicker_text_input_mode_description = 2131887155;

  public static final int may = 2131887156;

  public static final int meet_name = 2131887157;

  public static final int menu_add = 2131887159;

  public static final int menu_create_contact_shortcut = 2131887164;

  public static final int menu_delete_contact = 2131887166;

  public static final int menu_editGroup = 2131887168;

  public static final int menu_save = 2131887173;

  public static final int menu_sendMessageOption = 2131887177;

  public static final int menu_set_ring_tone = 2131887178;

  public static final int menu_share = 2131887179;

  public static final int merge_dup_contacts = 2131887183;

  public static final int merge_dup_num = 2131887185;

  public static final int metre_number = 2131887192;

  public static final int microphone_permission_denied = 2131887193;

  public static final int minute = 2131887194;

  public static final int missed_count_description = 2131887195;

  public static final int missing_name = 2131887197;

  public static final int modify = 2131887198;

  public static final int modify_ussd = 2131887199;

  public static final int more = 2131887200;

  public static final int more_topup = 2131887201;

  public static final int mtrl_badge_numberless_content_description = 2131887204;

  public static final int mtrl_checkbox_button_icon_path_checked = 2131887205;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2131887206;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887207;

  public static final int mtrl_checkbox_button_icon_path_name = 2131887208;

  public static final int mtrl_checkbox_button_path_checked = 2131887209;

  public static final int mtrl_checkbox_button_path_group_name = 2131887210;

  public static final int mtrl_checkbox_button_path_name = 2131887211;

  public static final int mtrl_checkbox_button_path_unchecked = 2131887212;

  public static final int mtrl_checkbox_state_description_checked = 2131887213;

  public static final int mtrl_checkbox_state_description_indeterminate = 2131887214;

  public static final int mtrl_checkbox_state_description_unchecked = 2131887215;

  public static final int mtrl_chip_close_icon_content_description = 2131887216;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131887217;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131887218;

  public static final int mtrl_picker_a11y_next_month = 2131887219;

  public static final int mtrl_picker_a11y_prev_month = 2131887220;

  public static final int mtrl_picker_announce_current_range_selection = 2131887221;

  public static final int mtrl_picker_announce_current_selection = 2131887222;

  /**
   * An id number comes from the build that generated this table, not from the name. An int stored
   * in preferences, a database or a notification extra that outlives an app update can therefore
   * name a different string; store the field's name or the resolved text instead.
   */
  public static final int mtrl_picker_announce_current_selection_none = 2131887223;

  public static final int mtrl_picker_cancel = 2131887224;

  public static final int mtrl_picker_confirm = 2131887225;

  public static final int mtrl_picker_date_header_selected = 2131887226;

  public static final int mtrl_picker_date_header_title = 2131887227;

  public static final int mtrl_picker_date_header_unselected = 2131887228;

  public static final int mtrl_picker_day_of_week_column_header = 2131887229;

  public static final int mtrl_picker_end_date_description = 2131887230;

  public static final int mtrl_picker_invalid_format = 2131887231;

  public static final int mtrl_picker_invalid_format_example = 2131887232;

  public static final int mtrl_picker_invalid_format_use = 2131887233;

  public static final int mtrl_picker_invalid_range = 2131887234;

  public static final int mtrl_picker_navigate_to_current_year_description = 2131887235;

  public static final int mtrl_picker_navigate_to_year_description = 2131887236;

  public static final int mtrl_picker_out_of_range = 2131887237;

  public static final int mtrl_picker_range_header_only_end_selected = 2131887238;

  public static final int mtrl_picker_range_header_only_start_selected = 2131887239;

  public static final int mtrl_picker_range_header_selected = 2131887240;

  public static final int mtrl_picker_range_header_title = 2131887241;

  public static final int mtrl_picker_range_header_unselected = 2131887242;

  public static final int mtrl_picker_save = 2131887243;

  public static final int mtrl_picker_start_date_description = 2131887244;

  public static final int mtrl_picker_text_input_date_hint = 2131887245;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131887246;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131887247;

  public static final int mtrl_picker_text_input_day_abbr = 2131887248;

  public static final int mtrl_picker_text_input_month_abbr = 2131887249;

  public static final int mtrl_picker_text_input_year_abbr = 2131887250;

  public static final int mtrl_picker_today_description = 2131887251;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887252;

  public static final int mtrl_picker_toggle_to_day_selection = 2131887253;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131887254;

  public static final int mtrl_picker_toggle_to_year_selection = 2131887255;

  public static final int mtrl_switch_thumb_group_name = 2131887256;

  public static final int mtrl_switch_thumb_path_checked = 2131887257;

  public static final int mtrl_switch_thumb_path_morphing = 2131887258;

  public static final int mtrl_switch_thumb_path_name = 2131887259;

  public static final int mtrl_switch_thumb_path_pressed = 2131887260;

  public static final int mtrl_switch_thumb_path_unchecked = 2131887261;

  public static final int mtrl_switch_track_decoration_path = 2131887262;

  public static final int mtrl_switch_track_path = 2131887263;

  public static final int mtrl_timepicker_cancel = 2131887264;

  public static final int mtrl_timepicker_confirm = 2131887265;

  public static final int multi_order_tip = 2131887266;

  public static final int mute_my_voice_message = 2131887275;

  public static final int mute_my_voice_title = 2131887276;

  public static final int my_language = 2131887278;

  public static final int my_number = 2131887279;

  public static final int my_phone = 2131887280;

  public static final int my_profile = 2131887281;

  public static final int my_profile_no_number = 2131887282;

  public static final int my_video_show_settings_title = 2131887286;

  public static final int my_voice = 2131887287;

  /**
   * The name_ fields rise in alphabetical order: name_family 2131887289, name_given 2131887290,
   * name_middle 2131887292, name_prefix 2131887298 and name_suffix 2131887299. That is not an
   * order for showing the parts of a name, so an editor that lists them needs a sequence of its
   * own.
   */
  public static final int name_family = 2131887289;

  public static final int name_given = 2131887290;

  public static final int name_group = 2131887291;

  public static final int name_middle = 2131887292;

  public static final int name_phonetic = 2131887294;

  public static final int name_phonetic_family = 2131887295;

  public static final int name_phonetic_given = 2131887296;

  public static final int name_phonetic_middle = 2131887297;

  public static final int name_prefix = 2131887298;

  public static final int name_suffix = 2131887299;

  public static final int net_all = 2131887303;

  public static final int net_auto = 2131887304;

  public static final int net_error = 2131887305;

  public static final int net_wlan = 2131887306;

  public static final int network_abnormality = 2131887307;

  public static final int network_name_mobile = 2131887308;

  public static final int network_name_wifi = 2131887309;

  public static final int new_missed_call = 2131887318;

  public static final int new_permission_no_search = 2131887319;

  public static final int new_top_up_result_tip = 2131887320;

  public static final int nicknameLabelsGroup = 2131887327;

  public static final int no_auto_answer_file = 2131887329;

  public static final int no_button = 2131887330;

  public static final int no_change = 2131887331;

  public static final int no_recording_file = 2131887334;

  public static final int no_sim_tip = 2131887337;

  public static final int no_summary_file = 2131887338;

  public static final int not_set = 2131887343;

  public static final int notification_channel_misc = 2131887356;

  public static final int notification_missedCallsTitle = 2131887381;

  public static final int nov = 2131887409;

  public static final int oct = 2131887411;

  public static final int ok_got_it = 2131887413;

  public static final int one_order = 2131887416;

  public static final int oneid_process_name = 2131887417;

  public static final int only_delete_group = 2131887418;

  public static final int open_now = 2131887423;

  public static final int open_palmID_sync = 2131887424;

  public static final int order_close = 2131887427;

  public static final int order_no = 2131887428;

  public static final int organizationLabelsGroup = 2131887429;

  public static final int os_contact_edit_contact_info = 2131887442;

  public static final int os_contact_modify_contact_avatar = 2131887443;

  public static final int os_contact_set_contact_avatar = 2131887444;

  public static final int os_contact_view_contact_card = 2131887447;

  public static final int os_dampingl_down_pull_refresh = 2131887450;

  public static final int os_dampingl_loading = 2131887451;

  public static final int os_dampingl_refresh_finish = 2131887452;

  public static final int os_dampingl_refreshing = 2131887453;

  public static final int os_dampingl_release_for_refresh = 2131887454;

  /**
   * These are two separate string ids, 2131887455 and 2131887456, not one plurals resource, so
   * Resources.getQuantityString cannot take them. The caller has to pick the _one or the _other
   * field from its count itself, and a language with more plural categories gets only these two
   * forms.
   */
  public static final int os_delete_multi_dialog_msg_one = 2131887455;

  public static final int os_delete_multi_dialog_msg_other = 2131887456;

  public static final int os_dialog_input_tip_max = 2131887457;

  public static final int os_emergency_info = 2131887459;

  public static final int os_fontweight_bold = 2131887460;

  /**
   * os_fontweight_bold (2131887460), os_fontweight_medium (2131887461) and os_fontweight_regular
   * (2131887462) are in alphabetical order, which is not an order from heaviest to lightest
   * weight. A mapping from a numeric weight to one of these should name each field rather than
   * sort by id.
   */
  public static final int os_fontweight_medium = 2131887461;

  public static final int os_fontweight_regular = 2131887462;

  public static final int os_foot_opt_bar_more = 2131887463;

  public static final int os_gdpr_accept_btn = 2131887464;

  public static final int os_gdpr_cancel_btn = 2131887465;

  public static final int os_gdpr_default_privacy_link = 2131887466;

  public static final int os_gdpr_privacy_announcement = 2131887467;

  public static final int os_gdpr_privacy_announcement_splash = 2131887468;

  public static final int os_gdpr_privacy_content = 2131887469;

  public static final int os_gdpr_privacy_policy = 2131887470;

  public static final int os_gdpr_privacy_title = 2131887471;

  public static final int os_gdpr_shalltry_holding_privacy_link = 2131887472;

  public static final int os_gdpr_tip_screen_pin = 2131887473;

  public static final int os_gdpr_tip_screen_pin_gesture = 2131887474;

  public static final int os_gdpr_user_agreement = 2131887475;

  public static final int os_gdpr_user_agreement_link = 2131887476;

  public static final int os_join_group = 2131887477;

  public static final int os_menu_add_favorite = 2131887478;

  public static final int os_menu_multi_choice = 2131887479;

  public static final int os_menu_remove_favorite = 2131887481;

  public static final int os_preference_dialog_negative_string = 2131887490;

  public static final int os_preference_dialog_positive_string = 2131887491;

  public static final int os_save_successed = 2131887492;

  /**
   * This pair splits the same way as the os_delete_multi_dialog_msg_ pair. A branch on count == 1
   * sends a count of 1 to the _one id (2131887494) and sends 0, 2 and higher counts to the _other
   * id (2131887495).
   */
  public static final int os_selected_items_count_one = 2131887494;

  public static final int os_selected_items_count_other = 2131887495;

  public static final int os_share_contact_qr_code = 2131887496;

  public static final int os_string_fold_dialog_title_verify = 2131887498;

  public static final int os_string_talkback_untagged = 2131887499;

  public static final int other_language = 2131887505;

  public static final int other_phone = 2131887506;

  public static final int other_recharge = 2131887507;

  public static final int other_voice = 2131887508;

  public static final int outgoing_wps_warning = 2131887509;

  public static final int over_length_limit = 2131887510;

  public static final int palmid_setting_string = 2131887511;

  public static final int palmid_tips = 2131887513;

  public static final int password_toggle_content_description = 2131887514;

  /**
   * path_arrow0 to path_arrow2 (2131887515 to 2131887517) and path_point0 to path_point2
   * (2131887522 to 2131887524) are consecutive triples, but the class does not enforce the digit
   * in each name as an index. path_arrow0 + 3 is 2131887518, which is path_password_eye, not a
   * fourth arrow.
   */
  public static final int path_arrow0 = 2131887515;

  public static final int path_arrow1 = 2131887516;

  public static final int path_arrow2 = 2131887517;

  public static final int path_password_eye = 2131887518;

  public static final int path_password_eye_mask_strike_through = 2131887519;

  public static final int path_password_eye_mask_visible = 2131887520;

  public static final int path_password_strike_through = 2131887521;

  public static final int path_point0 = 2131887522;

  public static final int path_point1 = 2131887523;

  public static final int path_point2 = 2131887524;

  /**
   * No constant here is 0, so 0 can mark "no text" in a field or argument that holds one of these
   * ids; this matches Resources.ID_NULL, which is 0. Passing such a 0 to getString throws
   * Resources.NotFoundException, so it must be checked before the lookup.
   */
  public static final int pay = 2131887525;

  public static final int pay_fail = 2131887526;

  public static final int pay_number = 2131887527;

  public static final int pay_success = 2131887528;

  public static final int pay_way = 2131887529;

  public static final int permission_always_dined = 2131887532;

  public static final int permission_denied_forever_message = 2131887534;

  public static final int permission_guide_tip = 2131887535;

  public static final int permission_no_contacts = 2131887538;

  public static final int permission_rationale_message = 2131887541;

  public static final int permission_single_turn_on = 2131887544;

  /**
   * The *LabelsGroup names (emailLabelsGroup, eventLabelsGroup, imLabelsGroup, phoneLabelsGroup
   * and others) are scattered through the table by their first word, from 2131886768 for
   * emailLabelsGroup to 2131888186 for websiteLabelsGroup. Iterating over them needs a
   * hand-written list.
   */
  public static final int phoneLabelsGroup = 2131887550;

  public static final int phone_number = 2131887553;

  public static final int pick_pay_method_title = 2131887555;

  public static final int pitch = 2131887557;

  public static final int please_refund = 2131887563;

  public static final int pm = 2131887566;

  public static final int popular_service = 2131887567;

  public static final int post_paid = 2131887576;

  public static final int postalLabelsGroup = 2131887577;

  public static final int postal_address = 2131887578;

  public static final int postal_city = 2131887579;

  public static final int postal_country = 2131887580;

  public static final int postal_postcode = 2131887583;

  public static final int postal_region = 2131887584;

  public static final int postal_street = 2131887585;

  public static final int pre_call_permission_check_no_phone_permission = 2131887587;

  public static final int pre_paid = 2131887593;

  public static final int preference_copied = 2131887598;

  public static final int premium_service = 2131887599;

  public static final int price = 2131887600;

  public static final int privacy_permissions = 2131887601;

  public static final int privacy_policy_label = 2131887603;

  public static final int ps_support_str = 2131887609;

  public static final int ps_usage_str = 2131887610;

  public static final int quick_dial_tip = 2131887619;

  public static final int quick_pay_data_plan = 2131887623;

  public static final int raise_to_ear = 2131887625;

  public static final int real_time_call_title = 2131887632;

  public static final int real_time_guide_title = 2131887633;

  public static final int real_time_title = 2131887634;

  public static final int recharge_number = 2131887636;

  public static final int recharge_other_number = 2131887637;

  public static final int record_history_content = 2131887638;

  public static final int refund = 2131887651;

  public static final int refund_bank_deposit = 2131887652;

  public static final int refund_card_holder = 2131887653;

  public static final int refund_card_number = 2131887654;

  public static final int refund_fail = 2131887655;

  public static final int refund_in = 2131887656;

  public static final int refund_info = 2131887657;

  public static final int refund_reason = 2131887658;

  public static final int refund_reserved_email = 2131887659;

  public static final int refund_reserved_phone_number = 2131887660;

  public static final int refund_result_tip = 2131887661;

  public static final int refund_service = 2131887662;

  public static final int refund_success = 2131887663;

  public static final int relationLabelsGroup = 2131887666;

  public static final int remark = 2131887667;

  public static final int rename_group = 2131887674;

  public static final int reserve_groups = 2131887678;

  public static final int retry_pay = 2131887680;

  public static final int retry_refund = 2131887681;

  /**
   * route_bluetooth, route_earpiece and route_speaker are 2131887685, 2131887686 and 2131887687. A
   * value that picks one of the three should map to them through a switch, since an ordinal added
   * to route_bluetooth would follow this alphabetical order rather than the order of the value's
   * own type.
   */
  public static final int route_bluetooth = 2131887685;

  public static final int route_earpiece = 2131887686;

  public static final int route_speaker = 2131887687;

  public static final int run_ussd_toast = 2131887700;

  public static final int safe_pay = 2131887701;

  public static final int safe_pay_tip1 = 2131887702;

  public static final int safe_pay_tip2 = 2131887703;

  public static final int safe_tip = 2131887704;

  public static final int scan_recharge = 2131887708;

  public static final int searchHint = 2131887711;

  public static final int search_history = 2131887713;

  public static final int search_menu_title = 2131887715;

  public static final int search_no_history_tips = 2131887716;

  public static final int search_no_results_tips = 2131887717;

  public static final int search_through_contact = 2131887725;

  public static final int searchbar_scrolling_view_behavior = 2131887726;

  public static final int searchview_clear_text_content_description = 2131887727;

  public static final int searchview_navigation_content_description = 2131887728;

  public static final int second = 2131887729;

  public static final int select_contract = 2131887731;

  public static final int select_package = 2131887732;

  public static final int selected_contact_will_removed_from_group = 2131887733;

  public static final int selected_item_count_os = 2131887734;

  public static final int send_email_other = 2131887738;

  public static final int sep = 2131887743;

  public static final int service_agree = 2131887746;

  public static final int settings_answer_end_call_vibrate_title = 2131887755;

  public static final int settings_fingerpring_record_incall_summary = 2131887757;

  public static final int settings_fingerpring_record_incall_title = 2131887758;

  public static final int settings_fingerprint_call_title = 2131887759;

  public static final int settings_incall_intelligence_gesture_title = 2131887761;

  public static final int settings_palmid = 2131887762;

  public static final int settings_power_finish_call_title = 2131887763;

  public static final int settings_simcard_operator = 2131887765;

  public static final int settings_whats_app_summary = 2131887766;

  public static final int share_contacts = 2131887768;

  public static final int side_sheet_accessibility_pane_title = 2131887777;

  public static final int side_sheet_behavior = 2131887778;

  /**
   * sim_1_dial is 2131887780 and sim_2_dial is 2131887781. Computing sim_1_dial + slot happens to
   * work for slots 0 and 1, but slot 2 gives sim_and_net_set (2131887782), so the field should be
   * chosen by slot with a conditional.
   */
  public static final int sim_1_dial = 2131887780;

  public static final int sim_2_dial = 2131887781;

  public static final int sim_and_net_set = 2131887782;

  public static final int sim_board_call_detail_sub_title = 2131887783;

  public static final int sim_board_call_detail_sub_title2 = 2131887784;

  public static final int sim_board_call_detail_sub_title4 = 2131887785;

  public static final int sim_board_package_usage_permission_tip = 2131887787;

  public static final int sim_board_user_tip = 2131887789;

  public static final int sim_bord_data_title = 2131887790;

  public static final int sim_tool = 2131887803;

  public static final int sms = 2131887808;

  public static final int sms_assistant = 2131887809;

  public static final int sms_callback = 2131887810;

  public static final int sms_car = 2131887811;

  public static final int sms_company_main = 2131887812;

  public static final int sms_custom = 2131887813;

  public static final int sms_fax_home = 2131887815;

  public static final int sms_fax_work = 2131887816;

  public static final int sms_home = 2131887817;

  public static final int sms_isdn = 2131887818;

  public static final int sms_main = 2131887819;

  public static final int sms_mms = 2131887820;

  public static final int sms_mobile = 2131887821;

  public static final int sms_other = 2131887822;

  public static final int sms_other_fax = 2131887823;

  public static final int sms_pager = 2131887824;

  public static final int sms_radio = 2131887825;

  public static final int sms_telex = 2131887826;

  public static final int sms_tty_tdd = 2131887827;

  public static final int sms_work = 2131887828;

  public static final int sms_work_mobile = 2131887829;

  public static final int sms_work_pager = 2131887830;

  public static final int sound_and_vibration = 2131887833;

  public static final int speech_speed = 2131887837;

  public static final int start_with = 2131887852;

  /**
   * status_available (2131887853), status_away (2131887854) and status_busy (2131887856) are not
   * consecutive, because status_bar_notification_info_overflow (2131887855) lies between away and
   * busy. An index of 2 added to status_available therefore reaches that unrelated string.
   */
  public static final int status_available = 2131887853;

  public static final int status_away = 2131887854;

  public static final int status_bar_notification_info_overflow = 2131887855;

  public static final int status_busy = 2131887856;

  public static final int stop_translation = 2131887859;

  public static final int submit_success = 2131887864;

  public static final int summary_collapsed_preference_list = 2131887866;

  public static final int summary_file_list = 2131887867;

  public static final int summary_function_introduction = 2131887868;

  public static final int summary_history_content = 2131887869;

  public static final int sure_fill_pin = 2131887872;

  public static final int switch_calling_sim = 2131887874;

  /**
   * tab_title_card_board and tab_title_contacts are adjacent at 2131887881 and 2131887882, but
   * tab_speed_dial is 2131887878, three below. A tab position should map to these through an
   * explicit array.
   */
  public static final int tab_speed_dial = 2131887878;

  public static final int tab_title_card_board = 2131887881;

  public static final int tab_title_contacts = 2131887882;

  public static final int the_main_number = 2131887894;

  public static final int tip_del_nothing = 2131887895;

  public static final int tip_download_ing = 2131887896;

  public static final int tip_download_msg = 2131887897;

  public static final int tip_download_suc = 2131887898;

  public static final int tip_empty = 2131887899;

  public static final int tip_func_exited = 2131887900;

  public static final int tip_func_start = 2131887901;

  public static final int tip_translte = 2131887904;

  public static final int tip_will_exit_func = 2131887905;

  public static final int tips_target = 2131887907;

  public static final int title_lang_download = 2131887914;

  public static final int toast_continue_translation = 2131887917;

  public static final int toast_stop_translation = 2131887921;

  public static final int toast_text_copied = 2131887922;

  public static final int top_up = 2131887924;

  public static final int top_up_airtime = 2131887925;

  public static final int top_up_amount = 2131887926;

  /**
   * Like pay_fail/pay_success and refund_fail/refund_success, top_up_fail (2131887927) and
   * top_up_success (2131887931) form a fail/success pair with uneven spacing. The gaps are 2, 8
   * and 4 respectively, so no fixed offset from a _fail id finds its _success partner.
   */
  public static final int top_up_fail = 2131887927;

  public static final int top_up_history = 2131887928;

  public static final int top_up_number = 2131887929;

  public static final int top_up_policy_link = 2131887930;

  public static final int top_up_success = 2131887931;

  public static final int traffic_rank_tip = 2131887934;

  public static final int traffic_tip = 2131887935;

  public static final int tv_package = 2131887944;

  public static final int two_way_title = 2131887946;

  public static final int type_missed = 2131887953;

  public static final int type_rejected = 2131887959;

  public static final int u_life_input_str = 2131887961;

  public static final int u_life_title = 2131887962;

  public static final int uc_pro_access_support_tip = 2131887964;

  public static final int uic_number = 2131887966;

  public static final int ulife_check_permission_tip = 2131887967;

  public static final int ulife_history_tip = 2131887968;

  public static final int ulife_not_support = 2131887969;

  public static final int ulife_topup_link = 2131887970;

  public static final int unblock_contact = 2131887971;

  public static final int unblock_number_ok = 2131887972;

  /**
   * unknown (2131887975) and unknown_number (2131887978) are distinct ids. Code that compares a
   * stored id against one of them must use the same field it set, since the two ints never compare
   * equal, even if their texts matched.
   */
  public static final int unknown = 2131887975;

  public static final int unknown_number = 2131887978;

  public static final int unselect = 2131887979;

  public static final int ussd_dup = 2131887984;

  /**
   * Resources.getIdentifier("ussd_service_name", "string", packageName) resolves to the same int
   * as this field within the same build, and it returns 0 for a name with no string. The compiler
   * checks the static field, while the name lookup is checked only at run time.
   */
  public static final int ussd_service_name = 2131887985;

  public static final int v7_preference_off = 2131887986;

  public static final int v7_preference_on = 2131887987;

  public static final int view_detail = 2131888033;

  public static final int view_updates_from_group = 2131888034;

  public static final int voice_call = 2131888042;

  public static final int voice_my_title = 2131888043;

  public static final int voice_other_title = 2131888044;

  public static final int wait_pay = 2131888182;

  public static final int waiting_background = 2131888184;

  public static final int websiteLabelsGroup = 2131888186;

  public static final int whats_app_chat_link = 2131888187;

  public static final int whats_app_title = 2131888189;

  public static final int work_profile = 2131888190;

  /**
   * yes_button holds 2131888192, the highest value in the class, and no_button holds 2131887330,
   * which puts the pair 862 apart. Code that shows both names each field rather than deriving one
   * from the other.
   */
  public static final int yes_button = 2131888192;

  /**
   * This is the only constructor, and it is private, so no instance can be created from outside,
   * and nothing in this class creates one either.
   */
  private R$string() {}
}
