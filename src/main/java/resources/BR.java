package resources;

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

  public static final int adapter = 1;

  public static final int item = 34;

  public static final int mapViewModel = 43;

  public static final int viewModel = 66;

  public static final int addressModel = 71;

  public static final int behaviorViewModel = 73;

  public static final int detailsViewModel = 83;

  public static final int mapState = 99;

  public static final int summaryViewModel = 113;

  public static final int tripSettingsViewModel = 117;

  public static final int value = 118;

  public static final int variable = 120;

  public static final int vehicleProfile = 121;

  public static final int vehicleSpecs = 122;
}
