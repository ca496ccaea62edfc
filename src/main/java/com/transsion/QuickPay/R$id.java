/*
 * Declares a fixed table of named int constants and nothing else: there are no methods, no mutable
 * state and no required order of calls. Other code reads the fields statically by name wherever an
 * int identifier is expected, or compares an incoming int against several of them. The values rise
 * down the list in step with the names sorted by character code. Uppercase names therefore come
 * first, and numbered suffixes sort as text rather than as numbers. Neighbouring values often have
 * gaps between them, so a value can't be derived from another one and each use has to name its
 * field.
 */
package com.transsion.quickpay;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or
 * instantiated from outside. Everything in it is reached through the class name as a static field
 * read.
 */
public final class R$id {
  /**
   * BOTTOM_END holds the smallest value in the table, 2131296257. The uppercase names sit at the
   * head of the list because capital letters have lower character codes than lowercase ones.
   */
  public static final int BOTTOM_END = 2131296257;
  
  /**
   * This value is exactly one above BOTTOM_END (2131296258 − 2131296257 = 1). That step of one
   * isn't a rule of the table, because the very next field jumps by four.
   */
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * The value jumps from 2131296258 to 2131296262, a gap of 4. No loop or arithmetic may walk from
   * one field to the next by adding 1.
   */
  public static final int NO_DEBUG = 2131296262;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS form a run of three consecutive values, 2131296265 to
   * 2131296267. A check against them should still name each field, because a numeric range test
   * would silently change meaning if a value here were edited.
   */
  public static final int SHOW_ALL = 2131296265;
  
  public static final int SHOW_PATH = 2131296266;
  
  /**
   * Each field is a constant variable, a static final int with a literal initializer. Java
   * therefore copies its value into any class that reads it when that class is compiled. Changing
   * a number here without recompiling those readers leaves them holding the old value.
   */
  public static final int SHOW_PROGRESS = 2131296267;
  
  /**
   * TOP_END follows SHOW_PROGRESS after a gap of two (2131296267 to 2131296269), with TOP_START
   * directly after it at 2131296270.
   */
  public static final int TOP_END = 2131296269;
  
  public static final int TOP_START = 2131296270;
  
  /**
   * accelerate is the first lowercase name. Its value, 2131296274, is four above TOP_START, which
   * fits the ordering where uppercase names precede lowercase ones.
   */
  public static final int accelerate = 2131296274;
  
  /**
   * This field sorts before the accessibility_custom_action fields because the 'a' of "action"
   * precedes the 'c' of "custom" at the first point where the names differ.
   */
  public static final int accessibility_action_clickable_span = 2131296276;
  
  /**
   * The accessibility_custom_action fields run from 2131296278 to 2131296309 with no gaps: 32
   * values, one for each suffix 0 through 31. Their order is textual, so suffix 0 has the lowest
   * value but suffix 2 is not the third.
   */
  public static final int accessibility_custom_action_0 = 2131296278;
  
  public static final int accessibility_custom_action_1 = 2131296279;
  
  /**
   * Suffix 10 directly follows suffix 1 (2131296279, then 2131296280) because the names compare as
   * text, where "10" sorts before "2". An index can't be turned into its field by adding it to the
   * value for suffix 0. For an index of 10, 2131296278 + 10 gives 2131296288, which is the value
   * of suffix 18.
   */
  public static final int accessibility_custom_action_10 = 2131296280;
  
  public static final int accessibility_custom_action_11 = 2131296281;
  
  public static final int accessibility_custom_action_12 = 2131296282;
  
  public static final int accessibility_custom_action_13 = 2131296283;
  
  public static final int accessibility_custom_action_14 = 2131296284;
  
  public static final int accessibility_custom_action_15 = 2131296285;
  
  public static final int accessibility_custom_action_16 = 2131296286;
  
  public static final int accessibility_custom_action_17 = 2131296287;
  
  public static final int accessibility_custom_action_18 = 2131296288;
  
  public static final int accessibility_custom_action_19 = 2131296289;
  
  /**
   * Suffix 2 lands at 2131296290, just after suffix 19 at 2131296289, because text order places
   * the suffixes starting with "1" ahead of "2".
   */
  public static final int accessibility_custom_action_2 = 2131296290;
  
  public static final int accessibility_custom_action_20 = 2131296291;
  
  public static final int accessibility_custom_action_21 = 2131296292;
  
  public static final int accessibility_custom_action_22 = 2131296293;
  
  public static final int accessibility_custom_action_23 = 2131296294;
  
  public static final int accessibility_custom_action_24 = 2131296295;
  
  public static final int accessibility_custom_action_25 = 2131296296;
  
  public static final int accessibility_custom_action_26 = 2131296297;
  
  public static final int accessibility_custom_action_27 = 2131296298;
  
  public static final int accessibility_custom_action_28 = 2131296299;
  
  public static final int accessibility_custom_action_29 = 2131296300;
  
  /**
   * Suffix 3 at 2131296301 follows suffix 29 and precedes 30 and 31, the same text ordering seen
   * at suffix 2.
   */
  public static final int accessibility_custom_action_3 = 2131296301;
  
  public static final int accessibility_custom_action_30 = 2131296302;
  
  public static final int accessibility_custom_action_31 = 2131296303;
  
  public static final int accessibility_custom_action_4 = 2131296304;
  
  public static final int accessibility_custom_action_5 = 2131296305;
  
  public static final int accessibility_custom_action_6 = 2131296306;
  
  public static final int accessibility_custom_action_7 = 2131296307;
  
  public static final int accessibility_custom_action_8 = 2131296308;
  
  /**
   * Suffix 9 closes the run at 2131296309, the highest of the 32 values. Because these are
   * constant variables, mapping an index to one of them can be a switch with the field names as
   * case labels rather than a formula.
   */
  public static final int accessibility_custom_action_9 = 2131296309;
  
  /**
   * actionDown sits 17 above the last custom action (2131296309 to 2131296326), another gap larger
   * than one.
   */
  public static final int actionDown = 2131296326;
  
  public static final int actionDownUp = 2131296327;
  
  public static final int actionUp = 2131296328;
  
  /**
   * action_bar comes after actionUp because 'U' has a lower character code than '_'. For names
   * sharing a prefix, a capitalized continuation sorts before an underscore, and an underscore
   * sorts before a lowercase letter.
   */
  public static final int action_bar = 2131296330;
  
  public static final int action_bar_activity_content = 2131296331;
  
  public static final int action_bar_container = 2131296333;
  
  public static final int action_bar_root = 2131296336;
  
  public static final int action_bar_spinner = 2131296337;
  
  public static final int action_bar_subtitle = 2131296338;
  
  public static final int action_bar_title = 2131296339;
  
  public static final int action_container = 2131296340;
  
  public static final int action_context_bar = 2131296341;
  
  public static final int action_divider = 2131296342;
  
  public static final int action_image = 2131296343;
  
  public static final int action_menu_divider = 2131296344;
  
  public static final int action_menu_presenter = 2131296345;
  
  public static final int action_menu_setting = 2131296346;
  
  public static final int action_mode_bar = 2131296347;
  
  public static final int action_mode_bar_stub = 2131296348;
  
  public static final int action_mode_close_button = 2131296349;
  
  public static final int action_text = 2131296351;
  
  public static final int actions = 2131296352;
  
