package res;

/**
 * Ids of views. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class ViewIds {
  public static int OA_Toolbar = 2131362086;

  public static int OA_Toolbar_spinner = 2131362087;
}
