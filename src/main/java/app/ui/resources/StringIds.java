/*
 * Copies R.string resource IDs into public static ints when the class first initializes. Each
 * field holds an ID, not text; the words come from resolving it against the app's resources, for
 * example through getString. The fields aren't final, so they aren't constant expressions and
 * can't be switch case labels, and a reassignment changes only this copy.
 */
package app.ui.resources;

public final class StringIds {

    /**
     * Twenty-six mdtp_ IDs come first, each its own resource.
     */
    public static int mdtp_day_picker_description = R.string.mdtp_day_picker_description;
    public static int mdtp_hour_picker_description = R.string.mdtp_hour_picker_description;
    public static int mdtp_minute_picker_description = R.string.mdtp_minute_picker_description;
    public static int mdtp_second_picker_description = R.string.mdtp_second_picker_description;
    public static int mdtp_select_hours = R.string.mdtp_select_hours;
    public static int mdtp_select_minutes = R.string.mdtp_select_minutes;
    public static int mdtp_select_seconds = R.string.mdtp_select_seconds;
    public static int mdtp_select_day = R.string.mdtp_select_day;
    public static int mdtp_select_year = R.string.mdtp_select_year;
    public static int mdtp_deleted_key = R.string.mdtp_deleted_key;
    public static int mdtp_item_is_selected = R.string.mdtp_item_is_selected;
    public static int mdtp_pm = R.string.mdtp_pm;
    public static int mdtp_am = R.string.mdtp_am;
    public static int mdtp_year_picker_description = R.string.mdtp_year_picker_description;
    public static int mdtp_ok = R.string.mdtp_ok;
    public static int mdtp_cancel = R.string.mdtp_cancel;
    public static int mdtp_time_placeholder = R.string.mdtp_time_placeholder;
    public static int mdtp_sans_serif = R.string.mdtp_sans_serif;
    public static int mdtp_day_of_week_label_typeface = R.string.mdtp_day_of_week_label_typeface;
    public static int mdtp_date_v1_monthyear = R.string.mdtp_date_v1_monthyear;
    public static int mdtp_date_v2_daymonthyear = R.string.mdtp_date_v2_daymonthyear;
    public static int mdtp_radial_numbers_typeface = R.string.mdtp_radial_numbers_typeface;
    public static int mdtp_time_separator = R.string.mdtp_time_separator;
    public static int mdtp_date = R.string.mdtp_date;
    public static int mdtp_time = R.string.mdtp_time;
    public static int mdtp_done_label = R.string.mdtp_done_label;
    /**
     * done_label, cancel_label and Common_cancel are distinct from mdtp_done_label and
     * mdtp_cancel, so changing one resource's text leaves the others as they are.
     */
    public static int done_label = R.string.done_label;
    public static int cancel_label = R.string.cancel_label;
    public static int Common_cancel = R.string.Common_cancel;

    /**
     * Card number, CVV and expiration have both required and invalid IDs. Country code, mobile
     * number and postal code have only a required one.
     */
    public static int bt_card_number_invalid = R.string.bt_card_number_invalid;
    public static int bt_card_number_required = R.string.bt_card_number_required;
    public static int bt_country_code_required = R.string.bt_country_code_required;
    public static int bt_mobile_number_required = R.string.bt_mobile_number_required;
    public static int bt_cvv_invalid = R.string.bt_cvv_invalid;
    public static int bt_postal_code_required = R.string.bt_postal_code_required;
    public static int bt_cvv_required = R.string.bt_cvv_required;
    public static int bt_expiration_required = R.string.bt_expiration_required;
    public static int bt_expiration_invalid = R.string.bt_expiration_invalid;
    /**
     * bt_cvv, bt_cvc, bt_cvn and bt_cid are four separate IDs.
     */
    public static int bt_cvv = R.string.bt_cvv;
    public static int bt_cvc = R.string.bt_cvc;
    public static int bt_cvn = R.string.bt_cvn;
    public static int bt_cid = R.string.bt_cid;
}
