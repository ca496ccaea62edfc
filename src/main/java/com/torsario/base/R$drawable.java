/*
 * Holds a table of named int constants in a final class that has only a private constructor, so it
 * is read by name and never instantiated. The fields are in sorted name order and their
 * hexadecimal values rise strictly in that same order. Every value begins with 0x7f08, but the low
 * bits skip numbers between some neighbours. There is no shared state and no call order: each
 * field is a constant variable, so the compiler copies its value into any class that reads it.
 * Many names form families that differ only by a suffix such as _hios, _itel, _xos, _normal or
 * _press, and not every family has the same suffixes, so a lookup by suffix must cope with a
 * member that is absent.
 */
package com.torsario.base;

/**
 * The dollar sign is a legal Java identifier character, so the class name compiles as written, and
 * code that reads these fields has to spell it the same way, dollar included. Because the class is
 * final and its one constructor is private, there are no subclasses and no instances. Each member
 * is a static int reached through the class name.
 */
public final class R$drawable {
        /**
         * Each initializer is a hexadecimal int literal, which makes the field a constant
         * variable. javac copies the number into every class that reads it, so editing a value
         * here changes nothing in those classes until they are compiled again. Worked number:
         * 0x7f0800df is 0x7f080000 + 0xdf, which is 2131230720 + 223 = 2131230943.
         */
        public final static int abc_ab_share_pack_mtrl_alpha = 0x7f0800df;
        public final static int abc_action_bar_item_background_material = 0x7f0800e0;
        public final static int abc_btn_borderless_material = 0x7f0800e1;
        public final static int abc_btn_check_material = 0x7f0800e2;
        public final static int abc_btn_check_material_anim = 0x7f0800e3;
        /**
         * The suffixes 000 and 015 land on ids only one apart, 0x7f0800e4 and 0x7f0800e5, so the
         * digits in a name have no arithmetic link to its value. One field's id cannot be computed
         * from another's name; each must be referenced directly.
         */
        public final static int abc_btn_check_to_on_mtrl_000 = 0x7f0800e4;
        public final static int abc_btn_check_to_on_mtrl_015 = 0x7f0800e5;
        public final static int abc_btn_colored_material = 0x7f0800e6;
        public final static int abc_btn_default_mtrl_shape = 0x7f0800e7;
        public final static int abc_btn_radio_material = 0x7f0800e8;
        public final static int abc_btn_radio_material_anim = 0x7f0800e9;
        public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f0800ea;
        public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f0800eb;
        public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800ec;
        public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800ed;
        public final static int abc_cab_background_internal_bg = 0x7f0800ee;
        public final static int abc_cab_background_top_material = 0x7f0800ef;
        public final static int abc_cab_background_top_mtrl_alpha = 0x7f0800f0;
        public final static int abc_control_background_material = 0x7f0800f1;
        public final static int abc_dialog_material_background = 0x7f0800f2;
        public final static int abc_edit_text_material = 0x7f0800f3;
        public final static int abc_ic_ab_back_material = 0x7f0800f4;
        public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f0800f5;
        public final static int abc_ic_clear_material = 0x7f0800f6;
        public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800f7;
        public final static int abc_ic_go_search_api_material = 0x7f0800f8;
        public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800f9;
        public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800fa;
        public final static int abc_ic_menu_overflow_material = 0x7f0800fb;
        public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800fc;
        public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800fd;
        public final static int abc_ic_menu_share_mtrl_alpha = 0x7f0800fe;
        public final static int abc_ic_search_api_material = 0x7f0800ff;
        public final static int abc_ic_voice_search_api_material = 0x7f080100;
        public final static int abc_item_background_holo_dark = 0x7f080101;
        public final static int abc_item_background_holo_light = 0x7f080102;
        public final static int abc_list_divider_material = 0x7f080103;
        public final static int abc_list_divider_mtrl_alpha = 0x7f080104;
        public final static int abc_list_focused_holo = 0x7f080105;
        public final static int abc_list_longpressed_holo = 0x7f080106;
        public final static int abc_list_pressed_holo_dark = 0x7f080107;
        public final static int abc_list_pressed_holo_light = 0x7f080108;
        public final static int abc_list_selector_background_transition_holo_dark = 0x7f080109;
        public final static int abc_list_selector_background_transition_holo_light = 0x7f08010a;
        public final static int abc_list_selector_disabled_holo_dark = 0x7f08010b;
        public final static int abc_list_selector_disabled_holo_light = 0x7f08010c;
        public final static int abc_list_selector_holo_dark = 0x7f08010d;
        public final static int abc_list_selector_holo_light = 0x7f08010e;
        public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08010f;
        public final static int abc_popup_background_mtrl_mult = 0x7f080110;
        public final static int abc_ratingbar_indicator_material = 0x7f080111;
        public final static int abc_ratingbar_material = 0x7f080112;
        public final static int abc_ratingbar_small_material = 0x7f080113;
        public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f080114;
        public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080115;
        public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080116;
        public final static int abc_scrubber_primary_mtrl_alpha = 0x7f080117;
        public final static int abc_scrubber_track_mtrl_alpha = 0x7f080118;
        public final static int abc_seekbar_thumb_material = 0x7f080119;
        public final static int abc_seekbar_tick_mark_material = 0x7f08011a;
        public final static int abc_seekbar_track_material = 0x7f08011b;
        public final static int abc_spinner_mtrl_am_alpha = 0x7f08011c;
        public final static int abc_spinner_textfield_background_material = 0x7f08011d;
        public final static int abc_star_black_48dp = 0x7f08011e;
        public final static int abc_star_half_black_48dp = 0x7f08011f;
        public final static int abc_switch_thumb_material = 0x7f080120;
        public final static int abc_switch_track_mtrl_alpha = 0x7f080121;
        public final static int abc_tab_indicator_material = 0x7f080122;
        public final static int abc_tab_indicator_mtrl_alpha = 0x7f080123;
        public final static int abc_text_cursor_material = 0x7f080124;
        public final static int abc_text_select_handle_left_mtrl = 0x7f080125;
        public final static int abc_text_select_handle_middle_mtrl = 0x7f080126;
        public final static int abc_text_select_handle_right_mtrl = 0x7f080127;
        public final static int abc_textfield_activated_mtrl_alpha = 0x7f080128;
        public final static int abc_textfield_default_mtrl_alpha = 0x7f080129;
        public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f08012a;
        public final static int abc_textfield_search_default_mtrl_alpha = 0x7f08012b;
        public final static int abc_textfield_search_material = 0x7f08012c;
        /**
         * The next field, auto_answer_icon_hios, is 0x7f08014b, which is 0x1e (30) above this
         * one's 0x7f08012d. The values are therefore not contiguous, and a loop stepping by one
         * from a first constant to a last would pass numbers that match no field in this class.
         */
        public final static int abc_vector_test = 0x7f08012d;


        /**
         * The three suffixes here take three consecutive ids, 0x7f08014b, 0x7f08014c and
         * 0x7f08014d, a full hios, itel and xos set. Several later families lack one or more of
         * these suffixes, so this family is no template for the others.
         */
        public final static int auto_answer_icon_hios = 0x7f08014b;
        public final static int auto_answer_icon_itel = 0x7f08014c;
        public final static int auto_answer_icon_xos = 0x7f08014d;
        /**
         * A second pair with the same tails, m3_avd_hide_password and m3_avd_show_password, holds
         * 0x7f0803fa and 0x7f0803fb. Names that end alike still carry different values, so only
         * the prefix decides which id a reference gets.
         */
        public final static int avd_hide_password = 0x7f08014e;
        public final static int avd_show_password = 0x7f08014f;

        public final static int base_settings_global_background_dytheme = 0x7f080152;

        public final static int bg_bottom_sheet = 0x7f080153;

        public final static int bg_speaker_img = 0x7f080155;
        public final static int bkg_12dp_corner = 0x7f080157;

        public final static int bkg_14dp_bottom_corner = 0x7f080158;
        public final static int bkg_14dp_corner = 0x7f080159;

        public final static int bkg_14dp_top_corner = 0x7f08015a;
        public final static int bkg_15dp_dual_sim = 0x7f08015b;

        public final static int bkg_20dp_corner = 0x7f08015d;


        /**
         * Names compare character by character, so '8' sorts after '2' and this field, 0x7f080164,
         * comes after bkg_20dp_corner at 0x7f08015d even though 8 is the smaller number. The ids
         * follow that character order, not the numeric size in the name.
         */
        public final static int bkg_8dp_bg_corner = 0x7f080164;
        public final static int bkg_8dp_corner = 0x7f080165;

