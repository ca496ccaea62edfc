/*
 * Holds a flat table of int constants and nothing else: there are no methods, the lone constructor
 * is private, and the final fields can only be read. Most fields carry a literal at the
 * declaration. That makes them constant variables, and Java copies their values into each class
 * that reads them when that class is built. The rest are declared blank and assigned once in the
 * static initializer at the end. They take effect when this class initializes and cannot serve as
 * switch labels or annotation values. Declarations are largely sorted by name, and that order
 * often departs from the numeric order of the values.
 */
package com.android.contacts;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated and serves purely as a namespace for the static fields. Reading any field from
 * another class triggers initialization of this class. That initialization gives the blank fields
 * their values from the static block before the read completes.
 */
public final class R$style {
    /**
     * The six AEGIS_ fields take 2131951616 through 2131951621 in the order they are declared, and
     * 2131951616 is the smallest value in this class. Name order and number order agree here:
     * AEGIS_XOS_AppCompat sorts after the three AEGIS_Theme_ names because 'X' follows 'T', and it
     * also takes the last value, 2131951621.
     */
    public static final int AEGIS_HIOS_AppCompat = 2131951616;
    public static final int AEGIS_ITEL_AppCompat = 2131951617;
    public static final int AEGIS_Theme_HIOS_AppCompat = 2131951618;
    public static final int AEGIS_Theme_ITEL_AppCompat = 2131951619;
    public static final int AEGIS_Theme_XOS_AppCompat = 2131951620;
    public static final int AEGIS_XOS_AppCompat = 2131951621;
    /**
     * AOSP_Theme_BASE and AOSP_Theme_BASE_HIOS take 2131951622 and 2131951623, continuing straight
     * on from the AEGIS_ run. Uppercase 'AO' sorts before 'Ac' because 'O' is below 'c' in
     * character order, which is why these come ahead of AccountTypeIconStyle. No field here holds
     * 2131951624 through 2131951627, so the next declaration starts at 2131951628.
     */
    public static final int AOSP_Theme_BASE = 2131951622;
    public static final int AOSP_Theme_BASE_HIOS = 2131951623;
    /**
     * AccountTypeIconStyle through AlertDialog_AppCompat_Light run from 2131951628 to 2131951632
     * without a break. The value 2131951633 is not given to any field here, so the Animation_ run
     * that follows begins at 2131951634 rather than immediately after AlertDialog_AppCompat_Light.
     */
    public static final int AccountTypeIconStyle = 2131951628;
    public static final int AccountTypeNameStyle = 2131951629;
    public static final int ActivityTranslucent = 2131951630;
    public static final int AlertDialog_AppCompat = 2131951631;
    public static final int AlertDialog_AppCompat_Light = 2131951632;
    /**
     * The Animation_ run covers 2131951634 to 2131951642 in declaration order. Within it the
     * side-sheet entries go base, Left, Right at 2131951639, 2131951640 and 2131951641, so each
     * suffixed variant in this stretch takes a value just above the name it extends.
     */
    public static final int Animation_AppCompat_Dialog = 2131951634;
    public static final int Animation_AppCompat_DropDownUp = 2131951635;
    public static final int Animation_AppCompat_Tooltip = 2131951636;
    public static final int Animation_Design_BottomSheetDialog = 2131951637;
    public static final int Animation_Material3_BottomSheetDialog = 2131951638;
    public static final int Animation_Material3_SideSheetDialog = 2131951639;
    public static final int Animation_Material3_SideSheetDialog_Left = 2131951640;
    public static final int Animation_Material3_SideSheetDialog_Right = 2131951641;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951642;
    /**
     * AppTheme starts at 2131951646, and no field in this class takes 2131951643 to 2131951645.
     * AppTheme3Rd and AppTheme3Rd_NoActionBar follow at 2131951647 and 2131951648, with the
     * NoActionBar form one above the name it extends.
     */
    public static final int AppTheme = 2131951646;
    public static final int AppTheme3Rd = 2131951647;
    public static final int AppTheme3Rd_NoActionBar = 2131951648;
    /**
     * BASE_STYLE_FOR_OS_COMMONS_ATTR and its _HIOS form take 2131951652 and 2131951653, after an
     * unassigned stretch of 2131951649 to 2131951651. The all-capital 'BASE' sorts ahead of
     * 'Background' because 'A' comes before 'a'. For the same reason these two sit between
     * AppTheme3Rd_NoActionBar and the BackgroundOnlyTheme family.
     */
    public static final int BASE_STYLE_FOR_OS_COMMONS_ATTR = 2131951652;
    public static final int BASE_STYLE_FOR_OS_COMMONS_ATTR_HIOS = 2131951653;
    /**
     * BackgroundOnlyTheme holds the literal 2131951654 and is therefore a constant variable, while
     * its three suffixed forms below are blank and get 2131951655 to 2131951657 from the static
     * block. The four values are consecutive even though they are set in two places. Moving a
     * value between the declaration and the static block leaves the numbering alone and changes
     * only whether the field is a compile-time constant.
     */
    public static final int BackgroundOnlyTheme = 2131951654;
    /**
     * Blank final: the static initializer stores 2131951655 here, and 2131951656 and 2131951657 in
     * the _Itel and _Xos fields. Any access from another class forces this class to initialize
     * first, so such a read sees the assigned value and not the default 0. It is not a constant
     * variable, so it cannot appear as a switch case label or an annotation element value, unlike
     * BackgroundOnlyTheme just above.
     */
    public static final int BackgroundOnlyTheme_Hios;
    public static final int BackgroundOnlyTheme_Itel;
    public static final int BackgroundOnlyTheme_Xos;
    /**
     * BasePreferenceThemeOverlay holds 2131951934, far above its neighbours, which lie between
     * 2131951654 and 2131951658. Its place comes from name order: 'BaseP' sorts before 'Base_'
     * because 'P' is below '_' in character order. Numerically the value belongs just after
     * Base_Widget_MaterialComponents_TextView (2131951933), so finding a field by its value means
     * searching the numbers, not relying on its position here.
     */
    public static final int BasePreferenceThemeOverlay = 2131951934;
    /**
     * The Base_ family resumes the numeric sequence at 2131951658, one above
     * BackgroundOnlyTheme_Xos (2131951657, set in the static block).
     * Base_AlertDialog_AppCompat_Light follows at 2131951659.
     */
    public static final int Base_AlertDialog_AppCompat = 2131951658;
    public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
    public static final int Base_Animation_AppCompat_Dialog = 2131951660;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
    public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
    /**
     * Base_CardView takes 2131951663, directly after the three Base_Animation_ entries at
     * 2131951660 to 2131951662.
     */
    public static final int Base_CardView = 2131951663;
    /**
     * Declaration order and numeric order swap here. Base_DialogWindowTitleBackground_AppCompat
     * (2131951665) is listed before Base_DialogWindowTitle_AppCompat (2131951664) because 'TitleB'
     * sorts ahead of 'Title_', since 'B' is below '_'. The numbers instead put the underscore name
     * first. The same pattern recurs wherever one name continues with a letter and a sibling
     * continues with an underscore.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951665;
    public static final int Base_DialogWindowTitle_AppCompat = 2131951664;
    /**
     * The three Base_MaterialAlertDialog_MaterialComponents_Title_ entries take 2131951666 to
     * 2131951668 in the order Icon, Panel, Text, which is both alphabetical and numeric.
     */
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951666;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951667;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131951668;
    /**
     * Base_TextAppearance_AppCompat starts a run from 2131951669 here to 2131951713 at
     * Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem, with one value per declaration in
     * listed order. Inverse forms take the value right after their base, for example Large at
     * 2131951680 and Large_Inverse at 2131951681.
     */
    public static final int Base_TextAppearance_AppCompat = 2131951669;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131951670;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131951671;
    public static final int Base_TextAppearance_AppCompat_Button = 2131951672;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131951673;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131951674;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131951675;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131951676;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131951677;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131951678;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131951679;
    public static final int Base_TextAppearance_AppCompat_Large = 2131951680;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131951681;
    /**
     * The Light_Widget_PopupMenu pair (2131951682, 2131951683) sits between Large_Inverse and
     * Medium because 'Li' sorts after 'La' and before 'M', and the numbers follow the same order.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951682;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951683;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131951684;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951685;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131951686;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131951687;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951688;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951689;
    public static final int Base_TextAppearance_AppCompat_Small = 2131951690;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131951691;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131951692;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951693;
    public static final int Base_TextAppearance_AppCompat_Title = 2131951694;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131951695;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131951696;
    /**
     * The Widget_ entries under Base_TextAppearance_AppCompat run from ActionBar_Menu at
     * 2131951697 to TextView_SpinnerItem at 2131951713. ActionBar Subtitle, Subtitle_Inverse,
     * Title and Title_Inverse take 2131951698 to 2131951701 in that order.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951697;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951698;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951699;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951700;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951701;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951702;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951703;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131951704;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951705;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951706;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951707;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951708;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951709;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951710;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951711;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131951712;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951713;
    /**
     * After the AppCompat text appearances come three more groups in sequence.
     * Base_TextAppearance_Material3_Search takes 2131951714, the MaterialComponents four take
     * 2131951715 to 2131951718, and the Widget_AppCompat three take 2131951719 to 2131951721.
     * 'Material3' sorts before 'MaterialComponents' because '3' is below 'C'.
     */
    public static final int Base_TextAppearance_Material3_Search = 2131951714;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2131951715;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2131951716;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131951717;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131951718;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951719;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951720;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951721;
    /**
     * Base_ThemeOverlay_ (2131951767 to 2131951783) is declared before Base_Theme_ (2131951722 to
     * 2131951766) because 'ThemeO' sorts ahead of 'Theme_'. The values put Base_Theme_ first.
     * Reading downward, the numbers therefore jump forward here and then drop back by 45 at
     * Base_Theme_AppCompat.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131951767;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951768;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951769;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951770;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951771;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951772;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131951773;
    /**
     * The Material3 overlays take 2131951774 to 2131951778 and the MaterialComponents overlays
     * take 2131951779 to 2131951783. The last of them, the MaterialAlertDialog overlay at
     * 2131951783, is the top of the Base_ThemeOverlay_ range.
     */
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2131951774;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 2131951775;
    public static final int Base_ThemeOverlay_Material3_Dialog = 2131951776;
    public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 2131951777;
    public static final int Base_ThemeOverlay_Material3_TextInputEditText = 2131951778;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951779;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951780;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131951781;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131951782;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951783;
    /**
     * Base_Theme_AppCompat takes 2131951722, one above
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title (2131951721). Numerically the Base_Theme_
     * block follows the text appearances directly, and only the Base_ThemeOverlay_ declarations
     * above break that order.
     */
    public static final int Base_Theme_AppCompat = 2131951722;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131951723;
    public static final int Base_Theme_AppCompat_Dialog = 2131951724;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge holds 2131951728 but is listed before Dialog_Alert
     * (2131951725), Dialog_FixedSize (2131951726) and Dialog_MinWidth (2131951727). Name order
     * puts 'DialogW' before 'Dialog_', while the numbers give each of those three Dialog_ variants
     * a value before DialogWhenLarge.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131951728;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131951725;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131951726;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131951727;
    /**
     * The Light entries repeat the dialog layout one level down. Light is 2131951729,
     * DarkActionBar 2131951730 and Dialog 2131951731, and the three Dialog_ forms take 2131951732
     * to 2131951734. Light_DialogWhenLarge comes last at 2131951735, though it is declared before
     * those three.
     */
    public static final int Base_Theme_AppCompat_Light = 2131951729;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131951730;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131951731;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951735;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951732;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951733;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951734;
    /**
     * Base_Theme_Material3_Dark spans 2131951736 to 2131951741. DialogWhenLarge (2131951740) again
     * follows Dialog_FixedSize (2131951739) in value while preceding it in the listing, and
     * SideSheetDialog closes the Dark group at 2131951741.
     */
    public static final int Base_Theme_Material3_Dark = 2131951736;
    public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 2131951737;
    public static final int Base_Theme_Material3_Dark_Dialog = 2131951738;
    public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 2131951740;
    public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 2131951739;
    public static final int Base_Theme_Material3_Dark_SideSheetDialog = 2131951741;
    /**
     * Base_Theme_Material3_Light mirrors the Dark group six values higher, at 2131951742 to
     * 2131951747, with each Light entry at its Dark counterpart plus 6. For example, Dark_Dialog
     * is 2131951738 and Light_Dialog is 2131951744.
     */
    public static final int Base_Theme_Material3_Light = 2131951742;
    public static final int Base_Theme_Material3_Light_BottomSheetDialog = 2131951743;
    public static final int Base_Theme_Material3_Light_Dialog = 2131951744;
    public static final int Base_Theme_Material3_Light_DialogWhenLarge = 2131951746;
    public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 2131951745;
    public static final int Base_Theme_Material3_Light_SideSheetDialog = 2131951747;
    /**
     * Base_Theme_MaterialComponents runs from 2131951748 to 2131951766. Bridge and CompactMenu
     * follow the base at 2131951749 and 2131951750. Dialog, its four Dialog_ variants and
     * DialogWhenLarge take 2131951751 to 2131951756, with DialogWhenLarge listed first among the
     * variants but numbered last.
     */
    public static final int Base_Theme_MaterialComponents = 2131951748;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131951749;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131951750;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131951751;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951756;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951752;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951753;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951754;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951755;
    /**
     * The Light subgroup takes 2131951757 to 2131951766. Its top value, Light_DialogWhenLarge at
     * 2131951766, is one below Base_ThemeOverlay_AppCompat (2131951767). Together the two Base_
     * theme blocks fill 2131951722 to 2131951783 with every value held by exactly one declaration.
     */
    public static final int Base_Theme_MaterialComponents_Light = 2131951757;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951758;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951759;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951760;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951761;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951766;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951762;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951763;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951764;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951765;
    /**
     * Inside the Base_V14_ group the ThemeOverlay_ entries (2131951801 to 2131951806) again
     * precede the Theme_ entries (2131951784 to 2131951800) in the listing while following them in
     * value. The Base_V14_Widget entry then takes 2131951807, right after the last overlay.
     */
    public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2131951801;
    public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2131951802;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951803;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951804;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951805;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951806;
    /**
     * Base_V14_Theme_Material3 takes 2131951784 to 2131951791, Dark before Light.
     * Base_V14_Theme_MaterialComponents continues at 2131951792 through 2131951800, including
     * Bridge variants that sit one above the theme they extend, such as Light at 2131951796 and
     * Light_Bridge at 2131951797.
     */
    public static final int Base_V14_Theme_Material3_Dark = 2131951784;
    public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2131951785;
    public static final int Base_V14_Theme_Material3_Dark_Dialog = 2131951786;
    public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 2131951787;
    public static final int Base_V14_Theme_Material3_Light = 2131951788;
    public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2131951789;
    public static final int Base_V14_Theme_Material3_Light_Dialog = 2131951790;
    public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 2131951791;
    public static final int Base_V14_Theme_MaterialComponents = 2131951792;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131951793;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131951794;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131951795;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131951796;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951797;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951798;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951799;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951800;
    public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2131951807;
    /**
     * Base_V21_ follows the same split: the ThemeOverlay_ entries hold 2131951816 to 2131951819
     * but are listed before the Theme_ entries at 2131951808 to 2131951815.
     * Base_V21_Theme_AppCompat at 2131951808 is one above
     * Base_V14_Widget_MaterialComponents_AutoCompleteTextView (2131951807).
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951816;
    public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2131951817;
    public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 2131951818;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951819;
    public static final int Base_V21_Theme_AppCompat = 2131951808;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131951809;
    public static final int Base_V21_Theme_AppCompat_Light = 2131951810;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951811;
    public static final int Base_V21_Theme_MaterialComponents = 2131951812;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131951813;
    public static final int Base_V21_Theme_MaterialComponents_Light = 2131951814;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131951815;
    /**
     * The V22, V23, V24, V26 and V28 entries take consecutive values from 2131951820 to
     * 2131951832, with each version's base theme before its Light form.
     */
    public static final int Base_V22_Theme_AppCompat = 2131951820;
    public static final int Base_V22_Theme_AppCompat_Light = 2131951821;
    public static final int Base_V23_Theme_AppCompat = 2131951822;
    public static final int Base_V23_Theme_AppCompat_Light = 2131951823;
    public static final int Base_V24_Theme_Material3_Dark = 2131951824;
    public static final int Base_V24_Theme_Material3_Dark_Dialog = 2131951825;
    public static final int Base_V24_Theme_Material3_Light = 2131951826;
    public static final int Base_V24_Theme_Material3_Light_Dialog = 2131951827;
    public static final int Base_V26_Theme_AppCompat = 2131951828;
    public static final int Base_V26_Theme_AppCompat_Light = 2131951829;
    /**
     * Base_V26_Widget_AppCompat_Toolbar takes 2131951830, between the V26 Light theme (2131951829)
     * and the first V28 theme (2131951831), because 'Widget' sorts after 'Theme' within V26.
     */
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951830;
    public static final int Base_V28_Theme_AppCompat = 2131951831;
    public static final int Base_V28_Theme_AppCompat_Light = 2131951832;
    /**
     * Base_V7_ comes after Base_V28_ because names compare character by character and '7' is above
     * '2'. The values agree: Base_V7_Theme_AppCompat at 2131951833 follows
     * Base_V28_Theme_AppCompat_Light at 2131951832. This ThemeOverlay_ entry (2131951837) is
     * listed first but numbered after the four Base_V7_Theme_ entries at 2131951833 to 2131951836.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951837;
    public static final int Base_V7_Theme_AppCompat = 2131951833;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131951834;
    public static final int Base_V7_Theme_AppCompat_Light = 2131951835;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951836;
    /**
     * The Base_V7_Widget_ trio takes 2131951838 to 2131951840, ending just below
     * Base_Widget_AppCompat_ActionBar at 2131951841.
     */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951838;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131951839;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951840;
    /**
     * The Base_Widget_AppCompat_ entries cover 2131951841 to 2131951898, one value per
     * declaration. They begin with ActionBar and its Solid, TabBar, TabText and TabView forms at
     * 2131951842 to 2131951845.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131951841;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131951842;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131951843;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131951844;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131951845;
    public static final int Base_Widget_AppCompat_ActionButton = 2131951846;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951847;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131951848;
    public static final int Base_Widget_AppCompat_ActionMode = 2131951849;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131951850;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131951851;
    public static final int Base_Widget_AppCompat_Button = 2131951852;
    /**
     * ButtonBar (2131951858) and ButtonBar_AlertDialog (2131951859) are listed before
     * Button_Borderless (2131951853) because 'ButtonB' sorts ahead of 'Button_'. The five Button_
     * forms nonetheless take 2131951853 to 2131951857 first, and CompoundButton_CheckBox resumes
     * the order at 2131951860.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131951858;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951859;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131951853;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951854;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951855;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131951856;
    public static final int Base_Widget_AppCompat_Button_Small = 2131951857;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951860;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951861;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131951862;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131951863;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951864;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951865;
    public static final int Base_Widget_AppCompat_EditText = 2131951866;
    public static final int Base_Widget_AppCompat_ImageButton = 2131951867;
    /**
     * The Light_ variants of the action bar and popup menu entries take 2131951868 to 2131951875.
     * Light_ActionBar_TabText_Inverse (2131951872) sits right after Light_ActionBar_TabText
     * (2131951871).
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131951868;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951869;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951870;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951871;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951872;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951873;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131951874;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951875;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131951876;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131951877;
    public static final int Base_Widget_AppCompat_ListView = 2131951878;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131951879;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131951880;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131951881;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951882;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131951883;
    /**
     * The ProgressBar and RatingBar entries place their suffixed forms immediately after the base.
     * ProgressBar is 2131951884 and ProgressBar_Horizontal 2131951885; RatingBar is 2131951886,
     * followed by Indicator at 2131951887 and Small at 2131951888.
     */
    public static final int Base_Widget_AppCompat_ProgressBar = 2131951884;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951885;
    public static final int Base_Widget_AppCompat_RatingBar = 2131951886;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131951887;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131951888;
    public static final int Base_Widget_AppCompat_SearchView = 2131951889;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131951890;
    public static final int Base_Widget_AppCompat_SeekBar = 2131951891;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131951892;
    public static final int Base_Widget_AppCompat_Spinner = 2131951893;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131951894;
    public static final int Base_Widget_AppCompat_TextView = 2131951895;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951896;
    public static final int Base_Widget_AppCompat_Toolbar = 2131951897;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951898;
    /**
     * Base_Widget_Design_TabLayout takes 2131951899, one above the last Base_Widget_AppCompat_
     * entry (2131951898). The Base_Widget_Material3_ entries then cover 2131951900 to 2131951919
     * and the Base_Widget_MaterialComponents_ entries 2131951920 to 2131951933, ending just below
     * BasePreferenceThemeOverlay (2131951934).
     */
    public static final int Base_Widget_Design_TabLayout = 2131951899;
    public static final int Base_Widget_Material3_ActionBar_Solid = 2131951900;
    public static final int Base_Widget_Material3_ActionMode = 2131951901;
    public static final int Base_Widget_Material3_BottomNavigationView = 2131951902;
    public static final int Base_Widget_Material3_CardView = 2131951903;
    public static final int Base_Widget_Material3_Chip = 2131951904;
    public static final int Base_Widget_Material3_CollapsingToolbar = 2131951905;
    public static final int Base_Widget_Material3_CompoundButton_CheckBox = 2131951906;
    public static final int Base_Widget_Material3_CompoundButton_RadioButton = 2131951907;
    public static final int Base_Widget_Material3_CompoundButton_Switch = 2131951908;
    /**
     * ExtendedFloatingActionButton (2131951909) and its Icon form (2131951910) precede
     * FloatingActionButton (2131951911) because 'E' sorts before 'F'. The FloatingActionButton
     * Large and Small forms follow at 2131951912 and 2131951913.
     */
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 2131951909;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2131951910;
    public static final int Base_Widget_Material3_FloatingActionButton = 2131951911;
    public static final int Base_Widget_Material3_FloatingActionButton_Large = 2131951912;
    public static final int Base_Widget_Material3_FloatingActionButton_Small = 2131951913;
    public static final int Base_Widget_Material3_Light_ActionBar_Solid = 2131951914;
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2131951915;
    public static final int Base_Widget_Material3_Snackbar = 2131951916;
    public static final int Base_Widget_Material3_TabLayout = 2131951917;
    public static final int Base_Widget_Material3_TabLayout_OnSurface = 2131951918;
    public static final int Base_Widget_Material3_TabLayout_Secondary = 2131951919;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131951920;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131951921;
    public static final int Base_Widget_MaterialComponents_Chip = 2131951922;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131951923;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131951924;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2131951925;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131951926;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131951927;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131951928;
    public static final int Base_Widget_MaterialComponents_Slider = 2131951929;
    public static final int Base_Widget_MaterialComponents_Snackbar = 2131951930;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131951931;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131951932;
    public static final int Base_Widget_MaterialComponents_TextView = 2131951933;
    /**
     * The CONTACT_BASE_COMPACT_STYLE_ trio takes 2131951938 to 2131951940 in the order _HIOS,
     * _ITEL, _XOS, and no field here holds 2131951935 to 2131951937. Uppercase 'CO' sorts ahead of
     * 'Ca', which is why these come before CardView.
     */
    public static final int CONTACT_BASE_COMPACT_STYLE_HIOS = 2131951938;
    public static final int CONTACT_BASE_COMPACT_STYLE_ITEL = 2131951939;
    public static final int CONTACT_BASE_COMPACT_STYLE_XOS = 2131951940;
    /**
     * Blank finals that the static block sets to 2131951941, 2131951942 and 2131951943, continuing
     * straight from CONTACT_BASE_COMPACT_STYLE_XOS (2131951940).
     */
    public static final int CONTACT_BOTTOM_SHEET_DIALOG_HIOS;
    public static final int CONTACT_BOTTOM_SHEET_DIALOG_ITEL;
    public static final int CONTACT_BOTTOM_SHEET_DIALOG_XOS;
    /**
     * Only _HIOS and _XOS forms exist for CONTACT_GROUP_DIALOG_ACTIVITY, and the static block
     * gives them 2131951944 and 2131951945. No field holds 2131951946, so CardView starts at
     * 2131951947.
     */
    public static final int CONTACT_GROUP_DIALOG_ACTIVITY_HIOS;
    public static final int CONTACT_GROUP_DIALOG_ACTIVITY_XOS;
    /**
     * CardView, CardView_Dark and CardView_Light take 2131951947 to 2131951949, and CheckBoxStyle
     * follows at 2131951950.
     */
    public static final int CardView = 2131951947;
    public static final int CardView_Dark = 2131951948;
    public static final int CardView_Light = 2131951949;
    public static final int CheckBoxStyle = 2131951950;
    /**
     * From here to ContactPickerTheme_Xos the values run unbroken from 2131951951 to 2131951967.
     * They alternate between triples assigned in the static block and single literals: the
     * editor-accounts triple (2131951951 to 2131951953), the group-list triple (2131951954 to
     * 2131951956), a literal (2131951957), another triple, and so on.
     */
    public static final int ContactEditorAccountsChangedActivityTheme_Hios;
    public static final int ContactEditorAccountsChangedActivityTheme_Itel;
    public static final int ContactEditorAccountsChangedActivityTheme_Xos;
    public static final int ContactGroupListTheme_Hios;
    public static final int ContactGroupListTheme_Itel;
    public static final int ContactGroupListTheme_Xos;
    /**
     * ContactImportExportSeparatorTextViewStyle carries the literal 2131951957 between two
     * static-block triples, one ending at 2131951956 and one starting at 2131951958. It is
     * therefore a constant variable usable in a switch label, while its neighbours are not.
     */
    public static final int ContactImportExportSeparatorTextViewStyle = 2131951957;
    public static final int ContactListFilterTheme_Hios;
    public static final int ContactListFilterTheme_Itel;
    public static final int ContactListFilterTheme_Xos;
    /**
     * ContactMultiChoiceTheme_ gets 2131951961 to 2131951963 from the static block.
     * ContactOsEditTextStyle (2131951964, a literal) and ContactPickerTheme_ (2131951965 to
     * 2131951967, static block) follow.
     */
    public static final int ContactMultiChoiceTheme_Hios;
    public static final int ContactMultiChoiceTheme_Itel;
    public static final int ContactMultiChoiceTheme_Xos;
    public static final int ContactOsEditTextStyle = 2131951964;
    public static final int ContactPickerTheme_Hios;
    public static final int ContactPickerTheme_Itel;
    public static final int ContactPickerTheme_Xos;
    /**
     * 'ContactT' sorts before 'Contacts' because uppercase 'T' is below lowercase 's'.
     * ContactToolbarNavigationButtonStyle (2131951968) therefore comes after the other 'Contact'
     * names whose next letter is uppercase and before the 'Contacts' names, which start at
     * 2131951969.
     */
    public static final int ContactToolbarNavigationButtonStyle = 2131951968;
    public static final int ContactsActionBarStyle = 2131951969;
    public static final int ContactsActionBarTitleText = 2131951970;
    public static final int ContactsActionBarTitleTextAppCompat = 2131951971;
    public static final int ContactsActionBarTitleTextBlack = 2131951972;
    /**
     * ContactsAlertDialogTheme is a literal (2131951973), while ContactsAlertDialogThemeAppCompat,
     * one above it, gets 2131951974 in the static block. Code that switches on these values can
     * name the first in a case label but not the second.
     */
    public static final int ContactsAlertDialogTheme = 2131951973;
    public static final int ContactsAlertDialogThemeAppCompat;
    /**
     * ContactsExpandToolBarTitleTextAppCompat takes 2131951975, and the static block gives the
     * ContactsPreferencesTheme_ triple below 2131951976 to 2131951978.
     */
    public static final int ContactsExpandToolBarTitleTextAppCompat = 2131951975;
    public static final int ContactsPreferencesTheme_Hios;
    public static final int ContactsPreferencesTheme_Itel;
    public static final int ContactsPreferencesTheme_Xos;
    /**
     * The four DIALER_THEME_FOR_COMPACT entries take 2131951979 to 2131951982 and come ahead of
     * DialerGdprTheme because 'DI' sorts before 'Di'. Each _HIOS form sits one above its plain
     * form, for example NO_ACTIONBAR at 2131951981 and NO_ACTIONBAR_HIOS at 2131951982.
     */
    public static final int DIALER_THEME_FOR_COMPACT = 2131951979;
    public static final int DIALER_THEME_FOR_COMPACT_HIOS = 2131951980;
    public static final int DIALER_THEME_FOR_COMPACT_NO_ACTIONBAR = 2131951981;
    public static final int DIALER_THEME_FOR_COMPACT_NO_ACTIONBAR_HIOS = 2131951982;
    /**
     * DialerGdprTheme holds 2131952002, which leaves the nineteen values 2131951983 to 2131952001
     * held by no field in this class.
     */
    public static final int DialerGdprTheme = 2131952002;
    /**
     * Blank final given 2131952004 by the static block. 2131952003 belongs to no field, and the
     * two DialogButtonStyle_ literals continue at 2131952005 and 2131952006.
     */
    public static final int DialogAnimStyle;
    public static final int DialogButtonStyle_Negative = 2131952005;
    public static final int DialogButtonStyle_Positive = 2131952006;
    /**
     * DirectoryHeaderStyle takes 2131952014 after an unused stretch of 2131952007 to 2131952013.
     * EditKindIconStyle and EditorAccountsIconStyle follow at 2131952015 and 2131952016.
     */
    public static final int DirectoryHeaderStyle = 2131952014;
    public static final int EditKindIconStyle = 2131952015;
    public static final int EditorAccountsIconStyle = 2131952016;
    /**
     * The static block gives EditorActivityTheme_ 2131952017 to 2131952019. The next literal,
     * FilterActionButtonStyle, is 2131952030, so 2131952020 to 2131952029 are unused here.
     */
    public static final int EditorActivityTheme_Hios;
    public static final int EditorActivityTheme_Itel;
    public static final int EditorActivityTheme_Xos;
    public static final int FilterActionButtonStyle = 2131952030;
    /**
     * FullScreenDialogAnimationStyle takes 2131952031 and HiOSPreference 2131952033, skipping
     * 2131952032.
     */
    public static final int FullScreenDialogAnimationStyle = 2131952031;
    public static final int HiOSPreference = 2131952033;
    /**
     * The static block fills ImportVCardTheme_ with 2131952037 to 2131952039. No field holds
     * 2131952034 to 2131952036 before it or 2131952040 to 2131952056 after it, so ItelPreference
     * starts at 2131952057.
     */
    public static final int ImportVCardTheme_Hios;
    public static final int ImportVCardTheme_Itel;
    public static final int ImportVCardTheme_Xos;
    public static final int ItelPreference = 2131952057;
    /**
     * The three LightToolbar entries take 2131952058 to 2131952060, and ListViewStyle takes
     * 2131952061.
     */
    public static final int LightToolbarNavigationButtonStyle = 2131952058;
    public static final int LightToolbarStyle = 2131952059;
    public static final int LightToolbarThemeOverlay = 2131952060;
    public static final int ListViewStyle = 2131952061;
    /**
     * SyteNo does not sort between ListViewStyle and MaskStyle by name, since 'S' comes after 'M',
     * yet it is placed here. Its value 2131952062 fits between theirs, 2131952061 and 2131952065.
     * At this spot the listing follows the numbers, so alphabetical position alone will not locate
     * it.
     */
    public static final int SyteNo = 2131952062;
    public static final int MaskStyle = 2131952065;
    /**
     * The MaterialAlertDialog_Material3_ entries take 2131952066 to 2131952075 and the
     * MaterialComponents_ entries take 2131952076 to 2131952085. Each CenterStacked form sits one
     * above its plain form, for example Title_Text at 2131952074 and Title_Text_CenterStacked at
     * 2131952075. 2131952063 and 2131952064 are unused.
     */
    public static final int MaterialAlertDialog_Material3 = 2131952066;
    public static final int MaterialAlertDialog_Material3_Animation = 2131952067;
    public static final int MaterialAlertDialog_Material3_Body_Text = 2131952068;
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2131952069;
    public static final int MaterialAlertDialog_Material3_Title_Icon = 2131952070;
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2131952071;
    public static final int MaterialAlertDialog_Material3_Title_Panel = 2131952072;
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2131952073;
    public static final int MaterialAlertDialog_Material3_Title_Text = 2131952074;
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2131952075;
    public static final int MaterialAlertDialog_MaterialComponents = 2131952076;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131952077;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131952078;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131952079;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131952080;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131952081;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131952082;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131952083;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131952084;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131952085;
    /**
     * MyDialog takes 2131952086, and 2131952087 is unused. NonPhoneActivityTheme is a literal at
     * 2131952088, while NonPhoneDialogTheme gets 2131952089 from the static block.
     */
    public static final int MyDialog = 2131952086;
    public static final int NonPhoneActivityTheme = 2131952088;
    public static final int NonPhoneDialogTheme;
    /**
     * The two NuiActivityTheme_trans entries take 2131952090 and 2131952091. The listing then
     * jumps to 2131952158 at OSActionBarBigTitle. Values 2131952092 to 2131952157 belong to OS_
     * names declared further down, apart from 2131952093, which is unused. OS_ names sort after
     * every 'OS' name followed by an uppercase letter, because such letters are below '_'.
     */
    public static final int NuiActivityTheme_trans = 2131952090;
    public static final int NuiActivityTheme_trans_hios = 2131952091;
    /**
     * The OSActionBar entries come in plain and Compat pairs with Compat one above, for example
     * OSActionBarBigTitle at 2131952158 and OSActionBarBigTitleCompat at 2131952159. The six take
     * 2131952158 to 2131952163.
     */
    public static final int OSActionBarBigTitle = 2131952158;
    public static final int OSActionBarBigTitleCompat = 2131952159;
    public static final int OSActionBarSubTitle = 2131952160;
    public static final int OSActionBarSubTitleCompat = 2131952161;
    public static final int OSActionBarTitle = 2131952162;
    public static final int OSActionBarTitleCompat = 2131952163;
    public static final int OSActionMenuTextAppearance = 2131952164;
    /**
     * OSBrandBlueDy and OSBrandGreenDy take 2131952165 and 2131952166. No field holds 2131952167,
     * and the OSDefaultColor trio continues at 2131952168 to 2131952170.
     */
    public static final int OSBrandBlueDy = 2131952165;
    public static final int OSBrandGreenDy = 2131952166;
    public static final int OSDefaultColorHIOS = 2131952168;
    public static final int OSDefaultColorITELOS = 2131952169;
    public static final int OSDefaultColorXOS = 2131952170;
    public static final int OSElegantDy = 2131952171;
    /**
     * The OSExpandedTitleTextAppearance trio takes 2131952172 to 2131952174 in the order Hios,
     * Itel, Xos, which is also alphabetical.
     */
    public static final int OSExpandedTitleTextAppearanceHios = 2131952172;
    public static final int OSExpandedTitleTextAppearanceItel = 2131952173;
    public static final int OSExpandedTitleTextAppearanceXos = 2131952174;
    public static final int OSFoldTablayout = 2131952175;
    public static final int OSNULL = 2131952176;
    public static final int OSOutActivityAnimationStyle = 2131952177;
    public static final int OSPopMenuLight = 2131952178;
    public static final int OSPovaDy = 2131952179;
    /**
     * The OSSearchResultThemeTans entries come in plain and Compat pairs for HIOS, ITEL and XOS.
     * They take 2131952180 to 2131952185, with each Compat form one above its plain form.
     */
    public static final int OSSearchResultThemeTansHIOS = 2131952180;
    public static final int OSSearchResultThemeTansHIOSCompat = 2131952181;
    public static final int OSSearchResultThemeTansITEL = 2131952182;
    public static final int OSSearchResultThemeTansITELCompat = 2131952183;
    public static final int OSSearchResultThemeTansXOS = 2131952184;
    public static final int OSSearchResultThemeTansXOSCompat = 2131952185;
    public static final int OSSnackBarStyle = 2131952186;
    public static final int OSTabOverflow = 2131952187;
    public static final int OSTablayout = 2131952188;
    public static final int OSThemOled = 2131952189;
    public static final int OSThemWindowBg = 2131952190;
    public static final int OSThemWindowBgCustom = 2131952191;
    /**
     * The OSThemeCurve_ variants take 2131952192 to 2131952199. Names compare as text, so _270
     * sorts before _90 because '2' is below '9', even though 270 is the larger number. The values
     * follow the text order: OSThemeCurve_270 is 2131952194 and OSThemeCurve_90 is 2131952197.
     */
    public static final int OSThemeCurve_0_180 = 2131952192;
    public static final int OSThemeCurve_0_180_no_force_padding = 2131952193;
    public static final int OSThemeCurve_270 = 2131952194;
    public static final int OSThemeCurve_270_RTL = 2131952195;
    public static final int OSThemeCurve_270_no_force_padding = 2131952196;
    public static final int OSThemeCurve_90 = 2131952197;
    public static final int OSThemeCurve_90_RTL = 2131952198;
    public static final int OSThemeCurve_90_no_force_padding = 2131952199;
    /**
     * OSThemePackage and OSThemePackageDialog take 2131952200 and 2131952201, and OSTrendyDy
     * closes the OS-plus-letter group at 2131952202.
     */
    public static final int OSThemePackage = 2131952200;
    public static final int OSThemePackageDialog = 2131952201;
    public static final int OSTrendyDy = 2131952202;
    /**
     * The OS_ group draws on two separate ranges, 2131952203 to 2131952233 and 2131952092 to
     * 2131952157. Name order interleaves them, so the values here go 2131952203 and 2131952204,
     * then back to 2131952092 at OS_Animation_Toast, and up again to 2131952205 at
     * OS_CollapsingToolbar_Expanded.
     */
    public static final int OS_Animation_Dialog = 2131952203;
    public static final int OS_Animation_Fold_Dialog = 2131952204;
    /**
     * OS_Animation_Toast holds 2131952092, the lowest value of the OS_ group. It is listed after
     * OS_Animation_Fold_Dialog (2131952204) because 'T' sorts after 'F'.
     */
    public static final int OS_Animation_Toast = 2131952092;
    public static final int OS_CollapsingToolbar_Expanded = 2131952205;
    public static final int OS_CollapsingToolbar_Expanded_HIOS = 2131952206;
    public static final int OS_Dialog_Alert = 2131952207;
    public static final int OS_Dialog_Alert_Base = 2131952208;
    /**
     * The suffixed OS_Dialog_Alert_Base_ entries take 2131952209 to 2131952215, after
     * OS_Dialog_Alert_Base at 2131952208. Land, Nav and OS_Dialog_Loading follow at 2131952216 to
     * 2131952218.
     */
    public static final int OS_Dialog_Alert_Base_Blue_dy = 2131952209;
    public static final int OS_Dialog_Alert_Base_Elegant_dy = 2131952210;
    public static final int OS_Dialog_Alert_Base_Green_dy = 2131952211;
    public static final int OS_Dialog_Alert_Base_Pova_dy = 2131952212;
    public static final int OS_Dialog_Alert_Base_Trendy_dy = 2131952213;
    public static final int OS_Dialog_Alert_Base_xos = 2131952214;
    public static final int OS_Dialog_Alert_Base_xos_dy = 2131952215;
    public static final int OS_Dialog_Alert_Land = 2131952216;
    public static final int OS_Dialog_Alert_Nav = 2131952217;
    public static final int OS_Dialog_Loading = 2131952218;
    public static final int OS_FooterMenuViewStyle = 2131952219;
    /**
     * OS_HIOS_Theme_Dialog and OS_ITEL_Theme_Dialog take 2131952220 and 2131952221. Two lines
     * down, OS_PopupMenu_Overflow drops back to 2131952094 from the lower range.
     * OS_Preference_Category then resumes the upper range at 2131952222.
     */
    public static final int OS_HIOS_Theme_Dialog = 2131952220;
    public static final int OS_ITEL_Theme_Dialog = 2131952221;
    public static final int OS_PopupMenu_Overflow = 2131952094;
    public static final int OS_Preference_Category = 2131952222;
    /**
     * OS_THEME_ in capitals sorts before OS_Theme_ because 'H' is below 'h'. Its six entries take
     * 2131952223 to 2131952228 from the upper range, with each _Splash form one above its
     * NoActionBar form.
     */
    public static final int OS_THEME_HIOS_NoActionBar = 2131952223;
    public static final int OS_THEME_HIOS_NoActionBar_Splash = 2131952224;
    public static final int OS_THEME_ITEL_NoActionBar = 2131952225;
    public static final int OS_THEME_ITEL_NoActionBar_Splash = 2131952226;
    public static final int OS_THEME_XOS_NoActionBar = 2131952227;
    public static final int OS_THEME_XOS_NoActionBar_Splash = 2131952228;
    /**
     * The OS_Theme_AppCompat_ entries use the lower range, 2131952095 to 2131952106. The order is
     * the Light pair, then NoActionBar, then hios, itel and xos, each followed by its NoActionBar
     * and NoActionBar_Transparent forms.
     */
    public static final int OS_Theme_AppCompat_Light = 2131952095;
    public static final int OS_Theme_AppCompat_Light_Base = 2131952096;
    public static final int OS_Theme_AppCompat_NoActionBar = 2131952097;
    public static final int OS_Theme_AppCompat_hios = 2131952098;
    public static final int OS_Theme_AppCompat_hios_NoActionBar = 2131952099;
    public static final int OS_Theme_AppCompat_hios_NoActionBar_Transparent = 2131952100;
    public static final int OS_Theme_AppCompat_itel = 2131952101;
    public static final int OS_Theme_AppCompat_itel_NoActionBar = 2131952102;
    public static final int OS_Theme_AppCompat_itel_NoActionBar_Transparent = 2131952103;
    public static final int OS_Theme_AppCompat_xos = 2131952104;
    public static final int OS_Theme_AppCompat_xos_NoActionBar = 2131952105;
    public static final int OS_Theme_AppCompat_xos_NoActionBar_Transparent = 2131952106;
    /**
     * By name, OS_Theme_HIOS_AppCompat (2131952229) and OS_Theme_ITEL_AppCompat (2131952230) fall
     * between OS_Theme_AppCompat_xos_NoActionBar_Transparent (2131952106) and
     * OS_Theme_Material_Light (2131952107), because 'H' and 'I' lie between 'A' and 'M'. Their
     * values, however, come from the upper range.
     */
    public static final int OS_Theme_HIOS_AppCompat = 2131952229;
    public static final int OS_Theme_ITEL_AppCompat = 2131952230;
    /**
     * The OS_Theme_Material_ entries continue the lower range at 2131952107 to 2131952121. Each of
     * hios, itel and xos has a NoActionBar form followed by DialogContainer and Transparent forms,
     * for example hios_NoActionBar at 2131952111, DialogContainer at 2131952112 and Transparent at
     * 2131952113.
     */
    public static final int OS_Theme_Material_Light = 2131952107;
    public static final int OS_Theme_Material_Light_Base = 2131952108;
    public static final int OS_Theme_Material_NoActionBar = 2131952109;
    public static final int OS_Theme_Material_hios = 2131952110;
    public static final int OS_Theme_Material_hios_NoActionBar = 2131952111;
    public static final int OS_Theme_Material_hios_NoActionBar_DialogContainer = 2131952112;
    public static final int OS_Theme_Material_hios_NoActionBar_Transparent = 2131952113;
    public static final int OS_Theme_Material_itel = 2131952114;
    public static final int OS_Theme_Material_itel_NoActionBar = 2131952115;
    public static final int OS_Theme_Material_itel_NoActionBar_DialogContainer = 2131952116;
    public static final int OS_Theme_Material_itel_NoActionBar_Transparent = 2131952117;
    public static final int OS_Theme_Material_xos = 2131952118;
    public static final int OS_Theme_Material_xos_NoActionBar = 2131952119;
    public static final int OS_Theme_Material_xos_NoActionBar_DialogContainer = 2131952120;
    public static final int OS_Theme_Material_xos_NoActionBar_Transparent = 2131952121;
    /**
     * OS_Theme_XOS_AppCompat and OS_Translucent take 2131952231 and 2131952232 from the upper
     * range. They sit between the lower-range OS_Theme_Material_ and OS_Widget_ entries.
     */
    public static final int OS_Theme_XOS_AppCompat = 2131952231;
    public static final int OS_Translucent = 2131952232;
    /**
     * The OS_Widget_ entries fill the rest of the lower range, from 2131952122 at
     * OS_Widget_BigButton_Default to 2131952157 at OS_Widget_Switch, one value per declaration.
     * 'BigButton' sorts before 'Button_' because 'i' is below 'u'.
     */
    public static final int OS_Widget_BigButton_Default = 2131952122;
    public static final int OS_Widget_BigButton_Ghost = 2131952123;
    public static final int OS_Widget_BigButton_Primary = 2131952124;
    public static final int OS_Widget_BigButton_Warn = 2131952125;
    /**
     * The OS_Widget_Button_ entries run from Contained_Big_Double at 2131952126 to Text at
     * 2131952142. The Contained_ forms (2131952126 to 2131952137) come before the Outlined_ forms
     * (2131952138 to 2131952141).
     */
    public static final int OS_Widget_Button_Contained_Big_Double = 2131952126;
    public static final int OS_Widget_Button_Contained_Big_Double_Gray = 2131952127;
    public static final int OS_Widget_Button_Contained_Big_Single = 2131952128;
    public static final int OS_Widget_Button_Contained_Big_Single_Gray = 2131952129;
    public static final int OS_Widget_Button_Contained_Big_Single_Gray_Warn = 2131952130;
    public static final int OS_Widget_Button_Contained_Small_Double = 2131952131;
    public static final int OS_Widget_Button_Contained_Small_Double_Gray = 2131952132;
    public static final int OS_Widget_Button_Contained_Small_Single = 2131952133;
    public static final int OS_Widget_Button_Contained_Tiny = 2131952134;
    public static final int OS_Widget_Button_Contained_Tiny_BelowTab = 2131952135;
    public static final int OS_Widget_Button_Contained_Tiny_Gray = 2131952136;
    public static final int OS_Widget_Button_Contained_Tiny_TwoHorizontal = 2131952137;
    public static final int OS_Widget_Button_Outlined_Big_Double = 2131952138;
    public static final int OS_Widget_Button_Outlined_Big_Double_White = 2131952139;
    public static final int OS_Widget_Button_Outlined_Big_Single = 2131952140;
    public static final int OS_Widget_Button_Outlined_Big_Single_White = 2131952141;
    public static final int OS_Widget_Button_Text = 2131952142;
    public static final int OS_Widget_CheckBox = 2131952143;
    /**
     * The Medium, Small and SpecialSize button families each take four consecutive values in the
     * order Default, Ghost, Primary, Warn. MediumButton has 2131952144 to 2131952147, SmallButton
     * 2131952149 to 2131952152 and SpecialSizeButton 2131952153 to 2131952156.
     */
    public static final int OS_Widget_MediumButton_Default = 2131952144;
    public static final int OS_Widget_MediumButton_Ghost = 2131952145;
    public static final int OS_Widget_MediumButton_Primary = 2131952146;
    public static final int OS_Widget_MediumButton_Warn = 2131952147;
    public static final int OS_Widget_RadioButton = 2131952148;
    public static final int OS_Widget_SmallButton_Default = 2131952149;
    public static final int OS_Widget_SmallButton_Ghost = 2131952150;
    public static final int OS_Widget_SmallButton_Primary = 2131952151;
    public static final int OS_Widget_SmallButton_Warn = 2131952152;
    public static final int OS_Widget_SpecialSizeButton_Default = 2131952153;
    public static final int OS_Widget_SpecialSizeButton_Ghost = 2131952154;
    public static final int OS_Widget_SpecialSizeButton_Primary = 2131952155;
    public static final int OS_Widget_SpecialSizeButton_Warn = 2131952156;
    public static final int OS_Widget_Switch = 2131952157;
    /**
     * OS_XOS_Base_Theme_Dialog takes 2131952233, the top of the OS_ group's upper range, and is
     * listed last because 'X' sorts after 'W'. The Os names with a lowercase 's' come next, since
     * 's' is above '_'.
     */
    public static final int OS_XOS_Base_Theme_Dialog = 2131952233;
    /**
     * The Os entries with a lowercase 's' take 2131952234 to 2131952280 in listed order, one value
     * each. The one blank final among them, OsListPopupWindowStyle, gets 2131952259 from the
     * static block.
     */
    public static final int OsActionBarBigTitleStyle = 2131952234;
    public static final int OsActionBarCheckBoxStyle = 2131952235;
    public static final int OsActionBarStyle = 2131952236;
    public static final int OsActionButtonStyle = 2131952237;
    public static final int OsActionOverflowStyle = 2131952238;
    public static final int OsActionOverflowStyleCompat = 2131952239;
    public static final int OsAlertDialogAnimStyle = 2131952240;
    public static final int OsBaseDialog = 2131952241;
    public static final int OsCollapsingToolbarLayoutStyle = 2131952242;
    public static final int OsContextMenuStyle = 2131952243;
    public static final int OsCurseSupport = 2131952244;
    public static final int OsDialogButtonStyle = 2131952245;
    public static final int OsDialogWindowTitle = 2131952246;
    public static final int OsDropDownListStyle = 2131952247;
    public static final int OsEditTextStyle = 2131952248;
    public static final int OsEditTextStyleCompat = 2131952249;
    public static final int OsFlatButtonNoStrokeStyle = 2131952250;
    public static final int OsFlatButtonStyle = 2131952251;
    public static final int OsFlatButtonTopStrokeStyle = 2131952252;
    public static final int OsFloatButtonStyle = 2131952253;
    public static final int OsFootOptPopupEdgeStyle = 2131952254;
    public static final int OsFootOptPopupStyle = 2131952255;
    public static final int OsGridCheckBoxStyle = 2131952256;
    public static final int OsInputDialogAnimStyle = 2131952257;
    public static final int OsLightActionBarCheckBoxStyle = 2131952258;
    /**
     * Blank final; the static block assigns 2131952259, which falls between
     * OsLightActionBarCheckBoxStyle (2131952258) and OsPopupMenuStyle (2131952260).
     */
    public static final int OsListPopupWindowStyle;
    public static final int OsPopupMenuStyle = 2131952260;
    /**
     * OsPopupMenuStyleCurse takes 2131952261. Curse270 (2131952262) comes before Curse90
     * (2131952263) because '2' sorts before '9' as a character.
     */
    public static final int OsPopupMenuStyleCurse = 2131952261;
    public static final int OsPopupMenuStyleCurse270 = 2131952262;
    public static final int OsPopupMenuStyleCurse90 = 2131952263;
    public static final int OsPopupMenuStyleNoInset = 2131952264;
    public static final int OsPopupMenuTextAppearance = 2131952265;
    public static final int OsProgressBarFineHorizontalStyle = 2131952266;
    public static final int OsProgressBarHorizontalStyle = 2131952267;
    public static final int OsProgressBarIndeterminateHorizontalStyle = 2131952268;
    public static final int OsProgressBarStyle = 2131952269;
    public static final int OsSearchTextStyle = 2131952270;
    public static final int OsSeekBarStyle = 2131952271;
    public static final int OsTextAppearanceDialogWindowTitle = 2131952272;
    public static final int OsTextAppearanceSmall = 2131952273;
    public static final int OsToolBarBigTitleStyle = 2131952274;
    public static final int OsToolBarBigTitleStyleCompat = 2131952275;
    public static final int OsToolBarSecondaryStyle = 2131952276;
    public static final int OsToolBarSecondaryStyleCompat = 2131952277;
    public static final int OsToolBarSecondaryTitleCompat = 2131952278;
    public static final int OsToolBarStyle = 2131952279;
    public static final int OsToolBarStyleCompat = 2131952280;
    /**
     * The static block fills the nine People entries with 2131952282 to 2131952290, and 2131952281
     * is unused. PeopleThemeAppCompat_ is listed before PeopleTheme_ because 'A' is below '_', and
     * its values, 2131952285 to 2131952287, also come first.
     */
    public static final int PeopleActivityTheme_Hios;
    public static final int PeopleActivityTheme_Itel;
    public static final int PeopleActivityTheme_Xos;
    public static final int PeopleThemeAppCompat_Hios;
    public static final int PeopleThemeAppCompat_Itel;
    public static final int PeopleThemeAppCompat_Xos;
    public static final int PeopleTheme_Hios;
    public static final int PeopleTheme_Itel;
    public static final int PeopleTheme_Xos;
    /**
     * The Platform_ entries take 2131952291 to 2131952304, ending with
     * Platform_Widget_AppCompat_Spinner. PopupMenuStyle and Preference follow at 2131952305 and
     * 2131952306.
     */
    public static final int Platform_AppCompat = 2131952291;
    public static final int Platform_AppCompat_Light = 2131952292;
    public static final int Platform_MaterialComponents = 2131952293;
    public static final int Platform_MaterialComponents_Dialog = 2131952294;
    public static final int Platform_MaterialComponents_Light = 2131952295;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131952296;
    public static final int Platform_ThemeOverlay_AppCompat = 2131952297;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131952298;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131952299;
    public static final int Platform_V21_AppCompat = 2131952300;
    public static final int Platform_V21_AppCompat_Light = 2131952301;
    public static final int Platform_V25_AppCompat = 2131952302;
    public static final int Platform_V25_AppCompat_Light = 2131952303;
    public static final int Platform_Widget_AppCompat_Spinner = 2131952304;
    public static final int PopupMenuStyle = 2131952305;
    public static final int Preference = 2131952306;
    /**
     * Names that continue 'Preference' with an uppercase letter (2131952328 to 2131952336) are
     * listed before the Preference_ names (2131952307 to 2131952327), because uppercase letters
     * sort below '_'. Numerically the Preference_ block comes first, directly after Preference at
     * 2131952306.
     */
    public static final int PreferenceCategoryTitleTextStyle = 2131952328;
    /**
     * PreferenceFragment (2131952329) is followed in the listing by PreferenceFragmentList
     * (2131952331) and PreferenceFragmentList_Material (2131952332), and only then by
     * PreferenceFragment_Material (2131952330). The numbers here are therefore out of order by two
     * places.
     */
    public static final int PreferenceFragment = 2131952329;
    public static final int PreferenceFragmentList = 2131952331;
    public static final int PreferenceFragmentList_Material = 2131952332;
    public static final int PreferenceFragment_Material = 2131952330;
    public static final int PreferenceSummaryTextStyle = 2131952333;
    public static final int PreferenceThemeOverlay = 2131952334;
    public static final int PreferenceThemeOverlay_v14 = 2131952335;
    public static final int PreferenceThemeOverlay_v14_Material = 2131952336;
    /**
     * The Preference_ block starts at 2131952307, one above Preference (2131952306). Each
     * _Material form sits one above its base, for example Preference_Category at 2131952307 and
     * Preference_Category_Material at 2131952308.
     */
    public static final int Preference_Category = 2131952307;
    public static final int Preference_Category_Material = 2131952308;
    public static final int Preference_CheckBoxPreference = 2131952309;
    public static final int Preference_CheckBoxPreference_Material = 2131952310;
    public static final int Preference_DialogPreference = 2131952311;
    public static final int Preference_DialogPreference_EditTextPreference = 2131952312;
    public static final int Preference_DialogPreference_EditTextPreference_Material = 2131952313;
    public static final int Preference_DialogPreference_Material = 2131952314;
    public static final int Preference_DropDown = 2131952315;
    public static final int Preference_DropDown_Material = 2131952316;
    public static final int Preference_Information = 2131952317;
    public static final int Preference_Information_Material = 2131952318;
    public static final int Preference_Material = 2131952319;
    public static final int Preference_PreferenceScreen = 2131952320;
    public static final int Preference_PreferenceScreen_Material = 2131952321;
    public static final int Preference_SeekBarPreference = 2131952322;
    public static final int Preference_SeekBarPreference_Material = 2131952323;
    /**
     * Numerically, SwitchPreference (2131952324) and SwitchPreference_Material (2131952325) come
     * before SwitchPreferenceCompat (2131952326) and its Material form (2131952327). The listing
     * instead puts the two Compat names between the SwitchPreference pair.
     */
    public static final int Preference_SwitchPreference = 2131952324;
    public static final int Preference_SwitchPreferenceCompat = 2131952326;
    public static final int Preference_SwitchPreferenceCompat_Material = 2131952327;
    public static final int Preference_SwitchPreference_Material = 2131952325;
    /**
     * The QUICK_PAY_ entries take 2131952337 to 2131952339, continuing from
     * PreferenceThemeOverlay_v14_Material (2131952336).
     */
    public static final int QUICK_PAY_DIALOG_ACTIVITY_HIOS = 2131952337;
    public static final int QUICK_PAY_DIALOG_ACTIVITY_XOS = 2131952338;
    public static final int QUICK_PAY_LOADING_DIALOG = 2131952339;
    /**
     * The static block sets RecordingFileTheme_ to 2131952341 to 2131952343, and 2131952340 is
     * unused.
     */
    public static final int RecordingFileTheme_Hios;
    public static final int RecordingFileTheme_Itel;
    public static final int RecordingFileTheme_Xos;
    /**
     * The RtlOverlay_ entries take 2131952344 to 2131952358.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131952344;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131952345;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131952346;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131952347;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131952348;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131952349;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131952350;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131952351;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131952352;
    /**
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon holds 2131952358 but is listed before the
     * Search_DropDown entries (2131952353 to 2131952357), because 'SearchV' sorts ahead of
     * 'Search_'.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952358;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952353;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952354;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952355;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952356;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952357;
    /**
     * The two RtlUnderlay_ entries take 2131952359 and 2131952360. No field holds 2131952361 to
     * 2131952365, and SelectableItem follows at 2131952366.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952359;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952360;
    public static final int SelectableItem = 2131952366;
    /**
     * ShapeAppearanceOverlay_ (2131952411 to 2131952429) is listed ahead of ShapeAppearance_
     * (2131952368 to 2131952410) because 'O' is below '_', though its values come later.
     * 2131952367, between SelectableItem and the first ShapeAppearance_ entry, is unused.
     */
    public static final int ShapeAppearanceOverlay_Material3_Button = 2131952411;
    public static final int ShapeAppearanceOverlay_Material3_Chip = 2131952412;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 2131952413;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 2131952414;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 2131952415;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 2131952416;
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2131952417;
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2131952418;
    public static final int ShapeAppearanceOverlay_Material3_SearchBar = 2131952419;
    public static final int ShapeAppearanceOverlay_Material3_SearchView = 2131952420;
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2131952421;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131952422;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131952423;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131952424;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131952425;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952426;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131952427;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131952428;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131952429;
    /**
     * The ShapeAppearance_M3_ entries take 2131952368 to 2131952392. The Comp_ entries run to
     * 2131952385 and the Sys_Shape_Corner_ entries start at 2131952386. The corner names come in
     * text order: ExtraLarge, ExtraSmall, Full, Large, Medium, None, Small.
     */
    public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 2131952368;
    public static final int ShapeAppearance_M3_Comp_Badge_Shape = 2131952369;
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 2131952370;
    public static final int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 2131952371;
    public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 2131952372;
    public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 2131952373;
    public static final int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 2131952374;
    public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 2131952375;
    public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 2131952376;
    public static final int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape = 2131952377;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 2131952378;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 2131952379;
    public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 2131952380;
    public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 2131952381;
    public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 2131952382;
    public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 2131952383;
    public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 2131952384;
    public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 2131952385;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2131952386;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2131952387;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2131952388;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2131952389;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2131952390;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 2131952391;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2131952392;
    /**
     * The ShapeAppearance_Material3_ entries continue at 2131952393 to 2131952404 and the
     * ShapeAppearance_MaterialComponents_ entries at 2131952405 to 2131952410. The last is just
     * below the first ShapeAppearanceOverlay_ value, 2131952411.
     */
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 2131952393;
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 2131952394;
    public static final int ShapeAppearance_Material3_Corner_Full = 2131952395;
    public static final int ShapeAppearance_Material3_Corner_Large = 2131952396;
    public static final int ShapeAppearance_Material3_Corner_Medium = 2131952397;
    public static final int ShapeAppearance_Material3_Corner_None = 2131952398;
    public static final int ShapeAppearance_Material3_Corner_Small = 2131952399;
    public static final int ShapeAppearance_Material3_LargeComponent = 2131952400;
    public static final int ShapeAppearance_Material3_MediumComponent = 2131952401;
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2131952402;
    public static final int ShapeAppearance_Material3_SmallComponent = 2131952403;
    public static final int ShapeAppearance_Material3_Tooltip = 2131952404;
    public static final int ShapeAppearance_MaterialComponents = 2131952405;
    public static final int ShapeAppearance_MaterialComponents_Badge = 2131952406;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952407;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952408;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952409;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952410;
    /**
     * The static block gives SimImportTheme_ 2131952430 to 2131952432, directly after
     * ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox (2131952429).
     */
    public static final int SimImportTheme_Hios;
    public static final int SimImportTheme_Itel;
    public static final int SimImportTheme_Xos;
    /**
     * The two TorsaRio_Pop_Style_Invoke entries are 2131952433 and 2131952434. The _flod suffix
     * is part of the name.
     */
    public static final int TorsaRio_Pop_Style_Invoke_left = 2131952433;
    public static final int TorsaRio_Pop_Style_Invoke_left_flod = 2131952434;
    /**
     * SpinnerButtonStyle takes 2131952435. 2131952436 is unused, and the TextAppearance_ block
     * starts at 2131952437.
     */
    public static final int SpinnerButtonStyle = 2131952435;
    /**
     * TextAppearanceMedium and TextAppearanceSmall are blank finals that the static block sets to
     * 2131952562 and 2131952563. They are listed before the TextAppearance_ block because 'M' and
     * 'S' are below '_'. Their values, though, come after that block ends at 2131952561.
     */
    public static final int TextAppearanceMedium;
    public static final int TextAppearanceSmall;
    /**
     * The TextAppearance_AppCompat_ entries run from 2131952437 to 2131952484 in listed order,
     * with each Inverse form one above its base.
     */
    public static final int TextAppearance_AppCompat = 2131952437;
    public static final int TextAppearance_AppCompat_Body1 = 2131952438;
    public static final int TextAppearance_AppCompat_Body2 = 2131952439;
    public static final int TextAppearance_AppCompat_Button = 2131952440;
    public static final int TextAppearance_AppCompat_Caption = 2131952441;
    public static final int TextAppearance_AppCompat_Display1 = 2131952442;
    public static final int TextAppearance_AppCompat_Display2 = 2131952443;
    public static final int TextAppearance_AppCompat_Display3 = 2131952444;
    public static final int TextAppearance_AppCompat_Display4 = 2131952445;
    public static final int TextAppearance_AppCompat_Headline = 2131952446;
    public static final int TextAppearance_AppCompat_Inverse = 2131952447;
    public static final int TextAppearance_AppCompat_Large = 2131952448;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131952449;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131952450;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131952451;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131952452;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131952453;
    public static final int TextAppearance_AppCompat_Medium = 2131952454;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131952455;
    public static final int TextAppearance_AppCompat_Menu = 2131952456;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131952457;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131952458;
    public static final int TextAppearance_AppCompat_Small = 2131952459;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131952460;
    public static final int TextAppearance_AppCompat_Subhead = 2131952461;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131952462;
    public static final int TextAppearance_AppCompat_Title = 2131952463;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131952464;
    public static final int TextAppearance_AppCompat_Tooltip = 2131952465;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131952466;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131952467;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131952468;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952469;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131952470;
    /**
     * The ActionMode entries interleave their Inverse forms: Subtitle is 2131952471,
     * Subtitle_Inverse 2131952472, Title 2131952473 and Title_Inverse 2131952474.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131952471;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131952472;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131952473;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131952474;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131952475;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131952476;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131952477;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131952478;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131952479;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131952480;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131952481;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131952482;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131952483;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131952484;
    /**
     * The TextAppearance_Compat_Notification entries are not consecutive. The base and Info take
     * 2131952485 and 2131952486, Line2 takes 2131952488, Time 2131952491 and Title 2131952493.
     * That leaves 2131952487, 2131952489, 2131952490, 2131952492 and 2131952494 held by no field
     * here.
     */
    public static final int TextAppearance_Compat_Notification = 2131952485;
    public static final int TextAppearance_Compat_Notification_Info = 2131952486;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952488;
    public static final int TextAppearance_Compat_Notification_Time = 2131952491;
    public static final int TextAppearance_Compat_Notification_Title = 2131952493;
    /**
     * The TextAppearance_Design_ entries take 2131952495 to 2131952505, starting one above the
     * last unheld Notification value, 2131952494.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131952495;
    public static final int TextAppearance_Design_Counter = 2131952496;
    public static final int TextAppearance_Design_Counter_Overflow = 2131952497;
    public static final int TextAppearance_Design_Error = 2131952498;
    public static final int TextAppearance_Design_HelperText = 2131952499;
    public static final int TextAppearance_Design_Hint = 2131952500;
    public static final int TextAppearance_Design_Placeholder = 2131952501;
    public static final int TextAppearance_Design_Prefix = 2131952502;
    public static final int TextAppearance_Design_Snackbar_Message = 2131952503;
    public static final int TextAppearance_Design_Suffix = 2131952504;
    public static final int TextAppearance_Design_Tab = 2131952505;
    /**
     * The M3_Sys_Typescale_ entries take 2131952506 to 2131952520 in name order. The groups are
     * Body, Display, Headline, Label and Title, and each has Large, Medium and Small forms.
     */
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 2131952506;
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 2131952507;
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 2131952508;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2131952509;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2131952510;
    public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2131952511;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2131952512;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2131952513;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2131952514;
    public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 2131952515;
    public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 2131952516;
    public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 2131952517;
    public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 2131952518;
    public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 2131952519;
    public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 2131952520;
    /**
     * The TextAppearance_Material3_ entries run from 2131952521 to 2131952541, and the
     * TextAppearance_MaterialComponents_ entries from 2131952542 to 2131952558.
     */
    public static final int TextAppearance_Material3_ActionBar_Subtitle = 2131952521;
    public static final int TextAppearance_Material3_ActionBar_Title = 2131952522;
    public static final int TextAppearance_Material3_BodyLarge = 2131952523;
    public static final int TextAppearance_Material3_BodyMedium = 2131952524;
    public static final int TextAppearance_Material3_BodySmall = 2131952525;
    public static final int TextAppearance_Material3_DisplayLarge = 2131952526;
    public static final int TextAppearance_Material3_DisplayMedium = 2131952527;
    public static final int TextAppearance_Material3_DisplaySmall = 2131952528;
    public static final int TextAppearance_Material3_HeadlineLarge = 2131952529;
    public static final int TextAppearance_Material3_HeadlineMedium = 2131952530;
    public static final int TextAppearance_Material3_HeadlineSmall = 2131952531;
    public static final int TextAppearance_Material3_LabelLarge = 2131952532;
    public static final int TextAppearance_Material3_LabelMedium = 2131952533;
    public static final int TextAppearance_Material3_LabelSmall = 2131952534;
    public static final int TextAppearance_Material3_MaterialTimePicker_Title = 2131952535;
    public static final int TextAppearance_Material3_SearchBar = 2131952536;
    public static final int TextAppearance_Material3_SearchView = 2131952537;
    public static final int TextAppearance_Material3_SearchView_Prefix = 2131952538;
    public static final int TextAppearance_Material3_TitleLarge = 2131952539;
    public static final int TextAppearance_Material3_TitleMedium = 2131952540;
    public static final int TextAppearance_Material3_TitleSmall = 2131952541;
    public static final int TextAppearance_MaterialComponents_Badge = 2131952542;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131952543;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131952544;
    public static final int TextAppearance_MaterialComponents_Button = 2131952545;
    public static final int TextAppearance_MaterialComponents_Caption = 2131952546;
    public static final int TextAppearance_MaterialComponents_Chip = 2131952547;
    /**
     * Headline1 to Headline6 take 2131952548 to 2131952553, so each digit in a name matches that
     * entry's place in the run.
     */
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131952548;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131952549;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131952550;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131952551;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131952552;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131952553;
    public static final int TextAppearance_MaterialComponents_Overline = 2131952554;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131952555;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131952556;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131952557;
    public static final int TextAppearance_MaterialComponents_Tooltip = 2131952558;
    /**
     * The three TextAppearance_Widget_AppCompat_ entries take 2131952559 to 2131952561, the end of
     * the TextAppearance_ block. TextAppearanceMedium (2131952562) is the next value up, even
     * though it is declared above.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952559;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952560;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952561;
    /**
     * The ThemeOverlay_ block (2131952676 to 2131952789) sorts before the Theme_ block but numbers
     * after it. Theme_ starts at 2131952564 and ends with Theme_TransSyteNo at 2131952675.
     */
    public static final int ThemeOverlay_AppCompat = 2131952676;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131952677;
    public static final int ThemeOverlay_AppCompat_Dark = 2131952678;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952679;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131952680;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952681;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131952682;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131952683;
    public static final int ThemeOverlay_AppCompat_Light = 2131952684;
    public static final int ThemeOverlay_Design_TextInputEditText = 2131952685;
    public static final int ThemeOverlay_Material3 = 2131952686;
    public static final int ThemeOverlay_Material3_ActionBar = 2131952687;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView = 2131952688;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2131952689;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2131952690;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2131952691;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2131952692;
    public static final int ThemeOverlay_Material3_BottomAppBar = 2131952693;
    public static final int ThemeOverlay_Material3_BottomAppBar_Legacy = 2131952694;
    public static final int ThemeOverlay_Material3_BottomNavigationView = 2131952695;
    public static final int ThemeOverlay_Material3_BottomSheetDialog = 2131952696;
    public static final int ThemeOverlay_Material3_Button = 2131952697;
    public static final int ThemeOverlay_Material3_Button_ElevatedButton = 2131952698;
    public static final int ThemeOverlay_Material3_Button_IconButton = 2131952699;
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled = 2131952700;
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 2131952701;
    public static final int ThemeOverlay_Material3_Button_TextButton = 2131952702;
    public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2131952703;
    public static final int ThemeOverlay_Material3_Button_TonalButton = 2131952704;
    public static final int ThemeOverlay_Material3_Chip = 2131952705;
    public static final int ThemeOverlay_Material3_Chip_Assist = 2131952706;
    public static final int ThemeOverlay_Material3_Dark = 2131952707;
    public static final int ThemeOverlay_Material3_Dark_ActionBar = 2131952708;
    public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2131952709;
    public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 2131952710;
    public static final int ThemeOverlay_Material3_Dialog = 2131952711;
    public static final int ThemeOverlay_Material3_Dialog_Alert = 2131952712;
    public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 2131952713;
    public static final int ThemeOverlay_Material3_DynamicColors_Dark = 2131952714;
    public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 2131952715;
    public static final int ThemeOverlay_Material3_DynamicColors_Light = 2131952716;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 2131952717;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 2131952718;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 2131952719;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 2131952720;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 2131952721;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2131952722;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 2131952723;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2131952724;
    public static final int ThemeOverlay_Material3_HarmonizedColors = 2131952725;
    public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 2131952726;
    public static final int ThemeOverlay_Material3_Light = 2131952727;
    public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2131952728;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog = 2131952729;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2131952730;
    public static final int ThemeOverlay_Material3_MaterialCalendar = 2131952731;
    public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2131952732;
    public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2131952733;
    public static final int ThemeOverlay_Material3_MaterialTimePicker = 2131952734;
    public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2131952735;
    public static final int ThemeOverlay_Material3_NavigationRailView = 2131952736;
    public static final int ThemeOverlay_Material3_NavigationView = 2131952737;
    public static final int ThemeOverlay_Material3_PersonalizedColors = 2131952738;
    public static final int ThemeOverlay_Material3_Search = 2131952739;
    public static final int ThemeOverlay_Material3_SideSheetDialog = 2131952740;
    public static final int ThemeOverlay_Material3_Snackbar = 2131952741;
    public static final int ThemeOverlay_Material3_TabLayout = 2131952742;
    public static final int ThemeOverlay_Material3_TextInputEditText = 2131952743;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2131952744;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2131952745;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2131952746;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2131952747;
    public static final int ThemeOverlay_Material3_Toolbar_Surface = 2131952748;
    public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2131952749;
    public static final int ThemeOverlay_MaterialComponents = 2131952750;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131952751;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131952752;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131952753;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131952754;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952755;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952756;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952757;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952758;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131952759;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131952760;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131952761;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131952762;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952763;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131952764;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131952765;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952766;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131952767;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131952768;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131952769;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131952770;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131952771;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131952772;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131952773;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131952774;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131952775;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131952776;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131952777;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131952778;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952779;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952780;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952781;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952782;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952783;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131952784;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131952785;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2131952786;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2131952787;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131952788;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131952789;
    /**
     * Theme_AppCompat sits two above TextAppearance_Widget_AppCompat_Toolbar_Title (2131952561).
     * TextAppearanceMedium and TextAppearanceSmall, set in the static block, hold the two values
     * in between.
     */
    public static final int Theme_AppCompat = 2131952564;
    public static final int Theme_AppCompat_CompactMenu = 2131952565;
    public static final int Theme_AppCompat_DayNight = 2131952566;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952567;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131952568;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge (2131952571) is listed before DayNight_Dialog_Alert
     * (2131952569) and DayNight_Dialog_MinWidth (2131952570), the letter-after-underscore pattern
     * again. DayNight_NoActionBar resumes the order at 2131952572.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952571;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952569;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952570;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131952572;
    public static final int Theme_AppCompat_Dialog = 2131952573;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131952576;
    public static final int Theme_AppCompat_Dialog_Alert = 2131952574;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131952575;
    /**
     * Theme_AppCompat_Empty takes 2131952577, between DialogWhenLarge (2131952576) and Light
     * (2131952578). The Light group then repeats the dialog layout up to Light_NoActionBar at
     * 2131952584.
     */
    public static final int Theme_AppCompat_Empty = 2131952577;
    public static final int Theme_AppCompat_Light = 2131952578;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131952579;
    public static final int Theme_AppCompat_Light_Dialog = 2131952580;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131952583;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952581;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131952582;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131952584;
    public static final int Theme_AppCompat_NoActionBar = 2131952585;
    /**
     * Theme_CallSubjectDialogTheme takes 2131952587. 2131952586 belongs to no field, so there is a
     * one-value gap after Theme_AppCompat_NoActionBar (2131952585).
     */
    public static final int Theme_CallSubjectDialogTheme = 2131952587;
    /**
     * The Theme_Design entries take 2131952588 to 2131952593, and Theme_Identify_num takes
     * 2131952594. 2131952595 to 2131952597 are unused, so Theme_Material3_Dark starts at
     * 2131952598.
     */
    public static final int Theme_Design = 2131952588;
    public static final int Theme_Design_BottomSheetDialog = 2131952589;
    public static final int Theme_Design_Light = 2131952590;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131952591;
    public static final int Theme_Design_Light_NoActionBar = 2131952592;
    public static final int Theme_Design_NoActionBar = 2131952593;
    public static final int Theme_Identify_num = 2131952594;
    /**
     * The Theme_Material3_Dark entries take 2131952598 to 2131952605. DialogWhenLarge is again
     * numbered after the Dialog_ forms that it precedes in the listing.
     */
    public static final int Theme_Material3_Dark = 2131952598;
    public static final int Theme_Material3_Dark_BottomSheetDialog = 2131952599;
    public static final int Theme_Material3_Dark_Dialog = 2131952600;
    public static final int Theme_Material3_Dark_DialogWhenLarge = 2131952603;
    public static final int Theme_Material3_Dark_Dialog_Alert = 2131952601;
    public static final int Theme_Material3_Dark_Dialog_MinWidth = 2131952602;
    public static final int Theme_Material3_Dark_NoActionBar = 2131952604;
    public static final int Theme_Material3_Dark_SideSheetDialog = 2131952605;
    /**
     * The Theme_Material3_DayNight entries take 2131952606 to 2131952613 with the same layout as
     * Dark. Each sits eight above its Dark counterpart, for example Dark_Dialog at 2131952600 and
     * DayNight_Dialog at 2131952608.
     */
    public static final int Theme_Material3_DayNight = 2131952606;
    public static final int Theme_Material3_DayNight_BottomSheetDialog = 2131952607;
    public static final int Theme_Material3_DayNight_Dialog = 2131952608;
    public static final int Theme_Material3_DayNight_DialogWhenLarge = 2131952611;
    public static final int Theme_Material3_DayNight_Dialog_Alert = 2131952609;
    public static final int Theme_Material3_DayNight_Dialog_MinWidth = 2131952610;
    public static final int Theme_Material3_DayNight_NoActionBar = 2131952612;
    public static final int Theme_Material3_DayNight_SideSheetDialog = 2131952613;
    /**
     * Theme_Material3_DynamicColors_ takes 2131952614 to 2131952616. Theme_Material3_Light then
     * repeats the Dark layout at 2131952617 to 2131952624.
     */
    public static final int Theme_Material3_DynamicColors_Dark = 2131952614;
    public static final int Theme_Material3_DynamicColors_DayNight = 2131952615;
    public static final int Theme_Material3_DynamicColors_Light = 2131952616;
    public static final int Theme_Material3_Light = 2131952617;
    public static final int Theme_Material3_Light_BottomSheetDialog = 2131952618;
    public static final int Theme_Material3_Light_Dialog = 2131952619;
    public static final int Theme_Material3_Light_DialogWhenLarge = 2131952622;
    public static final int Theme_Material3_Light_Dialog_Alert = 2131952620;
    public static final int Theme_Material3_Light_Dialog_MinWidth = 2131952621;
    public static final int Theme_Material3_Light_NoActionBar = 2131952623;
    public static final int Theme_Material3_Light_SideSheetDialog = 2131952624;
    /**
     * Theme_MaterialComponents runs from 2131952625 to 2131952671. Many themes here have a _Bridge
     * form one above them, for example DayNight_DarkActionBar at 2131952632 and
     * DayNight_DarkActionBar_Bridge at 2131952633.
     */
    public static final int Theme_MaterialComponents = 2131952625;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131952626;
    public static final int Theme_MaterialComponents_Bridge = 2131952627;
    public static final int Theme_MaterialComponents_CompactMenu = 2131952628;
    public static final int Theme_MaterialComponents_DayNight = 2131952629;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131952630;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2131952631;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131952632;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131952633;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2131952634;
    /**
     * DayNight_DialogWhenLarge holds 2131952642, after the seven DayNight_Dialog_ forms
     * (2131952635 to 2131952641) that it precedes in the listing.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131952642;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131952635;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131952636;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131952637;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131952638;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131952639;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131952640;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131952641;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131952643;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131952644;
    public static final int Theme_MaterialComponents_Dialog = 2131952645;
    /**
     * Theme_MaterialComponents_DialogWhenLarge (2131952653) follows the same rule: it is numbered
     * after Dialog_MinWidth_Bridge (2131952652) but listed before it.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131952653;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131952646;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131952647;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2131952648;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131952649;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131952650;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131952651;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131952652;
    public static final int Theme_MaterialComponents_Light = 2131952654;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952655;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131952656;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131952657;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952658;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131952659;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952667;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131952660;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131952661;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131952662;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131952663;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131952664;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952665;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131952666;
    /**
     * The NoActionBar entries close the block. Light_NoActionBar is 2131952668 and its Bridge
     * 2131952669; NoActionBar is 2131952670 and NoActionBar_Bridge 2131952671, the value just
     * before Theme_QuickContact_Hios.
     */
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131952668;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952669;
    public static final int Theme_MaterialComponents_NoActionBar = 2131952670;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131952671;
    /**
     * Theme_QuickContact takes 2131952672 to 2131952674 from the static block.
     * Theme_TransSyteNo keeps its inline 2131952675.
     */
    public static final int Theme_QuickContact_Hios;
    public static final int Theme_QuickContact_Itel;
    public static final int Theme_QuickContact_Xos;
    public static final int Theme_TransSyteNo = 2131952675;
    /**
     * Traffic_Filter_Pop_Style takes 2131952795. Values 2131952790 to 2131952794, just past the
     * last ThemeOverlay_ value (2131952789), are not held by any field here.
     */
    public static final int Traffic_Filter_Pop_Style = 2131952795;
    /**
     * TranslucentActivity takes 2131952796, and the static block gives the two Transparent triples
     * below 2131952797 to 2131952802. 'Translucent' sorts before 'Transparent' because 'l' is
     * below 'p'.
     */
    public static final int TranslucentActivity = 2131952796;
    public static final int TransparentThemeAppCompat_Hios;
    public static final int TransparentThemeAppCompat_Itel;
    public static final int TransparentThemeAppCompat_Xos;
    public static final int TransparentThemeDialog_Hios;
    public static final int TransparentThemeDialog_Itel;
    public static final int TransparentThemeDialog_Xos;
    /**
     * ULFE_DIALOG_ACTIVITY has only _HIOS and _XOS forms, at 2131952803 and 2131952804, and the
     * ULife_ entries take 2131952805 to 2131952809. 'ULF' sorts before 'ULi' because uppercase 'F'
     * is below lowercase 'i'.
     */
    public static final int ULFE_DIALOG_ACTIVITY_HIOS = 2131952803;
    public static final int ULFE_DIALOG_ACTIVITY_XOS = 2131952804;
    public static final int ULife_THEME_XOS_NoActionBar = 2131952805;
    public static final int ULife_Theme_HIOS_AppCompat = 2131952806;
    public static final int ULife_Theme_ITEL_AppCompat = 2131952807;
    public static final int ULife_Theme_XOS_AppCompat = 2131952808;
    public static final int ULife_TopUpPopupWindowStyle = 2131952809;
    /**
     * Blank final that the static block sets to 2131952814. No field holds 2131952810 to
     * 2131952813, so Water_style sits one below Widget_AppCompat_ActionBar (2131952815).
     */
    public static final int Water_style;
    /**
     * The Widget_AppCompat_ entries cover 2131952815 to 2131952887, one value per declaration. The
     * Light_ subgroup (2131952841 to 2131952862) interleaves _Inverse forms, each one above its
     * base.
     */
    public static final int Widget_AppCompat_ActionBar = 2131952815;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131952816;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131952817;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131952818;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131952819;
    public static final int Widget_AppCompat_ActionButton = 2131952820;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131952821;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131952822;
    public static final int Widget_AppCompat_ActionMode = 2131952823;
    public static final int Widget_AppCompat_ActivityChooserView = 2131952824;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131952825;
    public static final int Widget_AppCompat_Button = 2131952826;
    /**
     * As in the Base_ form, ButtonBar (2131952832) and ButtonBar_AlertDialog (2131952833) are
     * listed before the five Button_ forms, which take the lower values 2131952827 to 2131952831.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131952832;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952833;
    public static final int Widget_AppCompat_Button_Borderless = 2131952827;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952828;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952829;
    public static final int Widget_AppCompat_Button_Colored = 2131952830;
    public static final int Widget_AppCompat_Button_Small = 2131952831;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131952834;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131952835;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131952836;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131952837;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131952838;
    public static final int Widget_AppCompat_EditText = 2131952839;
    public static final int Widget_AppCompat_ImageButton = 2131952840;
    public static final int Widget_AppCompat_Light_ActionBar = 2131952841;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131952842;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952843;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131952844;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952845;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131952846;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952847;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131952848;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952849;
    public static final int Widget_AppCompat_Light_ActionButton = 2131952850;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952851;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131952852;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131952853;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131952854;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131952855;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952856;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131952857;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131952858;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131952859;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952860;
    public static final int Widget_AppCompat_Light_SearchView = 2131952861;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952862;
    public static final int Widget_AppCompat_ListMenuView = 2131952863;
    public static final int Widget_AppCompat_ListPopupWindow = 2131952864;
    public static final int Widget_AppCompat_ListView = 2131952865;
    public static final int Widget_AppCompat_ListView_DropDown = 2131952866;
    public static final int Widget_AppCompat_ListView_Menu = 2131952867;
    public static final int Widget_AppCompat_PopupMenu = 2131952868;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131952869;
    public static final int Widget_AppCompat_PopupWindow = 2131952870;
    public static final int Widget_AppCompat_ProgressBar = 2131952871;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131952872;
    public static final int Widget_AppCompat_RatingBar = 2131952873;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131952874;
    public static final int Widget_AppCompat_RatingBar_Small = 2131952875;
    public static final int Widget_AppCompat_SearchView = 2131952876;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131952877;
    public static final int Widget_AppCompat_SeekBar = 2131952878;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131952879;
    public static final int Widget_AppCompat_Spinner = 2131952880;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131952881;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952882;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131952883;
    public static final int Widget_AppCompat_TextView = 2131952884;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131952885;
    public static final int Widget_AppCompat_Toolbar = 2131952886;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131952887;
    /**
     * The Widget_Compat_ entries take 2131952888 and 2131952889, and the Widget_Design_ entries
     * take 2131952890 to 2131952900.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131952888;
    public static final int Widget_Compat_NotificationActionText = 2131952889;
    public static final int Widget_Design_AppBarLayout = 2131952890;
    public static final int Widget_Design_BottomNavigationView = 2131952891;
    public static final int Widget_Design_BottomSheet_Modal = 2131952892;
    public static final int Widget_Design_CollapsingToolbar = 2131952893;
    public static final int Widget_Design_FloatingActionButton = 2131952894;
    public static final int Widget_Design_NavigationView = 2131952895;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131952896;
    public static final int Widget_Design_Snackbar = 2131952897;
    public static final int Widget_Design_TabLayout = 2131952898;
    public static final int Widget_Design_TextInputEditText = 2131952899;
    public static final int Widget_Design_TextInputLayout = 2131952900;
    /**
     * The Widget_Material3_ entries span 2131952901 to 2131953064, ending at
     * Widget_Material3_Tooltip.
     */
    public static final int Widget_Material3_ActionBar_Solid = 2131952901;
    public static final int Widget_Material3_ActionMode = 2131952902;
    public static final int Widget_Material3_AppBarLayout = 2131952903;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 2131952904;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2131952905;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2131952906;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2131952907;
    public static final int Widget_Material3_Badge = 2131952908;
    public static final int Widget_Material3_Badge_AdjustToBounds = 2131952909;
    public static final int Widget_Material3_BottomAppBar = 2131952910;
    public static final int Widget_Material3_BottomAppBar_Button_Navigation = 2131952911;
    public static final int Widget_Material3_BottomAppBar_Legacy = 2131952912;
    /**
     * BottomNavigationView (2131952914) and its ActiveIndicator form (2131952915) are listed
     * before BottomNavigation_Badge (2131952913), because 'BottomNavigationV' sorts ahead of
     * 'BottomNavigation_'.
     */
    public static final int Widget_Material3_BottomNavigationView = 2131952914;
    public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 2131952915;
    public static final int Widget_Material3_BottomNavigation_Badge = 2131952913;
    public static final int Widget_Material3_BottomSheet = 2131952916;
    public static final int Widget_Material3_BottomSheet_DragHandle = 2131952917;
    public static final int Widget_Material3_BottomSheet_Modal = 2131952918;
    public static final int Widget_Material3_Button = 2131952919;
    public static final int Widget_Material3_Button_ElevatedButton = 2131952920;
    public static final int Widget_Material3_Button_ElevatedButton_Icon = 2131952921;
    public static final int Widget_Material3_Button_Icon = 2131952922;
    public static final int Widget_Material3_Button_IconButton = 2131952923;
    public static final int Widget_Material3_Button_IconButton_Filled = 2131952924;
    public static final int Widget_Material3_Button_IconButton_Filled_Tonal = 2131952925;
    public static final int Widget_Material3_Button_IconButton_Outlined = 2131952926;
    public static final int Widget_Material3_Button_OutlinedButton = 2131952927;
    public static final int Widget_Material3_Button_OutlinedButton_Icon = 2131952928;
    public static final int Widget_Material3_Button_TextButton = 2131952929;
    public static final int Widget_Material3_Button_TextButton_Dialog = 2131952930;
    public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 2131952931;
    public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 2131952932;
    public static final int Widget_Material3_Button_TextButton_Icon = 2131952933;
    public static final int Widget_Material3_Button_TextButton_Snackbar = 2131952934;
    public static final int Widget_Material3_Button_TonalButton = 2131952935;
    public static final int Widget_Material3_Button_TonalButton_Icon = 2131952936;
    public static final int Widget_Material3_Button_UnelevatedButton = 2131952937;
    public static final int Widget_Material3_CardView_Elevated = 2131952938;
    public static final int Widget_Material3_CardView_Filled = 2131952939;
    public static final int Widget_Material3_CardView_Outlined = 2131952940;
    public static final int Widget_Material3_CheckedTextView = 2131952941;
    /**
     * ChipGroup holds 2131952952 but is listed before the ten Chip_ forms, which take 2131952942
     * to 2131952951. Each _Elevated form sits one above its plain form.
     */
    public static final int Widget_Material3_ChipGroup = 2131952952;
    public static final int Widget_Material3_Chip_Assist = 2131952942;
    public static final int Widget_Material3_Chip_Assist_Elevated = 2131952943;
    public static final int Widget_Material3_Chip_Filter = 2131952944;
    public static final int Widget_Material3_Chip_Filter_Elevated = 2131952945;
    public static final int Widget_Material3_Chip_Input = 2131952946;
    public static final int Widget_Material3_Chip_Input_Elevated = 2131952947;
    public static final int Widget_Material3_Chip_Input_Icon = 2131952948;
    public static final int Widget_Material3_Chip_Input_Icon_Elevated = 2131952949;
    public static final int Widget_Material3_Chip_Suggestion = 2131952950;
    public static final int Widget_Material3_Chip_Suggestion_Elevated = 2131952951;
    public static final int Widget_Material3_CircularProgressIndicator = 2131952953;
    public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2131952954;
    public static final int Widget_Material3_CircularProgressIndicator_Medium = 2131952955;
    public static final int Widget_Material3_CircularProgressIndicator_Small = 2131952956;
    public static final int Widget_Material3_CollapsingToolbar = 2131952957;
    public static final int Widget_Material3_CollapsingToolbar_Large = 2131952958;
    public static final int Widget_Material3_CollapsingToolbar_Medium = 2131952959;
    public static final int Widget_Material3_CompoundButton_CheckBox = 2131952960;
    public static final int Widget_Material3_CompoundButton_MaterialSwitch = 2131952961;
    public static final int Widget_Material3_CompoundButton_RadioButton = 2131952962;
    public static final int Widget_Material3_CompoundButton_Switch = 2131952963;
    public static final int Widget_Material3_DrawerLayout = 2131952964;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2131952965;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2131952966;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2131952967;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2131952968;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 2131952969;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2131952970;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 2131952971;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2131952972;
    public static final int Widget_Material3_FloatingActionButton_Large_Primary = 2131952973;
    public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 2131952974;
    public static final int Widget_Material3_FloatingActionButton_Large_Surface = 2131952975;
    public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 2131952976;
    public static final int Widget_Material3_FloatingActionButton_Primary = 2131952977;
    public static final int Widget_Material3_FloatingActionButton_Secondary = 2131952978;
    public static final int Widget_Material3_FloatingActionButton_Small_Primary = 2131952979;
    public static final int Widget_Material3_FloatingActionButton_Small_Secondary = 2131952980;
    public static final int Widget_Material3_FloatingActionButton_Small_Surface = 2131952981;
    public static final int Widget_Material3_FloatingActionButton_Small_Tertiary = 2131952982;
    public static final int Widget_Material3_FloatingActionButton_Surface = 2131952983;
    public static final int Widget_Material3_FloatingActionButton_Tertiary = 2131952984;
    public static final int Widget_Material3_Light_ActionBar_Solid = 2131952985;
    public static final int Widget_Material3_LinearProgressIndicator = 2131952986;
    public static final int Widget_Material3_MaterialButtonToggleGroup = 2131952987;
    public static final int Widget_Material3_MaterialCalendar = 2131952988;
    public static final int Widget_Material3_MaterialCalendar_Day = 2131952989;
    /**
     * DayOfWeekLabel (2131952993) and DayTextView (2131952994) are listed before Day_Invalid,
     * Day_Selected and Day_Today. Those three take 2131952990 to 2131952992, right after
     * MaterialCalendar_Day (2131952989).
     */
    public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2131952993;
    public static final int Widget_Material3_MaterialCalendar_DayTextView = 2131952994;
    public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 2131952990;
    public static final int Widget_Material3_MaterialCalendar_Day_Selected = 2131952991;
    public static final int Widget_Material3_MaterialCalendar_Day_Today = 2131952992;
    public static final int Widget_Material3_MaterialCalendar_Fullscreen = 2131952995;
    public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2131952996;
    public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 2131952997;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 2131952998;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2131952999;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 2131953000;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2131953001;
    public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 2131953002;
    public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2131953003;
    public static final int Widget_Material3_MaterialCalendar_Item = 2131953004;
    public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2131953005;
    public static final int Widget_Material3_MaterialCalendar_MonthTextView = 2131953006;
    public static final int Widget_Material3_MaterialCalendar_Year = 2131953007;
    /**
     * YearNavigationButton holds 2131953010 but precedes Year_Selected (2131953008) and Year_Today
     * (2131953009) in the listing, the same letter-before-underscore ordering.
     */
    public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 2131953010;
    public static final int Widget_Material3_MaterialCalendar_Year_Selected = 2131953008;
    public static final int Widget_Material3_MaterialCalendar_Year_Today = 2131953009;
    public static final int Widget_Material3_MaterialDivider = 2131953011;
    public static final int Widget_Material3_MaterialDivider_Heavy = 2131953012;
    public static final int Widget_Material3_MaterialTimePicker = 2131953013;
    public static final int Widget_Material3_MaterialTimePicker_Button = 2131953014;
    public static final int Widget_Material3_MaterialTimePicker_Clock = 2131953015;
    public static final int Widget_Material3_MaterialTimePicker_Display = 2131953016;
    public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 2131953017;
    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 2131953018;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2131953019;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2131953020;
    public static final int Widget_Material3_MaterialTimePicker_ImageButton = 2131953021;
    public static final int Widget_Material3_NavigationRailView = 2131953022;
    public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 2131953023;
    public static final int Widget_Material3_NavigationRailView_Badge = 2131953024;
    public static final int Widget_Material3_NavigationView = 2131953025;
    public static final int Widget_Material3_PopupMenu = 2131953026;
    public static final int Widget_Material3_PopupMenu_ContextMenu = 2131953027;
    public static final int Widget_Material3_PopupMenu_ListPopupWindow = 2131953028;
    public static final int Widget_Material3_PopupMenu_Overflow = 2131953029;
    /**
     * SearchBar (2131953032), SearchBar_Outlined and the SearchView entries, up to 2131953036, are
     * listed before Search_ActionButton_Overflow (2131953030) and Search_Toolbar_Button_Navigation
     * (2131953031). Those two hold the lower values.
     */
    public static final int Widget_Material3_SearchBar = 2131953032;
    public static final int Widget_Material3_SearchBar_Outlined = 2131953033;
    public static final int Widget_Material3_SearchView = 2131953034;
    public static final int Widget_Material3_SearchView_Prefix = 2131953035;
    public static final int Widget_Material3_SearchView_Toolbar = 2131953036;
    public static final int Widget_Material3_Search_ActionButton_Overflow = 2131953030;
    public static final int Widget_Material3_Search_Toolbar_Button_Navigation = 2131953031;
    public static final int Widget_Material3_SideSheet = 2131953037;
    public static final int Widget_Material3_SideSheet_Detached = 2131953038;
    public static final int Widget_Material3_SideSheet_Modal = 2131953039;
    public static final int Widget_Material3_SideSheet_Modal_Detached = 2131953040;
    public static final int Widget_Material3_Slider = 2131953041;
    public static final int Widget_Material3_Slider_Label = 2131953042;
    public static final int Widget_Material3_Snackbar = 2131953043;
    public static final int Widget_Material3_Snackbar_FullWidth = 2131953044;
    public static final int Widget_Material3_Snackbar_TextView = 2131953045;
    public static final int Widget_Material3_TabLayout = 2131953046;
    public static final int Widget_Material3_TabLayout_OnSurface = 2131953047;
    public static final int Widget_Material3_TabLayout_Secondary = 2131953048;
    public static final int Widget_Material3_TextInputEditText_FilledBox = 2131953049;
    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 2131953050;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox = 2131953051;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2131953052;
    public static final int Widget_Material3_TextInputLayout_FilledBox = 2131953053;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 2131953054;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131953055;
    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131953056;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox = 2131953057;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2131953058;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131953059;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131953060;
    public static final int Widget_Material3_Toolbar = 2131953061;
    public static final int Widget_Material3_Toolbar_OnSurface = 2131953062;
    public static final int Widget_Material3_Toolbar_Surface = 2131953063;
    public static final int Widget_Material3_Tooltip = 2131953064;
    /**
     * The Widget_MaterialComponents_ entries span 2131953065 to 2131953190, continuing from
     * Widget_Material3_Tooltip (2131953064).
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2131953065;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131953066;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2131953067;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2131953068;
    public static final int Widget_MaterialComponents_ActionMode = 2131953069;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131953070;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131953071;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131953072;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131953073;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131953074;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131953075;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131953076;
    public static final int Widget_MaterialComponents_Badge = 2131953077;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131953078;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131953079;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131953080;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131953081;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131953082;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131953083;
    public static final int Widget_MaterialComponents_BottomSheet = 2131953084;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131953085;
    public static final int Widget_MaterialComponents_Button = 2131953086;
    public static final int Widget_MaterialComponents_Button_Icon = 2131953087;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131953088;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131953089;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131953090;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131953091;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131953092;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131953093;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131953094;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131953095;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131953096;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131953097;
    public static final int Widget_MaterialComponents_CardView = 2131953098;
    public static final int Widget_MaterialComponents_CheckedTextView = 2131953099;
    /**
     * ChipGroup (2131953104) precedes Chip_Action, Chip_Choice, Chip_Entry and Chip_Filter in the
     * listing but follows them in value; those four take 2131953100 to 2131953103.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 2131953104;
    public static final int Widget_MaterialComponents_Chip_Action = 2131953100;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131953101;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131953102;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131953103;
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131953105;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131953106;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131953107;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131953108;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 2131953109;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131953110;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131953111;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131953112;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131953113;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131953114;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131953115;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131953116;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131953117;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131953118;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131953119;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131953120;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2131953124;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131953125;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131953121;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131953122;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131953123;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131953126;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131953127;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131953128;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131953129;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131953130;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2131953131;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131953132;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131953133;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131953134;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131953135;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131953136;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131953137;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131953138;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131953139;
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131953142;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131953140;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131953141;
    public static final int Widget_MaterialComponents_MaterialDivider = 2131953143;
    public static final int Widget_MaterialComponents_NavigationRailView = 2131953144;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2131953145;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131953146;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2131953147;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131953148;
    public static final int Widget_MaterialComponents_NavigationView = 2131953149;
    public static final int Widget_MaterialComponents_PopupMenu = 2131953150;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131953151;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131953152;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131953153;
    public static final int Widget_MaterialComponents_ProgressIndicator = 2131953154;
    public static final int Widget_MaterialComponents_ShapeableImageView = 2131953155;
    public static final int Widget_MaterialComponents_Slider = 2131953156;
    public static final int Widget_MaterialComponents_Snackbar = 2131953157;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131953158;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 2131953159;
    public static final int Widget_MaterialComponents_TabLayout = 2131953160;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131953161;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131953162;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131953163;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131953164;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131953165;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131953166;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131953167;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131953168;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131953169;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131953170;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131953171;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131953172;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131953173;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131953174;
    public static final int Widget_MaterialComponents_TextView = 2131953175;
    public static final int Widget_MaterialComponents_TimePicker = 2131953176;
    public static final int Widget_MaterialComponents_TimePicker_Button = 2131953177;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2131953178;
    public static final int Widget_MaterialComponents_TimePicker_Display = 2131953179;
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 2131953180;
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 2131953181;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131953182;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2131953183;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131953184;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131953185;
    public static final int Widget_MaterialComponents_Toolbar = 2131953186;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2131953187;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131953188;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2131953189;
    public static final int Widget_MaterialComponents_Tooltip = 2131953190;
    /**
     * Widget_Support_CoordinatorLayout takes 2131953191 and XOSPreference takes 2131953192, the
     * last of the names that begin with an uppercase letter.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131953191;
    public static final int XOSPreference = 2131953192;
    /**
     * Names beginning with a lowercase letter sort after every uppercase name and take the highest
     * values, from actionActivity at 2131953193 to xos_call_contact_theme at 2131953243.
     * actionBarPop (2131953194) precedes actionbar_no_force_padding (2131953195) because 'B' is
     * below 'b'.
     */
    public static final int actionActivity = 2131953193;
    public static final int actionBarPop = 2131953194;
    public static final int actionbar_no_force_padding = 2131953195;
    /**
     * dialogBtnLayoutStyle takes 2131953197 and gdprDialogContent takes 2131953199, while
     * 2131953196 and 2131953198 are unused.
     */
    public static final int dialogBtnLayoutStyle = 2131953197;
    public static final int gdprDialogContent = 2131953199;
    /**
     * hios_call_contact_theme and host_dialog take 2131953200 and 2131953201. 2131953202 to
     * 2131953207 are unused, so itel_call_contact_theme lands on 2131953208.
     */
    public static final int hios_call_contact_theme = 2131953200;
    public static final int host_dialog = 2131953201;
    public static final int itel_call_contact_theme = 2131953208;
    /**
     * left_ivoke_popup_anim and its _flod form take 2131953209 and 2131953210, with the suffixed
     * form one above.
     */
    public static final int left_ivoke_popup_anim = 2131953209;
    public static final int left_ivoke_popup_anim_flod = 2131953210;
    /**
     * After an unused pair, 2131953211 and 2131953212, the os_ entries run from 2131953213 to
     * 2131953225. Within them, os_medium_fontweight and os_regular_fontweight (2131953222,
     * 2131953223) are assigned in the static block rather than inline.
     */
    public static final int os_actionbar_close_button = 2131953213;
    public static final int os_actionbar_close_button_compat = 2131953214;
    public static final int os_bold_fontweight = 2131953215;
    public static final int os_dialog_preference = 2131953216;
    public static final int os_dialog_title = 2131953217;
    public static final int os_editText_preference = 2131953218;
    /**
     * The three os_gdpr_ button entries take 2131953219 to 2131953221 in name order: btn,
     * cancel_btn, positive_btn.
     */
    public static final int os_gdpr_btn_style = 2131953219;
    public static final int os_gdpr_cancel_btn_style = 2131953220;
    public static final int os_gdpr_positive_btn_style = 2131953221;
    /**
     * Blank final. The static block gives it 2131953222 and gives os_regular_fontweight
     * 2131953223, placing both between os_gdpr_positive_btn_style (2131953221) and
     * os_semibold_font (2131953224).
     */
    public static final int os_medium_fontweight;
    public static final int os_regular_fontweight;
    public static final int os_semibold_font = 2131953224;
    public static final int os_text_appearance_large = 2131953225;
    /**
     * popup_anim takes 2131953228, with 2131953226 and 2131953227 unused. The four
     * popup_anim_call_log_press_ fields are blank finals set to 2131953229 to 2131953232, and
     * popup_anim_foot_option resumes the inline literals at 2131953233.
     */
    public static final int popup_anim = 2131953228;
    public static final int popup_anim_call_log_press_bottom_left;
    public static final int popup_anim_call_log_press_bottom_right;
    public static final int popup_anim_call_log_press_top_left;
    public static final int popup_anim_call_log_press_top_right;
    public static final int popup_anim_foot_option = 2131953233;
    public static final int popup_anim_mask = 2131953234;
    /**
     * popup_menu_curse takes 2131953235, then _270 (2131953236) before _90 (2131953237), text
     * order again putting '2' before '9'.
     */
    public static final int popup_menu_curse = 2131953235;
    public static final int popup_menu_curse_270 = 2131953236;
    public static final int popup_menu_curse_90 = 2131953237;
    /**
     * xos_call_contact_theme holds 2131953243, the largest value in the class, and 2131953238 to
     * 2131953242 are held by no field.
     */
    public static final int xos_call_contact_theme = 2131953243;