  public static final int activity = 2131296353;
  
  public static final int activity_chooser_view_content = 2131296354;
  
  public static final int add = 2131296356;
  
  public static final int adjacent = 2131296363;
  
  /**
   * agreeBtn jumps six above adjacent (2131296363 to 2131296369), and alertTitle then jumps
   * another eleven, to 2131296380.
   */
  public static final int agreeBtn = 2131296369;
  
  public static final int alertTitle = 2131296380;
  
  public static final int aligned = 2131296385;
  
  public static final int allStates = 2131296387;
  
  public static final int always = 2131296391;
  
  public static final int alwaysAllow = 2131296392;
  
  public static final int alwaysDisallow = 2131296393;
  
  public static final int androidx_window_activity_scope = 2131296396;
  
  public static final int animateToEnd = 2131296398;
  
  public static final int animateToStart = 2131296399;
  
  public static final int antiClockwise = 2131296411;
  
  public static final int anticipate = 2131296412;
  
  public static final int arc = 2131296416;
  
  public static final int arrow = 2131296417;
  
  public static final int asConfigured = 2131296418;
  
  public static final int async = 2131296427;
  
  public static final int auto = 2131296434;
  
  public static final int autoComplete = 2131296435;
  
  public static final int autoCompleteToEnd = 2131296436;
  
  public static final int autoCompleteToStart = 2131296437;
  
  public static final int automatic = 2131296441;
  
  public static final int automatically_update_data = 2131296442;
  
  public static final int badgeView = 2131296448;
  
  public static final int barrier = 2131296454;
  
  public static final int base_content = 2131296455;
  
  public static final int base_toolbar = 2131296456;
  
  public static final int baseline = 2131296457;
  
  public static final int bestChoice = 2131296461;
  
  public static final int blocking = 2131296473;
  
  public static final int body = 2131296475;
  
  public static final int bottom = 2131296476;
  
  public static final int bottomToTop = 2131296478;
  
  public static final int bottom_corners_round = 2131296479;
  
  public static final int bottom_sheet = 2131296486;
  
  public static final int bottom_sheet_rv = 2131296487;
  
  public static final int bounce = 2131296489;
  
  /**
   * btn, btnLayout and btn_negative are three separate fields with values 2131296495, 2131296496
   * and 2131296503. A shorter name is not an alias for a longer one that starts with it.
   */
  public static final int btn = 2131296495;
  
  public static final int btnLayout = 2131296496;
  
  public static final int btn_negative = 2131296503;
  
  public static final int btn_neutral = 2131296504;
  
  public static final int btn_positive = 2131296505;
  
  /**
   * btn_start_1 and btn_start_2 hold consecutive values, 2131296507 and 2131296508.
   */
  public static final int btn_start_1 = 2131296507;
  
  public static final int btn_start_2 = 2131296508;
  
  public static final int button = 2131296509;
  
  public static final int buttonPanel = 2131296510;
  
  public static final int callMeasure = 2131296517;
  
  public static final int call_answer = 2131296520;
  
  public static final int call_cancal = 2131296524;
  
  public static final int calligraphy_tag_id = 2131296569;
  
  public static final int cancelBtn = 2131296580;
  
  public static final int cancel_button = 2131296582;
  
  public static final int carryVelocity = 2131296598;
  
  public static final int center = 2131296600;
  
  public static final int centerCrop = 2131296601;
  
  public static final int centerInside = 2131296602;
  
  public static final int chain = 2131296605;
  
  /**
   * chain2 is one above chain (2131296605 to 2131296606). The digit suffix sorts it after the bare
   * name because a shorter prefix comes first.
   */
  public static final int chain2 = 2131296606;
  
  public static final int change_lin = 2131296609;
  
  public static final int change_number = 2131296610;
  
  public static final int change_root = 2131296611;
  
  public static final int check_box = 2131296614;
  
  public static final int check_lang = 2131296615;
  
  public static final int check_select_item = 2131296616;
  
  public static final int checkbox = 2131296617;
  
  public static final int checked = 2131296621;
  
  public static final int chronometer = 2131296626;
  
  public static final int circle_center = 2131296627;
  
  public static final int cl = 2131296628;
  
  /**
   * cl_view (2131296629) sorts before clear_text (2131296631) because '_' has a lower character
   * code than 'e'.
   */
  public static final int cl_view = 2131296629;
  
  public static final int clear_text = 2131296631;
  
  public static final int click = 2131296632;
  
  public static final int clockwise = 2131296644;
  
  public static final int closest = 2131296649;
  
  public static final int column = 2131296652;
  
  public static final int column_reverse = 2131296653;
  
  public static final int compress = 2131296655;
  
  public static final int confirm_button = 2131296661;
  
  public static final int constraint = 2131296665;
  
  /**
   * container (2131296712) and mContainer (2131297361) are unrelated values. Code that looks one
   * up by the other name gets a different number.
   */
  public static final int container = 2131296712;
  
  /**
   * content, contentPanel and contentTv are consecutive (2131296713 to 2131296715).
   * content_bg_drawable then skips to 2131296717, because underscored names follow the camel-case
   * ones that share the prefix.
   */
  public static final int content = 2131296713;
  
  public static final int contentPanel = 2131296714;
  
  public static final int contentTv = 2131296715;
  
  public static final int content_bg_drawable = 2131296717;
  
  public static final int content_title_relative = 2131296723;
  
  public static final int content_visible = 2131296725;
  
  public static final int contiguous = 2131296726;
  
  public static final int continuousVelocity = 2131296727;
  
  public static final int controller_ll = 2131296729;
  
  public static final int coordinator = 2131296733;
  
  public static final int cos = 2131296740;
  
  public static final int counterclockwise = 2131296743;
  
  public static final int cradle = 2131296744;
  
  public static final int currentState = 2131296749;
  
  public static final int custom = 2131296751;
  
  public static final int customPanel = 2131296752;
  
  public static final int cut = 2131296762;
  
  public static final int damping_text_loading = 2131296763;
  
  public static final int dataBinding = 2131296765;
  
  public static final int datePicker = 2131296772;
  
  public static final int date_picker_actions = 2131296773;
  
  public static final int dayWheel = 2131296776;
  
  public static final int decelerate = 2131296777;
  
  public static final int decelerateAndComplete = 2131296778;
  
  public static final int decor_content_parent = 2131296779;
  
  public static final int default_activity_button = 2131296782;
  
  public static final int default_style = 2131296783;
  
  public static final int deltaRelative = 2131296793;
  
  public static final int design_bottom_sheet = 2131296797;
  
  public static final int design_menu_item_action_area = 2131296798;
  
  public static final int design_menu_item_action_area_stub = 2131296799;
  
  public static final int design_menu_item_text = 2131296800;
  
  public static final int design_navigation_view = 2131296801;
  
  public static final int dialog = 2131296812;
  
  public static final int dialog_button = 2131296813;
  
  public static final int dialog_progress_bar = 2131296823;
  
  public static final int dialog_progress_tv = 2131296824;
  
  public static final int dialog_title_divider = 2131296825;
  
  public static final int disabled = 2131296851;
  
  public static final int disjoint = 2131296855;
  
  /**
   * divide_view and divide_view1 through divide_view3 occupy four consecutive values, 2131296861
   * to 2131296864.
   */
  public static final int divide_view = 2131296861;
  