        public final static int bkg_middle = 0x7f080167;
        /**
         * The checkbox names interleave states and transitions purely by spelling. checked_mtrl,
         * checked_to_unchecked_mtrl_animation, unchecked_mtrl and
         * unchecked_to_checked_mtrl_animation take 0x7f080169 through 0x7f08016c in that order,
         * because each shorter name sorts just ahead of the longer name it prefixes.
         */
        public final static int btn_checkbox_checked_mtrl = 0x7f080169;
        public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08016a;
        public final static int btn_checkbox_unchecked_mtrl = 0x7f08016b;

        public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08016c;


        /**
         * The radio names repeat the pattern on four consecutive ids: off_mtrl 0x7f080170,
         * off_to_on 0x7f080171, on_mtrl 0x7f080172 and on_to_off 0x7f080173. Nothing else sorts
         * between them, so there is no break in the run.
         */
        public final static int btn_radio_off_mtrl = 0x7f080170;

        public final static int btn_radio_off_to_on_mtrl_animation = 0x7f080171;
        public final static int btn_radio_on_mtrl = 0x7f080172;
        public final static int btn_radio_on_to_off_mtrl_animation = 0x7f080173;

        public final static int call_gesture_connect = 0x7f08018b;
        public final static int call_gesture_hangup = 0x7f08018c;

        public final static int call_log_notification_bg = 0x7f08018e;
        //call_log_press_primary_bg
        public final static int call_log_press_primary_bg = 0x7f08018f;

        /**
         * The plain call_log_press_primary_bg, this _normal form and the _press form hold
         * 0x7f08018f, 0x7f080190 and 0x7f080191. Each is its own value rather than an alias, so
         * picking a suffixed form instead of the plain one yields a different number.
         */
        public final static int call_log_press_primary_bg_normal = 0x7f080190;
        //call_log_press_primary_bg_press
        public final static int call_log_press_primary_bg_press = 0x7f080191;

        public final static int call_switch = 0x7f080192;

        public final static int caller_bottom_nav_bg = 0x7f080193;
        //caller_contact_default_group_icon
        public final static int caller_contact_default_group_icon = 0x7f080194;

        //caller_contact_default_icon
        public final static int caller_contact_default_icon_hios = 0x7f080195;

        //caller_contact_default_icon_xos
        public final static int caller_contact_default_icon_xos = 0x7f080196;
        public final static int caller_contact_default_personal_icon = 0x7f080197;

        /**
         * The group icon appears three times: caller_contact_default_group_icon at 0x7f080194, and
         * this field and its _xos partner at 0x7f080198 and 0x7f080199. The suffixed pair drops
         * the word default, so code that derives a suffixed name by appending a suffix to the
         * plain one will not reach them.
         */
        public final static int caller_contact_group_icon_hios = 0x7f080198;
        public final static int caller_contact_group_icon_xos = 0x7f080199;
        //caller_dial_pad_eight
        public final static int caller_dial_pad_eight = 0x7f08019a;

        //caller_dial_pad_five
        public final static int caller_dial_pad_five = 0x7f08019c;

        //caller_dial_pad_four
        public final static int caller_dial_pad_four = 0x7f08019d;

        //caller_dial_pad_nine
        public final static int caller_dial_pad_nine = 0x7f0801a0;

        //caller_dial_pad_one
        public final static int caller_dial_pad_one = 0x7f0801a1;

        //caller_dial_pad_pound
        public final static int caller_dial_pad_pound  = 0x7f0801a2;

        //caller_dial_pad_seven
        public final static int caller_dial_pad_seven = 0x7f0801a5;

        //caller_dial_pad_six
        public final static int caller_dial_pad_six = 0x7f0801a6;

        //caller_dial_pad_start
        public final static int caller_dial_pad_start = 0x7f0801a7;

        //caller_dial_pad_three
        public final static int caller_dial_pad_three  = 0x7f0801a8;

        //caller_dial_pad_two
        public final static int caller_dial_pad_two  = 0x7f0801a9;

        //caller_dial_pad_zero
        public final static int caller_dial_pad_zero  = 0x7f0801ab;

        //caller_dial_whatsapp_icon
        public final static int caller_dial_whatsapp_icon  = 0x7f0801ac;

        //caller_disble_phone_dial_icon
        public final static int caller_disble_phone_dial_icon_hios = 0x7f0801ae;

        //caller_disble_phone_dial_icon
        public final static int caller_disble_phone_dial_icon_xos  = 0x7f0801af;

        //caller_incomming_icon
        public final static int caller_incomming_icon_hios = 0x7f0801b1;

        //caller_incomming_icon
        public final static int caller_incomming_icon_xos = 0x7f0801b2;

        //caller_misscall_icon
        public final static int caller_misscall_icon_hios = 0x7f0801b3;

        //caller_misscall_icon
        public final static int caller_misscall_icon_xos = 0x7f0801b4;

        //caller_outgoing_icon
        public final static int caller_outgoing_icon_hios = 0x7f0801b5;

        //caller_outgoing_icon
        public final static int caller_outgoing_icon_xos = 0x7f0801b6;

        //caller_phone_dial_floating_icon
        public final static int caller_phone_dial_floating_icon_hios = 0x7f0801b7;

        //caller_phone_dial_floating_icon
        public final static int caller_phone_dial_floating_icon_xos = 0x7f0801b8;

        //caller_phone_dial_icon
        public final static int caller_phone_dial_icon_hios = 0x7f0801b9;

        //caller_phone_dial_icon
        public final static int caller_phone_dial_icon_xos = 0x7f0801ba;
        //caller_video_icon
        public final static int caller_video_icon = 0x7f0801bb;

        /**
         * The values jump here: caller_video_icon is 0x7f0801bb and this field is 0x7f0801c8,
         * thirteen higher. custom_cursor then jumps again to 0x7f0801f3, so the class keeps name
         * order but not density of ids.
         */
        public final static int cellcom = 0x7f0801c8;

        public final static int custom_cursor = 0x7f0801f3;

        /**
         * design_fab_background through design_snackbar_background take five consecutive ids,
         * 0x7f0801f4 to 0x7f0801f8, right after custom_cursor at 0x7f0801f3. The next id can be
         * predicted only inside runs like this, never across the jumps around them.
         */
        public final static int design_fab_background = 0x7f0801f4;

        public final static int design_ic_visibility = 0x7f0801f5;

        public final static int design_ic_visibility_off = 0x7f0801f6;

        public final static int design_password_eye = 0x7f0801f7;

        public final static int design_snackbar_background = 0x7f0801f8;

        public final static int dialer_ic_vo4g = 0x7f080202;

        //flash_call_fail_icon
        public final static int flash_call_fail_icon = 0x7f080241;

        //flash_call_float_fail_icon
        public final static int flash_call_float_fail_icon = 0x7f080243;

        /**
         * The failure forms nearby, flash_call_fail_icon and flash_call_float_fail_icon, hold
         * 0x7f080241 and 0x7f080243. os_flash_call_fail_icon_hios, much further down at
         * 0x7f0804e0, differs by its os_ prefix and suffix, so the prefixed and plain families
         * sort into separate parts of the class.
         */
        public final static int flash_call_icon = 0x7f080245;

        public final static int home_chenge_bg = 0x7f080267;
        public final static int home_switch = 0x7f080268;

        /**
         * The single-SIM name uses setting while the numbered ones use settings, so the three
         * share no common stem. They still sit on consecutive ids, 0x7f08026b, 0x7f08026c and
         * 0x7f08026d, because '_' sorts before 's' and nothing else falls between them.
         */
        public final static int ic_account_setting_single_sim = 0x7f08026b;

        public final static int ic_account_settings_sim1 = 0x7f08026c;

        public final static int ic_account_settings_sim2 = 0x7f08026d;


        public final static int ic_add = 0x7f080275;

        public final static int ic_add_contact = 0x7f080278;

        public final static int ic_arrow_back_black_24 = 0x7f080284;

        /**
         * ic_arrow_down and ic_arrow_down_24dp are two fields, 0x7f080285 and 0x7f080286. A name
         * that is a prefix of another sorts ahead of it, which is why the shorter one comes first.
         */
        public final static int ic_arrow_down = 0x7f080285;

        public final static int ic_arrow_down_24dp = 0x7f080286;

        public final static int ic_bluetooth_headset = 0x7f08028f;

        /**
         * Answer and decline each come in hios and xos forms, and each of those as plain, _normal
         * and _press, which makes twelve fields. The answer hios trio is 0x7f080293 to 0x7f080295
         * and the answer xos trio 0x7f080299 to 0x7f08029b, so those two trios are not adjacent.
         * The decline trios run 0x7f08029c to 0x7f0802a1 without a break.
         */
        public final static int ic_btn_answer_hios = 0x7f080293;
        public final static int ic_btn_answer_hios_normal = 0x7f080294;

        public final static int ic_btn_answer_hios_press = 0x7f080295;

