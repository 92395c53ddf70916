/*
 * Index constants into the CircleImageView attribute array, one per attribute.
 */
package circleimageview;

/** Attribute indices of the CircleImageView styleable.
 */
public final class CircleImageViewStyleable {

  /**
   * With no initializer this holds the default 0, the first index.
   */
  public static int CircleImageView_civ_border_color;

  public static int CircleImageView_civ_border_overlay = 1;

  public static int CircleImageView_civ_border_width = 2;

  public static int CircleImageView_civ_circle_background_color = 3;

  public static int[] CircleImageView = new int[]{2130968869,

      2130968870,

      2130968871,

      2130968872};
}
