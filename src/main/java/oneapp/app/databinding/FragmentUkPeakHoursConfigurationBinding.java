/*
 * Base type for a layout binding that exposes nine views as public final fields and holds an
 * IUkPeakHoursConfigurationVM. A subclass passes in the views it has found and supplies
 * setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Rebind scheduling, dirty tracking and observable registration come from ViewDataBinding; this
 * class adds only the view fields and the model slot.
 */
public abstract class FragmentUkPeakHoursConfigurationBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final oneapp.design.widgets.text.OATextView disclaimerText;

  @NonNull
  public final oneapp.design.widgets.checkable.OASwitchButton chargerSwitch;

  @NonNull
  public final oneapp.design.widgets.button.OADateTimePickerListButton finishTimeButton;

  @NonNull
  public final oneapp.design.widgets.button.OADateTimePickerListButton howItWorksButton;

  @NonNull
  public final oneapp.design.widgets.checkable.OASwitchButton tormeVikSwitch;

  @NonNull
  public final oneapp.design.widgets.button.OADateTimePickerListButton departureTimeButton;

  @NonNull
  public final oneapp.design.widgets.button.OADateTimePickerListButton tormeVikButton;

  @NonNull
  public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;

  @NonNull
  public final oneapp.design.widgets.text.OATextView stateOfChargeText;

  @Bindable
  protected oneapp.app.ui.privorio.peakhours.IUkPeakHoursConfigurationVM mViewModel;
  /**
   * _localFieldCount is passed straight to the base class and sets how many observable slots the
   * subclass may register.
   */
  protected FragmentUkPeakHoursConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, oneapp.design.widgets.text.OATextView disclaimerText,
      oneapp.design.widgets.checkable.OASwitchButton chargerSwitch,
      oneapp.design.widgets.button.OADateTimePickerListButton finishTimeButton,
      oneapp.design.widgets.button.OADateTimePickerListButton howItWorksButton,
      oneapp.design.widgets.checkable.OASwitchButton tormeVikSwitch,
      oneapp.design.widgets.button.OADateTimePickerListButton departureTimeButton,
      oneapp.design.widgets.button.OADateTimePickerListButton tormeVikButton,
      oneapp.design.widgets.button.OAButtonContainer buttonContainer,
      oneapp.design.widgets.text.OATextView stateOfChargeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerText = disclaimerText;
    this.chargerSwitch = chargerSwitch;
    this.finishTimeButton = finishTimeButton;
    this.howItWorksButton = howItWorksButton;
    this.tormeVikSwitch = tormeVikSwitch;
    this.departureTimeButton = departureTimeButton;
    this.tormeVikButton = tormeVikButton;
    this.buttonContainer = buttonContainer;
    this.stateOfChargeText = stateOfChargeText;
  }
  /**
   * Implementations store the model, which may be null, and request a rebind so the views reflect
   * it.
   */
  public abstract void setViewModel(@Nullable oneapp.app.ui.privorio.peakhours.IUkPeakHoursConfigurationVM viewModel);

}