        public final static int ic_btn_answer_xos = 0x7f080299;

        public final static int ic_btn_answer_xos_normal = 0x7f08029a;
        public final static int ic_btn_answer_xos_press = 0x7f08029b;

        public final static int ic_btn_decline_hios = 0x7f08029c;

        public final static int ic_btn_decline_hios_normal = 0x7f08029d;

        public final static int ic_btn_decline_hios_press = 0x7f08029e;

        public final static int ic_btn_decline_xos = 0x7f08029f;

        public final static int ic_btn_decline_xos_normal = 0x7f0802a0;
        public final static int ic_btn_decline_xos_press = 0x7f0802a1;

        public final static int ic_clear_black_24 = 0x7f0802ba;

        public final static int ic_clock_black_24dp = 0x7f0802bb;

        public final static int ic_close = 0x7f0802bc;

        /**
         * Several names end in delete and hold separate values: ic_delete 0x7f0802ca, icon_delete
         * 0x7f0803c6, os_ic_dialpad_delete 0x7f08051d and os_search_delete_vector 0x7f0805b3. A
         * search by that word finds several candidates with distinct ids.
         */
        public final static int ic_delete = 0x7f0802ca;

        /**
         * A similar name, os_ic_dialpad_hide, holds 0x7f08051e. Its os_ prefix places it 0x251
         * (593) ids above this field's 0x7f0802cd.
         */
        public final static int ic_dialpad_hide = 0x7f0802cd;

        public final static int ic_duo = 0x7f0802cf;
        public final static int ic_empty_sim = 0x7f0802d9;

        public final static int ic_fb_dial_pad = 0x7f0802dc;

        public final static int ic_filter = 0x7f0802dd;
        /**
         * Here hios sits before a size instead of ending the name as in os_ic_add_hios, and no xos
         * or itel form of this field is declared. ic_bluetooth_headset (0x7f08028f) and
         * ic_wired_headset (0x7f0803c0) carry no such suffix at all.
         */
        public final static int ic_headset_hios_28dp = 0x7f0802ee;

        public final static int ic_icon_sms = 0x7f0802f8;

        public final static int ic_keyboard_black_24dp = 0x7f080306;

        public final static int ic_lan_switch = 0x7f080309;

        public final static int ic_launcher_background = 0x7f08030a;
        public final static int ic_launcher_foreground = 0x7f08030b;
        public final static int ic_list_arrow = 0x7f08030c;

        public final static int ic_m3_chip_check = 0x7f080311;

        public final static int ic_m3_chip_checked_circle = 0x7f080312;

        public final static int ic_m3_chip_close = 0x7f080313;
        /**
         * ic_mtrl_checked_circle (0x7f080322) and ic_mtrl_chip_checked_circle (0x7f080324) differ
         * only by the word chip. ic_m3_chip_checked_circle (0x7f080312) differs again by m3 in
         * place of mtrl, so swapping one look-alike name for another changes the value.
         */
        public final static int ic_mtrl_checked_circle = 0x7f080322;
        public final static int ic_mtrl_chip_checked_black = 0x7f080323;
        public final static int ic_mtrl_chip_checked_circle = 0x7f080324;
        public final static int ic_mtrl_chip_close_circle = 0x7f080325;

        public final static int ic_phone_adge = 0x7f080337;

        /**
         * The plain name and its _hios form are neighbours: 0x7f08033a and 0x7f08033b for one, and
         * 0x7f08033c and 0x7f08033d for two. No _xos or _itel form exists for either, so a lookup
         * by those suffixes has no field to land on.
         */
        public final static int ic_phone_dial_one = 0x7f08033a;
        public final static int ic_phone_dial_one_hios = 0x7f08033b;
        public final static int ic_phone_dial_two = 0x7f08033c;
        public final static int ic_phone_dial_two_hios = 0x7f08033d;

        /**
         * This run, 0x7f08033e to 0x7f080340, has look-alikes elsewhere: dialer_ic_vo4g at
         * 0x7f080202, ic_volte_icon at 0x7f0803b9 and ic_vowifi_icon at 0x7f0803bd. Similar tails
         * do not mean equal values.
         */
        public final static int ic_phone_dial_vo4g = 0x7f08033e;
        public final static int ic_phone_dial_volte = 0x7f08033f;
        public final static int ic_phone_dial_vowifi = 0x7f080340;

        public final static int ic_popup_tip_close = 0x7f080357;

        public final static int ic_public_arrow_down = 0x7f08035d;
        /**
         * ic_public_back has a _press form at 0x7f08035f but no _normal form, unlike the
         * call_log_press_primary_bg trio. Code expecting a normal and press pair for every base
         * name finds only the press half here.
         */
        public final static int ic_public_back = 0x7f08035e;
        public final static int ic_public_back_press = 0x7f08035f;

        public final static int ic_search_bar_cancel = 0x7f08036c;

        public final static int ic_search_black_24 = 0x7f08036d;

        public final static int ic_search_history = 0x7f080370;
        public final static int ic_share = 0x7f080373;
        public final static int ic_sim = 0x7f080375;

        /**
         * ic_sim1 and ic_sim2 are not neighbours: ic_sim1 is 0x7f080376 and ic_sim2 is 0x7f08037d,
         * seven higher. Names ending in consecutive digits do not get consecutive ids, so mapping
         * a slot number to a field needs an explicit branch or table, not addition.
         */
        public final static int ic_sim1 = 0x7f080376;

        public final static int ic_sim2 = 0x7f08037d;

        public final static int ic_social_close_normal = 0x7f080387;
        public final static int ic_speaker = 0x7f080389;

        /**
         * These two are adjacent, 0x7f080391 and 0x7f080392, and the unable_ pair at the end of
         * the class is adjacent too, 0x7f0806d2 and 0x7f0806d3. The 0x341 distance between the
         * pairs is fixed by how many names sort between them, so it is not a rule to offset by.
         */
        public final static int ic_switch_sim1 = 0x7f080391;
        public final static int ic_switch_sim2 = 0x7f080392;

        public final static int ic_telephone = 0x7f080394;
        public final static int ic_touch_bg = 0x7f08039a;
        public final static int ic_vilte = 0x7f0803ae;
        public final static int ic_vilte_icon = 0x7f0803af;
        public final static int ic_viwifi_icon = 0x7f0803b1;
        public final static int ic_voice_2 = 0x7f0803b3;
        public final static int ic_volte_icon = 0x7f0803b9;
        public final static int ic_vowifi_icon = 0x7f0803bd;

        public final static int ic_wired_headset = 0x7f0803c0;

        public final static int icon_color = 0x7f0803c5;
        public final static int icon_delete = 0x7f0803c6;
        public final static int icon_download = 0x7f0803c7;
        public final static int icon_larger = 0x7f0803c8;
        public final static int icon_resotre_system_dial = 0x7f0803c9;

        public final static int img_shadow = 0x7f0803cb;


