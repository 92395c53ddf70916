package resources;

/**
 * Ids of layouts. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class LayoutIds {
  public static int activity_generic_nav_host = 2131558447;

  public static int dialog_legal_disclaimer = 2131558540;

  public static int fragment_select_service = 2131558623;

  public static int fragment_terms_and_conditions = 2131558631;

  public static int item_driving_analytics_behavior_buttons = 2131558699;

  public static int item_driving_analytics_behavior_details = 2131558700;

  public static int layout_map_view = 2131558843;

  public static int layout_retry_error = 2131558845;
}
