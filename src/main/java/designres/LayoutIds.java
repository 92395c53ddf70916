package designres;

/**
 * Ids of layouts. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class LayoutIds {
  public static int oa_toolbar = 2131559019;
}