        /**
         * item_result_left and item_result_right take 0x7f0803e5 and 0x7f0803e6. The iv_ fields
         * that follow continue the run with no break up to iv_right_bg9 at 0x7f0803eb.
         */
        public final static int item_result_left = 0x7f0803e5;
        public final static int item_result_right = 0x7f0803e6;
        //iv_home_setting
        public final static int iv_home_setting = 0x7f0803e7;
        //iv_left_bg
        public final static int iv_left_bg = 0x7f0803e8;
        //iv_left_bg9
        public final static int iv_left_bg9 = 0x7f0803e9;
        //iv_right_bg
        public final static int iv_right_bg = 0x7f0803ea;
        //iv_right_bg9
        public final static int iv_right_bg9 = 0x7f0803eb;
        //language_item
        public final static int language_item = 0x7f0803f2;
        //lau_bottom_sheet_drag_bar
        public final static int lau_bottom_sheet_drag_bar = 0x7f0803f3;
        //m3_avd_hide_password
        public final static int m3_avd_hide_password = 0x7f0803fa;
        //m3_avd_show_password
        public final static int m3_avd_show_password = 0x7f0803fb;
        //m3_bottom_sheet_drag_handle
        public final static int m3_bottom_sheet_drag_handle = 0x7f0803fc;
        //m3_password_eye
        public final static int m3_password_eye = 0x7f0803fd;
        //m3_popupmenu_background_overlay
        public final static int m3_popupmenu_background_overlay = 0x7f0803fe;
        //m3_radiobutton_ripple
        public final static int m3_radiobutton_ripple = 0x7f0803ff;
        //m3_selection_control_ripple
        public final static int m3_selection_control_ripple = 0x7f080400;
        //m3_tabs_background
        public final static int m3_tabs_background = 0x7f080401;
        //m3_tabs_line_indicator
        public final static int m3_tabs_line_indicator = 0x7f080402;
        //m3_tabs_rounded_line_indicator
        public final static int m3_tabs_rounded_line_indicator = 0x7f080403;
        //m3_tabs_transparent_background
        public final static int m3_tabs_transparent_background = 0x7f080404;
        //material_cursor_drawable
        public final static int material_cursor_drawable = 0x7f08040b;
        //material_ic_calendar_black_24dp
        public final static int material_ic_calendar_black_24dp = 0x7f08040c;
        //material_ic_clear_black_24dp
        public final static int material_ic_clear_black_24dp = 0x7f08040d;
        //material_ic_edit_black_24dp
        public final static int material_ic_edit_black_24dp = 0x7f08040e;
        //material_ic_keyboard_arrow_left_black_24dp
        public final static int material_ic_keyboard_arrow_left_black_24dp = 0x7f08040f;
        //material_ic_keyboard_arrow_next_black_24dp
        public final static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080410;
        //material_ic_keyboard_arrow_previous_black_24dp
        public final static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080411;
        //material_ic_keyboard_arrow_right_black_24dp
        public final static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080412;
        //material_ic_menu_arrow_down_black_24dp
        public final static int material_ic_menu_arrow_down_black_24dp = 0x7f080413;
        //material_ic_menu_arrow_up_black_24dp
        public final static int material_ic_menu_arrow_up_black_24dp = 0x7f080414;
        //mtrl_bottomsheet_drag_handle
        public final static int mtrl_bottomsheet_drag_handle = 0x7f080426;
        //mtrl_checkbox_button
        public final static int mtrl_checkbox_button = 0x7f080427;
        //mtrl_checkbox_button_checked_unchecked
        public final static int mtrl_checkbox_button_checked_unchecked = 0x7f080428;
        //mtrl_checkbox_button_icon
        public final static int mtrl_checkbox_button_icon = 0x7f080429;
        //mtrl_checkbox_button_icon_checked_indeterminate
        public final static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08042a;
        //mtrl_checkbox_button_icon_checked_unchecked
        public final static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08042b;
        //mtrl_checkbox_button_icon_indeterminate_checked
        public final static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08042c;
        //mtrl_checkbox_button_icon_indeterminate_unchecked
        public final static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08042d;
        //mtrl_checkbox_button_icon_unchecked_checked
        public final static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08042e;
        //mtrl_checkbox_button_icon_unchecked_indeterminate
        public final static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08042f;
        //mtrl_checkbox_button_unchecked_checked
        public final static int mtrl_checkbox_button_unchecked_checked = 0x7f080430;
        //mtrl_dialog_background
        public final static int mtrl_dialog_background = 0x7f080431;
        //mtrl_dropdown_arrow
        public final static int mtrl_dropdown_arrow = 0x7f080432;
        //mtrl_ic_arrow_drop_down
        public final static int mtrl_ic_arrow_drop_down = 0x7f080433;
        //mtrl_ic_arrow_drop_up
        public final static int mtrl_ic_arrow_drop_up = 0x7f080434;
        //mtrl_ic_cancel
        public final static int mtrl_ic_cancel = 0x7f080435;
        //mtrl_ic_check_mark
        public final static int mtrl_ic_check_mark = 0x7f080436;
        //mtrl_ic_checkbox_checked
        public final static int mtrl_ic_checkbox_checked = 0x7f080437;

        public final static int mtrl_ic_checkbox_unchecked = 0x7f080438;

        public final static int mtrl_ic_error = 0x7f080439;

        public final static int mtrl_ic_indeterminate = 0x7f08043a;

        public final static int mtrl_navigation_bar_item_background = 0x7f08043b;

        public final static int mtrl_popupmenu_background = 0x7f08043c;

        /**
         * m3_popupmenu_background_overlay holds 0x7f0803fe. It shares every word after the prefix
         * with this field at 0x7f08043d, so the prefix alone decides which id a reference gets.
         */
        public final static int mtrl_popupmenu_background_overlay = 0x7f08043d;

        public final static int mtrl_switch_thumb = 0x7f08043e;

        public final static int mtrl_switch_thumb_checked = 0x7f08043f;

        /**
         * mtrl_switch_thumb_checked_pressed (0x7f080440) and mtrl_switch_thumb_pressed_checked
         * (0x7f080443) use the same two words in opposite order and are different ids. The same
         * holds for checked_unchecked (0x7f080441) and unchecked_checked (0x7f080446), so word
         * order in these names matters.
         */
        public final static int mtrl_switch_thumb_checked_pressed = 0x7f080440;

        public final static int mtrl_switch_thumb_checked_unchecked = 0x7f080441;

        public final static int mtrl_switch_thumb_pressed = 0x7f080442;

        public final static int mtrl_switch_thumb_pressed_checked = 0x7f080443;

        public final static int mtrl_switch_thumb_pressed_unchecked = 0x7f080444;

        public final static int mtrl_switch_thumb_unchecked = 0x7f080445;

        public final static int mtrl_switch_thumb_unchecked_checked = 0x7f080446;

        public final static int mtrl_switch_thumb_unchecked_pressed = 0x7f080447;

        public final static int mtrl_switch_track = 0x7f080448;

        public final static int mtrl_switch_track_decoration = 0x7f080449;

        /**
         * From mtrl_bottomsheet_drag_handle at 0x7f080426 through this field at 0x7f08044a every
         * id is used once: 0x25, or 37, fields with no gap. navigation_empty_icon, which comes
         * next, jumps to 0x7f08044c.
         */
        public final static int mtrl_tabs_default_indicator = 0x7f08044a;
        //navigation_empty_icon
        public final static int navigation_empty_icon = 0x7f08044c;
        //notification_action_background
        public final static int notification_action_background = 0x7f080454;
        //notification_bg
        public final static int notification_bg = 0x7f080456;
        //notification_bg_low
        public final static int notification_bg_low = 0x7f080457;
        //notification_bg_low_normal
        public final static int notification_bg_low_normal = 0x7f080458;
        //notification_bg_low_pressed
        public final static int notification_bg_low_pressed = 0x7f080459;
        //notification_bg_normal
        public final static int notification_bg_normal = 0x7f08045a;
        //notification_bg_normal_pressed
        public final static int notification_bg_normal_pressed = 0x7f08045b;
        //notification_icon_background
        public final static int notification_icon_background = 0x7f08045c;
        //notification_template_icon_bg
        public final static int notification_template_icon_bg = 0x7f08045d;
        //notification_template_icon_low_bg
        public final static int notification_template_icon_low_bg = 0x7f08045e;
        //notification_tile_bg
        public final static int notification_tile_bg = 0x7f08045f;
        //notify_panel_notification_icon_bg
        public final static int notify_panel_notification_icon_bg = 0x7f080463;

        /**
         * This name starts os8 rather than os_, and since '8' sorts before '_' it lands ahead of
         * every os_ field. Its value, 0x7f08046a, is below os_actionbar_pop_bg at 0x7f08046f.
         * os_list_divider is a different field, 0x7f080570.
         */
        public final static int os8_6_list_divider = 0x7f08046a;

        //os_actionbar_pop_bg
        public final static int os_actionbar_pop_bg = 0x7f08046f;

        public final static int os_big_title_arrow_down = 0x7f080470;

        public final static int os_bottom_sheet_drag_bar = 0x7f080472;

        public final static int os_bottom_sheet_panel = 0x7f080473;

        public final static int os_bottom_sheet_panel_full = 0x7f080474;

        /**
         * os_btn_bg_big and os_btn_big put bg and big in opposite order and hold unrelated ids,
         * 0x7f080475 and 0x7f08047e. The bg_ forms, 0x7f080475 to 0x7f08047d, make their own run
         * ahead of the btn_big forms.
         */
        public final static int os_btn_bg_big = 0x7f080475;

        public final static int os_btn_bg_big_outline = 0x7f080476;

        public final static int os_btn_bg_big_outline_white = 0x7f080477;

        public final static int os_btn_bg_big_text = 0x7f080478;

        public final static int os_btn_bg_gray = 0x7f080479;

        public final static int os_btn_bg_no_stroke_dark = 0x7f08047a;

        public final static int os_btn_bg_no_stroke_light = 0x7f08047b;

        public final static int os_btn_bg_tiny = 0x7f08047c;

        public final static int os_btn_bg_tiny_gray = 0x7f08047d;

        /**
         * Sorting by name splits this button's forms apart: os_btn_big is 0x7f08047e,
         * os_btn_big_normal is 0x7f080482 and os_btn_big_press is 0x7f080489. The _gray forms sort
         * between the plain name and _normal, and the _outline and _outline_white forms sort
         * between _normal and _press.
         */
        public final static int os_btn_big = 0x7f08047e;

        public final static int os_btn_big_gray = 0x7f08047f;

