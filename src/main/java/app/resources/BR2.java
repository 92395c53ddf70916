/*
 * Gives each data binding variable name of this class a fixed int so that bindings can refer to
 * variables by number; being final, these ints are compile-time constants and can serve as switch
 * labels. Names below 70 carry the auth BR's numbers, and the run from 70 leaves gaps wherever a
 * name declared only in another BR class falls in the order.
 */
package app.resources;

/**
 * Data binding variable ids. Every BR class of the app (resources.BR, res.BR, app.resources.BR2,
 * app.res.BindingConstants, org.forgerock.android.auth.ui.BR) gives a name the same number: the auth BR's
 * names keep theirs, the others follow from 70 in name order, and setVariable compares these numbers
 * across classes.
 */
public class BR2 {
  /** Same number as _all. */
  public static final int ALL = 0;

  public static final int _all = 0;

  /** Same number as _all. */
  public static final int all = 0;

  public static final int adapter = 1;

  public static final int creditCard = 10;

  public static final int description = 16;

  /**
   * iconTint 29 and viewModel 66 match the same names in BindingConstants.
   */
  public static final int iconTint = 29;

  public static final int item = 34;

  public static final int mapViewModel = 43;

  public static final int retryAction = 50;

  public static final int titleRes = 62;

  public static final int vehicle = 64;

  public static final int viewModel = 66;

  /**
   * Opens the name-ordered run at 70; '_' sorts before lowercase letters, so it comes ahead of
   * banner at 72.
   */
  public static final int _override = 70;

  public static final int banner = 72;

  public static final int bindableVariable = 74;

  public static final int buttonModel = 75;

  public static final int buttonViewModel = 76;

  public static final int chartViewModel = 77;

  /**
   * The gap at 78 between chartViewModel and consent is compact, which BindingConstants declares;
   * chartViewModel, compact and consent fall in that order.
   */
  public static final int consent = 79;

  public static final int consentEnabled = 80;

  public static final int destinationsViewModel = 81;

  public static final int details = 82;

  public static final int emptyVm = 84;

  public static final int errorDetailResId = 85;

  public static final int errorTextResId = 86;

  public static final int filters = 87;

  public static final int headerItem = 88;

  public static final int iconRes = 89;

  public static final int imageUrl = 90;

  public static final int isError = 91;

  /**
   * 92 is label in BindingConstants, falling between isError and level.
   */
  public static final int level = 94;

  public static final int list = 95;

  public static final int loginState = 96;

  /**
   * mBase and mPosition sort before mapState because the order is case-sensitive and uppercase
   * letters come before lowercase ones.
   */
  public static final int mBase = 97;

  public static final int mPosition = 98;

  public static final int mapState = 99;

  public static final int onRetry = 100;

  public static final int overviewItem = 101;

  public static final int periodicEvents = 102;

  public static final int remoteControlVm = 103;

  public static final int remoteVehicleVm = 104;

  public static final int remoteViewModel = 105;

  public static final int retryHidden = 106;

  public static final int retryTextResId = 107;

  public static final int screenState = 108;

  public static final int serviceVehicle = 109;

  public static final int setting = 110;

  public static final int subscriptionViewModel = 111;

  /**
   * 112 is subtitle in BindingConstants, sorting between subscriptionViewModel and task.
   */
  public static final int task = 114;

  public static final int telemetryVm = 115;

  public static final int textSource = 116;

  public static final int valueText = 119;

  public static final int variable = 120;

  public static final int vehicleStatus = 123;

  public static final int vehicleSwitcher = 124;

  public static final int visible = 125;
}
