/*
 * Holds 2238 named int constants and no other state or behaviour. The names are declared in
 * ascending code-point order, the same order String.compareTo gives, and the values climb by
 * exactly one per name, from 2131296256 for the first to 2131298493 for the last. Other code reads
 * these values by name. Each field is a static final int set from a literal, so the Java compiler
 * treats it as a compile-time constant and copies the number into every class compiled against it.
 * Because the values form one gap-free run, every name maps to a distinct number and any subset
 * can serve as case labels in a single switch.
 */
package com.android.dialer;

/**
 * The class is final and has only a private constructor, so no code outside this class can
 * subclass it or create instances of it. All use goes through the public static fields. The '$' in
 * the class name is a legal Java identifier character, so source code refers to the class by
 * writing R$id exactly as spelled.
 */
public final class R$id {
    /**
     * The empty private constructor stops the compiler from adding a public default constructor.
     * No member of this class calls it, so this class never creates an instance of itself, and all
     * state lives in the static constants.
     */
    private R$id() {}

    /**
     * This is the base value. Every later field equals 2131296256 plus its zero-based position in
     * declaration order. For example, BOTTOM_END at position 1 holds 2131296257 and TOP_START at
     * position 14 holds 2131296270. The names in capitals come first because the code points 'A'
     * through 'Z' (65 to 90) sort below 'a' through 'z' (97 to 122).
     */
    public static final int ALT = 2131296256;

    public static final int BOTTOM_END = 2131296257;

    public static final int BOTTOM_START = 2131296258;

    /**
     * CTRL sits at position 3, so its value is 2131296256 + 3 = 2131296259. Names are compared
     * code point by code point, so "CTRL" comes after "BOTTOM_START" because 'C' (67) is greater
     * than 'B' (66), whatever the length of either string.
     */
    public static final int CTRL = 2131296259;

    public static final int FUNCTION = 2131296260;

    public static final int META = 2131296261;

    /**
     * NO_DEBUG at position 6 holds 2131296262. The capital block runs from ALT to TOP_START,
     * fifteen names at positions 0 through 14, so the first lowercase name starts at position 15.
     */
    public static final int NO_DEBUG = 2131296262;

    /**
     * OSLoadingView is placed among the capital names because it starts with 'O', which sorts
     * below every lowercase letter. Its value, 2131296263, differs from osLoading (2131297625) and
     * os_loading_view (2131297678). Any comparison of one of these three against another is
     * therefore always false, even though the spellings are close.
     */
    public static final int OSLoadingView = 2131296263;

    public static final int SHIFT = 2131296264;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131296265, 2131296266 and 2131296267. They share
     * the prefix "SHOW_", so the order is decided at the next character: 'A' (65) before 'P' (80),
     * and "PATH" before "PROGRESS" because 'A' comes before 'R'.
     */
    public static final int SHOW_ALL = 2131296265;

    public static final int SHOW_PATH = 2131296266;

    public static final int SHOW_PROGRESS = 2131296267;

    public static final int SYM = 2131296268;

    public static final int TOP_END = 2131296269;

    /**
     * TOP_START, at position 14, is the last of the capital names. Its value, 2131296270, is one
     * below aas_edit, so the capital block occupies exactly 2131296256 through 2131296270.
     */
    public static final int TOP_START = 2131296270;

    /**
     * aas_edit is the first lowercase name, at position 15, so its value is 2131296256 + 15 =
     * 2131296271. From here to the end of the class only names that start with a lowercase letter
     * appear, still in code-point order.
     */
    public static final int aas_edit = 2131296271;

    public static final int aas_item_check = 2131296272;

    public static final int aas_item_tag = 2131296273;

    public static final int accelerate = 2131296274;

    /**
     * The three accessibility_action_ names take 2131296275 to 2131296277. They sort before
     * accessibility_custom_action_ because at the first point of difference 'a' (97) comes before
     * 'c' (99).
     */
    public static final int accessibility_action_answer = 2131296275;

    public static final int accessibility_action_clickable_span = 2131296276;

    public static final int accessibility_action_decline = 2131296277;

    /**
     * The 32 accessibility_custom_action_ names are ordered as strings, not as numbers: _0 =
     * 2131296278, _1 = 2131296279, then _10 = 2131296280 through _19 = 2131296289, and only then
     * _2 = 2131296290. Code that computes the id for index n as _0 plus n gets the wrong field for
     * any n above 1. For example, n = 2 gives 2131296280, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131296278;

    public static final int accessibility_custom_action_1 = 2131296279;

    /**
     * accessibility_custom_action_10 holds 2131296280 because "10" sorts right after "1" and
     * before "2": the strings "1" and "10" share their first character, and the shorter one comes
     * first. Every two-digit suffix from 10 to 19 therefore lands between _1 and _2.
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
     * accessibility_custom_action_2 holds 2131296290, twelve above _0 rather than two, because _1
     * and _10 through _19 (eleven names) sort between _0 and _2. The same effect places _20
     * through _29 between _2 and _3.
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

    public static final int accessibility_custom_action_3 = 2131296301;

    /**
     * accessibility_custom_action_30 and _31 hold 2131296302 and 2131296303. They sort right after
     * _3 (2131296301) and before _4 (2131296304), because "30" and "31" share the leading '3' and
     * are longer than "3".
     */
    public static final int accessibility_custom_action_30 = 2131296302;

    public static final int accessibility_custom_action_31 = 2131296303;

    public static final int accessibility_custom_action_4 = 2131296304;

    public static final int accessibility_custom_action_5 = 2131296305;

    public static final int accessibility_custom_action_6 = 2131296306;

    public static final int accessibility_custom_action_7 = 2131296307;

    public static final int accessibility_custom_action_8 = 2131296308;

    /**
     * accessibility_custom_action_9, at 2131296309, closes the group. Although the order inside
     * the group is not numeric, the 32 values form one unbroken run. A value v belongs to the
     * group exactly when 2131296278 <= v <= 2131296309, which gives 309 - 278 + 1 = 32 values.
     */
    public static final int accessibility_custom_action_9 = 2131296309;

    /**
     * accountType sorts before account_expander_icon because 'T' (84) is lower than '_' (95). For
     * the same reason accountUserName (2131296311) also precedes every account_ name. A camelCase
     * name and an underscore name built from the same word do not sit next to each other.
     */
    public static final int accountType = 2131296310;

    public static final int accountUserName = 2131296311;

    public static final int account_expander_icon = 2131296312;

    public static final int account_filter_container_viewstub = 2131296313;

    public static final int account_filter_header = 2131296314;

    public static final int account_filter_header_container = 2131296315;

    public static final int account_filter_icon = 2131296316;

    public static final int account_header_container = 2131296317;

    public static final int account_icon = 2131296318;

    public static final int account_list = 2131296319;

    /**
     * account_name (2131296320) and account_type (2131296321) are different fields from
     * accountUserName (2131296311) and accountType (2131296310). Each of the four names has its
     * own value, so they are not interchangeable.
     */
    public static final int account_name = 2131296320;

    public static final int account_type = 2131296321;

    public static final int account_type_icon = 2131296322;

    public static final int account_type_name = 2131296323;

    public static final int action = 2131296324;

    /**
     * action0 holds 2131296325 and sits ahead of actionDown (2131296326). The digit '0' (48) is
     * lower than every letter, so any name that continues with a digit after a shared prefix comes
     * before names that continue with a letter.
     */
    public static final int action0 = 2131296325;

    public static final int actionDown = 2131296326;

    public static final int actionDownUp = 2131296327;

    public static final int actionUp = 2131296328;

    /**
     * action_back begins the action_ run at 2131296329. The camelCase names actionDown,
     * actionDownUp and actionUp come before it, because capital letters (65 to 90) are all lower
     * than '_' (95).
     */
    public static final int action_back = 2131296329;

    public static final int action_bar = 2131296330;

    public static final int action_bar_activity_content = 2131296331;

    public static final int action_bar_back = 2131296332;

    public static final int action_bar_container = 2131296333;

    public static final int action_bar_edit = 2131296334;

    public static final int action_bar_normal = 2131296335;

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

    public static final int action_select_all = 2131296350;

    public static final int action_text = 2131296351;

    /**
     * actions (2131296352) sorts after every action_ name because 's' (115) is higher than '_'
     * (95). It is a separate value, not a member of the action_ run.
     */
    public static final int actions = 2131296352;

    public static final int activity = 2131296353;

    public static final int activity_chooser_view_content = 2131296354;

    public static final int ad_root_img = 2131296355;

    public static final int add = 2131296356;

    public static final int add_call = 2131296357;

    public static final int add_contacts = 2131296358;

    public static final int add_contacts_group = 2131296359;

    public static final int add_stranger = 2131296360;

    public static final int additionalData = 2131296361;

    public static final int address = 2131296362;

    public static final int adjacent = 2131296363;

    public static final int aegis_text = 2131296364;

    public static final int agentweb_webview_id = 2131296365;

    public static final int aggregation_suggestion_data = 2131296366;

    public static final int aggregation_suggestion_name = 2131296367;

    public static final int aggregation_suggestion_photo = 2131296368;

    public static final int agreeBtn = 2131296369;

    public static final int agree_content = 2131296370;

    public static final int ai_answer_switch_layout = 2131296371;

    public static final int ai_list = 2131296372;

    public static final int ai_translate_la = 2131296373;

    public static final int ai_translate_ll = 2131296374;

    public static final int ai_translate_star_la = 2131296375;

    public static final int ai_translate_tv = 2131296376;

    public static final int airtime_balance_display = 2131296377;

    public static final int airtime_balance_refresh_time = 2131296378;

    public static final int airtime_balance_title = 2131296379;

    public static final int alertTitle = 2131296380;

    public static final int alert_container = 2131296381;

    public static final int alert_container_viewstub = 2131296382;

    public static final int alert_dismiss_icon = 2131296383;

    public static final int alert_text = 2131296384;

    public static final int aligned = 2131296385;

    /**
     * all (2131296386), allStates (2131296387) and all_accounts (2131296388) are consecutive. A
     * name that is a prefix of another always comes first, so "all" leads both of the others.
     * Between the other two, 'S' (83) comes before '_' (95).
     */
    public static final int all = 2131296386;

    public static final int allStates = 2131296387;

    public static final int all_accounts = 2131296388;

    public static final int all_checkbox_viewstub = 2131296389;

    public static final int allow = 2131296390;

    public static final int always = 2131296391;

    public static final int alwaysAllow = 2131296392;

    public static final int alwaysDisallow = 2131296393;

    public static final int always_warn = 2131296394;

    public static final int anchor_view = 2131296395;

    public static final int androidx_window_activity_scope = 2131296396;

    public static final int anim = 2131296397;

    public static final int animateToEnd = 2131296398;

    public static final int animateToStart = 2131296399;

    /**
     * answerButton (2131296400) and answer_call (2131296402) are distinct. answerViewRL sits
     * between them because the capital 'V' after "answer" also sorts before '_'.
     */
    public static final int answerButton = 2131296400;

    public static final int answerViewRL = 2131296401;

    public static final int answer_call = 2131296402;

    public static final int answer_function_switch = 2131296403;

    public static final int answer_harassment = 2131296404;

    public static final int answer_hint_container = 2131296405;

    public static final int answer_hint_large = 2131296406;

    public static final int answer_hint_mid = 2131296407;

    public static final int answer_hint_small = 2131296408;

    public static final int answer_leak = 2131296409;

    public static final int answer_method_container = 2131296410;

    public static final int antiClockwise = 2131296411;

    public static final int anticipate = 2131296412;

    public static final int app_bar = 2131296413;

    public static final int app_name = 2131296414;

    public static final int app_traffic = 2131296415;

    public static final int arc = 2131296416;

    public static final int arrow = 2131296417;

    public static final int asConfigured = 2131296418;

    public static final int assistView = 2131296419;

    public static final int assistant_title_assistant = 2131296420;

    public static final int assistant_title_customization = 2131296421;

    public static final int assistant_title_customization_img = 2131296422;

    public static final int assistant_title_customization_text = 2131296423;

    public static final int assistant_title_layout = 2131296424;

    public static final int assistant_title_secretary = 2131296425;

    public static final int assisted_dial_icon = 2131296426;

    public static final int async = 2131296427;

    public static final int audioRouteLL = 2131296428;

    public static final int audioroute_back = 2131296429;

    public static final int audioroute_bluetooth = 2131296430;

    public static final int audioroute_earpiece = 2131296431;

    public static final int audioroute_headset = 2131296432;

    public static final int audioroute_speaker = 2131296433;

    /**
     * auto at 2131296434 is followed by autoComplete, autoCompleteToEnd and autoCompleteToStart
     * (2131296435 to 2131296437). A name that extends another name sorts directly after it when no
     * other name fits in between, so each extension adds one to the value.
     */
    public static final int auto = 2131296434;

    public static final int autoComplete = 2131296435;

    public static final int autoCompleteToEnd = 2131296436;

    public static final int autoCompleteToStart = 2131296437;

    public static final int auto_answer_layout = 2131296438;

    public static final int auto_status = 2131296439;

    public static final int auto_update = 2131296440;

    public static final int automatic = 2131296441;

    public static final int automatically_update_data = 2131296442;

    public static final int avatar = 2131296443;

    public static final int avatar_container = 2131296444;

    public static final int back = 2131296445;

    /**
     * back_iv holds 2131296446 and is separate from btn_back (2131296498), ic_back (2131297109),
     * img_back (2131297141) and back (2131296445). Matching on any one of these ids never matches
     * another.
     */
    public static final int back_iv = 2131296446;

    public static final int background = 2131296447;

    public static final int badgeView = 2131296448;

    public static final int banner_bg1 = 2131296449;

    public static final int banner_bg2 = 2131296450;

    public static final int banner_bg3 = 2131296451;

    public static final int banner_operation = 2131296452;

    public static final int banner_phone_number = 2131296453;

    public static final int barrier = 2131296454;

