package oneapp.app;

/**
 * Ids of layouts. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class AppLayouts {
  public static int layout_charging_history_empty = 2131558836;
}
