/*
 * Maps each listed array name to a fixed int ID in a static final field of a final class that
 * cannot be instantiated. Each value is 0x7f03 in the upper 16 bits plus a zero-based position in
 * name order, 0x00 through 0x27, giving 40 IDs kept apart from those in the other holder classes
 * by that 0x03 byte.
 */
package com.android.dialer;

public final class R$array {
  /**
   * Position 0: 0x7f030000 equals 2130903040 in decimal, and like every field here it is inlined
   * by javac into the code that reads it.
   */
  public static final int absent_num = 0x7f030000;

  public static final int assisted_dialing_cc_entries = 0x7f030001;

  public static final int assisted_dialing_cc_values = 0x7f030002;

  public static final int background_colors = 0x7f030003;

  public static final int background_colors_dark = 0x7f030004;

  public static final int call_ai_auto_call_answering_sound_text = 0x7f030005;

  public static final int call_ai_auto_call_answering_sound_type = 0x7f030006;

  public static final int call_ai_auto_call_answering_time_mode = 0x7f030007;

  public static final int call_ai_report_entries = 0x7f030008;

  public static final int call_rank_spinner_items = 0x7f030009;

  public static final int call_time_reminder_entries = 0x7f03000a;

  public static final int cequint_providers = 0x7f03000b;

  public static final int contact_display_order_entries = 0x7f03000c;

  public static final int contact_display_order_values = 0x7f03000d;

  public static final int contact_sort_order_entries = 0x7f03000e;

  public static final int contact_sort_order_values = 0x7f03000f;

  public static final int custom_price_array = 0x7f030010;

  public static final int default_app_recommend = 0x7f030011;

  public static final int default_quick_texts = 0x7f030012;

  public static final int elec_contract_type = 0x7f030013;

  public static final int elec_fill_detail = 0x7f030014;

  public static final int every_time_call_detail_colors = 0x7f030015;

  /**
   * 0x16 = 22, immediately followed by letter_tile_colors_dark at 23, since the shorter name sorts
   * first.
   */
  public static final int letter_tile_colors = 0x7f030016;

  public static final int letter_tile_colors_dark = 0x7f030017;

  /**
   * 0x18 = 24; mark_list precedes marker_list because the shorter name is a prefix of the longer.
   */
  public static final int mark_list = 0x7f030018;

  public static final int marker_list = 0x7f030019;

  public static final int merge_contact_choices = 0x7f03001a;

  public static final int motorola_enabled_spn = 0x7f03001b;

  public static final int motorola_hidden_menu_key_pattern = 0x7f03001c;

  public static final int motorola_hidden_menu_key_pattern_intents = 0x7f03001d;

  public static final int motorola_hidden_menu_key_sequence = 0x7f03001e;

  public static final int motorola_hidden_menu_key_sequence_intents = 0x7f03001f;

  public static final int os8_letter_tile_colors_hios = 0x7f030020;

  public static final int os8_letter_tile_colors_xos = 0x7f030021;

  public static final int preset_support_ulife_info = 0x7f030022;

  public static final int refund_info = 0x7f030023;

  public static final int report_list = 0x7f030024;

  public static final int share_contact_choices = 0x7f030025;

  public static final int topup_discount_info = 0x7f030026;

  /**
   * 0x27 = 39 is the highest position, so the class has 40 constants.
   */
  public static final int tv_detail = 0x7f030027;

  /**
   * Private constructor blocks instantiation; use the fields directly.
   */
  private R$array() {}
}