  public static final int divide_view1 = 2131296862;
  
  public static final int divide_view2 = 2131296863;
  
  public static final int divide_view3 = 2131296864;
  
  public static final int divider = 2131296865;
  
  public static final int divider_view = 2131296867;
  
  public static final int division_line = 2131296869;
  
  public static final int download_img = 2131296871;
  
  public static final int download_language_message = 2131296872;
  
  public static final int download_language_title = 2131296873;
  
  /**
   * The eight drag direction fields, from dragAnticlockwise to dragUp, hold the contiguous values
   * 2131296874 to 2131296881 in name order, not in any order of direction.
   */
  public static final int dragAnticlockwise = 2131296874;
  
  public static final int dragClockwise = 2131296875;
  
  public static final int dragDown = 2131296876;
  
  public static final int dragEnd = 2131296877;
  
  public static final int dragLeft = 2131296878;
  
  public static final int dragRight = 2131296879;
  
  public static final int dragStart = 2131296880;
  
  public static final int dragUp = 2131296881;
  
  public static final int drag_handler = 2131296882;
  
  public static final int drag_panel = 2131296883;
  
  public static final int drag_rect = 2131296884;
  
  public static final int dropdown_menu = 2131296887;
  
  /**
   * easeIn, easeInOut and easeOut are consecutive (2131296890 to 2131296892). easeIn comes first
   * because a name that is a prefix of another sorts ahead of it.
   */
  public static final int easeIn = 2131296890;
  
  public static final int easeInOut = 2131296891;
  
  public static final int easeOut = 2131296892;
  
  /**
   * east is 2131296893, while north, south and west sit far apart at 2131297566, 2131298073 and
   * 2131298467. Only their names decide where they fall.
   */
  public static final int east = 2131296893;
  
  public static final int edge = 2131296894;
  
  public static final int edit_query = 2131296898;
  
  public static final int editing_language_message = 2131296900;
  
  public static final int editing_language_title = 2131296901;
  
  public static final int editing_os_checkbox = 2131296902;
  
  public static final int edittext_container = 2131296904;
  
  public static final int elastic = 2131296908;
  
  public static final int embed = 2131296911;
  
  public static final int empty_list_view_action = 2131296921;
  
  public static final int empty_list_view_image = 2131296922;
  
  public static final int empty_list_view_message = 2131296923;
  
  public static final int empty_view = 2131296927;
  
  public static final int enabled = 2131296929;
  
  public static final int end = 2131296930;
  
  public static final int endToStart = 2131296932;
  
  public static final int error_text = 2131296943;
  
  public static final int expand_activities_button = 2131296969;
  
  public static final int expanded_menu = 2131296972;
  
  public static final int fade = 2131296979;
  
  public static final int fill = 2131296982;
  
  public static final int fill_layout_space = 2131296985;
  
  public static final int filled = 2131296987;
  
  public static final int fitCenter = 2131296990;
  
  public static final int fitEnd = 2131296991;
  
  public static final int fitStart = 2131296992;
  
  public static final int fitXY = 2131296994;
  
  public static final int fixed = 2131296997;
  
  public static final int fl_switch_func = 2131297002;
  
  public static final int flash_call_lottie = 2131297004;
  
  public static final int flash_call_lottie_stub = 2131297005;
  
  public static final int flex_box_layout = 2131297007;
  
  public static final int flex_end = 2131297008;
  
  public static final int flex_start = 2131297009;
  
  public static final int flip = 2131297010;
  
  public static final int flipPager = 2131297011;
  
  /**
   * float_item0, float_item1, float_item2 and float_main are contiguous, 2131297013 to 2131297016.
   */
  public static final int float_item0 = 2131297013;
  
  public static final int float_item1 = 2131297014;
  
  public static final int float_item2 = 2131297015;
  
  public static final int float_main = 2131297016;
  
  public static final int floating = 2131297020;
  
  public static final int fob_root = 2131297022;
  
  public static final int forever = 2131297028;
  
  public static final int formatWheel = 2131297029;
  
  public static final int fragment_container_view_tag = 2131297037;
  
  public static final int frost = 2131297038;
  
  public static final int fullscreen_header = 2131297039;
  
  public static final int ghost_style = 2131297045;
  
  public static final int ghost_view = 2131297046;
  
  public static final int ghost_view_holder = 2131297047;
  
  public static final int glide_custom_view_target_tag = 2131297048;
  
  public static final int gone = 2131297052;
  
  public static final int group_divider = 2131297059;
  
  public static final int group_title = 2131297064;
  
  public static final int guideline = 2131297067;
  
  public static final int h1 = 2131297073;
  
  public static final int hardware = 2131297081;
  
  public static final int header_title = 2131297091;
  
  public static final int home = 2131297103;
  
  public static final int honorRequest = 2131297105;
  
  public static final int horizontal = 2131297106;
  
  public static final int horizontal_only = 2131297107;
  
  /**
   * hourWheel (2131297108) belongs to a set of wheel fields spread across the table by name.
   * dayWheel is 2131296776 and yearWheel is 2131298491, so they share no common base value.
   */
  public static final int hourWheel = 2131297108;
  
  public static final int icon = 2131297112;
  
  public static final int iconImg = 2131297113;
  
  public static final int icon_frame = 2131297116;
  
  public static final int icon_group = 2131297118;
  
  public static final int ignore = 2131297136;
  
  public static final int ignoreRequest = 2131297137;
  
  public static final int image = 2131297138;
  
  public static final int image_select_item_icon = 2131297139;
  
  public static final int img_back = 2131297141;
  
  public static final int img_btn_back = 2131297142;
  
  public static final int img_close = 2131297143;
  
  public static final int img_custom = 2131297144;
  
  public static final int img_custom_in_edittext = 2131297145;
  
  public static final int img_delete_all = 2131297146;
  
  public static final int img_search_icon = 2131297148;
  
  public static final int immediateStop = 2131297149;
  
  /**
   * included jumps 30 above immediateStop (2131297149 to 2131297179).
   */
  public static final int included = 2131297179;
  
  public static final int indeterminate = 2131297195;
  
  public static final int info = 2131297197;
  
  public static final int input_edit_text = 2131297198;
  
  public static final int invisible = 2131297202;
  
  public static final int inward = 2131297203;
  
  public static final int is_sdn_contact = 2131297204;
  
  public static final int island_view_show_hide_statusbar = 2131297205;
  
  public static final int italic = 2131297206;
  
  public static final int item_btn_download = 2131297208;
  
  public static final int item_cb_selected = 2131297209;
  
  public static final int item_female = 2131297210;
  
  public static final int item_lang = 2131297212;
  
  public static final int item_male = 2131297213;
  
  public static final int item_speech_speed = 2131297219;
  
  public static final int item_touch_helper_previous_elevation = 2131297220;
  
  public static final int item_tv_language = 2131297221;
  
  public static final int iv_answer = 2131297224;
  
  public static final int iv_arrow = 2131297225;
  
  /**
   * iv_arrow_1 and iv_arrow_2 are consecutive with iv_arrow (2131297225 to 2131297227).
   */
  public static final int iv_arrow_1 = 2131297226;
  
  public static final int iv_arrow_2 = 2131297227;
  
  public static final int iv_endCall = 2131297232;
  
