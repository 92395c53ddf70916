/*
 * Holds twenty-nine int identifiers as public static fields, which other code reads through the
 * class name. Nothing here computes or looks anything up. The fields are static but not final, so
 * they are not compile-time constants: a switch case label cannot use them, each read fetches the
 * current value, and an assignment anywhere changes the value for every reader.
 */
package app.resources2;

public final class ColorResources {
    /**
     * Values rise by one per field in declaration order, from 2131099650 here to 2131099678 for
     * OA_zoomSeparator.
     */
    public static int OA_blackFull = 2131099650;
    public static int OA_blackHigh = 2131099651;
    public static int OA_blackMedium = 2131099652;
    public static int OA_blackUltralow = 2131099653;
    public static int OA_dangerFull = 2131099654;
    public static int OA_dangerFullAlpha25 = 2131099655;
    public static int OA_dangerUltralow = 2131099656;
    public static int OA_datePickerRangeSelected = 2131099657;
    public static int OA_datePickerTodayStroke = 2131099658;
    public static int OA_defaultRouteColor = 2131099659;
    public static int OA_evRouteColor = 2131099660;
    public static int OA_infoFull = 2131099661;
    public static int OA_infoUltralow = 2131099662;
    public static int OA_primaryDefault = 2131099663;
    public static int OA_primaryLink = 2131099664;
    public static int OA_primaryPressed = 2131099665;
    public static int OA_rangeSelectorLabel = 2131099666;
    public static int OA_rangeSelectorSelected = 2131099667;
    public static int OA_rangeSelectorUnSelected = 2131099668;
    public static int OA_splash = 2131099669;
    public static int OA_successFull = 2131099670;
    public static int OA_successUltralow = 2131099671;
    public static int OA_systemError = 2131099672;
    public static int OA_systemFull = 2131099673;
    public static int OA_systemUltralow = 2131099674;
    public static int OA_warningFull = 2131099675;
    public static int OA_warningUltralow = 2131099676;
    public static int OA_whiteFull = 2131099677;
    public static int OA_zoomSeparator = 2131099678;
}