        public final static int os_btn_big_gray_normal = 0x7f080480;

        public final static int os_btn_big_gray_press = 0x7f080481;

        public final static int os_btn_big_normal = 0x7f080482;

        public final static int os_btn_big_outline = 0x7f080483;

        public final static int os_btn_big_outline_normal = 0x7f080484;

        public final static int os_btn_big_outline_press = 0x7f080485;

        public final static int os_btn_big_outline_white = 0x7f080486;

        public final static int os_btn_big_outline_white_normal = 0x7f080487;

        public final static int os_btn_big_outline_white_press = 0x7f080488;

        public final static int os_btn_big_press = 0x7f080489;

        public final static int os_btn_big_text = 0x7f08048a;

        public final static int os_btn_big_text_normal = 0x7f08048b;

        public final static int os_btn_big_text_press = 0x7f08048c;

        /**
         * abc_btn_check_material_anim at 0x7f0800e3 has the same tail. This os_ form, 0x7f08048d,
         * and its _white form at 0x7f08048e are separate values.
         */
        public final static int os_btn_check_material_anim = 0x7f08048d;

        public final static int os_btn_check_material_anim_white = 0x7f08048e;

        public final static int os_btn_light_shape_white = 0x7f08048f;

        public final static int os_btn_material_light = 0x7f080490;

        public final static int os_btn_radio_material_anim = 0x7f080491;

        public final static int os_btn_switch_thumb_disable = 0x7f080492;

        public final static int os_btn_switch_thumb_enable = 0x7f080493;

        public final static int os_btn_switch_thumb_selector = 0x7f080494;

        public final static int os_btn_switch_thumb_unchecked_disable = 0x7f080495;

        /**
         * The tiny forms match the big ones name for name, and each sits exactly 0x18 (24) above
         * its big counterpart. For example os_btn_big is 0x7f08047e and os_btn_tiny 0x7f080496,
         * and os_btn_big_press is 0x7f080489 and os_btn_tiny_press 0x7f0804a1. That spacing comes
         * only from the count of names sorting between them, so name each field rather than add
         * 0x18.
         */
        public final static int os_btn_tiny = 0x7f080496;
        //os_btn_tiny_gray
        public final static int os_btn_tiny_gray = 0x7f080497;

        public final static int os_btn_tiny_gray_normal = 0x7f080498;

        public final static int os_btn_tiny_gray_press = 0x7f080499;

        public final static int os_btn_tiny_normal = 0x7f08049a;

        public final static int os_btn_tiny_outline = 0x7f08049b;

        public final static int os_btn_tiny_outline_normal = 0x7f08049c;

        public final static int os_btn_tiny_outline_press = 0x7f08049d;

        public final static int os_btn_tiny_outline_white = 0x7f08049e;

        public final static int os_btn_tiny_outline_white_normal = 0x7f08049f;

        public final static int os_btn_tiny_outline_white_press = 0x7f0804a0;

        public final static int os_btn_tiny_press = 0x7f0804a1;

        public final static int os_btn_tiny_text = 0x7f0804a2;

        public final static int os_btn_tiny_text_normal = 0x7f0804a3;

        public final static int os_btn_tiny_text_press = 0x7f0804a4;

        /**
         * os_btn_two_line, its _normal form and its _press form are consecutive, 0x7f0804a5 to
         * 0x7f0804a7. No other name sorts between them, so nothing splits this trio apart.
         */
        public final static int os_btn_two_line = 0x7f0804a5;

        public final static int os_btn_two_line_normal = 0x7f0804a6;

        public final static int os_btn_two_line_press = 0x7f0804a7;

        public final static int os_button_text_light_color = 0x7f0804a8;

        public final static int os_button_top_divider_background = 0x7f0804a9;

        public final static int os_check_drawable_checked_to_unchecked = 0x7f0804aa;

        public final static int os_check_drawable_checked_to_unchecked_white = 0x7f0804ab;

        public final static int os_check_drawable_end_checked = 0x7f0804ac;

        public final static int os_check_drawable_end_checked_white = 0x7f0804ad;

        public final static int os_check_drawable_start_unchecked = 0x7f0804ae;

        public final static int os_check_drawable_start_unchecked_white = 0x7f0804af;

        /**
         * Of the four os_check_drawable_ names, three have a _white twin on the next id
         * (0x7f0804ab, 0x7f0804ad, 0x7f0804af), but unchecked_to_checked at 0x7f0804b0 has none.
         * Code switching to the white set needs a separate answer for this one.
         */
        public final static int os_check_drawable_unchecked_to_checked = 0x7f0804b0;

        public final static int os_checkbox_checked = 0x7f0804b1;

        public final static int os_checkbox_checked_bg = 0x7f0804b2;

        public final static int os_checkbox_checked_to_unchecked_animation = 0x7f0804b3;

        public final static int os_checkbox_unchecked = 0x7f0804b4;

        public final static int os_checkbox_unchecked_to_checked_animation = 0x7f0804b5;

        public final static int os_checked_drawable_shadow = 0x7f0804b6;
        public final static int os_checked_drawable_unchecked = 0x7f0804b7;
        /**
         * Note the plural: os_contacts_sim at 0x7f0804c0 and osv8_contact_sim at 0x7f0805e9 differ
         * by the extra s as well as the prefix, and the values are far apart.
         */
        public final static int os_contacts_sim = 0x7f0804c0;
        public final static int os_control_background_32dp = 0x7f0804c5;

        public final static int os_control_background_32dp_material_light_blue = 0x7f0804c6;
        public final static int os_control_background_40dp = 0x7f0804c7;
        /**
         * os_dialog_background and its _fold, _land, _nav and _small forms run from 0x7f0804c9 to
         * 0x7f0804cd without a break. The os_gdpr_dialog_background set further down has _land,
         * _nav and _old forms but no _fold or _small.
         */
        public final static int os_dialog_background = 0x7f0804c9;
        public final static int os_dialog_background_fold = 0x7f0804ca;
        public final static int os_dialog_background_land = 0x7f0804cb;
        //os_dialog_background_nav
        public final static int os_dialog_background_nav = 0x7f0804cc;

        //os_dialog_background_small
        public final static int os_dialog_background_small = 0x7f0804cd;

        public final static int os_dialog_divider = 0x7f0804ce;
        public final static int os_dialog_edittext_bg = 0x7f0804cf;
        public final static int os_dialog_negative_btn_background = 0x7f0804d1;
        /**
         * os_xos_dialog_pos_btn_bg, near the end at 0x7f0805e7, has xos in the middle of its name
         * rather than as a suffix, so it sorts far from this field at 0x7f0804d2.
         */
        public final static int os_dialog_positive_btn_background = 0x7f0804d2;
        public final static int os_dialog_split_top_line = 0x7f0804d3;
        public final static int os_edit_text_background = 0x7f0804d8;
        /**
         * Names containing cursor hold widely separated values: abc_text_cursor_material
         * 0x7f080124, custom_cursor 0x7f0801f3, material_cursor_drawable 0x7f08040b and this field
         * 0x7f0804d9.
         */
        public final static int os_edit_text_cursor = 0x7f0804d9;
        public final static int os_fab_add = 0x7f0804db;
        public final static int os_fab_normal_bg = 0x7f0804dc;
        /**
         * Here the state word is pressed, and it comes before bg, while the os_btn_ families end
         * in _press. A search for the _press ending misses this field at 0x7f0804dd.
         */
        public final static int os_fab_pressed_bg = 0x7f0804dd;

        /**
         * Each os_flash_call_ icon comes as a hios and xos pair on consecutive ids: el at
         * 0x7f0804de and 0x7f0804df, fail at 0x7f0804e0 and 0x7f0804e1, fw at 0x7f0804e2 and
         * 0x7f0804e3, and the plain icon at 0x7f0804e4 and 0x7f0804e5. None of them has an itel
         * form.
         */
        public final static int os_flash_call_el_icon_hios = 0x7f0804de;

        public final static int os_flash_call_el_icon_xos = 0x7f0804df;

        public final static int os_flash_call_fail_icon_hios = 0x7f0804e0;

        public final static int os_flash_call_fail_icon_xos = 0x7f0804e1;

        public final static int os_flash_call_fw_icon_hios = 0x7f0804e2;

        public final static int os_flash_call_fw_icon_xos = 0x7f0804e3;

        public final static int os_flash_call_icon_hios = 0x7f0804e4;