    public static final int base_content = 2131296455;

    public static final int base_toolbar = 2131296456;

    public static final int baseline = 2131296457;

    public static final int beginOnFirstDraw = 2131296458;

    public static final int beginning = 2131296459;

    public static final int bench_mark = 2131296460;

    public static final int bestChoice = 2131296461;

    public static final int bg = 2131296462;

    public static final int bill_do_action = 2131296463;

    public static final int bill_money = 2131296464;

    public static final int bill_number = 2131296465;

    public static final int bill_op_icon = 2131296466;

    public static final int bill_order_num = 2131296467;

    public static final int bill_pay_state = 2131296468;

    public static final int bill_pay_time = 2131296469;

    public static final int bill_recycler_view = 2131296470;

    public static final int blockCheckBox = 2131296471;

    public static final int block_number = 2131296472;

    public static final int blocking = 2131296473;

    public static final int bluetooth_LL = 2131296474;

    public static final int body = 2131296475;

    /**
     * bottom (2131296476) is followed by bottomOptions and bottomToTop before the bottom_ names.
     * This fits the rule that capital letters sort before '_'. BOTTOM_END and BOTTOM_START, in
     * capitals, sit near the top of the class at 2131296257 and 2131296258.
     */
    public static final int bottom = 2131296476;

    public static final int bottomOptions = 2131296477;

    public static final int bottomToTop = 2131296478;

    public static final int bottom_corners_round = 2131296479;

    public static final int bottom_divider = 2131296480;

    public static final int bottom_layout = 2131296481;

    public static final int bottom_line = 2131296482;

    public static final int bottom_nav_bar = 2131296483;

    public static final int bottom_one_ll = 2131296484;

    public static final int bottom_row_layout = 2131296485;

    public static final int bottom_sheet = 2131296486;

    public static final int bottom_sheet_rv = 2131296487;

    public static final int bottom_two_ll = 2131296488;

    public static final int bounce = 2131296489;

    public static final int bounceBoth = 2131296490;

    public static final int bounceEnd = 2131296491;

    public static final int bounceStart = 2131296492;

    public static final int bt_save_button = 2131296493;

    public static final int bt_share_button = 2131296494;

    /**
     * btn (2131296495), btnLayout (2131296496) and the btn_ names that follow show the usual
     * order: the bare prefix first, then names that continue with a capital, then names that
     * continue with an underscore.
     */
    public static final int btn = 2131296495;

    public static final int btnLayout = 2131296496;

    public static final int btn_action = 2131296497;

    public static final int btn_back = 2131296498;

    public static final int btn_car_window_answerButton = 2131296499;

    public static final int btn_car_window_endButton = 2131296500;

    public static final int btn_car_window_speaker = 2131296501;

    public static final int btn_divider1 = 2131296502;

    public static final int btn_negative = 2131296503;

    public static final int btn_neutral = 2131296504;

    public static final int btn_positive = 2131296505;

    public static final int btn_scan_qrcode = 2131296506;

    public static final int btn_start_1 = 2131296507;

    public static final int btn_start_2 = 2131296508;

    /**
     * button (2131296509) and buttonPanel (2131296510) are consecutive. The name button at
     * position 253 checks the rule: 2131296256 + 253 = 2131296509.
     */
    public static final int button = 2131296509;

    public static final int buttonPanel = 2131296510;

    public static final int buttonbar_layout = 2131296511;

    /**
     * buy_data_recyclerview sits at position 256, so its value is 2131296256 + 256 = 2131296512.
     * The per-name step stays at one across this and every other position, so each value is simply
     * the base plus the name's rank in sorted order.
     */
    public static final int buy_data_recyclerview = 2131296512;

    public static final int by_data_number = 2131296513;

    public static final int by_data_tip = 2131296514;

    public static final int cache_measures = 2131296515;

    public static final int callControlView = 2131296516;

    public static final int callMeasure = 2131296517;

    public static final int callType = 2131296518;

    public static final int call_account_label = 2131296519;

    public static final int call_answer = 2131296520;

    public static final int call_assistant_privacy_policy = 2131296521;

    public static final int call_assistant_user_agreement = 2131296522;

    public static final int call_button = 2131296523;

    /**
     * call_cancal is used here exactly as spelled. Its value, 2131296524, differs from cancelBtn
     * (2131296580), cancel_action (2131296581) and cancel_button (2131296582).
     */
    public static final int call_cancal = 2131296524;

    public static final int call_composer_camera = 2131296525;

    public static final int call_composer_container = 2131296526;

    public static final int call_composer_loading = 2131296527;

    public static final int call_composer_message = 2131296528;

    public static final int call_composer_photo = 2131296529;

    public static final int call_composer_view_pager = 2131296530;

    public static final int call_count = 2131296531;

    public static final int call_count_times = 2131296532;

    public static final int call_date = 2131296533;

    public static final int call_detail_action_delete = 2131296534;

    public static final int call_detail_appbar = 2131296535;

    public static final int call_detail_feedback = 2131296536;

    public static final int call_detail_mark = 2131296537;

    public static final int call_detail_toolbar_layout = 2131296538;

    public static final int call_direction = 2131296539;

    public static final int call_display_full = 2131296540;

    public static final int call_display_full_img = 2131296541;

    public static final int call_display_rb_full = 2131296542;

    public static final int call_display_rb_window = 2131296543;

    public static final int call_display_tip = 2131296544;

    public static final int call_display_toolbar = 2131296545;

    public static final int call_display_window = 2131296546;

    public static final int call_display_window_img = 2131296547;

    public static final int call_display_window_name = 2131296548;

    /**
     * call_duration (2131296549) and duration (2131296889) are unrelated distinct values even
     * though one name contains the other. Names are compared from their first character, so shared
     * suffixes have no effect on order.
     */
    public static final int call_duration = 2131296549;

    public static final int call_info = 2131296550;

    public static final int call_log_app_bar_layout = 2131296551;

    public static final int call_log_layout = 2131296552;

    public static final int call_log_tab = 2131296553;

    public static final int call_log_tab_stub = 2131296554;

    public static final int call_rank_duration = 2131296555;

    public static final int call_rank_icon = 2131296556;

    public static final int call_rank_name = 2131296557;

    public static final int call_rank_number = 2131296558;

    public static final int call_rank_times = 2131296559;

    public static final int call_subject = 2131296560;

    public static final int call_subject_dialog = 2131296561;

    public static final int call_time = 2131296562;

    public static final int call_to_action = 2131296563;

    public static final int call_type = 2131296564;

    public static final int call_type_icon = 2131296565;

    public static final int call_type_icons = 2131296566;

    public static final int call_type_location = 2131296567;

    /**
     * callerPhoto (2131296568) sorts after every call_ name, even though it starts with "call". At
     * the fifth character 'e' (101) is higher than '_' (95), so all names starting "call_" come
     * first.
     */
    public static final int callerPhoto = 2131296568;

    public static final int calligraphy_tag_id = 2131296569;

    public static final int calling_reason = 2131296570;

    public static final int calling_reason_text = 2131296571;

    public static final int calllog_collapsingtoolbarlayout = 2131296572;

    public static final int camera_cancel_button = 2131296573;

    public static final int camera_capture_button = 2131296574;

    public static final int camera_exit_fullscreen = 2131296575;

    public static final int camera_fullscreen = 2131296576;

    public static final int camera_preview = 2131296577;

    public static final int camera_shutter_visual = 2131296578;

    public static final int camera_view = 2131296579;

    public static final int cancelBtn = 2131296580;

    public static final int cancel_action = 2131296581;

    public static final int cancel_button = 2131296582;

    public static final int car_window_chronometer = 2131296583;

    public static final int car_window_detail = 2131296584;

    public static final int car_window_layout = 2131296585;

    public static final int car_window_sim = 2131296586;

    public static final int card = 2131296587;

    public static final int card1 = 2131296588;

    public static final int card2 = 2131296589;

    public static final int card_banner_edit = 2131296590;

    public static final int card_board_app_bar_layout = 2131296591;

    public static final int card_board_banner = 2131296592;

    public static final int card_board_content_layout_view_stub = 2131296593;

    public static final int card_board_content_scroll_view = 2131296594;

    public static final int card_board_content_view = 2131296595;

    public static final int card_board_tool_bar_layout = 2131296596;

    public static final int card_panel = 2131296597;

    public static final int carryVelocity = 2131296598;

    public static final int cc_test_list = 2131296599;

    public static final int center = 2131296600;

    public static final int centerCrop = 2131296601;

    public static final int centerInside = 2131296602;

    public static final int center_horizontal = 2131296603;

    public static final int center_vertical = 2131296604;

    public static final int chain = 2131296605;

    public static final int chain2 = 2131296606;

    public static final int chains = 2131296607;

    public static final int change_greeting_button = 2131296608;

    public static final int change_lin = 2131296609;

    public static final int change_number = 2131296610;

    public static final int change_root = 2131296611;

    public static final int character_limit = 2131296612;

    public static final int check_agree = 2131296613;

    /**
     * check_box (2131296614) and checkbox (2131296617) hold different values. Code that compares
     * an id against one will not match the other, so which spelling is used matters.
     */
    public static final int check_box = 2131296614;

    public static final int check_lang = 2131296615;

    public static final int check_select_item = 2131296616;

    /**
     * checkbox, checkbox_container, checkbox_layout and checkbox_numbers run from 2131296617 to
     * 2131296620. The bare name comes first because it is a prefix of the other three.
     */
    public static final int checkbox = 2131296617;

    public static final int checkbox_container = 2131296618;

    public static final int checkbox_layout = 2131296619;

    public static final int checkbox_numbers = 2131296620;

    public static final int checked = 2131296621;

    public static final int choose_all_checkbox = 2131296622;

    public static final int choose_cancel = 2131296623;

    public static final int choose_operator_name = 2131296624;

    public static final int choose_operator_recycler_view = 2131296625;

    public static final int chronometer = 2131296626;

    public static final int circle_center = 2131296627;

    public static final int cl = 2131296628;

    public static final int cl_view = 2131296629;

    public static final int clear_input = 2131296630;

    public static final int clear_text = 2131296631;

    public static final int click = 2131296632;

    public static final int click_target = 2131296633;

    public static final int clip_horizontal = 2131296634;

    public static final int clip_vertical = 2131296635;

    public static final int clipboard_container = 2131296636;

    public static final int clipboard_container_layout = 2131296637;

    public static final int clipboard_container_viewstub = 2131296638;

    public static final int clipboard_num = 2131296639;

    public static final int cliv_data_view = 2131296640;

    public static final int cliv_label_textview = 2131296641;

    public static final int cliv_name_textview = 2131296642;

    public static final int cliv_phoneticname_textview = 2131296643;

    public static final int clockwise = 2131296644;

    public static final int close = 2131296645;

    public static final int close_iv = 2131296646;

    public static final int close_order_state = 2131296647;

    public static final int close_set_default_view = 2131296648;

    public static final int closest = 2131296649;

    public static final int coll_toolbar = 2131296650;

    /**
     * collapseActionView (2131296651) sorts after coll_toolbar (2131296650). The names agree
     * through "coll"; then the 'a' (97) in "colla" is higher than the '_' (95) in "coll_".
     */
    public static final int collapseActionView = 2131296651;

    public static final int column = 2131296652;

    public static final int column_reverse = 2131296653;

    public static final int communication_avenue_container = 2131296654;

    public static final int compress = 2131296655;

    public static final int conferenceCallerDisconnect = 2131296656;

    public static final int conferenceCallerName = 2131296657;

    public static final int conferenceCallerNumber = 2131296658;

    public static final int conferenceCallerSeparate = 2131296659;

    public static final int conferenceCallerStatus = 2131296660;

    public static final int confirm_button = 2131296661;

    public static final int confirm_fill_elec = 2131296662;

    public static final int confirm_fill_tv = 2131296663;

    public static final int confirm_pay_info = 2131296664;

    public static final int constraint = 2131296665;

    public static final int contact_badge_container = 2131296666;

    public static final int contact_bar = 2131296667;

    public static final int contact_collapsingtoolbarlayout = 2131296668;

    public static final int contact_detail_title = 2131296669;

    public static final int contact_details_optional = 2131296670;

    public static final int contact_details_optional_et = 2131296671;

    public static final int contact_details_stub = 2131296672;

    public static final int contact_details_submit = 2131296673;

    public static final int contact_editor_fragment = 2131296674;

    public static final int contact_editor_scroller = 2131296675;

    public static final int contact_info_container = 2131296676;

    public static final int contact_layout_root = 2131296677;

    public static final int contact_list = 2131296678;

    public static final int contact_location = 2131296679;

    public static final int contact_name = 2131296680;

    public static final int contact_number = 2131296681;

    public static final int contact_photo = 2131296682;

    public static final int contact_photo_view = 2131296683;

    public static final int contact_search_back = 2131296684;

    public static final int contact_search_fragment = 2131296685;

    public static final int contact_search_icon = 2131296686;

    public static final int contact_search_view = 2131296687;

    public static final int contact_tile_image = 2131296688;

    public static final int contact_tile_name = 2131296689;

    public static final int contactgrid_avatar = 2131296690;

    public static final int contactgrid_bottom_row = 2131296691;

    public static final int contactgrid_bottom_text = 2131296692;

    public static final int contactgrid_bottom_timer = 2131296693;

    public static final int contactgrid_connection_icon = 2131296694;

    public static final int contactgrid_contact_name = 2131296695;

    public static final int contactgrid_device_number_text = 2131296696;

    public static final int contactgrid_forwardNumber = 2131296697;

    public static final int contactgrid_hdIcon = 2131296698;

    public static final int contactgrid_hd_icon_stub = 2131296699;

    public static final int contactgrid_layout = 2131296700;

    public static final int contactgrid_location_divider = 2131296701;

    public static final int contactgrid_middle_layout = 2131296702;

    public static final int contactgrid_providerIcon = 2131296703;

