/*
 * Holds a flat table of named int identifiers as static fields on one class, with no methods or
 * logic, for other code to read by name.
 */
package app.res;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one. It can't be subclassed but can still be instantiated, though an instance carries nothing
 * because every member is static.
 */
public final class StyleIds {
   /**
    * The fields are static but not final, so each value is fixed only at class initialization.
    * None is a compile-time constant, so none can serve as a switch case label or annotation
    * argument, and none is inlined into callers. Any code can also overwrite a field, changing
    * what every later reader sees.
    */
   public static int AutoCompleteLayoutStyle=2132082703;
   /**
    * Values rise strictly in field order from top to bottom, so every field holds a distinct
    * value. A base name and its suffixed variants take consecutive values: Body is 2132082973 and
    * Body_BlackFull is 2132082974.
    */
   public static int Body=2132082973;
   public static int Body_BlackFull=2132082974;
   public static int Body_BlackHigh=2132082975;
   public static int Body_WhiteFull=2132082976;
   public static int Callout=2132082979;
   public static int Callout_BlackFull=2132082980;
   public static int Caption=2132082981;
   public static int Caption_BlackFull=2132082982;
   public static int Caption_BlackHigh=2132082983;
   public static int Caption_BlackMedium=2132082984;
   public static int Caption_WhiteFull=2132082985;
   public static int DefaultMap=2132082993;
   public static int ErrorTextAppearance=2132082997;
   public static int FigmaBase=2132083006;
   public static int Footnote=2132083009;
   public static int Footnote_BlackFull=2132083010;
   public static int Footnote_BlackHigh=2132083011;
   public static int Footnote_SystemError=2132083012;
   public static int HyperLinkBody=2132083015;
   public static int HyperLinkBody_BlackFull=2132083016;
   public static int MapBaseStyle=2132083017;
   /**
    * The run from OABaseTheme at 2132083071 to OA_ToolbarTheme at 2132083125 has no gaps. It
    * covers 55 values for 55 fields, since 2132083125 minus 2132083071 plus one is 55.
    */
   public static int OABaseTheme=2132083071;
   public static int OABottomSheet=2132083072;
   public static int OABottomSheetDialogTheme=2132083073;
   public static int OABottomSheetDialogTheme_BottomNavigation=2132083074;
   public static int OABottomSheetDialogTheme_Cancelable=2132083075;
   public static int OABrandTheme=2132083076;
   public static int OA_BigGauge=2132083077;
   public static int OA_BigGauge_Brand_Default=2132083078;
   public static int OA_CardView=2132083079;
   public static int OA_Chip_Action_Item=2132083080;
   public static int OA_Chip_Group=2132083081;
   public static int OA_Chip_Image_Item=2132083082;
   public static int OA_Chip_Item=2132083083;
   public static int OA_Chip_Medium_Image_Item=2132083084;
   public static int OA_ConfirmationDialog=2132083085;
   public static int OA_Dashboard_CardView=2132083086;
   public static int OA_DatePicker=2132083087;
   public static int OA_DatePicker_Button=2132083088;
   public static int OA_DatePicker_Day_Invalid=2132083089;
   public static int OA_DatePicker_Day_Selected=2132083090;
   public static int OA_DatePicker_Day_TextView=2132083091;
   public static int OA_DatePicker_Day_Today=2132083092;
   public static int OA_DatePicker_DayOfWeek_Label=2132083093;
   public static int OA_DatePicker_Header=2132083094;
   public static int OA_DatePicker_Header_Selection=2132083095;
   public static int OA_DatePicker_Header_Toggle=2132083096;
   public static int OA_DatePicker_Month_TextView=2132083097;
   public static int OA_DatePicker_Navigation_Month=2132083098;
   public static int OA_DatePicker_Navigation_Year=2132083099;
   public static int OA_DatePicker_Style=2132083100;
   public static int OA_DatePicker_Year_Selected=2132083101;
   public static int OA_DatePicker_Year_Today=2132083102;
   public static int OA_DialogBase=2132083103;
   public static int OA_DialogBase_BottomNavigation=2132083104;
   public static int OA_FuelGauge_Card=2132083105;
   public static int OA_RadioButton=2132083106;
   public static int OA_Range_Selector=2132083107;
   public static int OA_RatingBar_Grey=2132083108;
   public static int OA_RatingBar_Red=2132083109;
   public static int OA_ScaleComponent_Brand_Default=2132083110;
   public static int OA_ScaleComponent_Default=2132083111;
   public static int OA_SearchDialog=2132083112;
   public static int OA_Segmented_Button_Item_Style=2132083113;
   public static int OA_Segmented_Button_Item_Style_Shape=2132083114;
   public static int OA_SwitchButton=2132083115;
   public static int OA_TimePicker=2132083116;
   public static int OA_TimePicker_Button=2132083117;
   public static int OA_TimePicker_Clock=2132083118;
   public static int OA_TimePicker_Display=2132083119;
   public static int OA_TimePicker_Display_Divider=2132083120;
   public static int OA_TimePicker_Header=2132083121;
   public static int OA_TimePicker_Mode=2132083122;
   public static int OA_TimePicker_TimeMode=2132083123;
   public static int OA_Toolbar=2132083124;
   public static int OA_ToolbarTheme=2132083125;
   /**
    * Values are not dense across groups: the jump from 2132083125 to 2132083377 skips many
    * numbers. Code must not reach one identifier by adding an offset to another across a gap, or
    * assume the number of fields matches the span of values.
    */
   public static int TextInputEditText=2132083377;
   public static int TextInputLayoutStyle=2132083378;
   public static int TextLink=2132083379;
   public static int TextLink_BlackFull=2132083380;
   public static int TextLink_BlackMedium=2132083381;
   public static int TextLink_WhiteFull=2132083382;
   /**
    * Each of Title1 to Title4 pairs with a _BlackFull variant one higher, for example Title4 at
    * 2132083595 and Title4_BlackFull at 2132083596. A new field needs a value that keeps every
    * field distinct.
    */
   public static int Title1=2132083589;
   public static int Title1_BlackFull=2132083590;
   public static int Title2=2132083591;
   public static int Title2_BlackFull=2132083592;
   public static int Title3=2132083593;
   public static int Title3_BlackFull=2132083594;
   public static int Title4=2132083595;
   public static int Title4_BlackFull=2132083596;
}
