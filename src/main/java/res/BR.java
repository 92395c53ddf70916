package res;

/**
 * Data binding variable ids. Every BR class of the app (resources.BR, res.BR, app.resources.BR2,
 * app.res.BindingConstants, org.forgerock.android.auth.ui.BR) gives a name the same number: the auth BR's
 * names keep theirs, the others follow from 70 in name order, and setVariable compares these numbers
 * across classes.
 */
public class BR {
  public static final int _all = 0;

  /** Same number as _all. */
  public static final int all = 0;

  public static final int badge = 3;

  public static final int buttonsViewModel = 8;

  public static final int iconTint = 29;

  public static final int item = 34;

  public static final int selected = 55;

  public static final int viewModel = 66;

  public static final int labelVisibility = 93;
}
