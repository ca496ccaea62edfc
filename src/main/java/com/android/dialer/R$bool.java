/*
 * Maps each listed boolean name to a fixed int ID in a static final field of a final class with no
 * public constructor. Values carry 0x7f05 in the upper 16 bits and a zero-based, name-ordered
 * position below, from 0 to 0x20, so 33 IDs in all.
 */
package com.android.dialer;

public final class R$bool {
  /**
   * 0x7f050000 = 2131034112 in decimal; the field is an int ID naming a boolean, not the boolean
   * itself, so it must not be tested as a flag.
   */
  public static final int abc_action_bar_embed_tabs = 0x7f050000;

  /**
   * Mixed-case name kept as is; position 1 follows abc_action_bar_embed_tabs since 'a' sorts
   * before 'c'.
   */
  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static final int config_allow_export = 0x7f050002;

  public static final int config_allow_import_from_vcf_file = 0x7f050003;

  public static final int config_allow_share_contacts = 0x7f050004;

  public static final int config_default_account_user_changeable = 0x7f050005;

  public static final int config_default_display_order_primary = 0x7f050006;

  public static final int config_default_hide_phonetic_name_if_empty = 0x7f050007;

  public static final int config_default_sort_order_primary = 0x7f050008;

  public static final int config_display_order_user_changeable = 0x7f050009;

  public static final int config_editor_field_order_primary = 0x7f05000a;

  public static final int config_materialPreferenceIconSpaceReserved = 0x7f05000b;

  public static final int config_phonetic_name_display_user_changeable = 0x7f05000c;

  public static final int config_sort_order_user_changeable = 0x7f05000d;

  public static final int contacts_light_theme = 0x7f05000e;

  public static final int is_layout_landscape = 0x7f05000f;

  public static final int is_light_status_bar = 0x7f050010;

  public static final int is_show_videocall = 0x7f050011;

  public static final int motorola_disable_phone_number_formatting = 0x7f050012;

  public static final int motorola_hidden_menu_enabled = 0x7f050013;

  public static final int motorola_sprint_hd_codec = 0x7f050014;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f050015;

  public static final int os_custom_platform_color = 0x7f050016;

  public static final int os_custom_theme = 0x7f050017;

  public static final int os_flag_refs_pad_value = 0x7f050018;

  public static final int os_is_light_status_bar = 0x7f050019;

  public static final int scale_height = 0x7f05001a;

  public static final int scale_width = 0x7f05001b;

  public static final int show_device_id_as_barcode = 0x7f05001c;

  public static final int show_device_id_in_hex_and_decimal = 0x7f05001d;

  public static final int show_toolbar = 0x7f05001e;

  public static final int two_button_show_button_labels = 0x7f05001f;

  /**
   * 0x20 = 32 is the last position, giving 33 constants.
   */
  public static final int video_call_auto_fullscreen = 0x7f050020;

  /**
   * Private constructor: the class serves only as a namespace for the IDs.
   */
  private R$bool() {}
}
