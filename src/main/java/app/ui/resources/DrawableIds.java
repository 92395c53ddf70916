/*
 * Copies R.drawable IDs into public static non-final ints at class initialization. Reassigning a
 * field changes only this copy, not R, and turning an ID into a drawable is left to the caller.
 */
package app.ui.resources;

public final class DrawableIds {

    public static int bg_pin_round = R.drawable.bg_pin_round;

    /**
     * Three shape_code_edit_text variants, plain, focused and error, are separate IDs kept beside
     * edit_text_selector.
     */
    public static int shape_code_edit_text_error = R.drawable.shape_code_edit_text_error;
    public static int shape_code_edit_text = R.drawable.shape_code_edit_text;
    public static int shape_code_edit_text_focused = R.drawable.shape_code_edit_text_focused;
    public static int edit_text_selector = R.drawable.edit_text_selector;

    /**
     * Nine bt_ic_ IDs follow, bt_ic_unknown among them.
     */
    public static int bt_ic_unknown = R.drawable.bt_ic_unknown;
    public static int bt_ic_maestro = R.drawable.bt_ic_maestro;
    public static int bt_ic_unionpay = R.drawable.bt_ic_unionpay;
    public static int bt_ic_visa = R.drawable.bt_ic_visa;
    public static int bt_ic_mastercard = R.drawable.bt_ic_mastercard;
    public static int bt_ic_amex = R.drawable.bt_ic_amex;
    public static int bt_ic_diners_club = R.drawable.bt_ic_diners_club;
    public static int bt_ic_discover = R.drawable.bt_ic_discover;
    public static int bt_ic_jcb = R.drawable.bt_ic_jcb;

    public static int ic_details= R.drawable.ic_details;

}
