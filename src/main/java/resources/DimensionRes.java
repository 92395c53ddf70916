package resources;

/**
 * Ids of dimensions. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class DimensionRes {
  public static int dimen_16 = 2131165384;

  public static int dimen_2 = 2131165399;

  public static int dimen_3 = 2131165423;

  public static int dimen_7 = 2131165470;

  public static int text_16_sp = 2131166290;
}