  public static final int jumpToEnd = 2131297240;
  
  public static final int jumpToStart = 2131297241;
  
  public static final int label = 2131297245;
  
  public static final int labeled = 2131297254;
  
  public static final int language_home_space = 2131297255;
  
  public static final int language_of_other = 2131297256;
  
  public static final int layout = 2131297259;
  
  public static final int left = 2131297260;
  
  public static final int leftToRight = 2131297261;
  
  public static final int left_big_image_type_1 = 2131297262;
  
  public static final int left_big_image_type_2 = 2131297263;
  
  public static final int left_layout = 2131297265;
  
  public static final int legacy = 2131297266;
  
  /**
   * level1 through level4 and level_image_1 through level_image_4 are eight contiguous values,
   * 2131297268 to 2131297275. The digit names come first because '1' has a lower character code
   * than '_'.
   */
  public static final int level1 = 2131297268;
  
  public static final int level2 = 2131297269;
  
  public static final int level3 = 2131297270;
  
  public static final int level4 = 2131297271;
  
  public static final int level_image_1 = 2131297272;
  
  public static final int level_image_2 = 2131297273;
  
  public static final int level_image_3 = 2131297274;
  
  public static final int level_image_4 = 2131297275;
  
  /**
   * The lil_ fields hold 25 contiguous values, from 2131297280 to 2131297304.
   */
  public static final int lil_left_image = 2131297280;
  
  public static final int lil_right_image = 2131297281;
  
  public static final int lil_right_radio = 2131297282;
  
  public static final int lil_stub_describe_layout = 2131297283;
  
  public static final int lil_stub_describe_subtitle = 2131297284;
  
  public static final int lil_stub_describe_title = 2131297285;
  
  public static final int lil_stub_left_image_badge = 2131297286;
  
  public static final int lil_stub_left_layout = 2131297287;
  
  public static final int lil_stub_right_button = 2131297288;
  
  public static final int lil_stub_right_divide_line = 2131297289;
  
  public static final int lil_stub_right_image = 2131297290;
  
  public static final int lil_stub_right_layout = 2131297291;
  
  public static final int lil_stub_right_radio = 2131297292;
  
  public static final int lil_stub_right_switch = 2131297293;
  
  public static final int lil_stub_sub_progressbar = 2131297294;
  
  public static final int lil_stub_sub_seekbar = 2131297295;
  
  public static final int lil_stub_subtitle = 2131297296;
  
  public static final int lil_stub_title_layout = 2131297297;
  
  public static final int lil_stub_type_item_group_title = 2131297298;
  
  public static final int lil_stub_type_item_group_title_arrow = 2131297299;
  
  public static final int lil_subtitle = 2131297300;
  
  public static final int lil_title = 2131297301;
  
  public static final int lil_title_layout = 2131297302;
  
  public static final int lil_type_item_group_title_arrow_image = 2131297303;
  
  public static final int lil_type_item_group_title_title = 2131297304;
  
  public static final int lin_result_left = 2131297306;
  
  public static final int lin_result_right = 2131297307;
  
  /**
   * line1 and line3 hold consecutive values, 2131297309 and 2131297310, so a name suffix can't be
   * mapped to a value by arithmetic.
   */
  public static final int line1 = 2131297309;
  
  public static final int line3 = 2131297310;
  
  public static final int linear = 2131297312;
  
  public static final int linear_root = 2131297313;
  
  public static final int listMode = 2131297316;
  
  public static final int list_item = 2131297318;
  
  public static final int list_item_speed = 2131297319;
  
  public static final int live_root = 2131297324;
  
  public static final int ll_call = 2131297328;
  
  public static final int ll_del_custom_container = 2131297330;
  
  public static final int ll_icon_container = 2131297333;
  
  public static final int ll_intro = 2131297334;
  
  public static final int ll_name = 2131297336;
  
  public static final int ll_spilt_line = 2131297338;
  
  public static final int ll_tab_icon_container = 2131297339;
  
  public static final int ll_tv = 2131297340;
  
  /**
   * loadingView (2131297342), loading_view (2131297346), os_loading_view (2131297678) and
   * view_loadingw (2131298412) are four distinct values. A view marked with one of them can't be
   * found through another.
   */
  public static final int loadingView = 2131297342;
  
  public static final int loading_layout_ani_view = 2131297343;
  
  public static final int loading_layout_tex = 2131297344;
  
  public static final int loading_view = 2131297346;
  
  public static final int locale = 2131297347;
  
  public static final int lottie_day = 2131297352;
  
  public static final int lottie_layer_name = 2131297353;
  
  public static final int lottie_night = 2131297354;
  
  public static final int lottie_view = 2131297355;
  
  public static final int ltr = 2131297356;
  
  public static final int lv_language_model = 2131297357;
  
  public static final int ly_lottie = 2131297358;
  
  public static final int m3_side_sheet = 2131297359;
  
  /**
   * mContainer and mWebview sort before marquee because uppercase 'C' and 'W' precede lowercase
   * 'a'.
   */
  public static final int mContainer = 2131297361;
  
  public static final int mWebview = 2131297366;
  
  public static final int marquee = 2131297378;
  
  public static final int masked = 2131297379;
  
  public static final int match_constraint = 2131297380;
  
  public static final int match_parent = 2131297381;
  
  /**
   * The material_ fields from material_clock_display to material_value_index are 20 contiguous
   * values, 2131297382 to 2131297401.
   */
  public static final int material_clock_display = 2131297382;
  
  public static final int material_clock_display_and_toggle = 2131297383;
  
  public static final int material_clock_face = 2131297384;
  
  public static final int material_clock_hand = 2131297385;
  
  public static final int material_clock_level = 2131297386;
  
  public static final int material_clock_period_am_button = 2131297387;
  
  public static final int material_clock_period_pm_button = 2131297388;
  
  public static final int material_clock_period_toggle = 2131297389;
  
  public static final int material_hour_text_input = 2131297390;
  
  public static final int material_hour_tv = 2131297391;
  
  public static final int material_label = 2131297392;
  
  public static final int material_minute_text_input = 2131297393;
  
  public static final int material_minute_tv = 2131297394;
  
  public static final int material_textinput_timepicker = 2131297395;
  
  public static final int material_timepicker_cancel_button = 2131297396;
  
  public static final int material_timepicker_container = 2131297397;
  
  public static final int material_timepicker_mode_button = 2131297398;
  
  public static final int material_timepicker_ok_button = 2131297399;
  
  public static final int material_timepicker_view = 2131297400;
  
  public static final int material_value_index = 2131297401;
  
  public static final int matrix = 2131297402;
  
  public static final int mbMessage = 2131297403;
  
  public static final int mbtnCancel = 2131297404;
  
  public static final int mbtnOk = 2131297405;
  
  /**
   * message jumps 49 above mbtnOk (2131297405 to 2131297454). messageTv follows it at 2131297455.
   */
  public static final int message = 2131297454;
  
  public static final int messageTv = 2131297455;
  
  public static final int middle = 2131297460;
  
  public static final int minWheel = 2131297461;
  
  public static final int mini = 2131297462;
  
  public static final int monthDayWheel = 2131297467;
  
  public static final int monthWheel = 2131297468;
  
  public static final int month_grid = 2131297469;
  
  public static final int month_navigation_bar = 2131297470;
  
