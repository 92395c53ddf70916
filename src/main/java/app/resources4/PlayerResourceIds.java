package app.resources4;

/**
 * Ids of views. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class PlayerResourceIds {
  public static int recycler_view = 2131363636;
}
