/*
 * Pairs each custom view's array of attribute ids with int index fields that give the position of
 * each named attribute in that array, so a caller takes the array and reads a position such as
 * TCText_tcTextStyle. Every array is in ascending numeric order, and each index is a position in
 * that order, not in the order the fields are declared. The arrays and indices are static and not
 * final, so any code can replace them or change array elements at run time.
 */
package app.resources;

/** Attribute arrays of the custom views and the indices into them. */
@SuppressWarnings("unused")
public final class StyleableIds {
    /**
     * An index field with no initializer, like AddressView_line1Hint, gets Java's default of 0 and
     * names the first entry, 2130969415; AddressView_showLine2 at 2 names 2130969984.
     */
    public static int[] AddressView = {2130969415, 2130969416, 2130969984};
    public static int AddressView_line1Hint;
    public static int AddressView_line2Hint = 1;
    public static int AddressView_showLine2 = 2;

    public static int[] AnyViewIndicator = {2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
            2130968692, 2130968693, 2130968694, 2130968695};
    public static int AnyViewIndicator_avi_animation_enable;
    public static int AnyViewIndicator_avi_animator = 1;
    public static int AnyViewIndicator_avi_animator_reverse = 2;
    public static int AnyViewIndicator_avi_drawable = 3;
    public static int AnyViewIndicator_avi_drawable_unselected = 4;
    public static int AnyViewIndicator_avi_gravity = 5;
    public static int AnyViewIndicator_avi_height = 6;
    public static int AnyViewIndicator_avi_margin = 7;
    public static int AnyViewIndicator_avi_orientation = 8;
    public static int AnyViewIndicator_avi_width = 9;

    public static int[] TCChooser = {2130970112};
    public static int TCChooser_tcChoosableEnumClassName;

    /**
     * Index order differs from declaration order here: android_text is 2 and reads 16843087, while
     * android_textSize is 1 and reads 16842901, because the array keeps 16842901 ahead of
     * 16843087; swapping the two values would read the wrong attribute.
     */
    public static int[] TCCtaButton = {16842766, 16842901, 16843087, 2130970110};
    public static int TCCtaButton_android_enabled;
    public static int TCCtaButton_android_text = 2;
    public static int TCCtaButton_android_textSize = 1;
    public static int TCCtaButton_tcButtonHeight = 3;

    /**
     * The same position does not mean the same attribute across arrays: index 1 is 16843033 here
     * but 16842901 in TCCtaButton and TCCtaFullWidth, while indices 0 and 2 hold the same ids in
     * all three.
     */
    public static int[] TCCtaFab = {16842766, 16843033, 16843087};
    public static int TCCtaFab_android_enabled;
    public static int TCCtaFab_android_src = 1;
    public static int TCCtaFab_android_text = 2;

    public static int[] TCCtaFullWidth = {16842766, 16842901, 16843087};
    public static int TCCtaFullWidth_android_enabled;
    public static int TCCtaFullWidth_android_text = 2;
    public static int TCCtaFullWidth_android_textSize = 1;

    /**
     * The two smaller ids come first, so the three tc attributes start at index 2;
     * TCEdit_tcNextFocus at 4 reads 2130970168.
     */
    public static int[] TCEdit = {16843296, 16843364, 2130970159, 2130970167, 2130970168};
    public static int TCEdit_android_inputType;
    public static int TCEdit_android_imeOptions = 1;
    public static int TCEdit_tcEditId = 2;
    public static int TCEdit_tcMetaHint = 3;
    public static int TCEdit_tcNextFocus = 4;

    public static int[] TCScrollableLinearLayout = {16842965, 16842967, 16842969, 16843699, 16843700, 2130970166};
    public static int TCScrollableLinearLayout_android_padding;
    public static int TCScrollableLinearLayout_android_paddingTop = 1;
    public static int TCScrollableLinearLayout_android_paddingBottom = 2;
    public static int TCScrollableLinearLayout_android_paddingStart = 3;
    public static int TCScrollableLinearLayout_android_paddingEnd = 4;
    public static int TCScrollableLinearLayout_tcHasAccessoryBottom = 5;

    public static int[] TCText = {16842904, 2130970169};
    public static int TCText_android_textColor;
    public static int TCText_tcTextStyle = 1;

    /**
     * The one smaller id sits at 0, then three ids from 2130970107 at 1 to 3 and three from
     * 2130970181 at 4 to 6, so the body fields come before the title fields because their ids are
     * lower.
     */
    public static int[] TCTextTitleBody = {16843697, 2130970107, 2130970108, 2130970109, 2130970181, 2130970182,
            2130970183};
    public static int TCTextTitleBody_android_textAlignment;
    public static int TCTextTitleBody_tcBodyColor = 1;
    public static int TCTextTitleBody_tcBodyStyle = 2;
    public static int TCTextTitleBody_tcBodyText = 3;
    public static int TCTextTitleBody_tcTitleColor = 4;
    public static int TCTextTitleBody_tcTitleStyle = 5;
    public static int TCTextTitleBody_tcTitleText = 6;

