/*
 * Holds the integer ids that data binding uses to name bindable variables and properties, one
 * public constant per name. A binding class identifies a variable by this id when it is set, and
 * an observable object passes the id when it reports a changed property. The ids run from 0 to 69,
 * with the names in alphabetical order and the underscore name first.
 */
package org.forgerock.android.auth.ui;

/**
 * Every member is a static final int, which makes each one a compile-time constant that can serve
 * as a case label in a switch.
 */
public class BR {
  /**
   * Id 0 is the data binding library's wildcard: reporting it as the changed property tells a
   * binding that any property may have changed, so the binding re-reads all of them.
   */
  public static final int _all = 0;

  /**
   * The values are unique and dense, and they follow the alphabetical order of the names, so refer
   * to a constant by its name rather than by its number.
   */
  public static final int adapter = 1;

  public static final int address = 2;

  public static final int badge = 3;

  public static final int bannerVM = 4;

  public static final int behaviorsBottomSheetVM = 5;

  public static final int bottomSheetVM = 6;

  public static final int bottomSheetViewModel = 7;

  public static final int buttonsViewModel = 8;

  public static final int chartVM = 9;

  public static final int creditCard = 10;

  public static final int dashboardPeriodicEventsVM = 11;

  public static final int data = 12;

  public static final int dataConsentItem = 13;

  public static final int date = 14;

  public static final int defaultImage = 15;

  public static final int description = 16;

  public static final int detailsBottomSheetVM = 17;

  public static final int detailsVM = 18;

  public static final int editing = 19;

  public static final int emptyDashboardVM = 20;

  public static final int errorButtonAction = 21;

  public static final int errorButtonText = 22;

  public static final int errorMessage = 23;

  public static final int errorTitle = 24;

  public static final int filter = 25;

  public static final int filterVM = 26;

  public static final int hideErrorButton = 27;

  public static final int icon = 28;

  public static final int iconTint = 29;

  public static final int iconUrl = 30;

  public static final int imageRes = 31;

  public static final int inProximity = 32;

  public static final int isVisible = 33;

  public static final int item = 34;

  public static final int itemModel = 35;

  public static final int itemVM = 36;

  public static final int leftItemText = 37;

  public static final int leftLegendColor = 38;

  public static final int loginVM = 39;

  public static final int maintenancetimeline = 40;

  public static final int maintenancetimelinedetails = 41;

  public static final int mapVM = 42;

  public static final int mapViewModel = 43;

  public static final int message = 44;

  public static final int noBackground = 45;

  public static final int noPaddings = 46;

  public static final int remoteNoDKVM = 47;

  public static final int remoteVM = 48;

  public static final int restriction = 49;

  public static final int retryAction = 50;

  public static final int rightItemText = 51;

  public static final int rightLegendColor = 52;

  public static final int searchViewModel = 53;

  public static final int secondaryVehicleProfileDetails = 54;

  public static final int selected = 55;

  public static final int sharedViewModel = 56;

  public static final int showIcon = 57;

  public static final int telemetryVM = 58;

  public static final int tessImage = 59;

  public static final int text = 60;

  public static final int title = 61;

  public static final int titleRes = 62;

  public static final int translation = 63;

  public static final int vehicle = 64;

  public static final int vehicleStatusVM = 65;

  public static final int viewModel = 66;

  public static final int viewModelCTP = 67;

  public static final int vm = 68;

  /**
   * votVM has the highest id, 69, so the class defines 70 ids counting 0.
   */
  public static final int votVM = 69;
}
