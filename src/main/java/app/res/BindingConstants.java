package app.res;

/**
 * Data binding variable ids. Every BR class of the app (resources.BR, res.BR, app.resources.BR2,
 * app.res.BindingConstants, org.forgerock.android.auth.ui.BR) gives a name the same number: the auth BR's
 * names keep theirs, the others follow from 70 in name order, and setVariable compares these numbers
 * across classes.
 */
public class BindingConstants {
  /** Same number as _all. */
  public static final int ANY = 0;

  public static final int _all = 0;

  public static final int icon = 28;

  public static final int iconTint = 29;

  public static final int selected = 55;

  /** Same number as viewModel. */
  public static final int VIEW_MODEL = 66;

  public static final int viewModel = 66;

  public static final int compact = 78;

  public static final int label = 92;

  public static final int subtitle = 112;
}
