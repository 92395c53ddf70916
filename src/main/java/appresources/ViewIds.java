package appresources;

/**
 * Ids of views. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class ViewIds {
  public static int five = 2131362928;

  public static int four = 2131362940;

  public static int one = 2131363502;

  public static int seven = 2131363895;

  public static int six = 2131363920;

  public static int three = 2131364111;

  public static int two = 2131364336;
}
