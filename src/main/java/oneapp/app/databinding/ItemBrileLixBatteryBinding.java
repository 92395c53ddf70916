/*
 * Exposes the nine views of a battery status list item and a slot for the BrileLixBindings model
 * that fills them. A concrete subclass inflates the layout, passes each view to the protected
 * constructor and implements the setter, which stores the model in the bindable field and
 * schedules a rebind. Callers reach the views through the public final fields, so the views are
 * fixed once the binding exists.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.button.OAMiniButton;

import brilelix.BrileLixBindings;

public abstract class ItemBrileLixBatteryBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final LinearLayoutCompat batteryLevelRow;

  @NonNull
  public final LinearLayoutCompat OA_Title_BatteryInfo_Charging_Indicator;

  @NonNull
  public final LinearLayoutCompat OA_Title_BatteryInfo_Charging_State;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final OAImageButton OA_Title_BatteryInfo_LeftIcon_Button;

  @NonNull
  public final OAMiniButton stopButton;

  @NonNull
  public final LinearLayoutCompat actionRow;

  @NonNull
  public final OAMiniButton switchButton;

  @Bindable
  protected BrileLixBindings mBatteryStatusViewModel;

  /**
   * Each view argument goes into its field unchanged, so the subclass must pass them in the
   * declared order. Swapping two LinearLayoutCompat rows would still compile, but the fields would
   * then point at the wrong views.
   */
  protected ItemBrileLixBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, LinearLayoutCompat batteryLevelRow, LinearLayoutCompat OA_Title_BatteryInfo_Charging_Indicator,
      LinearLayoutCompat OA_Title_BatteryInfo_Charging_State, Guideline guideline, OAImageButton OA_Title_BatteryInfo_LeftIcon_Button,
      OAMiniButton stopButton, LinearLayoutCompat actionRow, OAMiniButton switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.batteryLevelRow = batteryLevelRow;
    this.OA_Title_BatteryInfo_Charging_Indicator = OA_Title_BatteryInfo_Charging_Indicator;
    this.OA_Title_BatteryInfo_Charging_State = OA_Title_BatteryInfo_Charging_State;
    this.guideline = guideline;
    this.OA_Title_BatteryInfo_LeftIcon_Button = OA_Title_BatteryInfo_LeftIcon_Button;
    this.stopButton = stopButton;
    this.actionRow = actionRow;
    this.switchButton = switchButton;
  }

  /**
   * The BrileLixBindings state is kept in batteryStatusViewModel for the subclass to read when
   * binding.
   */
  public abstract void setBatteryStatusViewModel(@Nullable BrileLixBindings batteryStatusViewModel);
}