        public final static int os_flash_call_icon_xos = 0x7f0804e5;
        public final static int os_float_btn_bg_light = 0x7f0804e6;
        //os_floating_center_button
        public final static int os_floating_center_button = 0x7f0804e7;
        //os_floating_ova_btn_bg
        public final static int os_floating_ova_btn_bg = 0x7f0804e8;
        //os_fob_item_long_press
        public final static int os_fob_item_long_press = 0x7f0804e9;
        //os_foot_action_bar_background
        public final static int os_foot_action_bar_background = 0x7f0804ea;
        //os_foot_action_bar_btn_bg
        public final static int os_foot_action_bar_btn_bg = 0x7f0804eb;
        //os_foot_bar_anim_selector_more
        public final static int os_foot_bar_anim_selector_more = 0x7f0804ec;
        //os_foot_bar_anim_vector_arrow_to_point
        public final static int os_foot_bar_anim_vector_arrow_to_point = 0x7f0804ed;
        //os_foot_bar_anim_vector_point_to_arrow
        public final static int os_foot_bar_anim_vector_point_to_arrow = 0x7f0804ee;
        //os_foot_operation_bar_btn_bg
        public final static int os_foot_operation_bar_btn_bg = 0x7f0804ef;
        //os_foot_opt_bar_background
        public final static int os_foot_opt_bar_background = 0x7f0804f0;
        //os_foot_opt_popup_background
        public final static int os_foot_opt_popup_background = 0x7f0804f1;
        //os_foot_opt_popup_background_curse_0_180
        public final static int os_foot_opt_popup_background_curse_0_180 = 0x7f0804f2;
        //os_foot_opt_popup_background_curse_270
        public final static int os_foot_opt_popup_background_curse_270 = 0x7f0804f3;

        //os_foot_opt_popup_background_curse_90
        public final static int os_foot_opt_popup_background_curse_90 = 0x7f0804f4;

        //os_foot_option_bar_item_bg
        public final static int os_foot_option_bar_item_bg = 0x7f0804f5;

        //os_foot_option_bar_item_bg_normal
        public final static int os_foot_option_bar_item_bg_normal = 0x7f0804f6;

        //os_foot_option_bar_item_bg_press
        public final static int os_foot_option_bar_item_bg_press = 0x7f0804f7;

        //os_gdpr_accept_btn
        public final static int os_gdpr_accept_btn = 0x7f0804f8;

        //os_gdpr_accept_btn_old
        public final static int os_gdpr_accept_btn_old = 0x7f0804f9;

        //os_gdpr_btn_big_gray_normal
        public final static int os_gdpr_btn_big_gray_normal = 0x7f0804fa;

        //os_gdpr_btn_big_gray_press
        public final static int os_gdpr_btn_big_gray_press = 0x7f0804fb;

        //os_gdpr_btn_big_normal
        public final static int os_gdpr_btn_big_normal = 0x7f0804fc;

        //os_gdpr_btn_big_press
        public final static int os_gdpr_btn_big_press = 0x7f0804fd;

        //os_gdpr_cancel_btn
        public final static int os_gdpr_cancel_btn = 0x7f0804fe;

        //os_gdpr_cancel_btn_old
        public final static int os_gdpr_cancel_btn_old = 0x7f0804ff;

        //os_gdpr_dialog_background
        public final static int os_gdpr_dialog_background = 0x7f080500;

        //os_gdpr_dialog_background_land
        public final static int os_gdpr_dialog_background_land = 0x7f080501;

        //os_gdpr_dialog_background_nav
        public final static int os_gdpr_dialog_background_nav = 0x7f080502;

        //os_gdpr_dialog_background_old
        public final static int os_gdpr_dialog_background_old = 0x7f080503;

        //os_gdpr_scrollbar
        public final static int os_gdpr_scrollbar = 0x7f080504;

        //os_gdpr_scrollbar_old
        public final static int os_gdpr_scrollbar_old = 0x7f080505;

        //os_gdpr_shadow_view_bg
        public final static int os_gdpr_shadow_view_bg = 0x7f080506;
       //os_ic_add
        public final static int os_ic_add_hios = 0x7f080508;

        public final static int os_ic_add_itel = 0x7f080509;

        /**
         * os_ic_add_xos is 0x7f08050b, two above the _itel form at 0x7f080509 rather than one. The
         * step between suffixes is therefore not fixed even inside one family, and os_ic_more
         * shows the same two-step gap with _itel at 0x7f080531 and _xos at 0x7f080533.
         */
        public final static int os_ic_add_xos = 0x7f08050b;

        public final static int os_ic_back_hios = 0x7f08050e;

        public final static int os_ic_back_itel = 0x7f08050f;

        /**
         * A fourth form, _second, sorts between _itel and _xos, so os_ic_back runs hios
         * 0x7f08050e, itel 0x7f08050f, second 0x7f080510 and xos 0x7f080511. os_ic_close repeats
         * the pattern at 0x7f080515 to 0x7f080518, and neither second form has a hios, itel or xos
         * split of its own.
         */
        public final static int os_ic_back_second = 0x7f080510;

        public final static int os_ic_back_xos = 0x7f080511;

        public final static int os_ic_cancel = 0x7f080512;

        public final static int os_ic_close_hios = 0x7f080515;

        public final static int os_ic_close_itel = 0x7f080516;

        public final static int os_ic_close_second = 0x7f080517;

        public final static int os_ic_close_xos = 0x7f080518;

        public final static int os_ic_dialpad_delete = 0x7f08051d;
        //os_ic_dialpad_hide
        public final static int os_ic_dialpad_hide = 0x7f08051e;

        public final static int os_ic_edit_hios = 0x7f08051f;

        public final static int os_ic_edit_itel = 0x7f080520;

        public final static int os_ic_edit_xos = 0x7f080521;

        public final static int os_ic_foot_more_hios = 0x7f080524;

        public final static int os_ic_foot_more_itel = 0x7f080525;

        public final static int os_ic_foot_more_xos = 0x7f080526;

        //os_ic_inputtext_eye
        public final static int os_ic_inputtext_eye = 0x7f080527;

        //os_ic_inputtext_noeye
        public final static int os_ic_inputtext_noeye = 0x7f080528;

        //os_ic_menu_moreoverflow_material
        public final static int os_ic_menu_moreoverflow_material = 0x7f08052d;
        //os_ic_more_hios
        public final static int os_ic_more_hios = 0x7f080530;

        //os_ic_more_itel
        public final static int os_ic_more_itel = 0x7f080531;

        //os_ic_more_xos
        public final static int os_ic_more_xos = 0x7f080533;

        //os_ic_save
        public final static int os_ic_save_hios = 0x7f080541;

        //os_ic_save
        public final static int os_ic_save_itel = 0x7f080542;

        //os_ic_save
        public final static int os_ic_save_xos = 0x7f080543;

        //os_ic_search
        public final static int os_ic_search = 0x7f080545;

        //os_ic_search_bar_hios
        public final static int os_ic_search_bar_hios = 0x7f080546;

        /**
         * Seven fields are os_ic_search or begin with os_ic_search_: plain 0x7f080545, _bar_hios
         * 0x7f080546, _hios 0x7f080547, _in_edit_text 0x7f080548, _itel 0x7f08054a, _normal
         * 0x7f08054b and _xos 0x7f08054c. Sorting interleaves the hios, itel and xos set with the
         * other forms.
         */
        public final static int os_ic_search_hios = 0x7f080547;

        //os_ic_search_in_edit_text
        public final static int os_ic_search_in_edit_text = 0x7f080548;

        //os_ic_search_itel
        public final static int os_ic_search_itel = 0x7f08054a;
        //os_ic_search_normal
        public final static int os_ic_search_normal = 0x7f08054b;

        public final static int os_ic_search_xos = 0x7f08054c;

        /**
         * os_ic_settings is the plain form at 0x7f08054d. _hios and _itel follow at 0x7f08054e and
         * 0x7f08054f, and _xos comes two later at 0x7f080551.
         */
        public final static int os_ic_settings = 0x7f08054d;

        public final static int os_ic_settings_hios = 0x7f08054e;

        public final static int os_ic_settings_itel = 0x7f08054f;

        public final static int os_ic_settings_xos = 0x7f080551;
        //os_ic_share
        public final static int os_ic_share = 0x7f080552;

        //os_ic_swipmenu_default_delete
        public final static int os_ic_swipmenu_default_delete = 0x7f080554;

        //os_ic_swipmenu_default_read
        public final static int os_ic_swipmenu_default_read = 0x7f080555;

        //os_ic_swipmenu_default_top
        public final static int os_ic_swipmenu_default_top = 0x7f080556;

        //os_ic_tab_calllog_hios
        public final static int os_ic_tab_calllog_hios = 0x7f080557;

        //os_ic_tab_contact_hios
        public final static int os_ic_tab_contact_hios = 0x7f080558;

        /**
         * Among the os_ic_tab_ icons only the contact one has an _xos form. calllog, simboard and
         * ulife appear with _hios alone, at 0x7f080557, 0x7f08055a and 0x7f08055b.
         */
        public final static int os_ic_tab_contact_xos = 0x7f080559;