  public static final int month_navigation_fragment_toggle = 2131297471;
  
  public static final int month_navigation_next = 2131297472;
  
  public static final int month_navigation_previous = 2131297473;
  
  public static final int month_title = 2131297474;
  
  public static final int motion_base = 2131297484;
  
  /**
   * The mtrl_ fields are 23 contiguous values, from 2131297485 to 2131297507. mtvTitle follows
   * them at 2131297508 because "mtr" sorts before "mtv".
   */
  public static final int mtrl_anchor_parent = 2131297485;
  
  public static final int mtrl_calendar_day_selector_frame = 2131297486;
  
  public static final int mtrl_calendar_days_of_week = 2131297487;
  
  public static final int mtrl_calendar_frame = 2131297488;
  
  public static final int mtrl_calendar_main_pane = 2131297489;
  
  public static final int mtrl_calendar_months = 2131297490;
  
  public static final int mtrl_calendar_selection_frame = 2131297491;
  
  public static final int mtrl_calendar_text_input_frame = 2131297492;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297493;
  
  public static final int mtrl_card_checked_layer_id = 2131297494;
  
  public static final int mtrl_child_content_container = 2131297495;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297496;
  
  public static final int mtrl_motion_snapshot_view = 2131297497;
  
  public static final int mtrl_picker_fullscreen = 2131297498;
  
  public static final int mtrl_picker_header = 2131297499;
  
  public static final int mtrl_picker_header_selection_text = 2131297500;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297501;
  
  public static final int mtrl_picker_header_toggle = 2131297502;
  
  public static final int mtrl_picker_text_input_date = 2131297503;
  
  public static final int mtrl_picker_text_input_range_end = 2131297504;
  
  public static final int mtrl_picker_text_input_range_start = 2131297505;
  
  public static final int mtrl_picker_title_text = 2131297506;
  
  public static final int mtrl_view_tag_bottom_padding = 2131297507;
  
  public static final int mtvTitle = 2131297508;
  
  public static final int multiply = 2131297511;
  
  public static final int my_language = 2131297512;
  
  public static final int my_language_home = 2131297513;
  
  public static final int my_language_home_tv = 2131297514;
  
  public static final int my_voice = 2131297525;
  
  public static final int name = 2131297527;
  
  /**
   * The navigation_bar_item fields hold seven consecutive values, 2131297535 to 2131297541, with
   * navigation_header_container included.
   */
  public static final int navigation_bar_item_active_indicator_view = 2131297535;
  
  public static final int navigation_bar_item_icon_container = 2131297536;
  
  public static final int navigation_bar_item_icon_view = 2131297537;
  
  public static final int navigation_bar_item_labels_group = 2131297538;
  
  public static final int navigation_bar_item_large_label_view = 2131297539;
  
  public static final int navigation_bar_item_small_label_view = 2131297540;
  
  public static final int navigation_header_container = 2131297541;
  
  public static final int never = 2131297542;
  
  public static final int neverCompleteToEnd = 2131297543;
  
  public static final int neverCompleteToStart = 2131297544;
  
  public static final int noState = 2131297561;
  
  public static final int none = 2131297563;
  
  public static final int none_view = 2131297564;
  
  public static final int normal = 2131297565;
  
  public static final int north = 2131297566;
  
  public static final int nothing = 2131297567;
  
  public static final int notification_background = 2131297568;
  
  public static final int notification_main_column = 2131297569;
  
  public static final int notification_main_column_container = 2131297570;
  
  public static final int nowrap = 2131297572;
  
  /**
   * num_text (2131297574) and os_ef_num_text (2131297641) are separate fields with different
   * values.
   */
  public static final int num_text = 2131297574;
  
  public static final int number = 2131297575;
  
  public static final int number_item = 2131297577;
  
  public static final int oet_edit_text = 2131297581;
  
  public static final int off = 2131297582;
  
  public static final int on = 2131297583;
  
  /**
   * Despite the listener-style name, this is only an int constant like the others. onDateChanged,
   * just below it, is the same.
   */
  public static final int onAttachStateChangeListener = 2131297584;
  
  public static final int onDateChanged = 2131297585;
  
  /**
   * The open_search_ fields, from open_search_bar_text_view to open_search_view_toolbar_container,
   * are 14 contiguous values, 2131297592 to 2131297605.
   */
  public static final int open_search_bar_text_view = 2131297592;
  
  public static final int open_search_view_background = 2131297593;
  
  public static final int open_search_view_clear_button = 2131297594;
  
  public static final int open_search_view_content_container = 2131297595;
  
  public static final int open_search_view_divider = 2131297596;
  
  public static final int open_search_view_dummy_toolbar = 2131297597;
  
  public static final int open_search_view_edit_text = 2131297598;
  
  public static final int open_search_view_header_container = 2131297599;
  
  public static final int open_search_view_root = 2131297600;
  
  public static final int open_search_view_scrim = 2131297601;
  
  public static final int open_search_view_search_prefix = 2131297602;
  
  public static final int open_search_view_status_bar_spacer = 2131297603;
  
  public static final int open_search_view_toolbar = 2131297604;
  
  public static final int open_search_view_toolbar_container = 2131297605;
  
  /**
   * osLoading precedes the os_ fields because 'L' has a lower character code than '_'.
   */
  public static final int osLoading = 2131297625;
  
  /**
   * The os_ fields span 2131297626 to 2131297707, 80 fields over 82 numbers. The value after
   * os_loading_view and the one after os_preference_custom_switch are skipped, so no contiguous
   * range test covers this group.
   */
  public static final int os_auto_aj_left_btn = 2131297626;
  
  public static final int os_auto_aj_linear_layout = 2131297627;
  
  public static final int os_auto_aj_occupation = 2131297628;
  
  public static final int os_auto_aj_right_btn = 2131297629;
  
  public static final int os_big_title_iv_arrow_down = 2131297630;
  
  public static final int os_big_title_tv_subtitle = 2131297631;
  
  public static final int os_big_title_tv_title = 2131297632;
  
  public static final int os_collapse_view_info_tag = 2131297633;
  
  public static final int os_damp_list_view = 2131297634;
  
  public static final int os_damp_list_view_compat = 2131297635;
  
  public static final int os_damp_list_view_parent = 2131297636;
  
  public static final int os_ef_edit_field = 2131297637;
  
  public static final int os_ef_edit_field_bg = 2131297638;
  
  public static final int os_ef_edit_text_error_hint = 2131297639;
  
  public static final int os_ef_edit_text_label = 2131297640;
  
  public static final int os_ef_num_text = 2131297641;
  
  public static final int os_ef_second_root_layout = 2131297642;
  
  public static final int os_empty_page_lottie_view_id = 2131297643;
  
  public static final int os_et_edit_delete_all = 2131297644;
  
  public static final int os_et_edit_image_button = 2131297645;
  
  public static final int os_et_edit_text_divider = 2131297646;
  
  public static final int os_et_edit_text_error_hint = 2131297647;
  
  public static final int os_et_edit_text_help_hint = 2131297648;
  
  public static final int os_et_edit_text_label = 2131297649;
  
  public static final int os_et_edit_text_left_layout = 2131297650;
  
  public static final int os_et_edit_text_left_text = 2131297651;
  
  public static final int os_et_edit_text_limit_hint = 2131297652;
  