    /**
     * The only constructor, private and empty, so no code outside the class can create an
     * instance. Nothing inside creates one either, and every field is static, so an instance would
     * carry no data.
     */
    private R$style() {
    }

    static {
        // Runs once, when the class is first initialized, and gives each blank final declared
        // above its value, in the same order as the declarations. Java requires each blank static
        // final to be definitely assigned here exactly once, so removing a line or assigning a
        // field twice stops the class from compiling. These values come from statements, not
        // declaration-time constant expressions. Other classes therefore read them from the field
        // at run time instead of holding a copied number, so a change here takes effect without
        // rebuilding those readers.
        BackgroundOnlyTheme_Hios = 2131951655;
        BackgroundOnlyTheme_Itel = 2131951656;
        BackgroundOnlyTheme_Xos = 2131951657;
        CONTACT_BOTTOM_SHEET_DIALOG_HIOS = 2131951941;
        CONTACT_BOTTOM_SHEET_DIALOG_ITEL = 2131951942;
        CONTACT_BOTTOM_SHEET_DIALOG_XOS = 2131951943;
        CONTACT_GROUP_DIALOG_ACTIVITY_HIOS = 2131951944;
        CONTACT_GROUP_DIALOG_ACTIVITY_XOS = 2131951945;
        ContactEditorAccountsChangedActivityTheme_Hios = 2131951951;
        ContactEditorAccountsChangedActivityTheme_Itel = 2131951952;
        ContactEditorAccountsChangedActivityTheme_Xos = 2131951953;
        ContactGroupListTheme_Hios = 2131951954;
        ContactGroupListTheme_Itel = 2131951955;
        ContactGroupListTheme_Xos = 2131951956;
        ContactListFilterTheme_Hios = 2131951958;
        ContactListFilterTheme_Itel = 2131951959;
        ContactListFilterTheme_Xos = 2131951960;
        ContactMultiChoiceTheme_Hios = 2131951961;
        ContactMultiChoiceTheme_Itel = 2131951962;
        ContactMultiChoiceTheme_Xos = 2131951963;
        ContactPickerTheme_Hios = 2131951965;
        ContactPickerTheme_Itel = 2131951966;
        ContactPickerTheme_Xos = 2131951967;
        // Gives ContactsAlertDialogThemeAppCompat 2131951974, one above the inline
        // ContactsAlertDialogTheme (2131951973).
        ContactsAlertDialogThemeAppCompat = 2131951974;
        ContactsPreferencesTheme_Hios = 2131951976;
        ContactsPreferencesTheme_Itel = 2131951977;
        ContactsPreferencesTheme_Xos = 2131951978;
        // DialogAnimStyle gets 2131952004, between the inline DialerGdprTheme (2131952002) and
        // DialogButtonStyle_Negative (2131952005).
        DialogAnimStyle = 2131952004;
        EditorActivityTheme_Hios = 2131952017;
        EditorActivityTheme_Itel = 2131952018;
        EditorActivityTheme_Xos = 2131952019;
        ImportVCardTheme_Hios = 2131952037;
        ImportVCardTheme_Itel = 2131952038;
        ImportVCardTheme_Xos = 2131952039;
        // NonPhoneDialogTheme gets 2131952089, one above the inline NonPhoneActivityTheme
        // (2131952088).
        NonPhoneDialogTheme = 2131952089;
        OsListPopupWindowStyle = 2131952259;
        PeopleActivityTheme_Hios = 2131952282;
        PeopleActivityTheme_Itel = 2131952283;
        PeopleActivityTheme_Xos = 2131952284;
        PeopleThemeAppCompat_Hios = 2131952285;
        PeopleThemeAppCompat_Itel = 2131952286;
        PeopleThemeAppCompat_Xos = 2131952287;
        PeopleTheme_Hios = 2131952288;
        PeopleTheme_Itel = 2131952289;
        PeopleTheme_Xos = 2131952290;
        RecordingFileTheme_Hios = 2131952341;
        RecordingFileTheme_Itel = 2131952342;
        RecordingFileTheme_Xos = 2131952343;
        SimImportTheme_Hios = 2131952430;
        SimImportTheme_Itel = 2131952431;
        SimImportTheme_Xos = 2131952432;
        // TextAppearanceMedium and TextAppearanceSmall get 2131952562 and 2131952563, the two
        // values between the end of the TextAppearance_ block (2131952561) and Theme_AppCompat
        // (2131952564).
        TextAppearanceMedium = 2131952562;
        TextAppearanceSmall = 2131952563;
        Theme_QuickContact_Hios = 2131952672;
        Theme_QuickContact_Itel = 2131952673;
        Theme_QuickContact_Xos = 2131952674;
        // The Transparent triples get 2131952797 to 2131952802: first the AppCompat forms _Hios,
        // _Itel, _Xos, then the Dialog forms in the same order.
        TransparentThemeAppCompat_Hios = 2131952797;
        TransparentThemeAppCompat_Itel = 2131952798;
        TransparentThemeAppCompat_Xos = 2131952799;
        TransparentThemeDialog_Hios = 2131952800;
        TransparentThemeDialog_Itel = 2131952801;
        TransparentThemeDialog_Xos = 2131952802;
        Water_style = 2131952814;
        os_medium_fontweight = 2131953222;
        os_regular_fontweight = 2131953223;
        // The four popup_anim_call_log_press_ values go bottom_left, bottom_right, top_left,
        // top_right, from 2131953229 to 2131953232, following name order.
        popup_anim_call_log_press_bottom_left = 2131953229;
        popup_anim_call_log_press_bottom_right = 2131953230;
        popup_anim_call_log_press_top_left = 2131953231;
        popup_anim_call_log_press_top_right = 2131953232;
    }
}
