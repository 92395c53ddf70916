/*
 * Copies eight R.style IDs into public static ints at class initialization; progress_dialog_theme
 * and CustomAlertDialogStyle stand apart from the six mdtp_ styles. The fields aren't final, so
 * assigning one changes only this copy.
 */
package app.ui.resources;

public final class StyleIds {

    public static int progress_dialog_theme = R.style.progress_dialog_theme;
    public static int CustomAlertDialogStyle = R.style.CustomAlertDialogStyle;
    public static int mdtp_ActionButton_Text = R.style.mdtp_ActionButton_Text;
    public static int mdtp_ampm_label = R.style.mdtp_ampm_label;
    public static int mdtp_time_label = R.style.mdtp_time_label;
    public static int mdtp_ActionButton = R.style.mdtp_ActionButton;
    public static int mdtp_time_label_small = R.style.mdtp_time_label_small;
    public static int mdtp_day_of_week_label_condensed = R.style.mdtp_day_of_week_label_condensed;
}