  public static final int os_et_edit_text_right_layout = 2131297653;
  
  public static final int os_et_edit_text_right_text = 2131297654;
  
  public static final int os_et_edit_text_right_text_button = 2131297655;
  
  public static final int os_et_edit_text_root = 2131297656;
  
  public static final int os_et_left_edit_image_first = 2131297657;
  
  public static final int os_et_left_edit_image_second = 2131297658;
  
  public static final int os_et_second_root_layout = 2131297659;
  
  public static final int os_et_underline_view = 2131297660;
  
  public static final int os_fob_immersive = 2131297661;
  
  public static final int os_fob_immersive_bg = 2131297662;
  
  public static final int os_fob_layout = 2131297663;
  
  public static final int os_fob_top_line = 2131297664;
  
  public static final int os_fob_top_line_stub = 2131297665;
  
  public static final int os_foot_opt_bar_container = 2131297666;
  
  public static final int os_foot_opt_bar_item_icon = 2131297667;
  
  public static final int os_foot_opt_bar_item_root_layout = 2131297668;
  
  public static final int os_foot_opt_bar_item_text = 2131297669;
  
  public static final int os_foot_opt_bar_popup_item_text = 2131297670;
  
  public static final int os_foot_opt_press = 2131297671;
  
  public static final int os_foot_opt_space = 2131297672;
  
  public static final int os_id_tab_layout_badge_view_id = 2131297673;
  
  public static final int os_id_tab_layout_text_view_id = 2131297674;
  
  public static final int os_list_item_shadow_id = 2131297675;
  
  public static final int os_list_popup_selected = 2131297676;
  
  public static final int os_list_popup_sort = 2131297677;
  
  /**
   * The step from os_loading_view (2131297678) to os_menu_btn (2131297680) is two, one of the two
   * breaks in the os_ run.
   */
  public static final int os_loading_view = 2131297678;
  
  public static final int os_menu_btn = 2131297680;
  
  public static final int os_menu_center = 2131297681;
  
  public static final int os_module_dialog_custom_view = 2131297682;
  
  public static final int os_module_dialog_damping_layout_content = 2131297683;
  
  public static final int os_module_dialog_damping_layout_title = 2131297684;
  
  public static final int os_popup_menu_list = 2131297685;
  
  public static final int os_popup_tip_arrow = 2131297686;
  
  public static final int os_popup_tip_close = 2131297687;
  
  public static final int os_popup_tip_text = 2131297688;
  
  public static final int os_popup_tip_text_father = 2131297689;
  
  public static final int os_popup_window_item_view = 2131297690;
  
  public static final int os_preference_custom_content = 2131297691;
  
  public static final int os_preference_custom_switch = 2131297692;
  
  /**
   * os_radio_btn (2131297694) is two above os_preference_custom_switch, the second break in the
   * os_ run.
   */
  public static final int os_radio_btn = 2131297694;
  
  /**
   * The eight os_shadow fields, the plain ones followed by the pic ones, are contiguous from
   * 2131297695 to 2131297702.
   */
  public static final int os_shadow_high = 2131297695;
  
  public static final int os_shadow_low = 2131297696;
  
  public static final int os_shadow_lowest = 2131297697;
  
  public static final int os_shadow_medium = 2131297698;
  
  public static final int os_shadow_pic_high = 2131297699;
  
  public static final int os_shadow_pic_low = 2131297700;
  
  public static final int os_shadow_pic_lowest = 2131297701;
  
  public static final int os_shadow_pic_medium = 2131297702;
  
  public static final int os_stub_fpb_red_point = 2131297703;
  
  public static final int os_stub_list_view_red_point = 2131297704;
  
  public static final int os_swipe_layout = 2131297705;
  
  public static final int os_tab_overflow_popup_item_text = 2131297706;
  
  public static final int os_wheels_parent = 2131297707;
  
  public static final int other_language_home = 2131297708;
  
  public static final int other_language_home_tv = 2131297709;
  
  public static final int other_person = 2131297710;
  
  public static final int outline = 2131297711;
  
  public static final int outward = 2131297712;
  
  public static final int overFlowButton = 2131297713;
  
  public static final int overshoot = 2131297715;
  
  public static final int packed = 2131297725;
  
  public static final int panel_content = 2131297729;
  
  public static final int parallax = 2131297730;
  
  public static final int parent = 2131297731;
  
  public static final int parentPanel = 2131297732;
  
  public static final int parentRelative = 2131297733;
  
  public static final int parent_matrix = 2131297734;
  
  public static final int password_toggle = 2131297738;
  
  public static final int path = 2131297739;
  
  public static final int pathRelative = 2131297740;
  
  /**
   * pending_tv0 through pending_tv2 are consecutive, 2131297750 to 2131297752.
   */
  public static final int pending_tv0 = 2131297750;
  
  public static final int pending_tv1 = 2131297751;
  
  public static final int pending_tv2 = 2131297752;
  
  public static final int percent = 2131297753;
  
  public static final int phone_message_lin = 2131297764;
  
  public static final int phone_time = 2131297766;
  
  public static final int phone_tv = 2131297767;
  
  public static final int pin = 2131297774;
  
  public static final int point = 2131297790;
  
  public static final int position = 2131297793;
  
  public static final int postLayout = 2131297794;
  
  public static final int preferences_detail = 2131297798;
  
  public static final int preferences_header = 2131297799;
  
  public static final int preferences_sliding_pane_layout = 2131297800;
  
  public static final int pressed = 2131297801;
  
  public static final int primary_style = 2131297807;
  
  public static final int progress = 2131297810;
  
  public static final int progress_circular = 2131297811;
  
  public static final int progress_horizontal = 2131297812;
  
  public static final int pull_rect = 2131297819;
  
  public static final int quick_dial_tag = 2131297824;
  
  /**
   * The quick_pay_ fields form an unbroken run of 23 values, 2131297825 to 2131297847 (2131297847
   * − 2131297825 + 1 = 23). They are still ordered by name, so adding a name in the middle of this
   * group would change the neighbouring values.
   */
  public static final int quick_pay_add_method = 2131297825;
  
  public static final int quick_pay_back = 2131297826;
  
  public static final int quick_pay_clear_input = 2131297827;
  
  public static final int quick_pay_close = 2131297828;
  
  public static final int quick_pay_confirm = 2131297829;
  
  public static final int quick_pay_data_plan_layout = 2131297830;
  
  public static final int quick_pay_data_plan_text = 2131297831;
  
  public static final int quick_pay_detail_et = 2131297832;
  
  public static final int quick_pay_detail_tip = 2131297833;
  
  public static final int quick_pay_fill_detail_root_view = 2131297834;
  
  public static final int quick_pay_fill_detail_tip = 2131297835;
  
  public static final int quick_pay_input_error_tip = 2131297836;
  
  public static final int quick_pay_input_view_container = 2131297837;
  
  public static final int quick_pay_order_number = 2131297838;
  
  public static final int quick_pay_order_number_layout = 2131297839;
  
  public static final int quick_pay_pager = 2131297840;
  
  public static final int quick_pay_price = 2131297841;
  
  public static final int quick_pay_second_pay_layout = 2131297842;
  
  public static final int quick_pay_title = 2131297843;
  
  public static final int quick_pay_way_choice = 2131297844;
  
