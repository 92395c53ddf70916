/*
 * Lists color resource ids as mutable public static int fields, sorted by name in case-sensitive
 * character order, with ids rising down the list. Each field holds an id, not a color value,
 * whatever digits its name contains.
 */
package app.resources;

/**
 * Ids of the color resources.
 */
public final class ColorIds {

    /**
     * almostBlack comes before almost_black_38 because capital B sorts before underscore. The
     * three almostBlack ids are 2131099707 to 2131099709, and almost_black_38 then takes
     * 2131099710.
     */
    public static int almostBlack = 2131099707;
    public static int almostBlack38 = 2131099708;
    public static int almostBlack87 = 2131099709;
    public static int almost_black_38 = 2131099710;
    public static int almost_black_54 = 2131099711;
    public static int almost_black_87 = 2131099712;
    public static int bg_grey = 2131099724;
    public static int bg_grey1 = 2131099725;
    public static int bg_grey2 = 2131099726;
    public static int bg_toolbar = 2131099727;
    public static int black = 2131099729;
    public static int black_txt = 2131099731;
    public static int clean_assist_black = 2131099751;
    public static int code_edit_text_background = 2131099752;
    /**
     * Names such as color0f0f1a sort as text, with digits before capitals and capitals before
     * lowercase letters.
     */
    public static int color0f0f1a = 2131099753;
    public static int color63dca9 = 2131099754;
    public static int color666666 = 2131099755;
    public static int colorAccent = 2131099756;
    public static int colorBrand = 2131099757;
    public static int colorContentBlack1 = 2131099758;
    public static int colorContentBlack2 = 2131099759;
    public static int colorContentBlack3 = 2131099760;
    public static int colorContentBlack4 = 2131099761;
    public static int colorContentWhite1 = 2131099762;
    public static int colorContentWhite2 = 2131099763;
    public static int colorContentWhite3 = 2131099764;
    public static int colorContentWhite4 = 2131099765;
    public static int colorPrimary = 2131099766;
    public static int colorPrimaryDark = 2131099767;
    /**
     * colorTitleTextButton comes before coloradadb1 because capital T sorts ahead of lowercase a.
     */
    public static int colorTitleTextButton = 2131099768;
    public static int coloradadb1 = 2131099769;
    public static int colord03429 = 2131099770;
    /**
     * coolBlue, 2131099782, sits 12 above colord03429's 2131099770.
     */
    public static int coolBlue = 2131099782;
    public static int cottonWoodGray = 2131099783;
    public static int dark_blue_grey_10 = 2131099784;
    public static int dark_blue_grey_40 = 2131099785;
    public static int dashboard_divider_color = 2131099786;
    public static int dashboard_telemetry_progress_background = 2131099787;
    public static int delawareGray = 2131099788;
    /**
     * divider_color, at 2131099831, is 43 above delawareGray's 2131099788.
     */
    public static int divider_color = 2131099831;
    public static int dullRed = 2131099832;
    public static int feedback_bottom_dialog_background = 2131099835;
    public static int flickeryBlue = 2131099836;
    public static int gray = 2131099852;
    public static int high_light = 2131099853;
    public static int hint_color = 2131099856;
    public static int lightGray = 2131099857;
    public static int lighterGray = 2131099859;
    public static int lipstick = 2131099860;
    /**
     * maskGray jumps 324, from lipstick's 2131099860 to 2131100184.
     */
    public static int maskGray = 2131100184;
    public static int maskRed = 2131100185;
    public static int mediumGreen = 2131100340;
    public static int oneUITakeATourBackgroundColor = 2131100422;
    public static int oneUiColorGreyDark = 2131100440;
    public static int oneUiColorPrimaryAccent = 2131100444;
    /**
     * paleGreen and paleRed come before pale_grey and pale_red, because capitals sort ahead of
     * underscore.
     */
    public static int paleGreen = 2131100455;
    public static int paleRed = 2131100456;
    public static int pale_grey = 2131100457;
    public static int pale_red = 2131100458;
    public static int plain_black_pearl = 2131100462;
    public static int plain_black_russian = 2131100463;
    public static int press_darken = 2131100464;
    public static int press_lighten = 2131100465;
    /**
     * The five selector_ ids are consecutive, 2131100486 through 2131100490.
     */
    public static int selector_action_btn_color = 2131100486;
    public static int selector_action_txt_color = 2131100487;
    public static int selector_calendar_txt_color = 2131100488;
    public static int selector_calendar_week_txt_color = 2131100489;
    public static int selector_signup_txt_color = 2131100490;
    public static int silver = 2131100491;
    public static int stroke_color = 2131100494;
    public static int textBlack = 2131100505;
    public static int themeColor = 2131100506;
    public static int toolbar_title_color = 2131100508;
    public static int toyLipstickRed = 2131100511;
    public static int toyPaleRedTwo = 2131100512;
    public static int transparent = 2131100513;
    public static int typeRegular = 2131100514;
    /**
     * white60, one above white, holds the last and largest id here.
     */
    public static int white = 2131100518;
    public static int white60 = 2131100519;
}
