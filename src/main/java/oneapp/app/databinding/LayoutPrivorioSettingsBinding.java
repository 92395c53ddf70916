package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.IPrivorioSettingsVM;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.seekbar.OABaseScaleComponent;
import oneapp.design.widgets.text.OATextView;

/**
 * Holds the views of the privorio settings layout: a scale component, four large list buttons, five
 * labels and a divider. Every view field is non-null and assigned once in the constructor.
 * mViewModel is bindable and starts as null until a subclass setter assigns it.
 */
public abstract class LayoutPrivorioSettingsBinding extends ViewDataBinding {
  @NonNull
  public final OABaseScaleComponent scaleComponent;

  @NonNull
  public final OALargeListButton firstButton;

  @NonNull
  public final OATextView firstLabel;

  @NonNull
  public final OALargeListButton secondButton;

  @NonNull
  public final OATextView secondLabel;

  @NonNull
  public final OALargeListButton thirdButton;

  @NonNull
  public final View divider;

  @NonNull
  public final OATextView thirdLabel;

  @NonNull
  public final OATextView thresholdTypeDescription;

  @NonNull
  public final OALargeListButton thresholdChargingLabel;

  @NonNull
  public final OATextView trainWarningLabel;

  @Bindable
  protected IPrivorioSettingsVM mViewModel;

  protected LayoutPrivorioSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OABaseScaleComponent scaleComponent, OALargeListButton firstButton, OATextView firstLabel,
      OALargeListButton secondButton, OATextView secondLabel, OALargeListButton thirdButton,
      View divider, OATextView thirdLabel, OATextView thresholdTypeDescription, OALargeListButton thresholdChargingLabel,
      OATextView trainWarningLabel) {
    // _localFieldCount is the number of observable slots the subclass registers through
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.scaleComponent = scaleComponent;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondButton = secondButton;
    this.secondLabel = secondLabel;
    this.thirdButton = thirdButton;
    this.divider = divider;
    this.thirdLabel = thirdLabel;
    this.thresholdTypeDescription = thresholdTypeDescription;
    this.thresholdChargingLabel = thresholdChargingLabel;
    this.trainWarningLabel = trainWarningLabel;
  }
}