  public static final int quick_pay_way_name = 2131297845;
  
  public static final int quick_pay_way_recycler_view = 2131297846;
  
  public static final int quick_pay_way_tip = 2131297847;
  
  /**
   * rScroll_layout sorts before radio because uppercase 'S' precedes lowercase 'a'.
   */
  public static final int rScroll_layout = 2131297849;
  
  public static final int radio = 2131297850;
  
  public static final int radio_button = 2131297853;
  
  public static final int rb_selected = 2131297860;
  
  public static final int rectangles = 2131297869;
  
  public static final int recycler_exsit = 2131297871;
  
  /**
   * recycler_support (2131297873) and recycler_view (2131297874) are adjacent.
   * quick_pay_way_recycler_view (2131297846) and show_pay_method_recycler_view (2131298032) are
   * separate values elsewhere in the table.
   */
  public static final int recycler_support = 2131297873;
  
  public static final int recycler_view = 2131297874;
  
  public static final int refresh = 2131297877;
  
  public static final int relative_root = 2131297881;
  
  public static final int report_drawn = 2131297889;
  
  public static final int restart = 2131297893;
  
  public static final int reverse = 2131297894;
  
  public static final int reverseSawtooth = 2131297895;
  
  public static final int right = 2131297896;
  
  public static final int rightToLeft = 2131297897;
  
  public static final int right_big_image = 2131297898;
  
  public static final int right_icon = 2131297900;
  
  public static final int right_layout = 2131297901;
  
  public static final int right_side = 2131297902;
  
  public static final int rl_button = 2131297903;
  
  public static final int rl_title = 2131297905;
  
  public static final int rootView = 2131297907;
  
  public static final int root_item = 2131297908;
  
  public static final int root_ll = 2131297909;
  
  public static final int round = 2131297911;
  
  public static final int rounded = 2131297912;
  
  public static final int row = 2131297913;
  
  public static final int row_index_key = 2131297914;
  
  public static final int row_reverse = 2131297915;
  
  public static final int rtl = 2131297916;
  
  /**
   * rv_lang_lists, rv_result_uplink and rv_tts_voices_support are consecutive, 2131297933 to
   * 2131297935.
   */
  public static final int rv_lang_lists = 2131297933;
  
  public static final int rv_result_uplink = 2131297934;
  
  public static final int rv_tts_voices_support = 2131297935;
  
  public static final int safe_tip_view = 2131297937;
  
  public static final int save_non_transition_alpha = 2131297943;
  
  public static final int save_overlay_view = 2131297944;
  
  public static final int sawtooth = 2131297945;
  
  public static final int scale = 2131297946;
  
  public static final int screen = 2131297947;
  
  public static final int scrollIndicatorDown = 2131297949;
  
  public static final int scrollIndicatorUp = 2131297950;
  
  public static final int scrollView = 2131297951;
  
  public static final int scroll_view = 2131297952;
  
  public static final int scrollable = 2131297953;
  
  public static final int search_badge = 2131297959;
  
  public static final int search_bar = 2131297960;
  
  public static final int search_button = 2131297964;
  
  public static final int search_close_btn = 2131297965;
  
  public static final int search_edit_frame = 2131297970;
  
  public static final int search_go_btn = 2131297972;
  
  public static final int search_item_text = 2131297973;
  
  public static final int search_mag_icon = 2131297974;
  
  public static final int search_plate = 2131297977;
  
  public static final int search_src_text = 2131297980;
  
  public static final int search_voice_btn = 2131297983;
  
  public static final int seekbar = 2131297989;
  
  public static final int seekbar_value = 2131297990;
  
  public static final int select_dialog_list = 2131297994;
  
  public static final int select_dialog_listview = 2131297995;
  
  public static final int selected = 2131298000;
  
  public static final int selection_type = 2131298009;
  
  public static final int sharedValueSet = 2131298024;
  
  public static final int sharedValueUnset = 2131298025;
  
  public static final int shortcut = 2131298028;
  
  public static final int show_pay_method_recycler_view = 2131298032;
  
  public static final int sim_contact_sub_id = 2131298044;
  
  public static final int sin = 2131298051;
  
  public static final int skipped = 2131298059;
  
  public static final int slide = 2131298060;
  
  public static final int snackbar_action = 2131298063;
  
  public static final int snackbar_coordinator = 2131298064;
  
  public static final int snackbar_layout = 2131298065;
  
  public static final int snackbar_text = 2131298066;
  
  public static final int software = 2131298069;
  
  public static final int south = 2131298073;
  
  public static final int space_around = 2131298075;
  
  public static final int space_between = 2131298076;
  
  public static final int space_evenly = 2131298078;
  
  public static final int spacer = 2131298082;
  
  public static final int speaker_img = 2131298085;
  
  public static final int speaker_img_relative = 2131298086;
  
  public static final int special_effects_controller_view_tag = 2131298087;
  
  public static final int spinner = 2131298094;
  
  public static final int splash_call = 2131298095;
  
  public static final int spline = 2131298096;
  
  public static final int split_action_bar = 2131298097;
  
  public static final int spread = 2131298098;
  
  public static final int spread_inside = 2131298099;
  
  public static final int spring = 2131298100;
  
  public static final int square = 2131298101;
  
  public static final int src_atop = 2131298102;
  
  public static final int src_in = 2131298103;
  
  public static final int src_over = 2131298104;
  
  public static final int standard = 2131298105;
  
  public static final int start = 2131298108;
  
  public static final int startHorizontal = 2131298109;
  
  public static final int startToEnd = 2131298110;
  
  public static final int startVertical = 2131298111;
  
  public static final int start_btn = 2131298112;
  
  public static final int state = 2131298113;
  
  public static final int staticLayout = 2131298115;
  
  public static final int staticPostLayout = 2131298116;
  
  public static final int stop = 2131298118;
  
  public static final int stretch = 2131298119;
  
  public static final int stubDots = 2131298120;
  
  public static final int stubTextPrimary = 2131298121;
  
  public static final int stubTextSecondary = 2131298122;
  
  public static final int submenuarrow = 2131298125;
  
  public static final int submit_area = 2131298126;
  
  public static final int sure_fill_pin = 2131298138;
  
  /**
   * switchWidget, switch_Real_time and switch_func are consecutive (2131298146 to 2131298148). 'W'
   * sorts before '_', and '_' sorts before lowercase 'f'. The capital R in switch_Real_time is
   * also below 'f'.
   */
  public static final int switchWidget = 2131298146;
  
  public static final int switch_Real_time = 2131298147;
  
  public static final int switch_func = 2131298148;
  
  public static final int switch_mute_voice = 2131298149;
  
  public static final int tabMode = 2131298155;
  
  public static final int tablayout = 2131298157;
  
  public static final int tablayout_underline = 2131298158;
  
  /**
   * The tag_ fields hold 13 values from 2131298159 to 2131298172, with one number skipped between
   * tag_screen_reader_focusable and tag_state_description.
   */
  public static final int tag_accessibility_actions = 2131298159;
  
  public static final int tag_accessibility_clickable_spans = 2131298160;
  
  public static final int tag_accessibility_heading = 2131298161;
  
  public static final int tag_accessibility_pane_title = 2131298162;
  
  public static final int tag_on_apply_window_listener = 2131298163;
  
  public static final int tag_on_receive_content_listener = 2131298164;
  
