package app;

/**
 * Ids of views. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class ViewIds {
  public static int account_permissions_layout = 2131362243;

  public static int account_settings_menu_item = 2131362249;

  public static int app_version = 2131362390;

  public static int delete_account_layout = 2131362698;

  public static int legal_info_layout = 2131363157;

  public static int legal_layout = 2131363158;

  public static int loyalty_and_rewards_button = 2131363213;

  public static int notification_security_layout = 2131363482;

  public static int notification_settings_layout = 2131363483;

  public static int payment_method_layout = 2131363529;

  public static int personal_info_layout = 2131363547;

  public static int tv_greetings_name = 2131364260;

  public static int va_settings_layout = 2131364387;
}