    public static final int contactgrid_status_text = 2131296704;

    public static final int contactgrid_top_row = 2131296705;

    public static final int contactgrid_top_row_space = 2131296706;

    public static final int contacts_app_bar_layout = 2131296707;

    public static final int contacts_count = 2131296708;

    public static final int contacts_letter_select_layout = 2131296709;

    public static final int contacts_list_container = 2131296710;

    public static final int contacts_toolbar = 2131296711;

    /**
     * container (2131296712) and content (2131296713) are adjacent. After the shared "cont", 'a'
     * (97) sorts below 'e' (101). The similar names mContainer (2131297361) and rootView
     * (2131297907) lie far away because their first letters differ.
     */
    public static final int container = 2131296712;

    public static final int content = 2131296713;

    public static final int contentPanel = 2131296714;

    public static final int contentTv = 2131296715;

    public static final int content_area_linear_layout = 2131296716;

    public static final int content_bg_drawable = 2131296717;

    public static final int content_call_log_container = 2131296718;

    public static final int content_divide = 2131296719;

    public static final int content_item_number = 2131296720;

    public static final int content_item_usage = 2131296721;

    public static final int content_title_container = 2131296722;

    public static final int content_title_relative = 2131296723;

    public static final int content_traffic_container = 2131296724;

    public static final int content_visible = 2131296725;

    public static final int contiguous = 2131296726;

    public static final int continuousVelocity = 2131296727;

    public static final int contract_content = 2131296728;

    public static final int controller_ll = 2131296729;

    public static final int controlsScrollView = 2131296730;

    public static final int controlsStatusIV = 2131296731;

    public static final int controlsView = 2131296732;

    public static final int coordinator = 2131296733;

    public static final int copy_bill_order_num = 2131296734;

    public static final int copy_layout = 2131296735;

    public static final int copy_to_clipboard = 2131296736;

    public static final int correct_carrier_name_required = 2131296737;

    public static final int correct_carrier_name_required_et = 2131296738;

    public static final int correct_carrier_name_submit = 2131296739;

    public static final int cos = 2131296740;

    public static final int count_and_send_container = 2131296741;

    public static final int countdown_view = 2131296742;

    public static final int counterclockwise = 2131296743;

    public static final int cradle = 2131296744;

    public static final int create_group_layout = 2131296745;

    public static final int create_stranger = 2131296746;

    /**
     * ct1 (2131296747) precedes ct_card (2131296748) because the digit '1' (49) is lower than '_'
     * (95). Any name with a digit after a shared prefix comes before the underscore form.
     */
    public static final int ct1 = 2131296747;

    public static final int ct_card = 2131296748;

    public static final int currentState = 2131296749;

    public static final int current_voicemail_greeting_recording_display = 2131296750;

    public static final int custom = 2131296751;

    public static final int customPanel = 2131296752;

    public static final int custom_aas = 2131296753;

    public static final int custom_dialog_content = 2131296754;

    public static final int custom_input_container = 2131296755;

    public static final int custom_layout = 2131296756;

    public static final int custom_message = 2131296757;

    public static final int custom_price_et = 2131296758;

    public static final int custom_recyclerview = 2131296759;

    public static final int custom_root_img = 2131296760;

    public static final int custom_sms_input = 2131296761;

    public static final int cut = 2131296762;

    public static final int damping_text_loading = 2131296763;

    public static final int data = 2131296764;

    public static final int dataBinding = 2131296765;

    public static final int data_bundle_days = 2131296766;

    public static final int data_bundle_root = 2131296767;

    public static final int data_bundle_scroll = 2131296768;

    public static final int data_bundle_value = 2131296769;

    public static final int data_total = 2131296770;

    public static final int date = 2131296771;

    public static final int datePicker = 2131296772;

    public static final int date_picker_actions = 2131296773;

    public static final int date_view = 2131296774;

    public static final int day = 2131296775;

    public static final int dayWheel = 2131296776;

    public static final int decelerate = 2131296777;

    public static final int decelerateAndComplete = 2131296778;

    public static final int decor_content_parent = 2131296779;

    public static final int def_app_rootView = 2131296780;

    public static final int default_account_checkbox_view = 2131296781;

    public static final int default_activity_button = 2131296782;

    public static final int default_style = 2131296783;

    public static final int del_contacts = 2131296784;

    /**
     * deleteButton (2131296785) differs from delete_button (2131296788) and delete_button_2
     * (2131296789). The three names between them, delete_all, delete_btn and delete_button itself,
     * show that only the exact spelling decides which value is meant.
     */
    public static final int deleteButton = 2131296785;

    public static final int delete_all = 2131296786;

    public static final int delete_btn = 2131296787;

    public static final int delete_button = 2131296788;

    /**
     * delete_button_2 holds 2131296789 and delete_button_container holds 2131296790. The suffix
     * "_2" sorts before "_container" because '2' (50) is lower than 'c' (99).
     */
    public static final int delete_button_2 = 2131296789;

    public static final int delete_button_container = 2131296790;

    public static final int delete_call_log = 2131296791;

    public static final int delete_voicemail = 2131296792;

    public static final int deltaRelative = 2131296793;

    public static final int dependency_ordering = 2131296794;

    public static final int desc_tv = 2131296795;

    public static final int description = 2131296796;

    public static final int design_bottom_sheet = 2131296797;

    public static final int design_menu_item_action_area = 2131296798;

    public static final int design_menu_item_action_area_stub = 2131296799;

    public static final int design_menu_item_text = 2131296800;

    public static final int design_navigation_view = 2131296801;

    public static final int detail_photo_mask = 2131296802;

    public static final int details = 2131296803;

    public static final int deviceid_barcode = 2131296804;

    public static final int deviceid_dec = 2131296805;

    public static final int deviceid_dec_label = 2131296806;

    public static final int deviceid_hex = 2131296807;

    public static final int deviceid_hex_label = 2131296808;

    public static final int deviceids_holder = 2131296809;

    public static final int dial_icon = 2131296810;

    public static final int dial_pad_divider = 2131296811;

    public static final int dialog = 2131296812;

    public static final int dialog_button = 2131296813;

    public static final int dialog_cancel_confirmation = 2131296814;

    public static final int dialog_cancel_failed = 2131296815;

    public static final int dialog_delete_contact_loader_id = 2131296816;

    public static final int dialog_delete_multiple_contact_loader_id = 2131296817;

    public static final int dialog_error_with_message = 2131296818;

    public static final int dialog_event_date_picker = 2131296819;

    public static final int dialog_fail_to_export_with_reason = 2131296820;

    /**
     * dialog_manager_id_1 and dialog_manager_id_2 are consecutive, 2131296821 and 2131296822. With
     * single-digit suffixes, the string order and the numeric order agree, so _1 plus one gives _2
     * here.
     */
    public static final int dialog_manager_id_1 = 2131296821;

    public static final int dialog_manager_id_2 = 2131296822;

    public static final int dialog_progress_bar = 2131296823;

    public static final int dialog_progress_tv = 2131296824;

    public static final int dialog_title_divider = 2131296825;

    public static final int dialog_view = 2131296826;

    /**
     * dialpad_digits (2131296827) and digits (2131296844) are different fields whose names share a
     * word. Neither name is derived from the other, and their values differ by 17.
     */
    public static final int dialpad_digits = 2131296827;

    public static final int dialpad_digits_container = 2131296828;

    public static final int dialpad_floating_action_button = 2131296829;

    public static final int dialpad_floating_action_button_margin_bottom = 2131296830;

    public static final int dialpad_fragment_container = 2131296831;

    public static final int dialpad_hide = 2131296832;

    public static final int dialpad_key_container = 2131296833;

    /**
     * dialpad_key_image (2131296834) is one below dialpad_key_image_stub (2131296835). These
     * consecutive pairs come from the prefix rule, not from any relationship the code declares
     * between the two.
     */
    public static final int dialpad_key_image = 2131296834;

    public static final int dialpad_key_image_stub = 2131296835;

    public static final int dialpad_key_letters = 2131296836;

    public static final int dialpad_key_number = 2131296837;

    public static final int dialpad_overflow = 2131296838;

    public static final int dialpad_root_top_container = 2131296839;

    public static final int dialpad_video = 2131296840;

    public static final int dialpad_video_viewstub = 2131296841;

    public static final int dialpad_view = 2131296842;

    public static final int dialtacts_options_menu_button = 2131296843;

    public static final int digits = 2131296844;

    public static final int dimensions = 2131296845;

    public static final int direct = 2131296846;

    public static final int disableHome = 2131296847;

    public static final int disableIntraAutoTransition = 2131296848;

    public static final int disablePostScroll = 2131296849;

    public static final int disableScroll = 2131296850;

    public static final int disabled = 2131296851;

    public static final int disambig_header_phone_label = 2131296852;

    public static final int disambig_option_image = 2131296853;

    public static final int disambig_option_text = 2131296854;

    public static final int disjoint = 2131296855;

    public static final int display_container = 2131296856;

    public static final int display_name = 2131296857;

    public static final int disturb_mode = 2131296858;

    public static final int divide = 2131296859;

    public static final int divide2 = 2131296860;

    public static final int divide_view = 2131296861;

    public static final int divide_view1 = 2131296862;

    public static final int divide_view2 = 2131296863;

    public static final int divide_view3 = 2131296864;

    public static final int divider = 2131296865;

    public static final int divider_hios = 2131296866;

    public static final int divider_view = 2131296867;

    public static final int divider_xos = 2131296868;

    public static final int division_line = 2131296869;

    public static final int do_not_show = 2131296870;

    public static final int download_img = 2131296871;

    public static final int download_language_message = 2131296872;

    public static final int download_language_title = 2131296873;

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

    public static final int drop_sim1 = 2131296885;

    public static final int drop_sim2 = 2131296886;

    public static final int dropdown_menu = 2131296887;

    public static final int duo_sim_card_tag = 2131296888;

    public static final int duration = 2131296889;

    public static final int easeIn = 2131296890;

    public static final int easeInOut = 2131296891;

    public static final int easeOut = 2131296892;

    public static final int east = 2131296893;

    public static final int edge = 2131296894;

    /**
     * editText (2131296895) and edit_text (2131296899) hold different values. edit_field_bg,
     * edit_group and edit_query fall between them because "edit_" followed by f, g or q sorts
     * before "edit_text".
     */
    public static final int editText = 2131296895;

    public static final int edit_field_bg = 2131296896;

    public static final int edit_group = 2131296897;

    public static final int edit_query = 2131296898;

    public static final int edit_text = 2131296899;

    public static final int editing_language_message = 2131296900;

    public static final int editing_language_title = 2131296901;

    public static final int editing_os_checkbox = 2131296902;

    public static final int editors = 2131296903;

    public static final int edittext_container = 2131296904;

    public static final int edittext_viewstub = 2131296905;

    /**
     * The digit words are scattered by alphabetical order: eight = 2131296906, five = 2131296995,
     * four = 2131297030, nine = 2131297558, one = 2131297587, seven = 2131298021, six =
     * 2131298056, three = 2131298209, two = 2131298315, zero = 2131298492. No arithmetic on a
     * digit value can produce its field, so a lookup from digit to id has to name each field.
     */
    public static final int eight = 2131296906;

    /**
     * eight_button (2131296907) sits right after eight. The *_button names follow the scattered
     * order of the digit words: one_button = 2131297588 and two_button = 2131298316. ten_button
     * (2131298173) lands between the tag_ names and test_view.
     */
    public static final int eight_button = 2131296907;

    public static final int elastic = 2131296908;

    public static final int elastic_duo_sim_card_panel = 2131296909;

    public static final int elec_multi_et_view = 2131296910;

    public static final int embed = 2131296911;

    public static final int empty_btn = 2131296912;

    public static final int empty_contact_record_file_stub = 2131296913;

    public static final int empty_contact_summary_file_stub = 2131296914;

    public static final int empty_contact_view_stub = 2131296915;

    public static final int empty_content_view = 2131296916;

    public static final int empty_group_image = 2131296917;

    public static final int empty_group_view_text = 2131296918;

    public static final int empty_iv = 2131296919;

    public static final int empty_list_view = 2131296920;

    public static final int empty_list_view_action = 2131296921;

    public static final int empty_list_view_image = 2131296922;

    public static final int empty_list_view_message = 2131296923;

    public static final int empty_message = 2131296924;

    public static final int empty_root = 2131296925;

    public static final int empty_tv = 2131296926;

    public static final int empty_view = 2131296927;

    public static final int empty_view_stub = 2131296928;

    public static final int enabled = 2131296929;

    public static final int end = 2131296930;

    public static final int endButton = 2131296931;

    public static final int endToStart = 2131296932;

    public static final int end_padder = 2131296933;

    public static final int enterAlways = 2131296934;

    public static final int enterAlwaysCollapsed = 2131296935;

    public static final int enter_call_details = 2131296936;

    public static final int enter_details = 2131296937;

    public static final int enter_search = 2131296938;

    public static final int enter_setting = 2131296939;

    public static final int errorText = 2131296940;

    public static final int error_card_details = 2131296941;

    public static final int error_card_header = 2131296942;

    public static final int error_text = 2131296943;

    public static final int error_tip = 2131296944;

    public static final int et = 2131296945;

    public static final int et_code = 2131296946;

    public static final int exitUntilCollapsed = 2131296947;

    public static final int exo_artwork = 2131296948;

    public static final int exo_buffering = 2131296949;

    public static final int exo_content_frame = 2131296950;

    public static final int exo_controller = 2131296951;

    public static final int exo_controller_placeholder = 2131296952;

    public static final int exo_duration = 2131296953;

    public static final int exo_error_message = 2131296954;

    public static final int exo_ffwd = 2131296955;

    public static final int exo_next = 2131296956;

    public static final int exo_overlay = 2131296957;

    public static final int exo_pause = 2131296958;

    public static final int exo_play = 2131296959;

    public static final int exo_position = 2131296960;

