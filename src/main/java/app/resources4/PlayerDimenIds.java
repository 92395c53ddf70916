package app.resources4;

/**
 * Ids of dimensions. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class PlayerDimenIds {
  public static int ayp_8dp = 2131165269;
}