    /**
     * Sixty-four ids, indexed 0 to 63; the run skips 2130970112, 2130970159 and 2130970166 to
     * 2130970169, each of which appears in TCChooser, TCEdit, TCScrollableLinearLayout or TCText,
     * so an index cannot be turned into an id by adding it to the first entry.
     */
    public static int[] TCUI = {2130970111, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118,
            2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127,
            2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 2130970136,
            2130970137, 2130970138, 2130970139, 2130970140, 2130970141, 2130970142, 2130970143, 2130970144, 2130970145,
            2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152, 2130970153, 2130970154,
            2130970155, 2130970156, 2130970157, 2130970158, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164,
            2130970165, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177,
            2130970178, 2130970179, 2130970180};
    /**
     * Default 0 names 2130970111; from TCUI_tcColorBg1 at 1 up to index 46 each id is 2130970112
     * plus its index.
     */
    public static int TCUI_tcButtonStyle;
    public static int TCUI_tcColorBg1 = 1;
    public static int TCUI_tcColorBg2 = 2;
    public static int TCUI_tcColorBg3 = 3;
    public static int TCUI_tcColorBgContent = 4;
    public static int TCUI_tcColorBgContentDiv = 5;
    public static int TCUI_tcColorBgContentHint = 6;
    public static int TCUI_tcColorBgContentSecondary = 7;
    public static int TCUI_tcColorError = 8;
    public static int TCUI_tcColorErrorContent = 9;
    public static int TCUI_tcColorErrorContentDiv = 10;
    public static int TCUI_tcColorErrorContentHint = 11;
    public static int TCUI_tcColorErrorContentSecondary = 12;
    public static int TCUI_tcColorErrorDark = 13;
    public static int TCUI_tcColorErrorLight = 14;
    public static int TCUI_tcColorFromContent = 15;
    public static int TCUI_tcColorName = 16;
    public static int TCUI_tcColorNegative = 17;
    public static int TCUI_tcColorNegativeContent = 18;
    public static int TCUI_tcColorNegativeContentDiv = 19;
    public static int TCUI_tcColorNegativeContentHint = 20;
    public static int TCUI_tcColorNegativeContentSecondary = 21;
    public static int TCUI_tcColorNegativeDark = 22;
    public static int TCUI_tcColorNegativeLight = 23;
    public static int TCUI_tcColorPrimary = 24;
    public static int TCUI_tcColorPrimaryContent = 25;
    public static int TCUI_tcColorPrimaryContentDiv = 26;
    public static int TCUI_tcColorPrimaryContentHint = 27;
    public static int TCUI_tcColorPrimaryContentSecondary = 28;
    public static int TCUI_tcColorPrimaryDark = 29;
    public static int TCUI_tcColorPrimaryLight = 30;
    public static int TCUI_tcColorSecondary = 31;
    public static int TCUI_tcColorSecondaryContent = 32;
    public static int TCUI_tcColorSecondaryContentDiv = 33;
    public static int TCUI_tcColorSecondaryContentHint = 34;
    public static int TCUI_tcColorSecondaryContentSecondary = 35;
    public static int TCUI_tcColorSecondaryDark = 36;
    public static int TCUI_tcColorSecondaryLight = 37;
    public static int TCUI_tcColorTertiary = 38;
    public static int TCUI_tcColorTertiaryContent = 39;
    public static int TCUI_tcColorTertiaryContentDiv = 40;
    public static int TCUI_tcColorTertiaryContentHint = 41;
    public static int TCUI_tcColorTertiaryContentSecondary = 42;
    public static int TCUI_tcColorTertiaryDark = 43;
    public static int TCUI_tcColorTertiaryLight = 44;
    public static int TCUI_tcColorVariant = 45;
    public static int TCUI_tcContentColor = 46;
    /**
     * Index 47 reads 2130970160, the first id after the skipped 2130970159, and indices 47 to 52
     * run through 2130970165.
     */
    public static int TCUI_tcFabStyle = 47;
    public static int TCUI_tcFontPathBold = 48;
    public static int TCUI_tcFontPathCondensed = 49;
    public static int TCUI_tcFontPathItalic = 50;
    public static int TCUI_tcFontPathLight = 51;
    public static int TCUI_tcFontPathRegular = 52;
    /**
     * After four skipped ids, index 53 reads 2130970170, and the text styles run on to
     * TCUI_tcTextStyleTitleLarge at 63, reading 2130970180, the last entry.
     */
    public static int TCUI_tcTextStyleBody = 53;
    public static int TCUI_tcTextStyleCallout = 54;
    public static int TCUI_tcTextStyleCaption1 = 55;
    public static int TCUI_tcTextStyleCaption2 = 56;
    public static int TCUI_tcTextStyleFootnote = 57;
    public static int TCUI_tcTextStyleHeadline = 58;
    public static int TCUI_tcTextStyleSubHeadline = 59;
    public static int TCUI_tcTextStyleTitle1 = 60;
    public static int TCUI_tcTextStyleTitle2 = 61;
    public static int TCUI_tcTextStyleTitle3 = 62;
    public static int TCUI_tcTextStyleTitleLarge = 63;
}
