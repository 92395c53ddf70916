package layoutresources;

/**
 * Ids of layouts. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class LayoutIds {
  public static int activity_generic_nav_host = 2131558447;
}
