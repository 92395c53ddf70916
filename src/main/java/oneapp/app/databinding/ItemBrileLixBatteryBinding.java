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

/**
 * Binding base for the EV battery status card. Every view is public and non-null, and each is set
 * once in the constructor.
 */
public abstract class ItemBrileLixBatteryBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final LinearLayoutCompat batteryLevelRow;

  @NonNull
  public final LinearLayoutCompat chargingRow;

  @NonNull
  public final LinearLayoutCompat statusRow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final OAImageButton primaryButton;

  @NonNull
  public final OAMiniButton secondaryButton;

  @NonNull
  public final LinearLayoutCompat actionRow;

  @NonNull
  public final OAMiniButton tertiaryButton;

  @Bindable
  protected BrileLixBindings mBatteryStatusViewModel;

  /**
   * Arguments are matched by position. Swapping two of the same type, such as the secondary and
   * tertiary OAMiniButton or the LinearLayoutCompat rows, binds the wrong view without a cast
   * error.
   */
  protected ItemBrileLixBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, LinearLayoutCompat batteryLevelRow, LinearLayoutCompat chargingRow,
      LinearLayoutCompat statusRow, Guideline guideline, OAImageButton primaryButton,
      OAMiniButton secondaryButton, LinearLayoutCompat actionRow, OAMiniButton tertiaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.batteryLevelRow = batteryLevelRow;
    this.chargingRow = chargingRow;
    this.statusRow = statusRow;
    this.guideline = guideline;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.actionRow = actionRow;
    this.tertiaryButton = tertiaryButton;
  }

  /**
   * The BrileLixBindings state is kept in batteryStatusViewModel for the subclass to read when
   * binding.
   */
  public abstract void setBatteryStatusViewModel(@Nullable BrileLixBindings batteryStatusViewModel);
}
