/*
 * Lists attribute ids as public static int fields, in case-sensitive character order of name, with
 * each value larger than the one above it. None of the fields is final, so javac treats none as a
 * constant. Every read happens at run time, an assignment from any code changes what all later
 * reads see, and no field can be a switch case label.
 */
package app.resources;

/**
 * Ids of the attr resources.
 */
public final class AttrIds {

    /**
     * addressFormStyle, 2130968649, is the smallest id here and sorts first because its second
     * letter, d, comes before the v of avi_.
     */
    public static int addressFormStyle = 2130968649;
    /**
     * The ten avi_ fields hold consecutive ids, 2130968686 through 2130968695. A name that is a
     * prefix of another sorts first, as avi_animator does before avi_animator_reverse.
     */
    public static int avi_animation_enable = 2130968686;
    public static int avi_animator = 2130968687;
    public static int avi_animator_reverse = 2130968688;
    public static int avi_drawable = 2130968689;
    public static int avi_drawable_unselected = 2130968690;
    public static int avi_gravity = 2130968691;
    public static int avi_height = 2130968692;
    public static int avi_margin = 2130968693;
    public static int avi_orientation = 2130968694;
    public static int avi_width = 2130968695;
    /**
     * From avi_width to line1Hint the id jumps by 720, so neighbouring fields are not always one
     * apart and an id can't be got from the previous one by adding one.
     */
    public static int line1Hint = 2130969415;
    public static int line2Hint = 2130969416;
    /**
     * showLine2 sits 568 above line2Hint's 2130969416.
     */
    public static int showLine2 = 2130969984;
    /**
     * The 77 tc fields from here to the end of the class run without a gap, 2130970107 through
     * 2130970183, each one above the field before it.
     */
    public static int tcBodyColor = 2130970107;
    public static int tcBodyStyle = 2130970108;
    public static int tcBodyText = 2130970109;
    public static int tcButtonHeight = 2130970110;
    public static int tcButtonStyle = 2130970111;
    public static int tcChoosableEnumClassName = 2130970112;
    /**
     * Digits sort before capitals, so tcColorBg1 to tcColorBg3 come before tcColorBgContent.
     */
    public static int tcColorBg1 = 2130970113;
    public static int tcColorBg2 = 2130970114;
    public static int tcColorBg3 = 2130970115;
    public static int tcColorBgContent = 2130970116;
    public static int tcColorBgContentDiv = 2130970117;
    public static int tcColorBgContentHint = 2130970118;
    public static int tcColorBgContentSecondary = 2130970119;
    public static int tcColorError = 2130970120;
    public static int tcColorErrorContent = 2130970121;
    public static int tcColorErrorContentDiv = 2130970122;
    public static int tcColorErrorContentHint = 2130970123;
    public static int tcColorErrorContentSecondary = 2130970124;
    public static int tcColorErrorDark = 2130970125;
    public static int tcColorErrorLight = 2130970126;
    public static int tcColorFromContent = 2130970127;
    public static int tcColorName = 2130970128;
    public static int tcColorNegative = 2130970129;
    public static int tcColorNegativeContent = 2130970130;
    public static int tcColorNegativeContentDiv = 2130970131;
    public static int tcColorNegativeContentHint = 2130970132;
    public static int tcColorNegativeContentSecondary = 2130970133;
    public static int tcColorNegativeDark = 2130970134;
    public static int tcColorNegativeLight = 2130970135;
    public static int tcColorPrimary = 2130970136;
    public static int tcColorPrimaryContent = 2130970137;
    public static int tcColorPrimaryContentDiv = 2130970138;
    public static int tcColorPrimaryContentHint = 2130970139;
    public static int tcColorPrimaryContentSecondary = 2130970140;
    public static int tcColorPrimaryDark = 2130970141;
    public static int tcColorPrimaryLight = 2130970142;
    public static int tcColorSecondary = 2130970143;
    public static int tcColorSecondaryContent = 2130970144;
    public static int tcColorSecondaryContentDiv = 2130970145;
    public static int tcColorSecondaryContentHint = 2130970146;
    public static int tcColorSecondaryContentSecondary = 2130970147;
    public static int tcColorSecondaryDark = 2130970148;
    public static int tcColorSecondaryLight = 2130970149;
    public static int tcColorTertiary = 2130970150;
    public static int tcColorTertiaryContent = 2130970151;
    public static int tcColorTertiaryContentDiv = 2130970152;
    public static int tcColorTertiaryContentHint = 2130970153;
    public static int tcColorTertiaryContentSecondary = 2130970154;
    public static int tcColorTertiaryDark = 2130970155;
    public static int tcColorTertiaryLight = 2130970156;
    public static int tcColorVariant = 2130970157;
    public static int tcContentColor = 2130970158;
    public static int tcEditId = 2130970159;
    public static int tcFabStyle = 2130970160;
    /**
     * Each tcFontPath field holds an int id, not a path.
     */
    public static int tcFontPathBold = 2130970161;
    public static int tcFontPathCondensed = 2130970162;
    public static int tcFontPathItalic = 2130970163;
    public static int tcFontPathLight = 2130970164;
    public static int tcFontPathRegular = 2130970165;
    public static int tcHasAccessoryBottom = 2130970166;
    public static int tcMetaHint = 2130970167;
    public static int tcNextFocus = 2130970168;
    /**
     * tcTextStyle is a prefix of the names after it, so it sorts ahead of them; Caption1/Caption2
     * and Title1 to Title3 are ordered by their digit characters.
     */
    public static int tcTextStyle = 2130970169;
    public static int tcTextStyleBody = 2130970170;
    public static int tcTextStyleCallout = 2130970171;
    public static int tcTextStyleCaption1 = 2130970172;
    public static int tcTextStyleCaption2 = 2130970173;
    public static int tcTextStyleFootnote = 2130970174;
    public static int tcTextStyleHeadline = 2130970175;
    public static int tcTextStyleSubHeadline = 2130970176;
    public static int tcTextStyleTitle1 = 2130970177;
    public static int tcTextStyleTitle2 = 2130970178;
    public static int tcTextStyleTitle3 = 2130970179;
    public static int tcTextStyleTitleLarge = 2130970180;
    /**
     * tcTitleColor follows tcTextStyleTitleLarge because, at their fourth characters, e comes
     * before i.
     */
    public static int tcTitleColor = 2130970181;
    public static int tcTitleStyle = 2130970182;
    /**
     * tcTitleText, 2130970183, is the largest id in the class.
     */
    public static int tcTitleText = 2130970183;
}
