package app.resources4;

/**
 * Ids of layouts. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class PlayerLayoutIds {
  public static int ayp_player_menu = 2131558503;
}
