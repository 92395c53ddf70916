/*
 * Holds named int constants for text entries, one public static field per entry, so other code can
 * refer to an entry by field name instead of repeating its hexadecimal value. The fields are
 * grouped by name prefix, and within the listing their values rise in the same order as the names.
 * Nothing here is computed; every value is a literal assigned when the class is initialized.
 */
package app.resources4;

/**
 * Final, so it cannot be subclassed; it declares no instance members and only serves as a
 * namespace for the static fields.
 */
public final class StringIds {
    
    /**
     * The fields are static but not final, so any code can reassign one at run time, and later
     * readers then see the stored value rather than this literal.
     */
    public static int abc_action_bar_home_description = 0x7f140208;

    public static int abc_action_bar_up_description = 0x7f140209;

    public static int abc_action_menu_overflow_description = 0x7f14020a;

    public static int abc_action_mode_done = 0x7f14020b;

    public static int abc_activity_chooser_view_see_all = 0x7f14020c;

    public static int abc_activitychooserview_choose_application = 0x7f14020d;

    public static int abc_capital_off = 0x7f14020e;

    public static int abc_capital_on = 0x7f14020f;

    public static int abc_menu_alt_shortcut_label = 0x7f140210;

    public static int abc_menu_ctrl_shortcut_label = 0x7f140211;

    public static int abc_menu_delete_shortcut_label = 0x7f140212;

    public static int abc_menu_enter_shortcut_label = 0x7f140213;

    public static int abc_menu_function_shortcut_label = 0x7f140214;

    public static int abc_menu_meta_shortcut_label = 0x7f140215;

    public static int abc_menu_shift_shortcut_label = 0x7f140216;

    public static int abc_menu_space_shortcut_label = 0x7f140217;

    public static int abc_menu_sym_shortcut_label = 0x7f140218;

    public static int abc_prepend_shortcut_label = 0x7f140219;

    public static int abc_search_hint = 0x7f14021a;

    public static int abc_searchview_description_clear = 0x7f14021b;

    public static int abc_searchview_description_query = 0x7f14021c;

    public static int abc_searchview_description_search = 0x7f14021d;

    public static int abc_searchview_description_submit = 0x7f14021e;

    public static int abc_searchview_description_voice = 0x7f14021f;

    public static int abc_shareactionprovider_share_with = 0x7f140220;

    public static int abc_shareactionprovider_share_with_application = 0x7f140221;

    public static int abc_toolbar_collapse_description = 0x7f140222;

    public static int ayp_custom_action_left = 0x7f1402e9;

    public static int ayp_custom_action_right = 0x7f1402ea;

    public static int ayp_full_screen_button = 0x7f1402eb;

    public static int ayp_live = 0x7f1402ec;

    public static int ayp_null_time = 0x7f1402ed;

    public static int ayp_open_video_in_youtube = 0x7f1402ee;

    public static int ayp_play_button = 0x7f1402ef;

    public static int search_menu_title = 0x7f140df8;

    public static int status_bar_notification_info_overflow = 0x7f140e48;

}