    public static final int exo_prev = 2131296961;

    public static final int exo_progress = 2131296962;

    public static final int exo_repeat_toggle = 2131296963;

    public static final int exo_rew = 2131296964;

    public static final int exo_shuffle = 2131296965;

    public static final int exo_shutter = 2131296966;

    public static final int exo_subtitles = 2131296967;

    public static final int exo_track_selection_view = 2131296968;

    public static final int expand_activities_button = 2131296969;

    public static final int expand_operation = 2131296970;

    public static final int expand_view = 2131296971;

    public static final int expanded_menu = 2131296972;

    public static final int expansion_view = 2131296973;

    public static final int expansion_view_container = 2131296974;

    public static final int expansion_view_indicator = 2131296975;

    public static final int export_database = 2131296976;

    public static final int fab = 2131296977;

    public static final int fab_view_stub = 2131296978;

    public static final int fade = 2131296979;

    public static final int falsh_call_icon = 2131296980;

    public static final int feedbackGroup = 2131296981;

    public static final int fill = 2131296982;

    public static final int fill_horizontal = 2131296983;

    public static final int fill_info_root = 2131296984;

    public static final int fill_layout_space = 2131296985;

    public static final int fill_vertical = 2131296986;

    public static final int filled = 2131296987;

    public static final int firstgroup = 2131296988;

    public static final int fit = 2131296989;

    public static final int fitCenter = 2131296990;

    public static final int fitEnd = 2131296991;

    public static final int fitStart = 2131296992;

    public static final int fitToContents = 2131296993;

    public static final int fitXY = 2131296994;

    /**
     * five holds 2131296995, which is 2131296256 + 739, so five is the 740th name in sorted order.
     * five_button (2131296996) follows directly because "five" is a prefix of it and no other name
     * sorts between them.
     */
    public static final int five = 2131296995;

    public static final int five_button = 2131296996;

    public static final int fixed = 2131296997;

    public static final int fixed_height = 2131296998;

    public static final int fixed_width = 2131296999;

    public static final int fl_line = 2131297000;

    public static final int fl_root = 2131297001;

    public static final int fl_switch_func = 2131297002;

    public static final int flash_call_function_switch = 2131297003;

    public static final int flash_call_lottie = 2131297004;

    public static final int flash_call_lottie_stub = 2131297005;

    public static final int flex_box_container = 2131297006;

    public static final int flex_box_layout = 2131297007;

    public static final int flex_end = 2131297008;

    public static final int flex_start = 2131297009;

    public static final int flip = 2131297010;

    public static final int flipPager = 2131297011;

    public static final int float_btn_root = 2131297012;

    public static final int float_item0 = 2131297013;

    public static final int float_item1 = 2131297014;

    public static final int float_item2 = 2131297015;

    public static final int float_main = 2131297016;

    public static final int float_sim1 = 2131297017;

    public static final int float_sim2 = 2131297018;

    public static final int float_window_button = 2131297019;

    public static final int floating = 2131297020;

    public static final int floating_action_button = 2131297021;

    public static final int fob_root = 2131297022;

    public static final int focus_visual = 2131297023;

    public static final int fold_dialog_checkbox = 2131297024;

    public static final int fold_text_view = 2131297025;

    public static final int foot_operation_bar = 2131297026;

    public static final int footer = 2131297027;

    public static final int forever = 2131297028;

    public static final int formatWheel = 2131297029;

    /**
     * four (2131297030) comes before four_a_button, four_b_button, four_button and four_c_button
     * (2131297031 to 2131297034). four_button sits between _b_ and _c_ because "four_b" followed
     * by '_' (95) comes before "four_bu", whose 'u' is 117, and 'b' comes before 'c'.
     */
    public static final int four = 2131297030;

    public static final int four_a_button = 2131297031;

    public static final int four_b_button = 2131297032;

    public static final int four_button = 2131297033;

    public static final int four_c_button = 2131297034;

    /**
     * four_line_ll (2131297035) follows the four_*_button names, and one_line_ll (2131297589),
     * two_line_ll (2131298322) and three_line_ll (2131298211) are likewise scattered by the
     * spelled-out number, not grouped together.
     */
    public static final int four_line_ll = 2131297035;

    public static final int fragment_container = 2131297036;

    public static final int fragment_container_view_tag = 2131297037;

    public static final int frost = 2131297038;

    public static final int fullscreen_header = 2131297039;

    public static final int gallery = 2131297040;

    public static final int gallery_grid_view = 2131297041;

    public static final int game_mode_button = 2131297042;

    public static final int game_mode_buttons = 2131297043;

    public static final int get_focus = 2131297044;

    public static final int ghost_style = 2131297045;

    public static final int ghost_view = 2131297046;

    public static final int ghost_view_holder = 2131297047;

    public static final int glide_custom_view_target_tag = 2131297048;

    public static final int go_call_detail = 2131297049;

    public static final int go_custom_pay = 2131297050;

    public static final int go_data_detail = 2131297051;

    public static final int gone = 2131297052;

    public static final int goto_recharge = 2131297053;

    public static final int graph = 2131297054;

    public static final int graph_wrap = 2131297055;

    public static final int group = 2131297056;

    public static final int group_add = 2131297057;

    public static final int group_content = 2131297058;

    public static final int group_divider = 2131297059;

    public static final int group_fragment_container = 2131297060;

    public static final int group_list = 2131297061;

    public static final int group_member_count = 2131297062;

    public static final int group_select_all = 2131297063;

    public static final int group_title = 2131297064;

    public static final int grouping = 2131297065;

    public static final int groups = 2131297066;

    /**
     * guideline through guideline7 are ordered as strings: guideline = 2131297067, guideline10 =
     * 2131297068, guideline13 = 2131297069, guideline2 = 2131297070, guideline3 = 2131297071,
     * guideline7 = 2131297072. The number suffix cannot be turned into an offset from the bare
     * guideline.
     */
    public static final int guideline = 2131297067;

    public static final int guideline10 = 2131297068;

    public static final int guideline13 = 2131297069;

    public static final int guideline2 = 2131297070;

    public static final int guideline3 = 2131297071;

    public static final int guideline7 = 2131297072;

    public static final int h1 = 2131297073;

    public static final int handle = 2131297074;

    public static final int handleText = 2131297075;

    public static final int handle_content = 2131297076;

    public static final int hang_layout = 2131297077;

    public static final int hang_up_button = 2131297078;

    public static final int harassment_label = 2131297079;

    public static final int harassment_label_mark = 2131297080;

    public static final int hardware = 2131297081;

    public static final int hd_icon = 2131297082;

    public static final int header = 2131297083;

    public static final int headerText = 2131297084;

    public static final int header_bg = 2131297085;

    public static final int header_iv = 2131297086;

    public static final int header_land = 2131297087;

    public static final int header_layout = 2131297088;

    public static final int header_portrait = 2131297089;

    public static final int header_root = 2131297090;

    public static final int header_title = 2131297091;

    public static final int hideable = 2131297092;

    public static final int hint = 2131297093;

    public static final int hintText = 2131297094;

    public static final int hint_container = 2131297095;

    public static final int histogramChartView = 2131297096;

    public static final int history_button = 2131297097;

    public static final int history_item = 2131297098;

    public static final int hold_banner_end_button = 2131297099;

    public static final int hold_banner_swap_button = 2131297100;

    public static final int hold_call = 2131297101;

    public static final int hold_contact_name = 2131297102;

    public static final int home = 2131297103;

    public static final int homeAsUp = 2131297104;

    public static final int honorRequest = 2131297105;

    public static final int horizontal = 2131297106;

    public static final int horizontal_only = 2131297107;

    public static final int hourWheel = 2131297108;

    public static final int ic_back = 2131297109;

    public static final int ic_lable = 2131297110;

    public static final int ic_preference_arrow = 2131297111;

    public static final int icon = 2131297112;

    public static final int iconImg = 2131297113;

    public static final int icon_alternate = 2131297114;

    public static final int icon_block = 2131297115;

    public static final int icon_frame = 2131297116;

    public static final int icon_go = 2131297117;

    public static final int icon_group = 2131297118;

    public static final int icon_hang = 2131297119;

    public static final int icon_layout = 2131297120;

    public static final int icon_mark = 2131297121;

    public static final int icon_middle = 2131297122;

    public static final int icon_sim = 2131297123;

    public static final int icon_speech = 2131297124;

    public static final int icon_sub_header = 2131297125;

    public static final int icon_text = 2131297126;

    public static final int icon_translation = 2131297127;

    /**
     * The identify_ ordinal buttons follow alphabetical order, not counting order: fifth =
     * 2131297128, first = 2131297129, fourth = 2131297130, second = 2131297131, sixth =
     * 2131297132, third = 2131297134. identify_tag (2131297133) sits between sixth and third, so
     * the six buttons do not even form an unbroken run.
     */
    public static final int identify_fifth_button = 2131297128;

    public static final int identify_first_button = 2131297129;

    public static final int identify_fourth_button = 2131297130;

    public static final int identify_second_button = 2131297131;

    public static final int identify_sixth_button = 2131297132;

    public static final int identify_tag = 2131297133;

    public static final int identify_third_button = 2131297134;

    public static final int ifRoom = 2131297135;

    public static final int ignore = 2131297136;

    public static final int ignoreRequest = 2131297137;

    public static final int image = 2131297138;

    public static final int image_select_item_icon = 2131297139;

    public static final int image_sim = 2131297140;

    public static final int img_back = 2131297141;

    public static final int img_btn_back = 2131297142;

    public static final int img_close = 2131297143;

    public static final int img_custom = 2131297144;

    public static final int img_custom_in_edittext = 2131297145;

    public static final int img_delete_all = 2131297146;

    public static final int img_qrcode = 2131297147;

    public static final int img_search_icon = 2131297148;

    public static final int immediateStop = 2131297149;

    public static final int import_button = 2131297150;

    public static final int import_or_export_fragment_container = 2131297151;

    public static final int incall_contact_grid = 2131297152;

    public static final int incall_dialpad_button = 2131297153;

    public static final int incall_dialpad_container = 2131297154;

    public static final int incall_end_call = 2131297155;

    /**
     * The incall_ ordinal buttons are scattered in the same way: fifth = 2131297156, first =
     * 2131297157, fourth = 2131297158, second = 2131297175, sixth = 2131297176, third =
     * 2131297178. Other incall_ names sit between fourth and second, so a range check cannot
     * select just these six.
     */
    public static final int incall_fifth_button = 2131297156;

    public static final int incall_first_button = 2131297157;

    public static final int incall_fourth_button = 2131297158;

    public static final int incall_fragment = 2131297159;

    public static final int incall_functions = 2131297160;

    public static final int incall_identify_layout = 2131297161;

    public static final int incall_on_hold_banner = 2131297162;

    public static final int incall_presentation_chronmeter = 2131297163;

    public static final int incall_presentation_control_call = 2131297164;

    public static final int incall_presentation_detail = 2131297165;

    public static final int incall_presentation_end_button = 2131297166;

    public static final int incall_presentation_hold = 2131297167;

    public static final int incall_presentation_incall = 2131297168;

    public static final int incall_presentation_mute = 2131297169;

    public static final int incall_presentation_name = 2131297170;

    public static final int incall_presentation_secondary_name = 2131297171;

    public static final int incall_presentation_speaker = 2131297172;

    public static final int incall_presentation_swap_icon = 2131297173;

    public static final int incall_presentation_tagged_view = 2131297174;

    public static final int incall_second_button = 2131297175;

    public static final int incall_sixth_button = 2131297176;

    /**
     * incall_speaker_button (2131297177) lies between incall_sixth_button and incall_third_button.
     * It is one more example of how a name's place depends only on its spelling.
     */
    public static final int incall_speaker_button = 2131297177;

    public static final int incall_third_button = 2131297178;

    public static final int included = 2131297179;

    public static final int incoming_bouncer_space_holder = 2131297180;

    public static final int incoming_call_prompt_view = 2131297181;

    public static final int incoming_call_puck_bg = 2131297182;

    public static final int incoming_call_puck_container = 2131297183;

    public static final int incoming_call_puck_icon = 2131297184;

    public static final int incoming_container = 2131297185;

    public static final int incoming_preview_surface_view = 2131297186;

    public static final int incoming_preview_texture_view = 2131297187;

    public static final int incoming_preview_texture_view_overlay = 2131297188;

    public static final int incoming_swipe_to_answer_container = 2131297189;

    public static final int incoming_swipe_to_answer_text = 2131297190;

    public static final int incoming_swipe_to_reject_text = 2131297191;

    public static final int incoming_will_disconnect_text = 2131297192;

    public static final int incorrect_carrier_name = 2131297193;

    public static final int incorrect_carrier_name_stub = 2131297194;

    public static final int indeterminate = 2131297195;

    public static final int indicator = 2131297196;

    public static final int info = 2131297197;

    public static final int input_edit_text = 2131297198;

    public static final int intelligent_identification = 2131297199;

    public static final int introduce_ask = 2131297200;

    public static final int introduce_reply = 2131297201;

    public static final int invisible = 2131297202;

    public static final int inward = 2131297203;

    public static final int is_sdn_contact = 2131297204;

    public static final int island_view_show_hide_statusbar = 2131297205;

    public static final int italic = 2131297206;

    public static final int item = 2131297207;

    public static final int item_btn_download = 2131297208;

    public static final int item_cb_selected = 2131297209;

    public static final int item_female = 2131297210;

    public static final int item_gov = 2131297211;

    public static final int item_lang = 2131297212;

    public static final int item_male = 2131297213;

    public static final int item_other = 2131297214;

    public static final int item_robocall = 2131297215;

    public static final int item_sales = 2131297216;

    public static final int item_scam = 2131297217;

    public static final int item_services = 2131297218;

    public static final int item_speech_speed = 2131297219;

    public static final int item_touch_helper_previous_elevation = 2131297220;

    public static final int item_tv_language = 2131297221;

