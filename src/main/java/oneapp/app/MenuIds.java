/*
 * Holds two mutable public static int ids, 2131689476 and 2131689477.
 */
package oneapp.app;

public final class MenuIds {

    public static int menu_toolbar_list = 2131689476;
    public static int menu_toolbar_map = 2131689477;
}