        public final static int os_ic_tab_simboard_hios = 0x7f08055a;
        //os_ic_tab_ulife_hios
        public final static int os_ic_tab_ulife_hios = 0x7f08055b;
        //os_input_dialog_background
        public final static int os_input_dialog_background = 0x7f080567;
        //os_input_dialog_background_curve
        public final static int os_input_dialog_background_curve = 0x7f080568;
        //os_input_dialog_background_nav_gone
        public final static int os_input_dialog_background_nav_gone =0x7f080569;
        //os_input_dialog_background_nav_gone_curve
        public final static int os_input_dialog_background_nav_gone_curve =0x7f08056a;
        //os_item_background
        public final static int os_item_background =  0x7f08056b;

        public final static int os_letter_star = 0x7f08056d;
        //os_letter_star_bubble
        public final static int os_letter_star_bubble = 0x7f08056e;

        public final static int os_light_blue_selector = 0x7f08056f;
        //os_list_divider
        public final static int os_list_divider = 0x7f080570;

        //os_list_item_arrow_down
        public final static int os_list_item_arrow_down = 0x7f080571;

        //os_list_item_next
        public final static int os_list_item_next = 0x7f080572;

        //os_list_item_view_bg_bottom_corners
        public final static int os_list_item_view_bg_bottom_corners = 0x7f080573;

        //os_list_item_view_bg_bottom_corners_normal
        public final static int os_list_item_view_bg_bottom_corners_normal = 0x7f080574;

        //os_list_item_view_bg_bottom_corners_press
        public final static int os_list_item_view_bg_bottom_corners_press = 0x7f080575;

        //os_list_item_view_bg_corners
        public final static int os_list_item_view_bg_corners = 0x7f080576;

        //os_list_item_view_bg_corners_normal
        public final static int os_list_item_view_bg_corners_normal = 0x7f080577;

        // os_list_item_view_bg_corners_press
        public final static int os_list_item_view_bg_corners_press = 0x7f080578;

        //os_list_item_view_bg_left_corners
        public final static int os_list_item_view_bg_left_corners = 0x7f080579;

        //os_list_item_view_bg_left_corners_normal
        public final static int os_list_item_view_bg_left_corners_normal = 0x7f08057a;

        //os_list_item_view_bg_left_corners_press
        public final static int os_list_item_view_bg_left_corners_press = 0x7f08057b;

        //os_list_item_view_bg_rectangle
        public final static int os_list_item_view_bg_rectangle = 0x7f08057c;

        //os_list_item_view_bg_rectangle_normal
        public final static int os_list_item_view_bg_rectangle_normal = 0x7f08057d;

        //os_list_item_view_bg_rectangle_press
        public final static int os_list_item_view_bg_rectangle_press = 0x7f08057e;
        //os_list_item_view_bg_right_corners
        public final static int os_list_item_view_bg_right_corners = 0x7f08057f;

        //os_list_item_view_bg_right_corners_normal
        public final static int os_list_item_view_bg_right_corners_normal = 0x7f080580;

        //os_list_item_view_bg_right_corners_press
        public final static int os_list_item_view_bg_right_corners_press = 0x7f080581;

        //os_list_item_view_bg_top_corners
        public final static int os_list_item_view_bg_top_corners = 0x7f080582;

        //os_list_item_view_bg_top_corners_normal
        public final static int os_list_item_view_bg_top_corners_normal = 0x7f080583;

        //os_list_item_view_bg_top_corners_press
        public final static int os_list_item_view_bg_top_corners_press = 0x7f080584;



        /**
         * The six list-item background shapes above each come as plain, _normal and _press,
         * eighteen consecutive ids from 0x7f080573 to 0x7f080584. This guide_dialog family has no
         * plain name: it is a _normal and _press pair at 0x7f080585 and 0x7f080586, followed by
         * the separately named click_bg at 0x7f080587.
         */
        public final static int os_list_item_view_guide_dialog_bg_normal = 0x7f080585;


        public final static int os_list_item_view_guide_dialog_bg_press = 0x7f080586;


        public final static int os_list_item_view_guide_dialog_click_bg = 0x7f080587;

        public final static int os_list_popup_item_selected2 = 0x7f080588;
        public final static int os_list_popup_item_selected_space = 0x7f080589;
        public final static int os_list_popup_item_sort = 0x7f08058a;

        public final static int os_loading_dialog_bg = 0x7f08058b;
        //os_loading_dialog_ims_bg
        public final static int os_loading_dialog_ims_bg = 0x7f08058c;
        public final static int os_popup_background = 0x7f08058f;
        public final static int os_popup_background_no_insets = 0x7f080590;
        public final static int os_popup_background_overflow_menu = 0x7f080591;


        public final static int os_popup_menu_background = 0x7f080592;


        /**
         * Like the os_foot_opt_popup_background set, this set has curse_270 and curse_90 forms
         * (0x7f080593 and 0x7f080594), but only the foot_opt set has curse_0_180. Because '2'
         * sorts before '9', 270 precedes 90 in both sets.
         */
        public final static int os_popup_menu_background_curse_270 = 0x7f080593;

        public final static int os_popup_menu_background_curse_90 = 0x7f080594;

        public final static int os_popup_shadow_background = 0x7f080595;
        //os_popup_tip_arrow
        public final static int os_popup_tip_arrow = 0x7f080596;

        public final static int os_popup_tip_arrow_90 = 0x7f080597;
        public final static int os_press_primary_bg = 0x7f080599;
        public final static int os_press_primary_bg_bottom = 0x7f08059a;

        public final static int os_press_primary_bg_bottom_press = 0x7f08059b;
        /**
         * This ims name has a _press form but no plain form, while bottom, single and top each
         * have both a plain and a _press form. No bottom, single or top _normal form is declared;
         * the only _normal here is the base os_press_primary_bg_normal at 0x7f08059d.
         */
        public final static int os_press_primary_bg_ims_press = 0x7f08059c;
        public final static int os_press_primary_bg_normal = 0x7f08059d;
        public final static int os_press_primary_bg_press = 0x7f08059e;
        public final static int os_press_primary_bg_single = 0x7f08059f;
        public final static int os_press_primary_bg_single_press = 0x7f0805a0;
        public final static int os_press_primary_bg_top = 0x7f0805a1;
        public final static int os_press_primary_bg_top_press = 0x7f0805a2;
        public final static int os_progress_bar_fine_horizontal = 0x7f0805a3;
        public final static int os_progress_bar_horizontal = 0x7f0805a4;
        public final static int os_progress_bar_horizontal_vector = 0x7f0805a5;

        /**
         * os_progress_bar_horizontal and its _vector form hold 0x7f0805a4 and 0x7f0805a5. This
         * medium _vector field at 0x7f0805a6 has no non-vector partner, and
         * os_progress_medium_material_anim is a separately named field.
         */
        public final static int os_progress_bar_medium_vector = 0x7f0805a6;
        public final static int os_progress_indeterminate_horizontal = 0x7f0805a7;
        public final static int os_progress_medium_material_anim = 0x7f0805a8;
        /**
         * These four names match the os_check_drawable_ ones, but none has a _white twin. Their
         * ids, 0x7f0805aa to 0x7f0805ad, are therefore consecutive, with nothing interleaved.
         */
        public final static int os_radio_drawable_checked_to_unchecked = 0x7f0805aa;
        public final static int os_radio_drawable_end_checked = 0x7f0805ab;

        public final static int os_radio_drawable_start_unchecked = 0x7f0805ac;
        public final static int os_radio_drawable_unchecked_to_checked = 0x7f0805ad;
        //os_scrollbar_thumb_horizontal
        public final static int os_scrollbar_thumb_horizontal = 0x7f0805b1;
        //os_scrollbar_thumb_vertical
        public final static int os_scrollbar_thumb_vertical = 0x7f0805b2;

        public final static int os_search_delete_vector = 0x7f0805b3;

