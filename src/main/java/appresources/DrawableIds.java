package appresources;

/**
 * Ids of drawables. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class DrawableIds {
  public static int image_not_found = 2131230999;
}