    public static final int ivSelected = 2131297222;

    public static final int ivTagPic = 2131297223;

    public static final int iv_answer = 2131297224;

    public static final int iv_arrow = 2131297225;

    public static final int iv_arrow_1 = 2131297226;

    public static final int iv_arrow_2 = 2131297227;

    public static final int iv_close = 2131297228;

    public static final int iv_delete = 2131297229;

    public static final int iv_delete_history = 2131297230;

    public static final int iv_edit_myprofile = 2131297231;

    public static final int iv_endCall = 2131297232;

    public static final int iv_icon_fail = 2131297233;

    public static final int iv_profile_back = 2131297234;

    public static final int iv_qr_code = 2131297235;

    public static final int iv_search_view = 2131297236;

    public static final int iv_sim = 2131297237;

    public static final int iv_whats_app = 2131297238;

    public static final int join_contact_blurb = 2131297239;

    public static final int jumpToEnd = 2131297240;

    public static final int jumpToStart = 2131297241;

    public static final int kind_editors = 2131297242;

    public static final int kind_icon = 2131297243;

    public static final int kind_section_views = 2131297244;

    public static final int label = 2131297245;

    /**
     * label1 to label5 take 2131297246 to 2131297250, right after label (2131297245). With
     * single-digit suffixes only, label1 + (n - 1) gives labeln for n from 1 to 5. A label10, if
     * one existed, would break that, because it would sort between label1 and label2.
     */
    public static final int label1 = 2131297246;

    public static final int label2 = 2131297247;

    public static final int label3 = 2131297248;

    public static final int label4 = 2131297249;

    public static final int label5 = 2131297250;

    public static final int labelAndNumber = 2131297251;

    public static final int label_name = 2131297252;

    public static final int label_tv = 2131297253;

    public static final int labeled = 2131297254;

    public static final int language_home_space = 2131297255;

    public static final int language_of_other = 2131297256;

    public static final int large_title = 2131297257;

    public static final int last = 2131297258;

    public static final int layout = 2131297259;

    public static final int left = 2131297260;

    public static final int leftToRight = 2131297261;

    public static final int left_big_image_type_1 = 2131297262;

    public static final int left_big_image_type_2 = 2131297263;

    public static final int left_flag_iv = 2131297264;

    public static final int left_layout = 2131297265;

    public static final int legacy = 2131297266;

    public static final int letter_select_layout = 2131297267;

    /**
     * level1 to level4 are consecutive (2131297268 to 2131297271), and level_image_1 to
     * level_image_4 follow at 2131297272 to 2131297275. The digit forms come first because '1'
     * (49) is lower than '_' (95). For n from 1 to 4, level_image_n equals leveln + 4.
     */
    public static final int level1 = 2131297268;

    public static final int level2 = 2131297269;

    public static final int level3 = 2131297270;

    public static final int level4 = 2131297271;

    public static final int level_image_1 = 2131297272;

    public static final int level_image_2 = 2131297273;

    public static final int level_image_3 = 2131297274;

    public static final int level_image_4 = 2131297275;

    public static final int license = 2131297276;

    public static final int license_activity_scrollview = 2131297277;

    public static final int license_activity_textview = 2131297278;

    public static final int license_list = 2131297279;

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

    public static final int limit = 2131297305;

    public static final int lin_result_left = 2131297306;

    public static final int lin_result_right = 2131297307;

    public static final int line = 2131297308;

    public static final int line1 = 2131297309;

    public static final int line3 = 2131297310;

    public static final int line_between_numberAndLocation = 2131297311;

    public static final int linear = 2131297312;

    public static final int linear_root = 2131297313;

    public static final int link_us_whats_app = 2131297314;

    /**
     * list (2131297315), list_view (2131297320) and listview (2131297323) are three distinct
     * values. The underscore form sorts first because '_' (95) is lower than 'v' (118).
     */
    public static final int list = 2131297315;

    public static final int listMode = 2131297316;

    public static final int list_container = 2131297317;

    public static final int list_item = 2131297318;

    public static final int list_item_speed = 2131297319;

    public static final int list_view = 2131297320;

    public static final int lists_pager = 2131297321;

    public static final int lists_pager_header = 2131297322;

    public static final int listview = 2131297323;

    public static final int live_root = 2131297324;

    public static final int ll = 2131297325;

    public static final int ll1 = 2131297326;

    public static final int ll_Indicator = 2131297327;

    public static final int ll_call = 2131297328;

    public static final int ll_contacts_singleline = 2131297329;

    public static final int ll_del_custom_container = 2131297330;

    public static final int ll_delete = 2131297331;

    public static final int ll_dup_contacts = 2131297332;

    public static final int ll_icon_container = 2131297333;

    public static final int ll_intro = 2131297334;

    public static final int ll_layout_preference = 2131297335;

    public static final int ll_name = 2131297336;

    public static final int ll_root = 2131297337;

    public static final int ll_spilt_line = 2131297338;

    public static final int ll_tab_icon_container = 2131297339;

    public static final int ll_tv = 2131297340;

    public static final int loading = 2131297341;

    /**
     * loadingView (2131297342) and loading_view (2131297346) differ. Together with OSLoadingView
     * and os_loading_view, at least four loading-view names hold four separate values.
     */
    public static final int loadingView = 2131297342;

    public static final int loading_layout_ani_view = 2131297343;

    public static final int loading_layout_tex = 2131297344;

    public static final int loading_progress = 2131297345;

    public static final int loading_view = 2131297346;

    public static final int locale = 2131297347;

    public static final int location = 2131297348;

    public static final int location_permission_allow = 2131297349;

    public static final int location_permission_dismiss = 2131297350;

    public static final int lottie = 2131297351;

    public static final int lottie_day = 2131297352;

    public static final int lottie_layer_name = 2131297353;

    public static final int lottie_night = 2131297354;

    public static final int lottie_view = 2131297355;

    public static final int ltr = 2131297356;

    public static final int lv_language_model = 2131297357;

    public static final int ly_lottie = 2131297358;

    /**
     * m3_side_sheet (2131297359) is the first name starting with "m", ahead of mAddCallRL
     * (2131297360). '3' (51) is lower than 'A' (65), and every mX camelCase name comes before main
     * (2131297367), because capitals sort below lowercase letters.
     */
    public static final int m3_side_sheet = 2131297359;

    public static final int mAddCallRL = 2131297360;

    public static final int mContainer = 2131297361;

    public static final int mDowngradeAudioRL = 2131297362;

    public static final int mHoldCallRL = 2131297363;

    public static final int mMergeCallRL = 2131297364;

    public static final int mVideoConferenceRL = 2131297365;

    /**
     * mWebview (2131297366) and webview (2131298466) are distinct, exactly 1100 apart. The leading
     * lowercase m puts mWebview among the early m names.
     */
    public static final int mWebview = 2131297366;

    public static final int main = 2131297367;

    public static final int main_recycler_view = 2131297368;

    public static final int mainframe_error_container_id = 2131297369;

    public static final int mainframe_error_viewsub_id = 2131297370;

    public static final int manageConferencePanel = 2131297371;

    public static final int manage_video_conference = 2131297372;

    public static final int markLayout = 2131297373;

    /**
     * mark_name is at position 1118, and 2131296256 + 1118 = 2131297374, matching its literal. The
     * base-plus-rank rule holds in the middle of the class as it does at both ends.
     */
    public static final int mark_name = 2131297374;

    public static final int mark_num = 2131297375;

    public static final int mark_phone = 2131297376;

    public static final int marked_num = 2131297377;

    public static final int marquee = 2131297378;

    public static final int masked = 2131297379;

    public static final int match_constraint = 2131297380;

    public static final int match_parent = 2131297381;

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

    public static final int mcc_view = 2131297406;

    public static final int media_actions = 2131297407;

    public static final int menu_2s_pause = 2131297408;

    public static final int menu_add = 2131297409;

    public static final int menu_add_call = 2131297410;

    public static final int menu_add_new = 2131297411;

    public static final int menu_add_wait = 2131297412;

    /**
     * menu_button (2131297413) is a separate value from dialtacts_options_menu_button
     * (2131296843), os_menu_btn (2131297680) and overFlowButton (2131297713).
     */
    public static final int menu_button = 2131297413;

    public static final int menu_call_settings = 2131297414;

    public static final int menu_call_with_note = 2131297415;

    public static final int menu_clear_frequents = 2131297416;

    public static final int menu_create_contact_shortcut = 2131297417;

    public static final int menu_delete = 2131297418;

    public static final int menu_delete_group = 2131297419;

    public static final int menu_deletion = 2131297420;

    public static final int menu_disselect_all = 2131297421;

    public static final int menu_edit_group = 2131297422;

    public static final int menu_favorite = 2131297423;

    public static final int menu_group = 2131297424;

    public static final int menu_help = 2131297425;

    public static final int menu_history = 2131297426;

    public static final int menu_keypad = 2131297427;

    public static final int menu_multi_send_email = 2131297428;

    public static final int menu_multi_send_message = 2131297429;

    public static final int menu_mute = 2131297430;

    public static final int menu_option = 2131297431;

    public static final int menu_remove_from_group = 2131297432;

    public static final int menu_rename_group = 2131297433;

    public static final int menu_save = 2131297434;

    public static final int menu_save_btn = 2131297435;

    public static final int menu_scan = 2131297436;

    public static final int menu_search = 2131297437;

    public static final int menu_select_all = 2131297438;

    public static final int menu_send = 2131297439;

    public static final int menu_set_record = 2131297440;

    public static final int menu_set_ringtone = 2131297441;

    public static final int menu_settings = 2131297442;

    public static final int menu_share = 2131297443;

    public static final int menu_shield = 2131297444;

    public static final int menu_simulator_submenu = 2131297445;

    public static final int menu_speaker = 2131297446;

    public static final int menu_split = 2131297447;

    public static final int menu_swap_call = 2131297448;

    public static final int merchant_info_recycler_view = 2131297449;

    public static final int merchant_more_topup_icon = 2131297450;

    public static final int merchant_more_topup_name = 2131297451;

    public static final int merge_btn = 2131297452;

    public static final int merge_call = 2131297453;

    public static final int message = 2131297454;

    public static final int messageTv = 2131297455;

    public static final int message_chat = 2131297456;

    public static final int message_container = 2131297457;

    public static final int message_question = 2131297458;

    public static final int message_urgent = 2131297459;

    public static final int middle = 2131297460;

    public static final int minWheel = 2131297461;

    public static final int mini = 2131297462;

    public static final int mnc_view = 2131297463;

    public static final int module_image = 2131297464;

    public static final int module_text = 2131297465;

    public static final int month = 2131297466;

    public static final int monthDayWheel = 2131297467;

    public static final int monthWheel = 2131297468;

    public static final int month_grid = 2131297469;

    public static final int month_navigation_bar = 2131297470;

    public static final int month_navigation_fragment_toggle = 2131297471;

    public static final int month_navigation_next = 2131297472;

    public static final int month_navigation_previous = 2131297473;

    public static final int month_title = 2131297474;

    public static final int more_anchor = 2131297475;

    public static final int more_fields = 2131297476;

    public static final int more_ll = 2131297477;

    public static final int more_lottie = 2131297478;

    public static final int more_ulife_add_ussd = 2131297479;

    public static final int more_ulife_icon = 2131297480;

    public static final int more_ulife_recyclerview = 2131297481;

    public static final int more_ulife_ussd_code = 2131297482;

    public static final int more_ulife_ussd_name = 2131297483;

    public static final int motion_base = 2131297484;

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

    public static final int multichoice_confirm_dialog = 2131297509;

    public static final int multichoice_report_dialog = 2131297510;

    public static final int multiply = 2131297511;

    public static final int my_language = 2131297512;

    public static final int my_language_home = 2131297513;

    public static final int my_language_home_tv = 2131297514;

    public static final int my_profile_badge = 2131297515;

    public static final int my_profile_content = 2131297516;

    public static final int my_profile_enter = 2131297517;

    public static final int my_profile_title_bg = 2131297518;

    public static final int my_title_boss = 2131297519;

    public static final int my_title_customization = 2131297520;

    public static final int my_title_customization_img = 2131297521;

    public static final int my_title_customization_text = 2131297522;

    public static final int my_title_layout = 2131297523;

    public static final int my_title_owner = 2131297524;

    public static final int my_voice = 2131297525;

    public static final int myincommingwidget = 2131297526;

    public static final int name = 2131297527;

    public static final int nameOrnumber = 2131297528;

    public static final int name_anchor = 2131297529;

    public static final int name_layout = 2131297530;

    public static final int name_recyclerview = 2131297531;

    public static final int name_title = 2131297532;

    public static final int nav_bar = 2131297533;

    public static final int nav_bar2 = 2131297534;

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

    public static final int new_call_log_empty_content_view = 2131297545;

    public static final int new_call_log_header_text = 2131297546;

    public static final int new_call_log_promotion_card_details = 2131297547;

    public static final int new_call_log_promotion_card_icon = 2131297548;

    public static final int new_call_log_promotion_card_ok = 2131297549;

    public static final int new_call_log_promotion_card_title = 2131297550;

    public static final int new_call_log_recycler_view = 2131297551;

    public static final int new_voicemail_call_log_recycler_view = 2131297552;

    public static final int new_voicemail_header_text = 2131297553;

    public static final int new_voicemail_media_player = 2131297554;

    public static final int next = 2131297555;

    public static final int next_btn = 2131297556;

    public static final int next_button = 2131297557;

    /**
     * nine holds 2131297558 and nine_button holds 2131297559. They sit after next_button and
     * before noScroll, far from eight (2131296906), which shows again that no digit value maps to
     * an id arithmetically.
     */
    public static final int nine = 2131297558;

    public static final int nine_button = 2131297559;

    public static final int noScroll = 2131297560;

    public static final int noState = 2131297561;

    public static final int no_network_communication_view = 2131297562;

    public static final int none = 2131297563;

    public static final int none_view = 2131297564;

