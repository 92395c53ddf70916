/*
 * Supplies 314 named int values as public static fields of one final class, with no methods or
 * instance state; callers read them by qualified name. Down the list the values rise strictly, and
 * the names follow ASCII order: uppercase first, then underscore, then lowercase. A new entry's
 * position can therefore be checked against either. The fields are not final, so they are shared
 * mutable state: javac does not inline them, any code may assign them, and they cannot be switch
 * case labels or annotation arguments.
 */
package app.res;

/**
 * Convenience definition for view ids.
 */
public final class ViewIds {

    /**
     * Values rise by one across the first six fields (2131361797 to 2131361802), but the next
     * field jumps to 2131361804. Because gaps occur, an id cannot be found by adding an offset to
     * a neighbouring field.
     */
    public static int Big_Gauge_Background = 2131361797;
    public static int BottomNavMenu_Container = 2131361798;
    public static int BottomNavigation_Badge = 2131361799;
    public static int BottomNavigation_Container = 2131361800;
    public static int BottomNavigation_Image = 2131361801;
    public static int BottomNavigation_Text = 2131361802;
    public static int Center_Guideline = 2131361804;
    public static int Dialog_ContentContainer = 2131361822;
    public static int Dialog_ScrollContainer = 2131361823;
    public static int End_Guideline = 2131361831;
    public static int Filter_confirmButton = 2131361836;
    public static int Filter_resetFiltersButton = 2131361837;
    public static int Indicator_View = 2131361839;
    public static int Lower_Value_Description = 2131361843;
    public static int Lower_Value_Text = 2131361844;
    /**
     * Map_Bottom_Container and Map_Legend are separate from LayoutIds.oa_map_bottom_container and
     * LayoutIds.oa_map_legend, which hold 2131558991 and 2131558993.
     */
    public static int Map_Bottom_Container = 2131361849;
    public static int Map_Buttons_Car = 2131361850;
    public static int Map_Buttons_CustomButton = 2131361851;
    public static int Map_Buttons_UserLocation = 2131361852;
    public static int Map_Legend = 2131361853;
    public static int Map_Space = 2131361854;
    /**
     * Like OABottomSheetStaticContainer_Callback, OASegmentedButtons_CheckedListener,
     * TabLayout_SelectedListener and onLayoutChangeListener, this field holds only an int despite
     * its name. No callback or listener object is stored in this class.
     */
    public static int OABottomSheetScrollableContainer_Callback = 2131361857;
    public static int OABottomSheetStaticContainer_Callback = 2131361858;
    public static int OAContentInfoBanner_Container = 2131361859;
    public static int OAContentInfoBanner_Icon = 2131361860;
    public static int OAContentInfoBanner_Primary_Link = 2131361861;
    public static int OAContentInfoBanner_Secondary_Link = 2131361862;
    public static int OAContentInfoBanner_Text = 2131361863;
    public static int OANotificationBanner_Action_Icon = 2131361865;
    public static int OANotificationBanner_Container = 2131361866;
    public static int OANotificationBanner_Icon = 2131361867;
    public static int OANotificationBanner_Text = 2131361868;
    public static int OANotificationBanner_Title = 2131361869;
    public static int OASegmentedButtons_CheckedListener = 2131361870;
    /**
     * OA_ names come after every OA name without an underscore, such as
     * OASegmentedButtons_CheckedListener, because '_' sorts after all uppercase letters. Lowercase
     * letters sort after '_', which places OA_bottomSheet_Dialog_Title after OA_ZoomOutButton.
     */
    public static int OA_App_Bar = 2131361873;
    public static int OA_Battery_Icon = 2131361874;
    public static int OA_Battery_Progress = 2131361875;
    /**
     * OA_BottomSheet_Dialog_Bottom_Sheet through OA_BottomSheet_Topbar_TitleContainer take fifteen
     * consecutive values, 2131361876 to 2131361890.
     */
    public static int OA_BottomSheet_Dialog_Bottom_Sheet = 2131361876;
    public static int OA_BottomSheet_Dialog_CheckboxContainer = 2131361877;
    public static int OA_BottomSheet_Dialog_CloseButton = 2131361878;
    public static int OA_BottomSheet_Dialog_Container = 2131361879;
    public static int OA_BottomSheet_Dialog_Content = 2131361880;
    public static int OA_BottomSheet_Dialog_Coordinator = 2131361881;
    public static int OA_BottomSheet_Dialog_Sticky_Content = 2131361882;
    public static int OA_BottomSheet_Dialog_Touch_Outside = 2131361883;
    public static int OA_BottomSheet_Topbar_Container = 2131361884;
    public static int OA_BottomSheet_Topbar_Divider = 2131361885;
    public static int OA_BottomSheet_Topbar_HeadingIcon = 2131361886;
    public static int OA_BottomSheet_Topbar_LeftIcon = 2131361887;
    public static int OA_BottomSheet_Topbar_RightIcon = 2131361888;
    public static int OA_BottomSheet_Topbar_Title = 2131361889;
    public static int OA_BottomSheet_Topbar_TitleContainer = 2131361890;
    /**
     * The OA_Button_ group runs from 2131361891 to 2131361932 with one gap. OA_Button_Divider
     * holds 2131361906 and OA_Button_End_Barrier holds 2131361911, so the four values between them
     * belong to no field in this class.
     */
    public static int OA_Button_Arrow_Icon = 2131361891;
    public static int OA_Button_Bottom_Switch = 2131361892;
    public static int OA_Button_Bottom_Switch_Container = 2131361893;
    public static int OA_Button_Caption_Barrier = 2131361894;
    public static int OA_Button_Caption_Long = 2131361895;
    public static int OA_Button_Caption_Short = 2131361896;
    public static int OA_Button_CardView = 2131361897;
    public static int OA_Button_Center_Container = 2131361898;
    public static int OA_Button_Checkbox = 2131361899;
    public static int OA_Button_Container = 2131361900;
    public static int OA_Button_Container_Caption = 2131361901;
    public static int OA_Button_Container_Content = 2131361902;
    public static int OA_Button_Container_Loading = 2131361903;
    public static int OA_Button_Container_Shadow = 2131361904;
    public static int OA_Button_Content = 2131361905;
    public static int OA_Button_Divider = 2131361906;
    public static int OA_Button_End_Barrier = 2131361911;
    public static int OA_Button_End_Container = 2131361912;
    public static int OA_Button_End_Text = 2131361913;
    public static int OA_Button_ExpandableContent = 2131361914;
    public static int OA_Button_Icon = 2131361915;
    public static int OA_Button_Icon_Leading = 2131361916;
    public static int OA_Button_Icon_Trailing = 2131361917;
    public static int OA_Button_Label = 2131361918;
    public static int OA_Button_Large_Icon = 2131361919;
    public static int OA_Button_Number = 2131361920;
    public static int OA_Button_Radio = 2131361921;
    public static int OA_Button_Small_Icon = 2131361922;
    public static int OA_Button_Spinner = 2131361923;
    public static int OA_Button_Spinner_Leading = 2131361924;
    public static int OA_Button_Spinner_Trailing = 2131361925;
    public static int OA_Button_Start_Container = 2131361926;
    public static int OA_Button_Switch = 2131361927;
    public static int OA_Button_Text = 2131361928;
    public static int OA_Button_Text_Long = 2131361929;
    public static int OA_Button_Text_Short = 2131361930;
    public static int OA_Button_Text_Trailing = 2131361931;
    public static int OA_Button_Text_Value = 2131361932;
    public static int OA_Card_Content = 2131361933;
    public static int OA_Checkbox = 2131361934;
    public static int OA_Checkbox_Text = 2131361935;
    /**
     * The OA_ContentSwitcher_ fields sort before OA_Content_Info_Banner because 'S' precedes '_'
     * in ASCII. Their values follow that order: 2131361942 to 2131361945, then 2131361946.
     */
    public static int OA_ContentSwitcher_ChipGroup = 2131361942;
    public static int OA_ContentSwitcher_LeftMargin = 2131361943;
    public static int OA_ContentSwitcher_RightMargin = 2131361944;
    public static int OA_ContentSwitcher_ScrollView = 2131361945;
    /**
     * This field is separate from the OAContentInfoBanner_ group above. The names differ only by
     * underscores, and they hold different values: 2131361946 here against 2131361859 to
     * 2131361863 there.
     */
    public static int OA_Content_Info_Banner = 2131361946;
    public static int OA_DateTimePicker_ListButton_Date_CTA = 2131361948;
    public static int OA_DateTimePicker_ListButton_Time_CTA = 2131361949;
    public static int OA_End_Button_Container_Primary = 2131361959;
    public static int OA_End_Button_Container_Secondary = 2131361960;
    public static int OA_Fuel_Gauge_Battery = 2131361962;
    public static int OA_Fuel_Gauge_Battery_Level = 2131361963;
    public static int OA_Fuel_Gauge_Card = 2131361964;
    public static int OA_Fuel_Gauge_Card_Container = 2131361965;
    public static int OA_Fuel_Gauge_Fuel_Icon = 2131361966;
    public static int OA_Fuel_Gauge_Fuel_Label = 2131361967;
    public static int OA_Fuel_Gauge_Fuel_Level = 2131361968;
    public static int OA_IconsCardButton_ArrowEnd = 2131361970;
    public static int OA_IconsCardButton_ArrowStart = 2131361971;
    public static int OA_LargeRemoteActionButton_Info_Button = 2131361972;
    public static int OA_LargeRemoteActionButton_Timer = 2131361973;
    /**
     * The previous field, OA_LargeRemoteActionButton_Timer, holds 2131361973, and this one holds
     * 2131362007, a difference of 34. From here the OA_RemoteActionButton_ fields run
     * consecutively to 2131362013.
     */
    public static int OA_RemoteActionButton_Background_Error_Shadow = 2131362007;
    public static int OA_RemoteActionButton_Background_Shadow = 2131362008;
    public static int OA_RemoteActionButton_Clickable_Background = 2131362009;
    public static int OA_RemoteActionButton_Content = 2131362010;
    public static int OA_RemoteActionButton_Icon = 2131362011;
    public static int OA_RemoteActionButton_Progress = 2131362012;
    public static int OA_RemoteActionButton_SmallIcon = 2131362013;
    public static int OA_Route_Planner_Back_ImageButton = 2131362024;
    public static int OA_Route_Planner_Back_ImageView = 2131362025;
    public static int OA_Route_Planner_Card_View = 2131362026;
    public static int OA_Route_Planner_Departure_ImageView = 2131362027;
    public static int OA_Route_Planner_Departure_TextView = 2131362028;
    public static int OA_Route_Planner_Destination_ImageView = 2131362029;
    public static int OA_Route_Planner_Destination_TextView = 2131362030;
    public static int OA_Route_Planner_Divider_View = 2131362031;
    /**
     * Seventeen OA_Search_Field_ fields occupy 2131362033 to 2131362049 without gaps, and the
     * OA_SeekBar_ group continues directly from 2131362050.
     */
    public static int OA_Search_Field_Action_CTA_Button = 2131362033;
    public static int OA_Search_Field_Action_CTA_Card_View = 2131362034;
    public static int OA_Search_Field_Action_CTA_Dot = 2131362035;
    public static int OA_Search_Field_Card_View = 2131362036;
    public static int OA_Search_Field_Categories_Switcher = 2131362037;
    public static int OA_Search_Field_Category_Chip = 2131362038;
    public static int OA_Search_Field_Category_Image = 2131362039;
    public static int OA_Search_Field_Category_Layout = 2131362040;
    public static int OA_Search_Field_Category_Text = 2131362041;
    public static int OA_Search_Field_Clear_Button = 2131362042;
    public static int OA_Search_Field_EditText = 2131362043;
    public static int OA_Search_Field_Focus_View = 2131362044;
    public static int OA_Search_Field_Icon_ImageView = 2131362045;
    public static int OA_Search_Field_Loading_Spinner = 2131362046;
    public static int OA_Search_Field_Mini_Chip_ImageView = 2131362047;
    public static int OA_Search_Field_QueryText = 2131362048;
    public static int OA_Search_Field_Right_Icon = 2131362049;
    public static int OA_SeekBar = 2131362050;
    public static int OA_SeekBar_Background = 2131362051;
    public static int OA_SeekBar_Container = 2131362052;
    public static int OA_SeekBar_Left_Icon = 2131362053;
    public static int OA_SeekBar_Progress_Container = 2131362054;
    public static int OA_SeekBar_Right_Icon = 2131362055;
    public static int OA_SeekBar_ScoreMax = 2131362056;
    public static int OA_SeekBar_ScoreMin = 2131362057;
    public static int OA_Segmented_Buttons = 2131362058;
    public static int OA_Segmented_Buttons_Error = 2131362059;
    public static int OA_Start_Button_Container_Primary = 2131362063;
    public static int OA_Start_Button_Container_Secondary = 2131362064;
    public static int OA_State_View_Description = 2131362065;
    public static int OA_State_View_Icon = 2131362066;
    public static int OA_State_View_Title = 2131362067;
    public static int OA_Step_Indicator_Description = 2131362072;
    public static int OA_Step_Indicator_Label = 2131362073;
    public static int OA_Step_Indicator_Step_Container = 2131362074;
    /**
     * Spelled with a lowercase i, unlike the three fields above it. Because lowercase sorts after
     * uppercase, it comes last in this group with 2131362075.
     */
    public static int OA_Step_indicator_Label_Container = 2131362075;
    public static int OA_Switch_Container = 2131362077;
    public static int OA_Switch_Loader = 2131362078;
    public static int OA_Switch_Toggle = 2131362079;
    public static int OA_Telemetry_FuelGauge = 2131362082;
    public static int OA_Telemetry_Loading = 2131362083;
    public static int OA_Telemetry_Mileage = 2131362084;
    public static int OA_Telemetry_Range = 2131362085;
    /**
     * Because of case, this is a different name from LayoutIds.oa_toolbar, whose value is
     * 2131559019; the two fields are not interchangeable.
     */
    public static int OA_Toolbar = 2131362086;
    public static int OA_Toolbar_spinner = 2131362087;
    public static int OA_ValueUnit_Container = 2131362091;
    public static int OA_ValueUnit_Label = 2131362092;
    public static int OA_ValueUnit_Value = 2131362093;
    public static int OA_WebView = 2131362106;
    public static int OA_WebView_Container = 2131362107;
    public static int OA_ZoomContainer = 2131362108;
    public static int OA_ZoomInButton = 2131362109;
    public static int OA_ZoomOutButton = 2131362110;
    public static int OA_bottomSheet_Dialog_Title = 2131362113;
    public static int Recycler_Pager = 2131362126;
    public static int Recycler_PagerHost = 2131362127;
    public static int RouteInfo_Departure_Layout = 2131362132;
    public static int RouteInfo_Destination_Icon = 2131362133;
    public static int RouteInfo_Destination_Layout = 2131362134;
    public static int RouteInfo_Destination_Position = 2131362135;
    /**
     * Each of the three RouteInfo_..._Shimmer fields holds the value one above its matching
     * Position field. For example, RouteInfo_Destination_Position holds 2131362135 and this field
     * holds 2131362136.
     */
    public static int RouteInfo_Destination_Position_Shimmer = 2131362136;
    public static int RouteInfo_Destination_Time = 2131362137;
    public static int RouteInfo_MidPoint_Layout = 2131362138;
    public static int RouteInfo_MidPoint_Position = 2131362139;
    public static int RouteInfo_MidPoint_Position_Shimmer = 2131362140;
    public static int RouteInfo_Mid_Icon = 2131362141;
    public static int RouteInfo_Start_Position = 2131362142;
    public static int RouteInfo_Start_Position_Icon = 2131362143;
    public static int RouteInfo_Start_Position_Shimmer = 2131362144;
    public static int RouteInfo_Start_Time = 2131362145;
    /**
     * The S_ fields (2131362152 to 2131362155) sort before Start_Guideline because the underscore
     * precedes every lowercase letter.
     */
    public static int S_Data_Separator = 2131362152;
    public static int S_First_Data = 2131362153;
    public static int S_Marker_Container = 2131362154;
    public static int S_Second_Data = 2131362155;
    public static int Start_Guideline = 2131362166;
    public static int Subscript_Unit_Text = 2131362168;
    public static int TabLayout_SelectedListener = 2131362171;
    public static int Upper_Value_Description = 2131362176;
    public static int Upper_Value_Layout = 2131362177;
    public static int Upper_Value_Text = 2131362178;
    /**
     * Without the leading underscore, five of these names (byte, double, float, long, short) would
     * be Java reserved words and could not be declared. Callers read them as ViewIds._byte and so
     * on; the six values run from 2131362180 to 2131362185.
     */
    public static int _byte = 2131362180;
    public static int _double = 2131362181;
    public static int _float = 2131362182;
    public static int _integer = 2131362183;
    public static int _long = 2131362184;
    public static int _short = 2131362185;
    /**
     * action holds 2131362250 and action2 holds 2131362252, and no field here holds the value
     * between them. The digit suffix therefore has no arithmetic link to the value.
     */
    public static int action = 2131362250;
    public static int action2 = 2131362252;
    /**
     * Short names such as anchored, collapsed, expanded, hidden, horizontal, vertical, none and
     * normal are plain int fields like the rest. Nothing in this class ties them to a mode or
     * setting.
     */
    public static int anchored = 2131362382;
    public static int arrow = 2131362409;
    public static int bar_chart = 2131362424;
    public static int bottomToggle = 2131362465;
    public static int bottom_barrier = 2131362466;
    public static int checkbox = 2131362561;
    public static int chevronDown = 2131362565;
    public static int chevronUp = 2131362566;
    public static int close = 2131362589;
    public static int collapsed = 2131362592;
    public static int container = 2131362616;
    public static int cookie = 2131362629;
    public static int coordinator = 2131362630;
    public static int design_bottom_sheet = 2131362706;
    public static int disabled = 2131362742;
    public static int divider = 2131362749;
    public static int endLoaderToggle = 2131362829;
    public static int error = 2131362847;
    public static int expanded = 2131362883;
    public static int filter = 2131362909;
    public static int gradient = 2131362969;
    public static int hidden = 2131362996;
    public static int horizontal = 2131363006;
    public static int icon = 2131363016;
    public static int invitation_title = 2131363052;
    public static int label = 2131363120;
    public static int largeIcon = 2131363131;
    public static int left = 2131363150;
    public static int light = 2131363161;
    public static int loading = 2131363182;
    /**
     * The four mapLegend_ fields hold consecutive values, 2131363226 to 2131363229. The highlight
     * entries come before the normal ones only because of name order.
     */
    public static int mapLegend_highlight_bar = 2131363226;
    public static int mapLegend_highlight_descr = 2131363227;
    public static int mapLegend_normal_bar = 2131363228;
    public static int mapLegend_normal_descr = 2131363229;
    public static int none = 2131363473;
    public static int normal = 2131363474;
    /**
     * Shares its name with LayoutIds.oa_base_input_field, which holds 2131558961. Under a static
     * import of both classes the simple name is ambiguous, so refer to it through the class.
     */
    public static int oa_base_input_field = 2131363491;
    public static int onLayoutChangeListener = 2131363501;
    public static int primary = 2131363567;
    public static int radio = 2131363617;
    public static int radioButton = 2131363618;
    public static int right = 2131363782;
    public static int secondary = 2131363865;
    public static int slider_bottomText = 2131363925;
    public static int slider_progressbar = 2131363926;
    public static int slider_topText = 2131363927;
    public static int smallIcon = 2131363930;
    public static int solid = 2131363939;
    public static int spinner = 2131363948;
    public static int spinner_divider = 2131363949;
    public static int state_image = 2131363975;
    public static int state_spinner = 2131363976;
    /**
     * The seven step fields from stepBottomSpacer to stepTitle hold 2131363982 to 2131363988
     * without gaps, while sticky_container skips to 2131363990.
     */
    public static int stepBottomSpacer = 2131363982;
    public static int stepImage = 2131363983;
    public static int stepIndex = 2131363984;
    public static int stepLine = 2131363985;
    public static int stepLocation = 2131363986;
    public static int stepSubtitle = 2131363987;
    public static int stepTitle = 2131363988;
    public static int sticky_container = 2131363990;
    public static int subtitle = 2131364006;
    public static int success = 2131364008;
    /**
     * The twelve tess_disable_ fields run consecutively from 2131364060 to 2131364071. Each _point
     * variant sits one above its numbered base; for example, tess_disable_body_1 holds 2131364061
     * and tess_disable_body_1_point holds 2131364062.
     */
    public static int tess_disable_body = 2131364060;
    public static int tess_disable_body_1 = 2131364061;
    public static int tess_disable_body_1_point = 2131364062;
    public static int tess_disable_body_2 = 2131364063;
    public static int tess_disable_body_2_point = 2131364064;
    public static int tess_disable_header = 2131364065;
    public static int tess_disable_note = 2131364066;
    public static int tess_disable_note_1 = 2131364067;
    public static int tess_disable_note_1_point = 2131364068;
    public static int tess_disable_note_2 = 2131364069;
    public static int tess_disable_note_2_point = 2131364070;
    public static int tess_disable_question = 2131364071;
    public static int text = 2131364080;
    public static int textInputEditText = 2131364084;
    public static int textInputLayout = 2131364085;
    public static int time_driven = 2131364119;
    public static int title = 2131364149;
    public static int toggle = 2131364153;
    public static int top_barrier = 2131364167;
    public static int touch_outside = 2131364169;
    public static int trailingIcon = 2131364171;
    /**
     * trailingIcon holds 2131364171 and value holds 2131364408, a difference of 237, so
     * neighbouring names can be far apart in value.
     */
    public static int value = 2131364408;
    public static int vertical = 2131364433;
    /**
     * The last thirteen fields, votCarSpecTitle to votTransmision, hold 2131364455 to 2131364467
     * without gaps. 2131364467 is the highest value in the class, and it is still below the lowest
     * LayoutIds value, 2131558525.
     */
    public static int votCarSpecTitle = 2131364455;
    public static int votEngine = 2131364456;
    public static int votImageDesc = 2131364457;
    public static int votModel = 2131364458;
    public static int votModelTitle = 2131364459;
    public static int votOrderId = 2131364460;
    public static int votRetailer = 2131364461;
    public static int votRetailerAddress = 2131364462;
    public static int votRetailerEmail = 2131364463;
    public static int votRetailerPhoneNumber = 2131364464;
    public static int votRetailerTitle = 2131364465;
    public static int votSteps = 2131364466;
    public static int votTransmision = 2131364467;
}