  public static final int tag_on_receive_content_mime_types = 2131298165;
  
  public static final int tag_screen_reader_focusable = 2131298166;
  
  public static final int tag_state_description = 2131298168;
  
  public static final int tag_transition_group = 2131298169;
  
  public static final int tag_unhandled_key_event_manager = 2131298170;
  
  public static final int tag_unhandled_key_listeners = 2131298171;
  
  public static final int tag_window_insets_animation_callback = 2131298172;
  
  public static final int test_view = 2131298174;
  
  /**
   * text and text2 are adjacent (2131298175 and 2131298176). textParentLayout then jumps to
   * 2131298179.
   */
  public static final int text = 2131298175;
  
  public static final int text2 = 2131298176;
  
  public static final int textParentLayout = 2131298179;
  
  public static final int textSpacerNoButtons = 2131298180;
  
  public static final int textSpacerNoTitle = 2131298181;
  
  public static final int textWatcher = 2131298186;
  
  public static final int text_choice = 2131298187;
  
  public static final int text_click = 2131298188;
  
  public static final int text_input_end_icon = 2131298189;
  
  public static final int text_input_error_icon = 2131298190;
  
  public static final int text_input_start_icon = 2131298191;
  
  public static final int text_list_item = 2131298192;
  
  public static final int text_list_item_compat = 2131298193;
  
  public static final int text_message = 2131298194;
  
  public static final int text_progress_message = 2131298195;
  
  public static final int text_search = 2131298196;
  
  public static final int text_select_item_title = 2131298197;
  
  public static final int text_title = 2131298198;
  
  public static final int text_top_title = 2131298199;
  
  public static final int textinput_counter = 2131298200;
  
  public static final int textinput_error = 2131298201;
  
  public static final int textinput_helper_text = 2131298202;
  
  public static final int textinput_placeholder = 2131298203;
  
  public static final int textinput_prefix_text = 2131298204;
  
  public static final int textinput_suffix_text = 2131298205;
  
  public static final int time = 2131298212;
  
  public static final int title = 2131298215;
  
  public static final int titleDividerNoCustom = 2131298216;
  
  public static final int title_template = 2131298221;
  
  public static final int toggle_switch = 2131298226;
  
  public static final int top = 2131298232;
  
  public static final int topPanel = 2131298233;
  
  public static final int topToBottom = 2131298234;
  
  public static final int top_corners_round = 2131298235;
  
  public static final int touch_outside = 2131298245;
  
  /**
   * The transition_ fields are five consecutive values, 2131298257 to 2131298261.
   */
  public static final int transition_current_scene = 2131298257;
  
  public static final int transition_layout_save = 2131298258;
  
  public static final int transition_position = 2131298259;
  
  public static final int transition_scene_layoutid_cache = 2131298260;
  
  public static final int transition_transform = 2131298261;
  
  public static final int triangle = 2131298264;
  
  public static final int tv_announcement = 2131298268;
  
  public static final int tv_desc = 2131298274;
  
  public static final int tv_dir_lan = 2131298276;
  
  public static final int tv_download = 2131298277;
  
  public static final int tv_lang = 2131298281;
  
  public static final int tv_lang_subtitle = 2131298282;
  
  public static final int tv_lang_title = 2131298283;
  
  public static final int tv_language_tags = 2131298284;
  
  public static final int tv_left_mask = 2131298285;
  
  public static final int tv_my = 2131298287;
  
  public static final int tv_name = 2131298289;
  
  public static final int tv_number = 2131298290;
  
  /**
   * The tv_result_ fields are 2131298299, 2131298300, 2131298301 and 2131298303. The step from
   * right_asr to right_translate is two, so these four don't form a contiguous range.
   */
  public static final int tv_result_left_asr = 2131298299;
  
  public static final int tv_result_left_translate = 2131298300;
  
  public static final int tv_result_right_asr = 2131298301;
  
  public static final int tv_result_right_translate = 2131298303;
  
  public static final int tv_right_mask = 2131298304;
  
  public static final int tv_setting_title = 2131298306;
  
  public static final int tv_src_lan = 2131298308;
  
  public static final int tv_tips = 2131298310;
  
  public static final int tv_tips_other = 2131298311;
  
  public static final int tv_title = 2131298312;
  
  public static final int tv_voice = 2131298313;
  
  public static final int tv_you = 2131298314;
  
  /**
   * unchecked (2131298349) is far from checked (2131296621), since only the name sets each
   * position.
   */
  public static final int unchecked = 2131298349;
  
  public static final int uniform = 2131298350;
  
  public static final int unlabeled = 2131298357;
  
  public static final int up = 2131298358;
  
  public static final int use_language_message = 2131298360;
  
  public static final int use_language_title = 2131298361;
  
  /**
   * vertical and vertical_only are consecutive (2131298369 and 2131298370), as are horizontal and
   * horizontal_only (2131297106 and 2131297107).
   */
  public static final int vertical = 2131298369;
  
  public static final int vertical_only = 2131298370;
  
  public static final int view_check = 2131298407;
  
  public static final int view_divider = 2131298410;
  
  public static final int view_loadingw = 2131298412;
  
  public static final int view_offset_helper = 2131298413;
  
  public static final int view_status = 2131298417;
  
  public static final int view_switch = 2131298421;
  
  public static final int view_transition = 2131298422;
  
  /**
   * The four view_tree_ fields are consecutive, 2131298423 to 2131298426.
   */
  public static final int view_tree_lifecycle_owner = 2131298423;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298424;
  
  public static final int view_tree_saved_state_registry_owner = 2131298425;
  
  public static final int view_tree_view_model_store_owner = 2131298426;
  
  public static final int viewpump_tag_id = 2131298429;
  
  public static final int visible = 2131298444;
  
  public static final int visible_removing_fragment_view_tag = 2131298445;
  
  public static final int voice_bkg = 2131298446;
  
  public static final int voice_of_other = 2131298451;
  
  public static final int voice_root = 2131298453;
  
  public static final int wait_background = 2131298463;
  
  public static final int warn_style = 2131298464;
  
  public static final int west = 2131298467;
  
  public static final int widget_drag_bar = 2131298473;
  
  public static final int with_icon = 2131298480;
  
  public static final int withinBounds = 2131298481;
  
  /**
   * wrap, wrap_content, wrap_content_constrained and wrap_reverse are consecutive, 2131298483 to
   * 2131298486.
   */
  public static final int wrap = 2131298483;
  
  public static final int wrap_content = 2131298484;
  
  public static final int wrap_content_constrained = 2131298485;
  
  public static final int wrap_reverse = 2131298486;
  
  /**
   * x_left and x_right are consecutive, 2131298487 and 2131298488.
   */
  public static final int x_left = 2131298487;
  
  public static final int x_right = 2131298488;
  
  /**
   * yearWheel holds the largest value, 2131298491. The table spans 2131298491 − 2131296257 = 2234
   * numbers, and Integer.MAX_VALUE (2147483647) lies 16185156 above it. None of the values is zero
   * or negative, so zero can serve elsewhere as a "no value" marker without matching any field.
   */
  public static final int yearWheel = 2131298491;
  
  /**
   * The private constructor keeps callers from creating instances. With no instance members, an
   * instance would carry nothing the static fields don't already give.
   */
  private R$id() {}
}