    public static final int normal = 2131297565;

    public static final int north = 2131297566;

    public static final int nothing = 2131297567;

    public static final int notification_background = 2131297568;

    public static final int notification_main_column = 2131297569;

    public static final int notification_main_column_container = 2131297570;

    public static final int now_update = 2131297571;

    public static final int nowrap = 2131297572;

    public static final int num = 2131297573;

    public static final int num_text = 2131297574;

    public static final int number = 2131297575;

    public static final int number_inputView = 2131297576;

    public static final int number_item = 2131297577;

    public static final int number_layout = 2131297578;

    public static final int number_recyclerview = 2131297579;

    public static final int number_title = 2131297580;

    public static final int oet_edit_text = 2131297581;

    public static final int off = 2131297582;

    public static final int on = 2131297583;

    public static final int onAttachStateChangeListener = 2131297584;

    public static final int onDateChanged = 2131297585;

    public static final int onInterceptTouchReturnSwipe = 2131297586;

    /**
     * one (2131297587), one_button (2131297588) and one_line_ll (2131297589) are consecutive
     * because "one" is a prefix of the other two and no other name sorts between them.
     */
    public static final int one = 2131297587;

    public static final int one_button = 2131297588;

    public static final int one_line_ll = 2131297589;

    public static final int op_clear_input = 2131297590;

    public static final int op_loading = 2131297591;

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

    public static final int opera_pop_icon = 2131297606;

    public static final int opera_pop_name = 2131297607;

    public static final int operation_icon = 2131297608;

    public static final int operation_icon_layout = 2131297609;

    public static final int option_container = 2131297610;

    public static final int or_number_number = 2131297611;

    public static final int order_amount_detail = 2131297612;

    public static final int order_amount_layout = 2131297613;

    public static final int order_number_layout = 2131297614;

    public static final int order_plan_detail = 2131297615;

    public static final int order_plan_layout = 2131297616;

    public static final int order_state_group = 2131297617;

    public static final int order_state_tip = 2131297618;

    public static final int order_title = 2131297619;

    /**
     * The os8_quick_dial_ names (2131297620 to 2131297624) come before osLoading (2131297625),
     * which comes before os_auto_aj_left_btn (2131297626). This follows from '8' (56) < 'L' (76) <
     * '_' (95).
     */
    public static final int os8_quick_dial_item_bkg = 2131297620;

    public static final int os8_quick_dial_item_display_name = 2131297621;

    public static final int os8_quick_dial_item_id = 2131297622;

    public static final int os8_quick_dial_item_number = 2131297623;

    public static final int os8_quick_dial_recycler_view = 2131297624;

    /**
     * osLoading holds 2131297625, a different value from OSLoadingView (2131296263) and
     * os_loading_view (2131297678). Which name code uses decides which value it gets.
     */
    public static final int osLoading = 2131297625;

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
     * os_loading_view holds 2131297678 and sits among the os_ names. Between osLoading and here
     * lie 52 other os_ names (2131297678 - 2131297625 - 1 = 52).
     */
    public static final int os_loading_view = 2131297678;

    public static final int os_material_edittext = 2131297679;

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

    public static final int os_preference_next = 2131297693;

    public static final int os_radio_btn = 2131297694;

    /**
     * os_shadow_high, low, lowest and medium (2131297695 to 2131297698) sort as high, low, lowest,
     * medium, and the os_shadow_pic_ quartet (2131297699 to 2131297702) repeats that order. The
     * word order is alphabetical, not a scale of strength.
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

    public static final int overflow = 2131297714;

    public static final int overshoot = 2131297715;

    public static final int package_desc = 2131297716;

    public static final int package_discount = 2131297717;

    public static final int package_item_bkg = 2131297718;

    public static final int package_name = 2131297719;

    public static final int package_stroke_bkg = 2131297720;

    public static final int package_tag_bkg = 2131297721;

    public static final int package_tag_discount = 2131297722;

    public static final int package_tag_icon = 2131297723;

    public static final int package_title = 2131297724;

    public static final int packed = 2131297725;

    public static final int palmid_guide_text = 2131297726;

    public static final int palmid_guide_viewstub = 2131297727;

    public static final int palmid_tips_close = 2131297728;

    public static final int panel_content = 2131297729;

    public static final int parallax = 2131297730;

    public static final int parent = 2131297731;

    public static final int parentPanel = 2131297732;

    public static final int parentRelative = 2131297733;

    public static final int parent_matrix = 2131297734;

    public static final int participantList = 2131297735;

    public static final int password_edit = 2131297736;

    public static final int password_label = 2131297737;

    public static final int password_toggle = 2131297738;

    public static final int path = 2131297739;

    public static final int pathRelative = 2131297740;

    public static final int pauseButton = 2131297741;

    public static final int paw_image = 2131297742;

    public static final int pay_info_close = 2131297743;

    public static final int pay_info_input_view = 2131297744;

    public static final int pay_info_number = 2131297745;

    public static final int pay_info_tip = 2131297746;

    public static final int pay_info_title = 2131297747;

    public static final int pay_web_view = 2131297748;

    public static final int peekHeight = 2131297749;

    public static final int pending_tv0 = 2131297750;

    public static final int pending_tv1 = 2131297751;

    public static final int pending_tv2 = 2131297752;

    public static final int percent = 2131297753;

    public static final int permission_icon = 2131297754;

    public static final int permission_image = 2131297755;

    public static final int permission_text = 2131297756;

    public static final int permission_view = 2131297757;

    public static final int personaliation_view = 2131297758;

    public static final int personalization_settings = 2131297759;

    /**
     * phone holds 2131297760, and phoneButton (2131297761) follows immediately. The many phone_
     * names come after, because capital 'B' sorts below '_'.
     */
    public static final int phone = 2131297760;

    public static final int phoneButton = 2131297761;

    public static final int phone_account = 2131297762;

    public static final int phone_icon = 2131297763;

    public static final int phone_message_lin = 2131297764;

    public static final int phone_number = 2131297765;

    public static final int phone_time = 2131297766;

    public static final int phone_tv = 2131297767;

    public static final int phone_type = 2131297768;

    public static final int photo = 2131297769;

    public static final int photo_layout = 2131297770;

    public static final int photo_view = 2131297771;

    public static final int photo_view_parent = 2131297772;

    public static final int pick_contact = 2131297773;

    public static final int pin = 2131297774;

    public static final int pin_entry = 2131297775;

    public static final int placeholder_layout = 2131297776;

    public static final int playButton = 2131297777;

    public static final int play_button = 2131297778;

    public static final int play_icon = 2131297779;

    public static final int play_layout = 2131297780;

    public static final int playback_position_text = 2131297781;

    public static final int playback_progress_text_view = 2131297782;

    public static final int playback_seek = 2131297783;

    public static final int playback_seek_total_duration = 2131297784;

    public static final int playback_speakerphone = 2131297785;

    public static final int playback_start_stop = 2131297786;

    public static final int playback_state_text = 2131297787;

    public static final int playerView = 2131297788;

    public static final int playtimerView = 2131297789;

    public static final int point = 2131297790;

    public static final int policy_root_view = 2131297791;

    public static final int pop_up_reminder = 2131297792;

    public static final int position = 2131297793;

    public static final int postLayout = 2131297794;

    public static final int pound = 2131297795;

    public static final int preView = 2131297796;

    public static final int preView_bkg = 2131297797;

    public static final int preferences_detail = 2131297798;

    public static final int preferences_header = 2131297799;

    public static final int preferences_sliding_pane_layout = 2131297800;

    public static final int pressed = 2131297801;

    public static final int preview_image_view = 2131297802;

    public static final int primary = 2131297803;

    public static final int primary_action = 2131297804;

    public static final int primary_action_raised = 2131297805;

    public static final int primary_action_view = 2131297806;

    public static final int primary_style = 2131297807;

    public static final int primary_text = 2131297808;

    public static final int privacy_policy = 2131297809;

    public static final int progress = 2131297810;

    public static final int progress_circular = 2131297811;

    public static final int progress_horizontal = 2131297812;

    public static final int promo_card = 2131297813;

    public static final int providerIcon = 2131297814;

    public static final int ps_guide_img = 2131297815;

    public static final int ps_guide_text = 2131297816;

    public static final int ps_title = 2131297817;

    public static final int psuedo_black_screen_overlay = 2131297818;

    public static final int pull_rect = 2131297819;

    public static final int quick_contact_card = 2131297820;

    public static final int quick_contact_edit = 2131297821;

    public static final int quick_contact_expand = 2131297822;

    public static final int quick_contact_photo = 2131297823;

    public static final int quick_dial_tag = 2131297824;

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

    public static final int quick_tip = 2131297848;

    public static final int rScroll_layout = 2131297849;

    /**
     * radio (2131297850), radioButton (2131297851), radio_btn (2131297852) and radio_button
     * (2131297853) are four consecutive but distinct values. radio_btn comes before radio_button
     * because, after "radio_b", 't' (116) is higher than 'u' (117)? No: 't' (116) is lower than
     * 'u' (117), so radio_btn sorts first.
     */
    public static final int radio = 2131297850;

    public static final int radioButton = 2131297851;

    public static final int radio_btn = 2131297852;

    public static final int radio_button = 2131297853;

    public static final int rank_empty_tip = 2131297854;

    public static final int rank_recycler_view = 2131297855;

    public static final int rank_spinner = 2131297856;

    public static final int ratio = 2131297857;

    public static final int raw_contacts_editor_view = 2131297858;

    public static final int rb_select = 2131297859;

    public static final int rb_selected = 2131297860;

    public static final int record_button = 2131297861;

    public static final int record_file_checkbox = 2131297862;

    public static final int record_file_duration = 2131297863;

    public static final int record_file_name = 2131297864;

    public static final int record_file_title = 2131297865;

    public static final int record_icon = 2131297866;

    public static final int record_list_footer_view = 2131297867;

    public static final int recording_file_list_view = 2131297868;

    public static final int rectangles = 2131297869;

    /**
     * recyclerView (2131297870), recycler_view (2131297874) and recyclerview (2131297875) are
     * three different ids. Between the first two lie recycler_exsit, recycler_history and
     * recycler_support, so the spellings are not even adjacent.
     */
    public static final int recyclerView = 2131297870;

    public static final int recycler_exsit = 2131297871;

    public static final int recycler_history = 2131297872;

    public static final int recycler_support = 2131297873;

    public static final int recycler_view = 2131297874;

    public static final int recyclerview = 2131297875;

    public static final int redo_button = 2131297876;

    public static final int refresh = 2131297877;

    public static final int refresh_airtime = 2131297878;

    public static final int refund_confirm = 2131297879;

    public static final int refund_root_view = 2131297880;

    public static final int relative_root = 2131297881;

    public static final int remaining_characters = 2131297882;

    public static final int remember_this_choice_checkbox = 2131297883;

    public static final int remove_container = 2131297884;

    public static final int remove_view = 2131297885;

    public static final int remove_view_content = 2131297886;

    public static final int remove_view_icon = 2131297887;

    public static final int remove_view_text = 2131297888;

    public static final int report_drawn = 2131297889;

    public static final int report_this_number = 2131297890;

    public static final int report_this_number_next = 2131297891;

    public static final int report_this_number_stub = 2131297892;

    public static final int restart = 2131297893;

    public static final int reverse = 2131297894;

    public static final int reverseSawtooth = 2131297895;

    public static final int right = 2131297896;

    public static final int rightToLeft = 2131297897;

    public static final int right_big_image = 2131297898;

    public static final int right_bound = 2131297899;

    public static final int right_icon = 2131297900;

    public static final int right_layout = 2131297901;

    public static final int right_side = 2131297902;

    public static final int rl_button = 2131297903;

    public static final int rl_search_history_layout = 2131297904;

    public static final int rl_title = 2131297905;

    /**
     * root (2131297906), rootView (2131297907), root_item (2131297908), root_ll (2131297909) and
     * root_view (2131297910) run consecutively. rootView and root_view are still two values that
     * never compare equal.
     */
    public static final int root = 2131297906;

    public static final int rootView = 2131297907;

    public static final int root_item = 2131297908;

    public static final int root_ll = 2131297909;

    public static final int root_view = 2131297910;

    public static final int round = 2131297911;

    public static final int rounded = 2131297912;

    public static final int row = 2131297913;

    public static final int row_index_key = 2131297914;

    public static final int row_reverse = 2131297915;

    public static final int rtl = 2131297916;

    public static final int rtt_button_accept_request = 2131297917;

    public static final int rtt_button_decline_request = 2131297918;

    public static final int rtt_call_badge = 2131297919;

    public static final int rtt_chat_avatar = 2131297920;

    public static final int rtt_chat_input = 2131297921;

    public static final int rtt_chat_message = 2131297922;

    public static final int rtt_chat_message_container = 2131297923;

    public static final int rtt_chat_submit_button = 2131297924;

    public static final int rtt_chat_timestamp = 2131297925;

    public static final int rtt_end_call_button = 2131297926;

    public static final int rtt_name_or_number = 2131297927;

    public static final int rtt_on_hold_banner = 2131297928;

    public static final int rtt_overflow_button = 2131297929;

    public static final int rtt_recycler_view = 2131297930;

    public static final int rtt_status_banner = 2131297931;

    public static final int rtt_timer = 2131297932;

    public static final int rv_lang_lists = 2131297933;

    public static final int rv_result_uplink = 2131297934;

    public static final int rv_tts_voices_support = 2131297935;

    public static final int safe_tip_str = 2131297936;

    public static final int safe_tip_view = 2131297937;

    public static final int save = 2131297938;

    public static final int saveModeTip = 2131297939;

    public static final int save_btn = 2131297940;

    public static final int save_button = 2131297941;

    public static final int save_layout = 2131297942;

    public static final int save_non_transition_alpha = 2131297943;

    public static final int save_overlay_view = 2131297944;

    public static final int sawtooth = 2131297945;

