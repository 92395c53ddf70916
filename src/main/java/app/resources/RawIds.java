/*
 * Two mutable int fields, 2131951616 and 2131952108, lying between the NavigationIds and StringIds
 * value ranges.
 */
package app.resources;

public final class RawIds {
  public static int _0000000101030c00 = 2131951616;

  public static int lexus_landing_video = 2131952108;
}