        public final static int os_search_icon_vector = 0x7f0805b4;
        //os_search_round_background
        public final static int os_search_round_background = 0x7f0805b5;
        //os_seekbar_thumb_disabled
        public final static int os_seekbar_thumb_disabled = 0x7f0805b6;
        //os_seekbar_thumb_enabled
        public final static int os_seekbar_thumb_enabled = 0x7f0805b7;
        //os_seekbar_thumb_material_selector_light
        public final static int os_seekbar_thumb_material_selector_light = 0x7f0805b8;
        //os_seekbar_thumb_pressed
        public final static int os_seekbar_thumb_pressed = 0x7f0805b9;
        //os_seekbar_track
        public final static int os_seekbar_track = 0x7f0805ba;
        //os_small_btn
        public final static int os_small_btn = 0x7f0805bc;
        //os_small_btn_normal
        public final static int os_small_btn_normal = 0x7f0805bd;
        //os_small_btn_press
        public final static int os_small_btn_press = 0x7f0805be;
        //os_smooth_corner12
        public final static int os_smooth_corner12 = 0x7f0805bf;
        //os_smooth_corner14
        public final static int os_smooth_corner14 = 0x7f0805c0;
        //os_smooth_corner16
        public final static int os_smooth_corner16 = 0x7f0805c1;
        //os_smooth_corner20
        public final static int os_smooth_corner20 = 0x7f0805c2;
        //os_smooth_corner22
        public final static int os_smooth_corner22 = 0x7f0805c3;
        //os_smooth_corner24
        public final static int os_smooth_corner24 = 0x7f0805c4;
        //os_smooth_corner28
        public final static int os_smooth_corner28 = 0x7f0805c5;
        //os_smooth_corner4
        public final static int os_smooth_corner4 = 0x7f0805c6;
        // os_smooth_corner8
        public final static int os_smooth_corner8 = 0x7f0805c7;

        //os_snackbar_background
        public final static int os_snackbar_background = 0x7f0805c8;
        //os_special_size_btn
        public final static int os_special_size_btn = 0x7f0805c9;
        //os_special_size_btn_normal
        public final static int os_special_size_btn_normal = 0x7f0805ca;
        //os_special_size_btn_press
        public final static int os_special_size_btn_press = 0x7f0805cb;
        //os_spinner_background
        public final static int os_spinner_background = 0x7f0805cc;
        //os_spinner_background_material_blue_close
        public final static int os_spinner_background_material_blue_close = 0x7f0805ce;
        //os_spinner_background_material_blue_open
        public final static int os_spinner_background_material_blue_open = 0x7f0805cf;
        public final static int os_spinner_down_icon = 0x7f0805d0;
        /**
         * The light_close and light_open pair (0x7f0805d1, 0x7f0805d2) parallels
         * os_spinner_background_material_blue_close and _open at 0x7f0805ce and 0x7f0805cf. In
         * both pairs close sorts, and numbers, before open.
         */
        public final static int os_spinner_light_close = 0x7f0805d1;
        public final static int os_spinner_light_open = 0x7f0805d2;
        //os_splash_transparent_icon
        public final static int os_splash_transparent_icon = 0x7f0805d3;
        //os_svg_radio_off
        public final static int os_svg_radio_off = 0x7f0805d6;
        //os_svg_radio_off_to_on
        public final static int os_svg_radio_off_to_on = 0x7f0805d7;
        //os_svg_radio_on
        public final static int os_svg_radio_on = 0x7f0805d8;
        //os_svg_radio_on_to_off
        public final static int os_svg_radio_on_to_off = 0x7f0805d9;
        //os_switch_track_material_light_blue
        public final static int os_switch_track_material_light_blue = 0x7f0805da;
        //os_tab_layout_nav_line
        public final static int os_tab_layout_nav_line = 0x7f0805db;
        //os_tab_mask_left
        public final static int os_tab_mask_left = 0x7f0805dc;
        //os_tab_mask_right
        public final static int os_tab_mask_right = 0x7f0805dd;
        //os_tab_overflow_item_bg
        public final static int os_tab_overflow_item_bg = 0x7f0805de;
        //os_tab_overflow_popup_bg
        public final static int os_tab_overflow_popup_bg = 0x7f0805df;
        //os_toast_background
        public final static int os_toast_background = 0x7f0805e1;
        //os_vector_foot_opt_bar_arrow
        public final static int os_vector_foot_opt_bar_arrow = 0x7f0805e3;
        //os_vector_foot_opt_bar_points
        public final static int os_vector_foot_opt_bar_points = 0x7f0805e4;
        //os_window_backgroud_custom
        public final static int os_window_backgroud_custom = 0x7f0805e5;
        //os_window_background
        public final static int os_window_background = 0x7f0805e6;
        //os_xos_dialog_pos_btn_bg
        public final static int os_xos_dialog_pos_btn_bg = 0x7f0805e7;
        //osv8_close_plamid
        public final static int osv8_close_plamid = 0x7f0805e8;
        //osv8_contact_sim
        public final static int osv8_contact_sim = 0x7f0805e9;
        /**
         * Unlike ic_sim1 and ic_sim2, these are consecutive: osv8_contact_sim is 0x7f0805e9, then
         * sim1 and sim2 are 0x7f0805ea and 0x7f0805eb. That only follows from nothing sorting
         * between them, so it gives no rule for other numbered names.
         */
        public final static int osv8_contact_sim1 = 0x7f0805ea;
        public final static int osv8_contact_sim2 = 0x7f0805eb;
        public final static int osv8_country_icon = 0x7f0805ec;
        public final static int osv8_hd_icon = 0x7f0805ed;
        public final static int osv8_rtt_icon = 0x7f0805ee;
        //osv8_star_icon_xos
        public final static int osv8_star_icon_xos = 0x7f0805ef;
        public final static int osv8_video_icon = 0x7f0805f0;
        public final static int osv8_wifi_icon = 0x7f0805f1;

        public final static int photo_edge = 0x7f080601;
        public final static int pop_incoming = 0x7f080608;
        public final static int preference_list_divider_material = 0x7f080609;

        /**
         * Of the six quantum_ fields, only this one ends in white_24 rather than vd_theme_24. The
         * six spread from 0x7f080612 to 0x7f080669, so they are far from consecutive.
         */
        public final static int quantum_ic_block_white_24 = 0x7f080612;
        public final static int quantum_ic_business_vd_theme_24 = 0x7f080614;
        public final static int quantum_ic_group_vd_theme_24 = 0x7f080636;
        public final static int quantum_ic_message_vd_theme_24 = 0x7f08063e;
        public final static int quantum_ic_report_vd_theme_24 = 0x7f080658;
        public final static int quantum_ic_voicemail_vd_theme_24 = 0x7f080669;

        public final static int safaricom = 0x7f08067a;
        public final static int selector_back_iv = 0x7f080686;

        public final static int set_def_layout_bkg = 0x7f080687;
        //settings_phone
        public final static int settings_phone = 0x7f080688;
        //shape_bg_float
        public final static int shape_bg_float = 0x7f08068e;
        //shape_bg_font_size
        public final static int shape_bg_font_size = 0x7f08068f;

        public final static int shape_move_bg = 0x7f080692;

        public final static int smartfren = 0x7f08069e;

        /**
         * bg_speaker_img at 0x7f080155 has the same words with bg moved to the front. The two
         * names sort to opposite ends of the class and hold unrelated values.
         */
        public final static int speaker_img_bg = 0x7f0806a3;
        public final static int start_btn_bg = 0x7f0806a9;


        public final static int svg_close = 0x7f0806af;
        /**
         * icon_download at 0x7f0803c7 shares the words of this field at 0x7f0806b0 without the
         * svg_ prefix, and the two values are distinct.
         */
        public final static int svg_icon_download = 0x7f0806b0;
        public final static int svg_icon_refresh = 0x7f0806b1;
        public final static int svg_live_icon = 0x7f0806b2;
        public final static int svg_setting = 0x7f0806b3;
        public final static int svg_top_icon = 0x7f0806b4;
        public final static int tab_title_ripple = 0x7f0806b5;

        public final static int test_level_drawable = 0x7f0806ba;

        /**
         * These two copy the call_log_press_primary_bg names with a theme_ prefix, at 0x7f0806bb
         * and 0x7f0806bc. No theme_ _press form is declared, so this set is one field short of the
         * unprefixed trio.
         */
        public final static int theme_call_log_press_primary_bg = 0x7f0806bb;

        public final static int theme_call_log_press_primary_bg_normal = 0x7f0806bc;

        public final static int tooltip_frame_dark = 0x7f0806c2;
        public final static int tooltip_frame_light = 0x7f0806c3;

        public final static int unable_ic_switch_sim1 = 0x7f0806d2;
        public final static int unable_ic_switch_sim2 = 0x7f0806d3;

        public final static int vodafone_logo = 0x7f0806df;

        public final static int wheel_bg = 0x7f0806e7;

        public final static int work_icon = 0x7f0806e9;

        /**
         * This is the highest value in the class: 0x7f0806ed = 2131230720 + 1773 = 2131232493. Its
         * top byte 0x7f is below 0x80, so it and every smaller value here is a positive int, and
         * signed and unsigned comparisons order them the same way.
         */
        public final static int zantel = 0x7f0806ed;

        /**
         * Only this class can call the empty private constructor, so outside code cannot write new
         * R$drawable(). Reading one of the constant fields does not start this class's
         * initialization, because the value is already copied into the reading class.
         */
        private R$drawable() {}
}
