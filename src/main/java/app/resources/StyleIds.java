/*
 * Holds integer ids for named styles and themes as public static fields, one per style, which
 * other code reads directly by name; the class has no methods and keeps no other state, so each
 * lookup is a plain field read.
 */
package app.resources;

/** Style resource ids. */
@SuppressWarnings("unused")
public final class StyleIds {
    /**
     * Every field here is static but not final, so any code can reassign it at run time and all
     * later readers see the new value; for the same reason none of them is a compile-time
     * constant, so they cannot serve as switch case labels or annotation values.
     */
    public static int AppBottomSheetDialogTheme = 2132082696;
    public static int AppBottomSheetStyle = 2132082697;
    public static int AppTheme = 2132082698;
    public static int AppTheme_Light = 2132082699;
    public static int AppTheme_Login = 2132082700;
    public static int AppTheme_PostSplash = 2132082701;
    public static int AppTheme_Splash = 2132082702;
    /**
     * Values are not consecutive: this one follows AppTheme_Splash at 2132082702 with 2132082703
     * left out, and the next field jumps to 2132082977, so an id cannot be found by adding an
     * offset to a neighbouring field.
     */
    public static int BackArrowStyle = 2132082704;
    public static int CalendarDateAppearance = 2132082977;
    public static int CalendarWeekAppearance = 2132082978;
    public static int CustomBlackCheckbox = 2132082990;
    public static int CustomRadioButton = 2132082991;
    public static int CustomSwitch = 2132082992;
    public static int FullScreenDialog = 2132083013;
    public static int HeaderEditText = 2132083014;
    public static int PopupMenu = 2132083147;
    public static int TabLayoutStyle = 2132083218;
    public static int TextAppearance_Toolbar = 2132083371;
    public static int TextAppearance_ToyotaHeader = 2132083372;
    public static int TextAppearance_ToyotaSubHeader = 2132083373;
    /**
     * Neighbouring names do not mean neighbouring values: Theme_NoTitle at 2132083484 is 111 above
     * the field declared just before it.
     */
    public static int Theme_NoTitle = 2132083484;
    public static int ToolbarTheme = 2132083597;
    public static int ToyEditText = 2132083598;
    /**
     * From here down to ToyText_alBlack54_16_Bold the fields take consecutive values from
     * 2132083599 to 2132083667, one per field in declaration order, so a field's value in this run
     * is 2132083599 plus its zero-based position; ToyText_Black_S16, fourth in the run, is
     * 2132083602.
     */
    public static int ToyText_Black_Bold = 2132083599;
    public static int ToyText_Black_S12 = 2132083600;
    public static int ToyText_Black_S14 = 2132083601;
    public static int ToyText_Black_S16 = 2132083602;
    public static int ToyText_Black_S16_Bold = 2132083603;
    public static int ToyText_Black_S18 = 2132083604;
    public static int ToyText_Black_S18_Bold = 2132083605;
    public static int ToyText_Black_S22_Bold = 2132083606;
    public static int ToyText_Black_S24_Bold = 2132083607;
    public static int ToyText_Black_S28 = 2132083608;
    public static int ToyText_Black_S30 = 2132083609;
    public static int ToyText_Black_S30_Bold = 2132083610;
    public static int ToyText_Black_S32_Bold = 2132083611;
    public static int ToyText_Black_S34_Bold = 2132083612;
    public static int ToyText_Black_S42_Bold = 2132083613;
    public static int ToyText_Color_Black = 2132083614;
    public static int ToyText_Color_CottonWoodGray = 2132083615;
    public static int ToyText_Color_DynamicRedTwo = 2132083616;
    public static int ToyText_Color_Error = 2132083617;
    public static int ToyText_Color_Gray = 2132083618;
    public static int ToyText_Color_Green = 2132083619;
    public static int ToyText_Color_LightBlack = 2132083620;
    public static int ToyText_Color_LightGray = 2132083621;
    public static int ToyText_Color_PaleRedTwo = 2132083622;
    public static int ToyText_Color_Primary = 2132083623;
    public static int ToyText_Color_TypeReg = 2132083624;
    public static int ToyText_Color_White = 2132083625;
    public static int ToyText_Color_alBlack54 = 2132083626;
    public static int ToyText_CottonWoodGray_14 = 2132083627;
    public static int ToyText_CottonWoodGray_16 = 2132083628;
    public static int ToyText_DynamicRedTwo_S16 = 2132083629;
    public static int ToyText_Error_12 = 2132083630;
    public static int ToyText_Error_18 = 2132083631;
    public static int ToyText_Error_18_Bold = 2132083632;
    public static int ToyText_FlickeryBlue = 2132083633;
    public static int ToyText_FlickeryBlue_S12 = 2132083634;
    public static int ToyText_Gray_12 = 2132083635;
    public static int ToyText_Gray_14 = 2132083636;
    public static int ToyText_Gray_16 = 2132083637;
    public static int ToyText_Gray_16_Bold = 2132083638;
    public static int ToyText_Gray_18 = 2132083639;
    public static int ToyText_Gray_18_Bold = 2132083640;
    public static int ToyText_Gray_24 = 2132083641;
    public static int ToyText_Gray_24_Bold = 2132083642;
    public static int ToyText_Green_12 = 2132083643;
    public static int ToyText_Green_14_Bold = 2132083644;
    public static int ToyText_LightBlack_Bold = 2132083645;
    public static int ToyText_LightBlack_S16_Bold = 2132083646;
    public static int ToyText_LightBlack_S18_Bold = 2132083647;
    public static int ToyText_LightGray_14 = 2132083648;
    public static int ToyText_LightGray_16 = 2132083649;
    public static int ToyText_PaleRedTwo_S14 = 2132083650;
    public static int ToyText_PaleRedTwo_S16 = 2132083651;
    public static int ToyText_PaleRedTwo_S16_Bold = 2132083652;
    public static int ToyText_Primary_16 = 2132083653;
    public static int ToyText_TypeReg_S12 = 2132083654;
    public static int ToyText_TypeReg_S14 = 2132083655;
    public static int ToyText_TypeReg_S16 = 2132083656;
    public static int ToyText_TypeReg_S32 = 2132083657;
    public static int ToyText_White_12 = 2132083658;
    public static int ToyText_White_16_Bold = 2132083659;
    public static int ToyText_White_24 = 2132083660;
    public static int ToyText_White_24_Bold = 2132083661;
    public static int ToyText_White_S16 = 2132083662;
    public static int ToyText_White_S18 = 2132083663;
    public static int ToyText_alBlack54_12 = 2132083664;
    public static int ToyText_alBlack54_14 = 2132083665;
    public static int ToyText_alBlack54_16 = 2132083666;
    public static int ToyText_alBlack54_16_Bold = 2132083667;
    public static int ToyTextFullWrap = 2132083668;
    /**
     * Declaration order and value order part ways here: ToyTextInputError through
     * ToyTextInputWrap_Material_Exposed hold 2132083671 to 2132083674, while the two
     * ToyTextInput_Color_ fields declared after them hold the lower 2132083669 and 2132083670, so
     * code must not assume the fields are sorted by value.
     */
    public static int ToyTextInputError = 2132083671;
    public static int ToyTextInputWrap = 2132083672;
    public static int ToyTextInputWrap_Material = 2132083673;
    public static int ToyTextInputWrap_Material_Exposed = 2132083674;
    public static int ToyTextInput_Color_Black = 2132083669;
    public static int ToyTextInput_Color_Gray = 2132083670;
    public static int ToyTextWrap = 2132083675;
    public static int ToyTextWrapped_Color_almostBlack87 = 2132083676;
    public static int ToyWhiteBackground = 2132083677;
    public static int Translucent = 2132083678;
    /**
     * The last two values, 2132084053 and 2132084054, are 375 and 376 above Translucent at
     * 2132083678, the widest step between adjacent fields in the class.
     */
    public static int Widget_Toyota_Toolbar = 2132084053;
    public static int Widget_Toyota_Toolbar_No_Nav = 2132084054;
}