    public static final int scale = 2131297946;

    public static final int screen = 2131297947;

    public static final int scroll = 2131297948;

    public static final int scrollIndicatorDown = 2131297949;

    public static final int scrollIndicatorUp = 2131297950;

    /**
     * scrollView (2131297951), scroll_view (2131297952) and scrollview (2131297954) are distinct,
     * with scrollable (2131297953) between the last two because 'a' (97) is lower than 'v' (118).
     */
    public static final int scrollView = 2131297951;

    public static final int scroll_view = 2131297952;

    public static final int scrollable = 2131297953;

    public static final int scrollview = 2131297954;

    public static final int search_action_image = 2131297955;

    public static final int search_action_text = 2131297956;

    public static final int search_and_section_back = 2131297957;

    public static final int search_back_button = 2131297958;

    public static final int search_badge = 2131297959;

    public static final int search_bar = 2131297960;

    public static final int search_box_collapsed = 2131297961;

    public static final int search_box_expanded = 2131297962;

    public static final int search_box_start_search = 2131297963;

    public static final int search_button = 2131297964;

    public static final int search_close_btn = 2131297965;

    public static final int search_close_button = 2131297966;

    public static final int search_container = 2131297967;

    public static final int search_content = 2131297968;

    public static final int search_content_viewstub = 2131297969;

    public static final int search_edit_frame = 2131297970;

    public static final int search_fragment_container = 2131297971;

    public static final int search_go_btn = 2131297972;

    public static final int search_item_text = 2131297973;

    public static final int search_mag_icon = 2131297974;

    public static final int search_magnifying_glass = 2131297975;

    public static final int search_menu_item = 2131297976;

    public static final int search_plate = 2131297977;

    public static final int search_progress = 2131297978;

    public static final int search_progress_bar_viewstub = 2131297979;

    public static final int search_src_text = 2131297980;

    public static final int search_view = 2131297981;

    public static final int search_view_container = 2131297982;

    public static final int search_voice_btn = 2131297983;

    public static final int secondary = 2131297984;

    public static final int secondary_action = 2131297985;

    public static final int secondary_action_raised = 2131297986;

    public static final int secondary_sereen = 2131297987;

    public static final int secondary_text = 2131297988;

    public static final int seekbar = 2131297989;

    public static final int seekbar_value = 2131297990;

    public static final int select_all = 2131297991;

    public static final int select_contract_type = 2131297992;

    public static final int select_count_tv = 2131297993;

    public static final int select_dialog_list = 2131297994;

    public static final int select_dialog_listview = 2131297995;

    public static final int select_items = 2131297996;

    public static final int select_voice_items_layout = 2131297997;

    public static final int selectable_text_view = 2131297998;

    public static final int selectall = 2131297999;

    public static final int selected = 2131298000;

    public static final int selected_icon = 2131298001;

    public static final int selection_all = 2131298002;

    public static final int selection_back = 2131298003;

    public static final int selection_bar = 2131298004;

    public static final int selection_close = 2131298005;

    public static final int selection_count_button = 2131298006;

    public static final int selection_count_text = 2131298007;

    public static final int selection_title = 2131298008;

    public static final int selection_type = 2131298009;

    public static final int selection_view = 2131298010;

    public static final int send_and_call_button = 2131298011;

    public static final int send_and_call_text = 2131298012;

    public static final int send_message = 2131298013;

    public static final int send_message_container = 2131298014;

    public static final int service_code = 2131298015;

    public static final int session_string = 2131298016;

    public static final int sessions_recycler_view = 2131298017;

    public static final int setPrimary = 2131298018;

    public static final int set_def_app_str = 2131298019;

    public static final int settings_header_sounds_and_vibration = 2131298020;

    /**
     * seven holds 2131298021 and seven_button holds 2131298022, between
     * settings_header_sounds_and_vibration and share_btn. This is another digit word whose value
     * follows only its spelling.
     */
    public static final int seven = 2131298021;

    public static final int seven_button = 2131298022;

    public static final int share_btn = 2131298023;

    public static final int sharedValueSet = 2131298024;

    public static final int sharedValueUnset = 2131298025;

    public static final int sharetext = 2131298026;

    public static final int sharevcard = 2131298027;

    public static final int shortcut = 2131298028;

    public static final int showCustom = 2131298029;

    public static final int showHome = 2131298030;

    public static final int showTitle = 2131298031;

    public static final int show_pay_method_recycler_view = 2131298032;

    public static final int show_tv_package = 2131298033;

    /**
     * sim1 (2131298034) and sim2 (2131298035) are consecutive, so sim1 + 1 gives sim2. The same
     * holds for switch_sim1/switch_sim2 (2131298150/2131298151), drop_sim1/drop_sim2
     * (2131296885/2131296886) and float_sim1/float_sim2 (2131297017/2131297018).
     */
    public static final int sim1 = 2131298034;

    public static final int sim2 = 2131298035;

    public static final int sim_board_call_detail_nsv = 2131298036;

    public static final int sim_board_content_item_string = 2131298037;

    public static final int sim_board_head_talk_duration = 2131298038;

    public static final int sim_board_head_talk_times = 2131298039;

    public static final int sim_board_tool_bar = 2131298040;

    public static final int sim_card_icon = 2131298041;

    public static final int sim_card_layout = 2131298042;

    public static final int sim_card_layout_stub = 2131298043;

    public static final int sim_contact_sub_id = 2131298044;

    public static final int sim_img = 2131298045;

    public static final int sim_label = 2131298046;

    public static final int sim_name = 2131298047;

    public static final int sim_number = 2131298048;

    public static final int sim_pos = 2131298049;

    public static final int sim_view = 2131298050;

    public static final int sin = 2131298051;

    public static final int situation_required = 2131298052;

    public static final int situation_required_et = 2131298053;

    public static final int situation_required_et_count = 2131298054;

    public static final int siv_bg_style4 = 2131298055;

    /**
     * six (2131298056) and six_button (2131298057) come after situation_required_et_count and
     * siv_bg_style4. "six" sorts after "siv" because 'x' (120) is higher than 'v' (118).
     */
    public static final int six = 2131298056;

    public static final int six_button = 2131298057;

    public static final int skipCollapsed = 2131298058;

    public static final int skipped = 2131298059;

    public static final int slide = 2131298060;

    /**
     * slidingDrawer (2131298061) and slidingdrawer (2131298062) differ only in the case of one
     * letter but hold different values. Code must use the exact casing it means.
     */
    public static final int slidingDrawer = 2131298061;

    public static final int slidingdrawer = 2131298062;

    public static final int snackbar_action = 2131298063;

    public static final int snackbar_coordinator = 2131298064;

    public static final int snackbar_layout = 2131298065;

    public static final int snackbar_text = 2131298066;

    public static final int snap = 2131298067;

    public static final int snapMargins = 2131298068;

    public static final int software = 2131298069;

    public static final int soundButton = 2131298070;

    public static final int sound_select = 2131298071;

    public static final int sourceIcon = 2131298072;

    public static final int south = 2131298073;

    public static final int space = 2131298074;

    public static final int space_around = 2131298075;

    public static final int space_between = 2131298076;

    public static final int space_checkbox = 2131298077;

    public static final int space_evenly = 2131298078;

    public static final int space_hios = 2131298079;

    public static final int space_top = 2131298080;

    public static final int space_xos = 2131298081;

    public static final int spacer = 2131298082;

    public static final int speakerButton = 2131298083;

    public static final int speakerRL = 2131298084;

    public static final int speaker_img = 2131298085;

    public static final int speaker_img_relative = 2131298086;

    public static final int special_effects_controller_view_tag = 2131298087;

    public static final int speech_layout = 2131298088;

    public static final int speed_dial_add_button = 2131298089;

    public static final int speed_dial_empty_content_view = 2131298090;

    public static final int speed_dial_header_text = 2131298091;

    public static final int speed_dial_recycler_view = 2131298092;

    public static final int spherical_view = 2131298093;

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

    public static final int star = 2131298106;

    public static final int starred_contact_context_menu_title = 2131298107;

    public static final int start = 2131298108;

    public static final int startHorizontal = 2131298109;

    public static final int startToEnd = 2131298110;

    public static final int startVertical = 2131298111;

    public static final int start_btn = 2131298112;

    public static final int state = 2131298113;

    public static final int stateProgressBar = 2131298114;

    public static final int staticLayout = 2131298115;

    public static final int staticPostLayout = 2131298116;

    public static final int status_bar_latest_event_content = 2131298117;

    public static final int stop = 2131298118;

    public static final int stretch = 2131298119;

    public static final int stubDots = 2131298120;

    public static final int stubTextPrimary = 2131298121;

    public static final int stubTextSecondary = 2131298122;

    public static final int sub_header = 2131298123;

    public static final int subject_list = 2131298124;

    public static final int submenuarrow = 2131298125;

    public static final int submit_area = 2131298126;

    public static final int subtitle = 2131298127;

    public static final int summary = 2131298128;

    public static final int summary_create_time = 2131298129;

    public static final int summary_delete_button = 2131298130;

    public static final int summary_file_checkbox = 2131298131;

    public static final int summary_file_list_view = 2131298132;

    public static final int summary_file_name = 2131298133;

    public static final int summary_function_switch = 2131298134;

    public static final int summary_launch_note = 2131298135;

    public static final int summary_list_footer_view = 2131298136;

    public static final int supportScrollUp = 2131298137;

    public static final int sure_fill_pin = 2131298138;

    public static final int surface_view = 2131298139;

    public static final int sv = 2131298140;

    public static final int swapCameraButton = 2131298141;

    public static final int swapCameraRL = 2131298142;

    public static final int swap_camera_button = 2131298143;

    public static final int swipe_refresh = 2131298144;

    public static final int switchOnHoldRL = 2131298145;

    public static final int switchWidget = 2131298146;

    public static final int switch_Real_time = 2131298147;

    public static final int switch_func = 2131298148;

    public static final int switch_mute_voice = 2131298149;

    public static final int switch_sim1 = 2131298150;

    public static final int switch_sim2 = 2131298151;

    public static final int switcher = 2131298152;

    public static final int switcher_layout = 2131298153;

    public static final int switcher_text = 2131298154;

    public static final int tabMode = 2131298155;

    public static final int tab_layout_text = 2131298156;

    public static final int tablayout = 2131298157;

    public static final int tablayout_underline = 2131298158;

    public static final int tag_accessibility_actions = 2131298159;

    public static final int tag_accessibility_clickable_spans = 2131298160;

    public static final int tag_accessibility_heading = 2131298161;

    public static final int tag_accessibility_pane_title = 2131298162;

    public static final int tag_on_apply_window_listener = 2131298163;

    public static final int tag_on_receive_content_listener = 2131298164;

    public static final int tag_on_receive_content_mime_types = 2131298165;

    public static final int tag_screen_reader_focusable = 2131298166;

    public static final int tag_star_flag = 2131298167;

    public static final int tag_state_description = 2131298168;

    public static final int tag_transition_group = 2131298169;

    public static final int tag_unhandled_key_event_manager = 2131298170;

    public static final int tag_unhandled_key_listeners = 2131298171;

    public static final int tag_window_insets_animation_callback = 2131298172;

    /**
     * ten_button holds 2131298173. It is the only ten-named field and sits between
     * tag_window_insets_animation_callback and test_view, so it has no fixed offset from
     * nine_button (2131297559) or any other digit button.
     */
    public static final int ten_button = 2131298173;

    public static final int test_view = 2131298174;

    /**
     * text (2131298175), text2 (2131298176) and textCounter (2131298177) follow the
     * digit-before-capital order: '2' (50) is lower than 'C' (67). The text_ names come after all
     * the textX camelCase names.
     */
    public static final int text = 2131298175;

    public static final int text2 = 2131298176;

    public static final int textCounter = 2131298177;

    public static final int textEnd = 2131298178;

    public static final int textParentLayout = 2131298179;

    public static final int textSpacerNoButtons = 2131298180;

    public static final int textSpacerNoTitle = 2131298181;

    public static final int textStart = 2131298182;

    public static final int textTop = 2131298183;

    /**
     * textView (2131298184) and textView3 (2131298185) are consecutive, and textWatcher
     * (2131298186) follows because 'W' (87) is higher than 'V' (86).
     */
    public static final int textView = 2131298184;

    public static final int textView3 = 2131298185;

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

    public static final int texture_view = 2131298206;

    public static final int theme_badge = 2131298207;

    public static final int third_icon = 2131298208;

    /**
     * three holds 2131298209, three_button 2131298210 and three_line_ll 2131298211, all after
     * third_icon. "thi" sorts below "thr" because 'i' (105) is lower than 'r' (114).
     */
    public static final int three = 2131298209;

    public static final int three_button = 2131298210;

    public static final int three_line_ll = 2131298211;

    public static final int time = 2131298212;

    public static final int tip = 2131298213;

    public static final int tips = 2131298214;

    public static final int title = 2131298215;

    public static final int titleDividerNoCustom = 2131298216;

    public static final int title_desc = 2131298217;

    public static final int title_edit_view = 2131298218;

    public static final int title_group = 2131298219;

    public static final int title_other_charger = 2131298220;

    public static final int title_template = 2131298221;

    public static final int title_tv = 2131298222;

    public static final int to_set_def_app = 2131298223;

    public static final int to_speech_button = 2131298224;

    public static final int toggle = 2131298225;

    public static final int toggle_switch = 2131298226;

    public static final int tool_bar_recharge_king = 2131298227;

    public static final int tool_bar_stk = 2131298228;

    public static final int toolbar = 2131298229;

    public static final int toolbar_frame = 2131298230;

    public static final int toolbar_parent = 2131298231;

    public static final int top = 2131298232;

    public static final int topPanel = 2131298233;

    public static final int topToBottom = 2131298234;

    public static final int top_corners_round = 2131298235;

    public static final int top_up_date = 2131298236;

    public static final int top_up_date_frame = 2131298237;

