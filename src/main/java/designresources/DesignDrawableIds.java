package designresources;

/**
 * Ids of drawables. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class DesignDrawableIds {
  public static int oa_ic_close = 2131231177;
}
