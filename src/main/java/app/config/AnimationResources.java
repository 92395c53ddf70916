package app.config;

/**
 * Ids of animations. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class AnimationResources {
  public static int slow_rotate = 2130772022;
}