    public static final int top_up_input_view = 2131298238;

    public static final int top_up_scroll = 2131298239;

    public static final int topview_layout = 2131298240;

    public static final int tos_message_details = 2131298241;

    public static final int tos_message_title = 2131298242;

    public static final int totalContactsText = 2131298243;

    public static final int total_duration_text = 2131298244;

    public static final int touch_outside = 2131298245;

    public static final int traffic_detail = 2131298246;

    public static final int traffic_detail_recycler_view = 2131298247;

    public static final int traffic_filter = 2131298248;

    public static final int traffic_progressbar = 2131298249;

    public static final int traffic_rank_num = 2131298250;

    public static final int traffic_tip = 2131298251;

    public static final int traffic_toolbar = 2131298252;

    public static final int transcription_branding = 2131298253;

    public static final int transcription_text = 2131298254;

    public static final int transitionToEnd = 2131298255;

    public static final int transitionToStart = 2131298256;

    public static final int transition_current_scene = 2131298257;

    public static final int transition_layout_save = 2131298258;

    public static final int transition_position = 2131298259;

    public static final int transition_scene_layoutid_cache = 2131298260;

    public static final int transition_transform = 2131298261;

    public static final int translation_layout = 2131298262;

    public static final int translation_view = 2131298263;

    public static final int triangle = 2131298264;

    public static final int tv1 = 2131298265;

    public static final int tv2 = 2131298266;

    public static final int tvTagName = 2131298267;

    public static final int tv_announcement = 2131298268;

    public static final int tv_assistant_title = 2131298269;

    public static final int tv_contact = 2131298270;

    public static final int tv_contact_count = 2131298271;

    public static final int tv_contact_search_item = 2131298272;

    public static final int tv_delete = 2131298273;

    public static final int tv_desc = 2131298274;

    public static final int tv_detail_root = 2131298275;

    public static final int tv_dir_lan = 2131298276;

    public static final int tv_download = 2131298277;

    public static final int tv_et_root_view = 2131298278;

    public static final int tv_harassment_title = 2131298279;

    public static final int tv_label = 2131298280;

    public static final int tv_lang = 2131298281;

    public static final int tv_lang_subtitle = 2131298282;

    public static final int tv_lang_title = 2131298283;

    public static final int tv_language_tags = 2131298284;

    public static final int tv_left_mask = 2131298285;

    public static final int tv_message = 2131298286;

    public static final int tv_my = 2131298287;

    public static final int tv_my_title = 2131298288;

    public static final int tv_name = 2131298289;

    public static final int tv_number = 2131298290;

    public static final int tv_numbers = 2131298291;

    public static final int tv_open = 2131298292;

    public static final int tv_package_desc = 2131298293;

    public static final int tv_package_name = 2131298294;

    public static final int tv_package_radio_bt = 2131298295;

    public static final int tv_package_recycler_view = 2131298296;

    public static final int tv_package_view = 2131298297;

    public static final int tv_pop_tips = 2131298298;

    public static final int tv_result_left_asr = 2131298299;

    public static final int tv_result_left_translate = 2131298300;

    public static final int tv_result_right_asr = 2131298301;

    public static final int tv_result_right_llm = 2131298302;

    public static final int tv_result_right_translate = 2131298303;

    public static final int tv_right_mask = 2131298304;

    public static final int tv_scan_desc = 2131298305;

    public static final int tv_setting_title = 2131298306;

    public static final int tv_spinner = 2131298307;

    public static final int tv_src_lan = 2131298308;

    public static final int tv_status = 2131298309;

    public static final int tv_tips = 2131298310;

    public static final int tv_tips_other = 2131298311;

    public static final int tv_title = 2131298312;

    public static final int tv_voice = 2131298313;

    public static final int tv_you = 2131298314;

    /**
     * two holds 2131298315 and two_button 2131298316. The two_button_answer_ and
     * two_button_decline_ names then run to 2131298321 before two_line_ll (2131298322), because
     * "two_button" is a prefix of each of them.
     */
    public static final int two = 2131298315;

    public static final int two_button = 2131298316;

    public static final int two_button_answer_button = 2131298317;

    public static final int two_button_answer_label = 2131298318;

    public static final int two_button_decline_button = 2131298319;

    public static final int two_button_decline_label = 2131298320;

    public static final int two_button_hint_text = 2131298321;

    public static final int two_line_ll = 2131298322;

    public static final int type = 2131298323;

    public static final int u_life_item_root = 2131298324;

    public static final int u_life_title_more = 2131298325;

    public static final int u_life_title_name = 2131298326;

    public static final int u_life_ussd_icon = 2131298327;

    public static final int u_life_ussd_name = 2131298328;

    public static final int uc_pro_toolbar = 2131298329;

    public static final int uc_pro_usage_content = 2131298330;

    public static final int ulfe_go_test = 2131298331;

    public static final int ulife_appbar_layout = 2131298332;

    public static final int ulife_banner_call_duration = 2131298333;

    public static final int ulife_banner_data_usage = 2131298334;

    public static final int ulife_banner_phone_number = 2131298335;

    public static final int ulife_banner_recycler_view = 2131298336;

    public static final int ulife_delete_ussd_item = 2131298337;

    public static final int ulife_dismiss = 2131298338;

    public static final int ulife_edit_ussd_item = 2131298339;

    public static final int ulife_empty_view_stub = 2131298340;

    public static final int ulife_merchant_recycler_view = 2131298341;

    public static final int ulife_process_container = 2131298342;

    public static final int ulife_root_view = 2131298343;

    public static final int ulife_scroll_view = 2131298344;

    public static final int ulife_tab_layout = 2131298345;

    public static final int ulife_tag_view = 2131298346;

    public static final int ulife_test_item_str = 2131298347;

    public static final int ulife_tool_bar_layout = 2131298348;

    public static final int unchecked = 2131298349;

    public static final int uniform = 2131298350;

    public static final int unitDip = 2131298351;

    public static final int unitIn = 2131298352;

    public static final int unitMm = 2131298353;

    public static final int unitPt = 2131298354;

    public static final int unitPx = 2131298355;

    public static final int unitSp = 2131298356;

    public static final int unlabeled = 2131298357;

    public static final int up = 2131298358;

    public static final int useLogo = 2131298359;

    public static final int use_language_message = 2131298360;

    public static final int use_language_title = 2131298361;

    public static final int user_protocol = 2131298362;

    public static final int username_edit = 2131298363;

    public static final int username_label = 2131298364;

    public static final int ussd_label = 2131298365;

    public static final int ussd_sim_icon = 2131298366;

    public static final int verified_call = 2131298367;

    public static final int verified_icon = 2131298368;

    public static final int vertical = 2131298369;

    public static final int vertical_only = 2131298370;

    public static final int videoControlsRL = 2131298371;

    public static final int video_bg = 2131298372;

    public static final int video_bkg = 2131298373;

    public static final int video_call = 2131298374;

    public static final int video_call_badge = 2131298375;

    public static final int video_call_container = 2131298376;

    public static final int video_call_lte_to_wifi_failed_checkbox = 2131298377;

    public static final int video_overlay = 2131298378;

    public static final int videocallStatuLL = 2131298379;

    public static final int videocall_downgrade_audio = 2131298380;

    public static final int videocall_end_call = 2131298381;

    public static final int videocall_fullscreen_background = 2131298382;

    public static final int videocall_green_screen_background = 2131298383;

    public static final int videocall_mute_button = 2131298384;

    public static final int videocall_mute_video = 2131298385;

    public static final int videocall_on_hold_banner = 2131298386;

    public static final int videocall_preview_off_blurred_image_view = 2131298387;

    public static final int videocall_preview_root = 2131298388;

    public static final int videocall_remote_off_blurred_image_view = 2131298389;

    public static final int videocall_remote_video_off = 2131298390;

    public static final int videocall_speaker_button = 2131298391;

    public static final int videocall_switch_controls = 2131298392;

    public static final int videocall_switch_on_hold = 2131298393;

    public static final int videocall_switch_video = 2131298394;

    public static final int videocall_video_controls_container = 2131298395;

    public static final int videocall_video_off = 2131298396;

    public static final int videocall_video_preview = 2131298397;

    public static final int videocall_video_preview_mute_overlay = 2131298398;

    public static final int videocall_video_preview_off_overlay = 2131298399;

    public static final int videocall_video_preview_placeholder = 2131298400;

    public static final int videocall_video_remote = 2131298401;

    public static final int videoshow_navigation_mask = 2131298402;

    public static final int videoshow_statusbar_mask = 2131298403;

    public static final int view = 2131298404;

    /**
     * viewPager (2131298405), viewpager (2131298427) and viewpager2 (2131298428) are three
     * separate values. The capital-P spelling sorts far earlier because 'P' (80) is lower than
     * every view_ and viewp continuation.
     */
    public static final int viewPager = 2131298405;

    public static final int view_call_record_list = 2131298406;

    public static final int view_check = 2131298407;

    public static final int view_code = 2131298408;

    public static final int view_count_down = 2131298409;

    public static final int view_divider = 2131298410;

    public static final int view_line = 2131298411;

    public static final int view_loadingw = 2131298412;

    public static final int view_offset_helper = 2131298413;

    public static final int view_overflow = 2131298414;

    public static final int view_service = 2131298415;

    public static final int view_space = 2131298416;

    public static final int view_status = 2131298417;

    public static final int view_stub = 2131298418;

    public static final int view_stub_empty_card_board_view = 2131298419;

    public static final int view_stub_empty_traffic_detail = 2131298420;

    public static final int view_switch = 2131298421;

    public static final int view_transition = 2131298422;

    public static final int view_tree_lifecycle_owner = 2131298423;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298424;

    public static final int view_tree_saved_state_registry_owner = 2131298425;

    public static final int view_tree_view_model_store_owner = 2131298426;

    public static final int viewpager = 2131298427;

    public static final int viewpager2 = 2131298428;

    /**
     * viewpump_tag_id holds 2131298429, right after viewpager2. Within "viewp" the next letters
     * compare 'a' (97) against 'u' (117), so "viewpager" comes first.
     */
    public static final int viewpump_tag_id = 2131298429;

    public static final int viewstub_call_count_times = 2131298430;

    public static final int viewstub_call_type_location = 2131298431;

    public static final int viewstub_contactgrid_forwardNumber = 2131298432;

    public static final int viewstub_dialpad_delete = 2131298433;

    public static final int viewstub_dialpad_digitedit = 2131298434;

    public static final int viewstub_dialpad_overflow = 2131298435;

    public static final int viewstub_empty_callloglist_view = 2131298436;

    public static final int viewstub_empty_contacts_view = 2131298437;

    public static final int viewstub_empty_search_view = 2131298438;

    public static final int viewstub_search_account_label = 2131298439;

    public static final int viewstub_search_call_info = 2131298440;

    public static final int viewstub_search_label_number = 2131298441;

    public static final int viewstub_sim_card_icon = 2131298442;

    public static final int viewstub_ussd_label = 2131298443;

    public static final int visible = 2131298444;

    public static final int visible_removing_fragment_view_tag = 2131298445;

    public static final int voice_bkg = 2131298446;

    public static final int voice_btn = 2131298447;

    public static final int voice_button = 2131298448;

    public static final int voice_call_container = 2131298449;

    public static final int voice_data_loading = 2131298450;

    public static final int voice_of_other = 2131298451;

    public static final int voice_pop = 2131298452;

    public static final int voice_root = 2131298453;

    public static final int voice_search_button = 2131298454;

    public static final int voicecall_answer = 2131298455;

    public static final int voicemail_alert_details = 2131298456;

    public static final int voicemail_alert_header = 2131298457;

    public static final int voicemail_alert_primary_button = 2131298458;

    public static final int voicemail_image = 2131298459;

    public static final int voicemail_tos_button_accept = 2131298460;

    public static final int voicemail_tos_button_decline = 2131298461;

    public static final int vp2_indicator_view = 2131298462;

    public static final int wait_background = 2131298463;

    public static final int warn_style = 2131298464;

    public static final int web_parent_layout_id = 2131298465;

    /**
     * webview (2131298466) sits among the late w names. Its only link to mWebview is the spelling;
     * their values differ, as with every other pair of names in this class.
     */
    public static final int webview = 2131298466;

    public static final int west = 2131298467;

    public static final int whats_app_call = 2131298468;

    public static final int whats_app_layout_stub = 2131298469;

    public static final int whats_app_sms = 2131298470;

    public static final int whats_app_video = 2131298471;

    public static final int when_playing = 2131298472;

    public static final int widget_drag_bar = 2131298473;

    public static final int wifi_icon = 2131298474;

    public static final int window_location = 2131298475;

    public static final int window_name = 2131298476;

    public static final int window_number = 2131298477;

    public static final int window_number_line = 2131298478;

    public static final int withText = 2131298479;

    public static final int with_icon = 2131298480;

    public static final int withinBounds = 2131298481;

    public static final int work_icon = 2131298482;

    public static final int wrap = 2131298483;

    public static final int wrap_content = 2131298484;

    public static final int wrap_content_constrained = 2131298485;

    public static final int wrap_reverse = 2131298486;

    public static final int x_left = 2131298487;

    public static final int x_right = 2131298488;

    public static final int year = 2131298489;

    public static final int yearToggle = 2131298490;

    public static final int yearWheel = 2131298491;

    /**
     * zero (2131298492) is the last digit word and the second-to-last field. A ten-digit keypad
     * lookup needs the ten values eight, five, four, nine, one, seven, six, three, two and zero
     * named one by one, since they fall at ten scattered places in the run.
     */
    public static final int zero = 2131298492;

    /**
     * zoom is the final name, at position 2237, and 2131296256 + 2237 = 2131298493, so the class
     * holds 2238 constants. The largest value leaves 2147483647 - 2131298493 = 16185154 below
     * Integer.MAX_VALUE, so every value is a positive Java int with no overflow.
     */
    public static final int zoom = 2131298493;
}
