/*
 * Holds nine public static, non-final int fields, one per name, with values rising in declaration
 * order from 2131689472 to 2131689482 and skipping 2131689476 and 2131689477.
 */
package app.resources;

public final class MenuIds {
  public static int menu_toolbar_account_settings = 2131689472;

  public static int menu_toolbar_call_search = 2131689473;

  public static int menu_toolbar_custom_action = 2131689474;

  public static int menu_toolbar_info = 2131689475;

  public static int menu_toolbar_search = 2131689478;

  public static int menu_toolbar_settings = 2131689479;

  public static int menu_widget_gallery_navigation_items = 2131689480;

  public static int payment_method = 2131689481;

  public static int payment_method_edit = 2131689482;
}
