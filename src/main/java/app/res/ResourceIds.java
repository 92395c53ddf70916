package app.res;

/**
 * Ids of chip definitions read by ChipDrawable.createFromResource. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class ResourceIds {
  public static int oa_choice_chip = 2132213762;

  public static int oa_content_switcher_chip = 2132213763;

  public static int oa_image_chip_action_item = 2132213764;

  public static int oa_image_start_chip = 2132213765;

  public static int oa_image_start_chip_medium = 2132213766;

  public static int oa_image_top_chip = 2132213767;
}
