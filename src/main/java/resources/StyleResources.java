/*
 * Style resource ids as public static ints, grouped into snackbar, app theme, shape, text
 * appearance and widget styles. The fields are not final, so they are not constant expressions:
 * they cannot be switch case labels, they are read at run time, and any code can reassign them.
 * Following the Android rule that dots in style names become underscores in id field names, a name
 * such as Widget_OneUi_Button_Alt_Secondary stands for a style whose dotted name nests under the
 * shorter names before it.
 */
package resources;

/**
 * Style resource ids.
 */
@SuppressWarnings("ALL")
public final class StyleResources {
    /**
     * *Snackbars*
     */
    public static int MaterialSnackbarTextViewTheme = 2132083037;

    public static int MaterialSnackbarTheme = 2132083038;

    public static int OneUiAppTheme = 2132083126;

    /**
     * The theme variants below share the base theme name, with a suffix for each variant.
     */
    public static int OneUiAppTheme_BG1 = 2132083127;

    public static int OneUiAppTheme_ButtonStyleSecondary = 2132083128;

    public static int OneUiAppTheme_Error = 2132083129;

    public static int OneUiAppTheme_Negative = 2132083130;

    public static int OneUiAppTheme_Secondary = 2132083131;

    public static int OneUiBaseTheme = 2132083132;

    /**
     * Shape
     */
    public static int ShapeAppearance_App_LargeComponent = 2132083165;

    /**
     * Small and large component shapes are separate ids, so the choice between them is made where
     * the id is used.
     */
    public static int ShapeAppearance_App_SmallComponent = 2132083166;

    /**
     * Text appearances.
     */
    public static int TextAppearance_OneUi_ActionMenu = 2132083349;

    /**
     * The text appearance names run from body and caption sizes through numbered title levels one
     * to seven, each with its own id.
     */
    public static int TextAppearance_OneUi_Body = 2132083350;

    public static int TextAppearance_OneUi_Body_Gray = 2132083351;

    public static int TextAppearance_OneUi_Callout = 2132083352;

    public static int TextAppearance_OneUi_Caption1 = 2132083353;

    public static int TextAppearance_OneUi_Caption2 = 2132083354;

    public static int TextAppearance_OneUi_Caption3 = 2132083355;

    public static int TextAppearance_OneUi_CardHeader = 2132083356;

    public static int TextAppearance_OneUi_CardSubHeader = 2132083357;

    public static int TextAppearance_OneUi_Footnote = 2132083358;

    public static int TextAppearance_OneUi_Headline = 2132083359;

    public static int TextAppearance_OneUi_Subheadline = 2132083360;

    public static int TextAppearance_OneUi_Title1 = 2132083361;

    public static int TextAppearance_OneUi_Title2 = 2132083362;

    public static int TextAppearance_OneUi_Title3 = 2132083363;

    public static int TextAppearance_OneUi_Title4 = 2132083364;

    public static int TextAppearance_OneUi_Title5 = 2132083365;

    public static int TextAppearance_OneUi_Title6 = 2132083366;

    public static int TextAppearance_OneUi_Title7 = 2132083367;

    /**
     * The bottom navigation, button and large button styles each come in variants, named by
     * suffixes, that are separate ids.
     */
    public static int Widget_OneUi_BottomNav = 2132084028;

    public static int Widget_OneUi_BottomNav_BG1 = 2132084029;

    public static int Widget_OneUi_BottomNav_Secondary = 2132084030;

    public static int Widget_OneUi_Button = 2132084031;

    public static int Widget_OneUi_Button_Alt = 2132084032;

    public static int Widget_OneUi_Button_Alt_Secondary = 2132084033;

    public static int Widget_OneUi_Button_BG1 = 2132084034;

    public static int Widget_OneUi_Button_Border = 2132084035;

    public static int Widget_OneUi_Button_Negative = 2132084036;

    public static int Widget_OneUi_Button_Outline = 2132084037;

    public static int Widget_OneUi_Button_Secondary = 2132084038;

    public static int Widget_OneUi_Button_Text = 2132084039;

    public static int Widget_OneUi_Button_Text_Secondary = 2132084040;

    public static int Widget_OneUi_EditText = 2132084041;

    /**
     * Large buttons repeat the button variant suffixes with ids of their own, so changing a button
     * style id does not change its large counterpart.
     */
    public static int Widget_OneUi_LargeButton = 2132084042;

    public static int Widget_OneUi_LargeButton_BG1 = 2132084043;

    public static int Widget_OneUi_LargeButton_Negative = 2132084044;

    public static int Widget_OneUi_LargeButton_Secondary = 2132084045;

    /**
     * Text input fields and their layouts each have a plain and a secondary id, and they are meant
     * to be changed as pairs.
     */
    public static int Widget_OneUi_TextInputEditText = 2132084046;

    public static int Widget_OneUi_TextInputEditText_Secondary = 2132084047;

    public static int Widget_OneUi_TextInputLayout = 2132084048;

    public static int Widget_OneUi_TextInputLayout_Secondary = 2132084049;

    public static int Widget_OneUi_TextView = 2132084050;

    public static int Widget_OneUi_Toolbar = 2132084051;
}
