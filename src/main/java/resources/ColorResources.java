/*
 * Color resource ids, each a public static int. Because the fields are not final, they are not
 * constant expressions: they cannot serve as switch case labels, they are read at run time rather
 * than inlined, and any code can reassign them. The names form families with Base, Content and
 * Dark or numbered variants. The table gives no meaning to the numbers, so a value should change
 * only together with the resources it points to.
 */
package resources;

/**
 * Color resource ids.
 */
@SuppressWarnings("ALL")
public final class ColorResources {
    public static int black_full = 2131099730;

    public static int light_gray = 2131099858;

    public static int oneUiActionMenuTextColor = 2131100423;

    public static int oneUiButtonColorBackgroundContent = 2131100424;

    public static int oneUiColorBackground1 = 2131100425;

    public static int oneUiColorBackground2 = 2131100426;

    public static int oneUiColorBackground3 = 2131100427;

    public static int oneUiColorBackgroundContent = 2131100428;

    public static int oneUiColorBackgroundContentDivider = 2131100429;

    public static int oneUiColorBackgroundContentHint = 2131100430;

    public static int oneUiColorBackgroundContentSecondary = 2131100431;

    public static int oneUiColorButtonPrimaryBase = 2131100432;

    public static int oneUiColorButtonPrimaryContent = 2131100433;

    public static int oneUiColorButtonSecondaryDark = 2131100434;

    public static int oneUiColorControlNormal = 2131100435;

    public static int oneUiColorErrorBase = 2131100436;

    public static int oneUiColorErrorContent = 2131100437;

    public static int oneUiColorErrorDark = 2131100438;

    public static int oneUiColorGrayText = 2131100439;

    public static int oneUiColorNegativeBase = 2131100441;

    public static int oneUiColorNegativeContent = 2131100442;

    public static int oneUiColorNegativeDark = 2131100443;

    public static int oneUiColorPrimaryAccent = 2131100444;

    public static int oneUiColorPrimaryBase = 2131100445;

    public static int oneUiColorPrimaryContent = 2131100446;

    public static int oneUiColorPrimaryDark = 2131100447;

    public static int oneUiColorSecondaryBase = 2131100448;

    public static int oneUiColorSecondaryContent = 2131100449;

    public static int oneUiColorSecondaryDark = 2131100450;

    public static int oneUiLayoutBackGround = 2131100451;

    public static int oneUiParkingColorButtonPrimaryBase = 2131100452;

    public static int oneUiParkingColorButtonPrimaryContent = 2131100453;

    public static int oneUiParkingColorButtonPrimaryDark = 2131100454;

    public static int snack_background_color = 2131100492;

    public static int snack_text_color = 2131100493;

    public static int tool_bar_arrow_color = 2131100507;
}
