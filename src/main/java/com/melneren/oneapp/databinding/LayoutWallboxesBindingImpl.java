package com.melneren.oneapp.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.melneren.oneapp.ui.privorio.IWallboxesVM;
import com.melneren.oneapp.ui.privorio.OffPeakCharging;
import com.melneren.oneapp.ui.privorio.RemoteCommandButton;
import com.melneren.oneapp.ui.privorio.CaptionSettings;
import com.melneren.oneapp.ui.privorio.VehicleStatus;
import com.melneren.oneapp.ui.privorio.PrivorioWrapper;
import com.melneren.oneapp.ui.privorio.WallboxesTabUiModel.DefaultToggle;
import com.melneren.oneapp.ui.privorio.WallboxesTabUiModel.RemoveCharger;
import com.melneren.oneapp.ui.privorio.WallboxesTabUiModel;
import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources2.DimenResources;

import app.resources3.StringResourceIds;

import java.util.List;

import app.binding2.ButtonBindings;
import app.binding2.ImageViewBindings;
import app.binding2.TextViewBindings2;
import app.binding2.ViewBindings2;
import app.binding2.ViewPagerBindings;

import app.binding4.TextBindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.result.AdapterMarker;
import app.result.DataAdapter;
import app.result.ObservableAdapter;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.OARemoteActionButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.button.base.OABaseListButton;
import oneapp.design.widgets.button.base.OABaseRemoteActionButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;
import listeners.LongClickHandler;

/**
 * Binds an IWallboxesVM to the wallboxes layout. It keeps 16 observed fields in registration slots
 * 0 to 15, and each slot's dirty bit is 1 << slot. Twelve click callbacks and one long-click
 * callback dispatch back into the view model.
 */
public class LayoutWallboxesBindingImpl extends LayoutWallboxesBinding implements ClickHandler.ClickCallback, LongClickHandler.OnLongClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views mapped by id rather than by binding tag. They land at bindings[19] and bindings[20]
    // and are exposed as fields only; executeBindings never updates them.
    sViewsWithIds.put(ViewIds.vehicle_state_container, 19);
    sViewsWithIds.put(ViewIds.serial_divider, 20);
  }

  // bits 0-15: observed fields, bit 16: view model, bit 17: full rebind
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener callback9;

  @Nullable
  private final android.view.View.OnClickListener callback10;

  @Nullable
  private final android.view.View.OnClickListener callback4;

  @Nullable
  private final android.view.View.OnClickListener callback7;

  @Nullable
  private final android.view.View.OnClickListener callback8;

  @Nullable
  private final android.view.View.OnLongClickListener longClickCallback2;

  @Nullable
  private final android.view.View.OnClickListener callback1;

  @Nullable
  private final android.view.View.OnClickListener callback5;

  @Nullable
  private final android.view.View.OnClickListener callback3;

  @Nullable
  private final android.view.View.OnClickListener callback6;

  @Nullable
  private final android.view.View.OnClickListener callback11;

  @Nullable
  private final android.view.View.OnClickListener callback12;

  public LayoutWallboxesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the number of view slots, indices 0 to 20. Index 0 is the root ConstraintLayout and
    // indices 19 and 20 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private LayoutWallboxesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 16 is the count of local observable field slots. It has to match the registration ids 0 to
    // 15 used in onFieldChange and executeBindings.
    super(bindingComponent, root, 16
        , (OATextView) bindings[4]
        , (OALargeListButton) bindings[11]
        , (OAImageView) bindings[9]
        , (OATextView) bindings[7]
        , (OASmallListButton) bindings[17]
        , (View) bindings[20]
        , (OATextView) bindings[3]
        , (LinearLayout) bindings[19]
        , (OAImageView) bindings[2]
        , (OALargeListButton) bindings[12]
        , (OASmallListButton) bindings[16]
        , (OALargeListButton) bindings[15]
        , (OATextView) bindings[18]
        , (OARemoteActionButton) bindings[6]
        , (OATextView) bindings[10]
        , (OATextView) bindings[5]
        , (OATextView) bindings[8]
        , (OALargeListButton) bindings[13]
        , (OALargeListButton) bindings[14]
        , (ViewPager2) bindings[1]
        );
    // Clearing the tags removes the binding markers that mapBindings located views by.
    this.headerText.setTag(null);
    this.primaryButton.setTag(null);
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.secondaryButton.setTag(null);
    this.captionText.setTag(null);
    this.statusIcon.setTag(null);
    this.addButton.setTag(null);
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.priceText.setTag(null);
    this.remoteActionButton.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    this.unitText.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.pager.setTag(null);
    setRootTag(root);
    // listeners
    this.callback9 = new ClickHandler(this, 9);
    this.callback10 = new ClickHandler(this, 10);
    this.callback4 = new ClickHandler(this, 4);
    this.callback7 = new ClickHandler(this, 7);
    this.callback8 = new ClickHandler(this, 8);
    this.longClickCallback2 = new LongClickHandler(this, 2);
    this.callback1 = new ClickHandler(this, 1);
    this.callback5 = new ClickHandler(this, 5);
    this.callback3 = new ClickHandler(this, 3);
    this.callback6 = new ClickHandler(this, 6);
    this.callback11 = new ClickHandler(this, 11);
    this.callback12 = new ClickHandler(this, 12);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough. Bit 17 is part of every group mask, so this single
      // bit re-reads and re-applies every value.
      dirtyFlags = 0x20000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, whether a field, the view model or a full rebind, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR2.viewModel == variableId) {
      setViewModel((IWallboxesVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable IWallboxesVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 16 is part of every group mask, so a new view model re-registers and re-reads all 16
      // observables on the next pass.
      dirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(BR2.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration. The cast here must match the type
    // registered in that slot, or a ClassCastException follows.
    switch (localFieldId) {
      case 0 :
        return onRemoveChargerChanged((ObservableFieldKt<WallboxesTabUiModel.RemoveCharger>) object, fieldId);
      case 1 :
        return onVehicleStatusChanged((ObservableFieldKt<VehicleStatus>) object, fieldId);
      case 2 :
        return onConnectedChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onSerialChanged((ObservableFieldKt<String>) object, fieldId);
      case 4 :
        return onDetailsChanged((ObservableField<AdapterMarker>) object, fieldId);
      case 5 :
        return onEnabledChanged((ObservableBoolean) object, fieldId);
      case 6 :
        return onCbStateChanged((ObservableFieldKt<OffPeakCharging>) object, fieldId);
      case 7 :
        return onGaStateChanged((ObservableFieldKt<RemoteCommandButton>) object, fieldId);
      case 8 :
        return onSettingsChanged((ObservableFieldKt<CaptionSettings>) object, fieldId);
      case 9 :
        return onListChanged((ObservableField<DataAdapter<PrivorioWrapper>>) object, fieldId);
      case 10 :
        return onScreenStateChanged((ObservableField<IWallboxesVM.ScreenState>) object, fieldId);
      case 11 :
        return onDefaultToggleChanged((ObservableFieldKt<WallboxesTabUiModel.DefaultToggle>) object, fieldId);
      case 12 :
        return onTitleChanged((ObservableFieldKt<String>) object, fieldId);
      case 13 :
        return onSubtitleChanged((ObservableFieldKt<String>) object, fieldId);
      case 14 :
        return onPageIndexChanged((ObservableInt) object, fieldId);
      case 15 :
        return onHintChanged((ObservableFieldKt<String>) object, fieldId);
    }
    return false;
  }

  private boolean onRemoveChargerChanged(ObservableFieldKt<WallboxesTabUiModel.RemoveCharger> ObservableField, int fieldId) {
    // Only whole-object notifications (BR2._all) mark the field dirty. A property-specific fieldId
    // returns false and triggers no rebind.
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onVehicleStatusChanged(ObservableFieldKt<VehicleStatus> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onConnectedChanged(ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onSerialChanged(ObservableFieldKt<String> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onDetailsChanged(ObservableField<AdapterMarker> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onEnabledChanged(ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onCbStateChanged(ObservableFieldKt<OffPeakCharging> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onGaStateChanged(ObservableFieldKt<RemoteCommandButton> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onSettingsChanged(ObservableFieldKt<CaptionSettings> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onListChanged(ObservableField<DataAdapter<PrivorioWrapper>> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onScreenStateChanged(ObservableField<IWallboxesVM.ScreenState> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onDefaultToggleChanged(ObservableFieldKt<WallboxesTabUiModel.DefaultToggle> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(ObservableFieldKt<String> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(ObservableFieldKt<String> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  private boolean onPageIndexChanged(ObservableInt ObservableInt, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  private boolean onHintChanged(ObservableFieldKt<String> ObservableField, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Every case reads mViewModel once and does nothing while no view model is set, so clicks
    // before setViewModel() are dropped.
    switch(sourceId) {
      case 9: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onTabSelected();
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onBackClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onRetry();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onOpenHelp();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onPageSelected();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onScreenShown();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onSettingsClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onRefresh();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onAddPrivorioClick();
        }
        break;
      }
      case 11: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onCloseDialog();
        }
        break;
      }
      case 12: {
        // localize variables for thread safety
        IWallboxesVM viewModel = mViewModel;


        if (viewModel != null) {
          viewModel.onHelpClick();
        }
        break;
      }
    }
  }
  @Override
  public final boolean onLongClick(int sourceId, android.view.View callbackArg_0) {
    IWallboxesVM viewModel = mViewModel;
    boolean viewModelHasWallboxes = false;


    if (viewModel != null) {
      viewModelHasWallboxes = viewModel.hasWallboxes();
    }
    return viewModelHasWallboxes;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock before any view is touched. A change that
      // arrives while this pass runs sets fresh bits and requests another pass, instead of being
      // wiped by a clear at the end.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    IWallboxesVM viewModel = mViewModel;
    int calmelioUkOffPeakCharging;
    int calmelioRemoveCharger;
    int calmelioDefaultPrivorio;
    int calmelioWelviVia;
    int calmelioPrivorioSettings;
    int calmelioDisclaimerChargingSchedulesViaBatteryStatus;
    int calmelioPrivorioAccess;
    int calmelioRemoveTitle;
    // String ids are looked up only on a full rebind. Otherwise they stay 0, but they are then
    // unused because the block that applies them also requires bit 0x20000.
    if ((dirtyFlags & 0x20000L) != 0L) {
      calmelioUkOffPeakCharging = StringResourceIds.calmelio_uk_off_peak_charging;
      calmelioRemoveCharger = StringResourceIds.calmelio_remove_charger;
      calmelioDefaultPrivorio = StringResourceIds.calmelio_default_privorio;
      calmelioWelviVia = StringResourceIds.calmelio_charging_history;
      calmelioPrivorioSettings = StringResourceIds.calmelio_privorio_settings;
      calmelioDisclaimerChargingSchedulesViaBatteryStatus = StringResourceIds.calmelio_disclaimer_charging_schedules_via_battery_status;
      calmelioPrivorioAccess = StringResourceIds.calmelio_privorio_access;
      calmelioRemoveTitle = StringResourceIds.calmelio_remove_title;
    } else {
      calmelioUkOffPeakCharging = 0;
      calmelioRemoveCharger = 0;
      calmelioDefaultPrivorio = 0;
      calmelioWelviVia = 0;
      calmelioPrivorioSettings = 0;
      calmelioDisclaimerChargingSchedulesViaBatteryStatus = 0;
      calmelioPrivorioAccess = 0;
      calmelioRemoveTitle = 0;
    }
    String viewModelHintValue = null;
    int vehicleStatusVisibility;
    boolean viewModelIsEmptyVisibleBoolean;
    int chargingStateTextRes;
    String viewModelTitleValue;
    int viewModelHintVisibility;
    SpannableStringBuilder vehicleStatusText;
    int vehicleStatusTextRes;
    Integer vehicleStatusImageRes;
    int removeChargerREMOVEANDTRANSFERVisibility;
    AdapterMarker viewModelDetailsValue;
    String viewModelSubtitleValue;
    int viewModelIsRefreshingVisibility;
    OABaseListButton.TrailingItemType offPeakChargingTrailingItemType;
    Function2<ViewPager2, Integer, Unit> viewModelItemDecoration;
    int captionSettingsVisibility;
    int offPeakChargingIcon;
    int offPeakChargingVisibility;
    OABaseRemoteActionButton.State chargingStateState;
    int chargingStateIcon;
    SpannableStringBuilder chargingStateLabel;
    int chargingStateVisibility;
    int captionSettingsIcon;
    int screenStateVisibility;
    ObservableAdapter privorioAdapter;
    List privorioItems;
    String offPeakChargingBannerText;
    boolean defaultToggleLOADING;
    int removeChargerREMOVEVisibility;
    String viewModelLabelValue;
    boolean defaultToggleOFF;
    int defaultToggleVisibility;
    int viewModelPageIndexInt;
    boolean defaultToggleON;
    int vehicleStatusImageTint;
    boolean chargingStateClickable;
    boolean offPeakChargingClickable;
    // 0x3ffff covers all 18 meaningful bits (16 fields, view model, full rebind). When none are
    // set, every value below falls back to its default and nothing is read from the view model.
    if ((dirtyFlags & 0x3ffffL) != 0L) {
      // Each group mask is 0x30000 plus the group's own field bit. Here 0x30001 is bit 0
      // (remove-charger event), bit 16 (view model) and bit 17 (full rebind), so a new view model
      // or invalidateAll() re-reads every group.
      long removeChargerDirtyFlags = dirtyFlags & 0x30001L;
      if (removeChargerDirtyFlags != 0L) {
        ObservableFieldKt<WallboxesTabUiModel.RemoveCharger> viewModelRemoveChargerEvent;
        if (viewModel != null) {
          viewModelRemoveChargerEvent = viewModel.getRemoveChargerEvent();
        } else {
          viewModelRemoveChargerEvent = null;
        }
        // Registration slot 0 must match the 0x1 bit set in onRemoveChargerChanged. Passing null
        // when there is no view model drops the listener on the previous observable, so it stops
        // marking this binding dirty.
        updateRegistration(0, viewModelRemoveChargerEvent);
        WallboxesTabUiModel.RemoveCharger removeChargerEvent;
        if (viewModelRemoveChargerEvent != null) {
          removeChargerEvent = viewModelRemoveChargerEvent.get();
        } else {
          removeChargerEvent = null;
        }
        boolean removeChargerREMOVE = removeChargerEvent == WallboxesTabUiModel.RemoveCharger.REMOVE;
        boolean removeChargerREMOVEANDTRANSFER = removeChargerEvent == WallboxesTabUiModel.RemoveCharger.REMOVE_AND_TRANSFER;
        if (removeChargerDirtyFlags != 0L) {
          dirtyFlags |= removeChargerREMOVE ? 0x8000000L : 0x4000000L;
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
          dirtyFlags |= removeChargerREMOVEANDTRANSFER ? 0x800000L : 0x400000L;
        }
        removeChargerREMOVEVisibility = removeChargerREMOVE ? View.VISIBLE : View.GONE;
        removeChargerREMOVEANDTRANSFERVisibility = removeChargerREMOVEANDTRANSFER ? View.VISIBLE : View.GONE;
      } else {
        // These fallbacks are 0, which equals View.VISIBLE. They are harmless only because the
        // block that applies them is guarded by the same 0x30001 mask and never runs when this
        // branch is taken.
        removeChargerREMOVEANDTRANSFERVisibility = 0;
        removeChargerREMOVEVisibility = 0;
      }
      long vehicleStatusDirtyFlags = dirtyFlags & 0x30002L;
      if (vehicleStatusDirtyFlags != 0L) {
        ObservableFieldKt<VehicleStatus> viewModelVehicleStatus;
        if (viewModel != null) {
          viewModelVehicleStatus = viewModel.getVehicleStatus();
        } else {
          viewModelVehicleStatus = null;
        }
        updateRegistration(1, viewModelVehicleStatus);
        VehicleStatus vehicleStatusValue;
        if (viewModelVehicleStatus != null) {
          vehicleStatusValue = viewModelVehicleStatus.get();
        } else {
          vehicleStatusValue = null;
        }
        boolean vehicleStatusVisible;
        if (vehicleStatusValue != null) {
          vehicleStatusVisible = vehicleStatusValue.isContactSupportVisible();
          vehicleStatusImageTint = ViewDataBinding.safeUnbox(vehicleStatusValue.getIconTintResource());
          vehicleStatusText = vehicleStatusValue.getContactSupportLink();
          vehicleStatusTextRes = vehicleStatusValue.getTextResource();
          vehicleStatusImageRes = vehicleStatusValue.getIconResource();
        } else {
          vehicleStatusImageRes = null;
          vehicleStatusText = null;
          vehicleStatusVisible = false;
          vehicleStatusImageTint = 0;
          vehicleStatusTextRes = 0;
        }
        if (vehicleStatusDirtyFlags != 0L) {
          dirtyFlags |= vehicleStatusVisible ? 0x80000000L : 0x40000000L;
        }
        // A null VehicleStatus hides headerText and clears its text, caption resource, image and
        // tint.
        vehicleStatusVisibility = vehicleStatusVisible ? View.VISIBLE : View.GONE;
      } else {
        vehicleStatusImageRes = null;
        vehicleStatusText = null;
        vehicleStatusVisibility = 0;
        vehicleStatusImageTint = 0;
        vehicleStatusTextRes = 0;
      }
      // isEmptyVisible (slot 2) and details (slot 4) share one block because bindDetails takes
      // both values. A change to either one re-reads and re-applies the pair.
      if ((dirtyFlags & 0x30014L) != 0L) {
        ObservableBoolean viewModelIsEmptyVisible;
        ObservableField<AdapterMarker> viewModelDetails;
        if (viewModel != null) {
          viewModelIsEmptyVisible = viewModel.isEmptyVisible();
          viewModelDetails = viewModel.getItemDecoration();
        } else {
          viewModelDetails = null;
          viewModelIsEmptyVisible = null;
        }
        updateRegistration(2, viewModelIsEmptyVisible);
        updateRegistration(4, viewModelDetails);
        if (viewModelIsEmptyVisible != null) {
          viewModelIsEmptyVisibleBoolean = viewModelIsEmptyVisible.get();
        } else {
          viewModelIsEmptyVisibleBoolean = false;
        }
        if (viewModelDetails != null) {
          viewModelDetailsValue = viewModelDetails.get();
        } else {
          viewModelDetailsValue = null;
        }
      } else {
        viewModelDetailsValue = null;
        viewModelIsEmptyVisibleBoolean = false;
      }
      if ((dirtyFlags & 0x30008L) != 0L) {
        ObservableFieldKt<String> viewModelSubtitle;
        if (viewModel != null) {
          viewModelSubtitle = viewModel.getSubtitle();
        } else {
          viewModelSubtitle = null;
        }
        updateRegistration(3, viewModelSubtitle);
        if (viewModelSubtitle != null) {
          viewModelSubtitleValue = viewModelSubtitle.get();
        } else {
          viewModelSubtitleValue = null;
        }
      } else {
        viewModelSubtitleValue = null;
      }
      long refreshingDirtyFlags = dirtyFlags & 0x30020L;
      if (refreshingDirtyFlags != 0L) {
        ObservableBoolean viewModelIsRefreshing;
        if (viewModel != null) {
          viewModelIsRefreshing = viewModel.isSettingsVisible();
        } else {
          viewModelIsRefreshing = null;
        }
        updateRegistration(5, viewModelIsRefreshing);
        boolean viewModelIsRefreshingBoolean;
        if (viewModelIsRefreshing != null) {
          viewModelIsRefreshingBoolean = viewModelIsRefreshing.get();
        } else {
          viewModelIsRefreshingBoolean = false;
        }
        if (refreshingDirtyFlags != 0L) {
          dirtyFlags |= viewModelIsRefreshingBoolean ? 0x2000000L : 0x1000000L;
        }
        if (!viewModelIsRefreshingBoolean) {
          viewModelIsRefreshingVisibility = View.GONE;
        } else {
          viewModelIsRefreshingVisibility = View.VISIBLE;
        }
      } else {
        viewModelIsRefreshingVisibility = 0;
      }
      long currentTabDirtyFlags = dirtyFlags & 0x30040L;
      if (currentTabDirtyFlags != 0L) {
        ObservableFieldKt<OffPeakCharging> viewModelCurrentTab;
        if (viewModel != null) {
          viewModelCurrentTab = viewModel.getCurrentTab();
        } else {
          viewModelCurrentTab = null;
        }
        updateRegistration(6, viewModelCurrentTab);
        OffPeakCharging offPeakCharging;
        if (viewModelCurrentTab != null) {
          offPeakCharging = viewModelCurrentTab.get();
        } else {
          offPeakCharging = null;
        }
        boolean offPeakChargingVisible;
        if (offPeakCharging != null) {
          offPeakChargingBannerText = offPeakCharging.getContentInfoText();
          offPeakChargingTrailingItemType = offPeakCharging.getTrailingItemType();
          offPeakChargingVisible = offPeakCharging.isVisible();
          offPeakChargingClickable = offPeakCharging.isClickable();
          offPeakChargingIcon = offPeakCharging.getIcon();
        } else {
          offPeakChargingBannerText = null;
          offPeakChargingTrailingItemType = null;
          offPeakChargingIcon = 0;
          offPeakChargingVisible = false;
          offPeakChargingClickable = false;
        }
        if (currentTabDirtyFlags != 0L) {
          dirtyFlags |= offPeakChargingVisible ? 0x200000000L : 0x100000000L;
        }
        if (offPeakChargingVisible) {
          offPeakChargingVisibility = View.VISIBLE;
        } else {
          offPeakChargingVisibility = View.GONE;
        }
      } else {
        offPeakChargingBannerText = null;
        offPeakChargingTrailingItemType = null;
        offPeakChargingIcon = 0;
        offPeakChargingVisibility = 0;
        offPeakChargingClickable = false;
      }
      // The item decoration is not observable. It is read again only when the view model is
      // replaced or on a full rebind (mask 0x30000), never on a field change.
      if ((dirtyFlags & 0x30000L) != 0L && viewModel != null) {
        viewModelItemDecoration = viewModel.getPageChangeCallback();
      } else {
        viewModelItemDecoration = null;
      }
      long chargingStateDirtyFlags = dirtyFlags & 0x30080L;
      if (chargingStateDirtyFlags != 0L) {
        ObservableFieldKt<RemoteCommandButton> viewModelChargingState;
        if (viewModel != null) {
          viewModelChargingState = viewModel.getChargingState();
        } else {
          viewModelChargingState = null;
        }
        updateRegistration(7, viewModelChargingState);
        RemoteCommandButton remoteCommandButton;
        if (viewModelChargingState != null) {
          remoteCommandButton = viewModelChargingState.get();
        } else {
          remoteCommandButton = null;
        }
        boolean chargingStateVisible;
        if (remoteCommandButton != null) {
          chargingStateTextRes = remoteCommandButton.getTextResource();
          chargingStateState = remoteCommandButton.getState();
          chargingStateClickable = remoteCommandButton.isEnabled();
          chargingStateIcon = remoteCommandButton.getIconResource();
          chargingStateLabel = remoteCommandButton.getRandomDelayLink();
          chargingStateVisible = remoteCommandButton.isRandomDelayLinkVisible();
        } else {
          chargingStateState = null;
          chargingStateLabel = null;
          chargingStateVisible = false;
          chargingStateTextRes = 0;
          chargingStateClickable = false;
          chargingStateIcon = 0;
        }
        if (chargingStateDirtyFlags != 0L) {
          dirtyFlags |= chargingStateVisible ? 0x2000000000L : 0x1000000000L;
        }
        if (chargingStateVisible) {
          chargingStateVisibility = View.VISIBLE;
        } else {
          chargingStateVisibility = View.GONE;
        }
      } else {
        chargingStateState = null;
        chargingStateLabel = null;
        chargingStateVisibility = 0;
        chargingStateTextRes = 0;
        chargingStateClickable = false;
        chargingStateIcon = 0;
      }
      long settingsDirtyFlags = dirtyFlags & 0x30100L;
      if (settingsDirtyFlags != 0L) {
        ObservableFieldKt<CaptionSettings> viewModelSettings;
        if (viewModel != null) {
          viewModelSettings = viewModel.getSettings();
        } else {
          viewModelSettings = null;
        }
        updateRegistration(8, viewModelSettings);
        CaptionSettings captionSettings;
        if (viewModelSettings != null) {
          captionSettings = viewModelSettings.get();
        } else {
          // A null CaptionSettings hides rightButton and passes icon resource 0.
          captionSettings = null;
        }
        boolean captionSettingsVisible;
        if (captionSettings != null) {
          captionSettingsVisible = captionSettings.isVisible();
          captionSettingsIcon = captionSettings.getIcon();
        } else {
          captionSettingsIcon = 0;
          captionSettingsVisible = false;
        }
        if (settingsDirtyFlags != 0L) {
          dirtyFlags |= captionSettingsVisible ? 0x80000L : 0x40000L;
        }
        if (!captionSettingsVisible) {
          captionSettingsVisibility = View.GONE;
        } else {
          captionSettingsVisibility = View.VISIBLE;
        }
      } else {
        captionSettingsIcon = 0;
        captionSettingsVisibility = 0;
      }
      if ((dirtyFlags & 0x30200L) != 0L) {
        ObservableField<DataAdapter<PrivorioWrapper>> viewModelPrivorioList;
        if (viewModel != null) {
          viewModelPrivorioList = viewModel.getPrivorioAdapter();
        } else {
          viewModelPrivorioList = null;
        }
        updateRegistration(9, viewModelPrivorioList);
        if (viewModelPrivorioList != null) {
          privorioAdapter = viewModelPrivorioList.get();
        } else {
          privorioAdapter = null;
        }
        if (privorioAdapter != null) {
          privorioItems = privorioAdapter.getItems2();
        } else {
          privorioItems = null;
        }
      } else {
        privorioAdapter = null;
        privorioItems = null;
      }
      long screenStateDirtyFlags = dirtyFlags & 0x30400L;
      if (screenStateDirtyFlags != 0L) {
        ObservableField<IWallboxesVM.ScreenState> viewModelScreenState;
        if (viewModel != null) {
          viewModelScreenState = viewModel.getScreenState();
        } else {
          viewModelScreenState = null;
        }
        updateRegistration(10, viewModelScreenState);
        // A null observable or a null value compares unequal to DATA, so the whole root layout is
        // hidden until the screen state is exactly DATA.
        boolean screenStateDATA = (viewModelScreenState != null ? viewModelScreenState.get() : null) == IWallboxesVM.ScreenState.DATA;
        if (screenStateDirtyFlags != 0L) {
          dirtyFlags |= screenStateDATA ? 0x200000L : 0x100000L;
        }
        if (!screenStateDATA) {
          screenStateVisibility = View.GONE;
        } else {
          screenStateVisibility = View.VISIBLE;
        }
      } else {
        screenStateVisibility = 0;
      }
      long defaultToggleDirtyFlags = dirtyFlags & 0x30800L;
      if (defaultToggleDirtyFlags != 0L) {
        ObservableFieldKt<WallboxesTabUiModel.DefaultToggle> viewModelDefaultToggle;
        if (viewModel != null) {
          viewModelDefaultToggle = viewModel.getDefaultToggleState();
        } else {
          viewModelDefaultToggle = null;
        }
        updateRegistration(11, viewModelDefaultToggle);
        WallboxesTabUiModel.DefaultToggle defaultToggle;
        if (viewModelDefaultToggle != null) {
          defaultToggle = viewModelDefaultToggle.get();
        } else {
          defaultToggle = null;
        }
        defaultToggleON = defaultToggle == WallboxesTabUiModel.DefaultToggle.ON;
        defaultToggleLOADING = defaultToggle == WallboxesTabUiModel.DefaultToggle.LOADING;
        // A null toggle value counts as "not HIDDEN", so the primary button stays visible with no
        // check, no loading state and no click handling.
        boolean defaultToggleNotHIDDEN = defaultToggle != WallboxesTabUiModel.DefaultToggle.HIDDEN;
        defaultToggleOFF = defaultToggle == WallboxesTabUiModel.DefaultToggle.OFF;
        if (defaultToggleDirtyFlags != 0L) {
          dirtyFlags |= defaultToggleNotHIDDEN ? 0x20000000L : 0x10000000L;
        }
        if (defaultToggleNotHIDDEN) {
          defaultToggleVisibility = View.VISIBLE;
        } else {
          defaultToggleVisibility = View.GONE;
        }
      } else {
        defaultToggleVisibility = 0;
        defaultToggleON = false;
        defaultToggleOFF = false;
        defaultToggleLOADING = false;
      }
      if ((dirtyFlags & 0x31000L) != 0L) {
        ObservableFieldKt<String> viewModelTitle;
        if (viewModel != null) {
          viewModelTitle = viewModel.getTitle();
        } else {
          viewModelTitle = null;
        }
        updateRegistration(12, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleValue = viewModelTitle.get();
        } else {
          viewModelTitleValue = null;
        }
      } else {
        viewModelTitleValue = null;
      }
      if ((dirtyFlags & 0x32000L) != 0L) {
        ObservableFieldKt<String> viewModelLabel;
        if (viewModel != null) {
          viewModelLabel = viewModel.getPrivorioName();
        } else {
          viewModelLabel = null;
        }
        updateRegistration(13, viewModelLabel);
        if (viewModelLabel != null) {
          viewModelLabelValue = viewModelLabel.get();
        } else {
          viewModelLabelValue = null;
        }
      } else {
        viewModelLabelValue = null;
      }
      if ((dirtyFlags & 0x34000L) != 0L) {
        ObservableInt viewModelPageIndex;
        if (viewModel != null) {
          viewModelPageIndex = viewModel.getPrivorioCount();
        } else {
          viewModelPageIndex = null;
        }
        updateRegistration(14, viewModelPageIndex);
        if (viewModelPageIndex != null) {
          viewModelPageIndexInt = viewModelPageIndex.get();
        } else {
          // A missing page-index observable selects page 0.
          viewModelPageIndexInt = 0;
        }
      } else {
        viewModelPageIndexInt = 0;
      }
      long hintDirtyFlags = dirtyFlags & 0x38000L;
      if (hintDirtyFlags != 0L) {
        ObservableFieldKt<String> viewModelHint;
        if (viewModel != null) {
          viewModelHint = viewModel.getErrorMessage();
        } else {
          viewModelHint = null;
        }
        updateRegistration(15, viewModelHint);
        // viewModelHintValue starts as null and is assigned only when the observable exists, so a
        // missing observable reads as null here.
        if (viewModelHint != null) {
          viewModelHintValue = viewModelHint.get();
        }
        // Both null and "" count as empty, and either one hides valueText.
        boolean viewModelHintEmpty = TextUtils.isEmpty(viewModelHintValue);
        if (hintDirtyFlags != 0L) {
          dirtyFlags |= viewModelHintEmpty ? 0x800000000L : 0x400000000L;
        }
        viewModelHintVisibility = viewModelHintEmpty ? View.GONE : View.VISIBLE;
      } else {
        viewModelHintValue = null;
        viewModelHintVisibility = 0;
      }
    } else {
      // All groups fall back to defaults here. None of them are applied, because every apply block
      // below needs at least one bit inside 0x3ffff.
      vehicleStatusImageRes = null;
      vehicleStatusText = null;
      chargingStateLabel = null;
      chargingStateState = null;
      viewModelSubtitleValue = null;
      offPeakChargingBannerText = null;
      offPeakChargingTrailingItemType = null;
      viewModelLabelValue = null;
      viewModelHintValue = null;
      viewModelTitleValue = null;
      privorioItems = null;
      privorioAdapter = null;
      viewModelItemDecoration = null;
      viewModelDetailsValue = null;
      vehicleStatusTextRes = 0;
      vehicleStatusImageTint = 0;
      defaultToggleON = false;
      vehicleStatusVisibility = 0;
      defaultToggleVisibility = 0;
      defaultToggleOFF = false;
      chargingStateTextRes = 0;
      viewModelIsEmptyVisibleBoolean = false;
      defaultToggleLOADING = false;
      screenStateVisibility = 0;
      chargingStateVisibility = 0;
      chargingStateClickable = false;
      chargingStateIcon = 0;
      removeChargerREMOVEANDTRANSFERVisibility = 0;
      removeChargerREMOVEVisibility = 0;
      viewModelIsRefreshingVisibility = 0;
      offPeakChargingClickable = false;
      offPeakChargingVisibility = 0;
      offPeakChargingIcon = 0;
      viewModelHintVisibility = 0;
      captionSettingsVisibility = 0;
      captionSettingsIcon = 0;
      viewModelPageIndexInt = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x20000L) != 0L) {
      this.headerText.setOnClickListener(callback1);
      ListButtonBindings.bindText(this.primaryButton, calmelioDefaultPrivorio);
      this.primaryButton.setOnClickListener(callback6);
      this.icon.setOnClickListener(callback5);
      this.subtitleText.setOnClickListener(callback4);
      ListButtonBindings.bindText(this.secondaryButton, calmelioRemoveTitle);
      this.secondaryButton.setOnClickListener(callback12);
      ListButtonBindings.bindText(this.addButton, calmelioPrivorioAccess);
      this.addButton.setOnClickListener(callback7);
      ListButtonBindings.bindText(this.cancelButton, calmelioWelviVia);
      this.cancelButton.setOnClickListener(callback11);
      ListButtonBindings.bindText(this.confirmButton, calmelioUkOffPeakCharging);
      this.confirmButton.setOnClickListener(callback10);
      TextBindingAdapters.setTextViewText(this.priceText, calmelioDisclaimerChargingSchedulesViaBatteryStatus);
      // The long-click listener is attached directly, alongside the click listener set through
      // ViewBindings2 on the same button.
      this.remoteActionButton.setOnLongClickListener(longClickCallback2);
      this.remoteActionButton.setOnClickListener(callback3);
      ListButtonBindings.bindText(this.leftButton, calmelioRemoveCharger);
      this.leftButton.setOnClickListener(callback8);
      ListButtonBindings.bindText(this.rightButton, calmelioPrivorioSettings);
      this.rightButton.setOnClickListener(callback9);
      ViewPager2 pager = this.pager;
      // Page margins are read from dimension resources on each full rebind, so they follow the
      // current configuration's resources.
      DataBindingAdapters.bindSideItems(pager, pager.getResources().getDimension(DimenResources.oa_margin),
          this.pager.getResources().getDimension(DimenResources.oa_xlarge_margin_half));
    }
    if ((dirtyFlags & 0x30002L) != 0L) {
      TextViewBindings2.bindSpannableText(this.headerText, vehicleStatusText);
      this.headerText.setVisibility(vehicleStatusVisibility);
      TextBindingAdapters.setTextViewText(this.captionText, vehicleStatusTextRes);
      // vehicleStatusImageRes is an Integer and is null whenever no VehicleStatus is present.
      ImageViewBindings.bindSrcCompat(this.statusIcon, vehicleStatusImageRes);
      ImageViewBindings.bindImageTint(this.statusIcon, vehicleStatusImageTint);
    }
    if ((dirtyFlags & 0x30800L) != 0L) {
      this.primaryButton.setChecked(defaultToggleON);
      // The button accepts clicks only in the OFF state. ON, LOADING and null all leave it
      // non-clickable.
      this.primaryButton.setClickable(defaultToggleOFF);
      this.primaryButton.setVisibility(defaultToggleVisibility);
      this.primaryButton.setLoading(defaultToggleLOADING);
    }
    if ((dirtyFlags & 0x30400L) != 0L) {
      this.rootLayout.setVisibility(screenStateVisibility);
    }
    if ((dirtyFlags & 0x30080L) != 0L) {
      TextViewBindings2.bindSpannableText(this.subtitleText, chargingStateLabel);
      this.subtitleText.setVisibility(chargingStateVisibility);
      // Clickable and focusable always follow the same flag, so a disabled button also drops out
      // of focus navigation.
      this.remoteActionButton.setClickable(chargingStateClickable);
      this.remoteActionButton.setFocusable(chargingStateClickable);
      // The text resource id is boxed, and 0 is passed when no RemoteCommandButton is present.
      this.remoteActionButton.setText(Integer.valueOf(chargingStateTextRes));
      this.remoteActionButton.setIcon(chargingStateIcon);
      this.remoteActionButton.setState(chargingStateState);
    }
    if ((dirtyFlags & 0x30001L) != 0L) {
      // Exactly one of these two buttons can be visible. secondaryButton shows only for
      // REMOVE_AND_TRANSFER, leftButton only for REMOVE, and a null event hides both.
      this.secondaryButton.setVisibility(removeChargerREMOVEANDTRANSFERVisibility);
      this.leftButton.setVisibility(removeChargerREMOVEVisibility);
    }
    if ((dirtyFlags & 0x30008L) != 0L) {
      // addButton's caption comes from the observable in slot 3 (mask 0x30008).
      this.addButton.setCaptionText(viewModelSubtitleValue);
    }
    if ((dirtyFlags & 0x30020L) != 0L) {
      // cancelButton is shown only while isRefreshing is true; a missing observable counts as
      // false and hides it.
      this.cancelButton.setVisibility(viewModelIsRefreshingVisibility);
    }
    if ((dirtyFlags & 0x30040L) != 0L) {
      this.confirmButton.setClickable(offPeakChargingClickable);
      this.confirmButton.setFocusable(offPeakChargingClickable);
      this.confirmButton.setVisibility(offPeakChargingVisibility);
      ListButtonBindings.setIconRes(this.confirmButton, offPeakChargingIcon);
      this.confirmButton.setContentInfoBannerText(offPeakChargingBannerText);
      if (offPeakChargingTrailingItemType != null) {
        ButtonBindings.bindTrailingItemType(this.confirmButton, offPeakChargingTrailingItemType);
      }
    }
    if ((dirtyFlags & 0x32000L) != 0L) {
      // labelText shows the label observable from slot 13 (mask 0x32000).
      TextViewBindingAdapter.setText(this.labelText, viewModelLabelValue);
    }
    if ((dirtyFlags & 0x38000L) != 0L) {
      TextViewBindingAdapter.setText(this.valueText, viewModelHintValue);
      this.valueText.setVisibility(viewModelHintVisibility);
    }
    if ((dirtyFlags & 0x31000L) != 0L) {
      // unitText shows the title observable from slot 12 (mask 0x31000).
      TextViewBindingAdapter.setText(this.unitText, viewModelTitleValue);
    }
    if ((dirtyFlags & 0x30100L) != 0L) {
      this.rightButton.setVisibility(captionSettingsVisibility);
      ListButtonBindings.setIconRes(this.rightButton, captionSettingsIcon);
    }
    // Items are pushed before the adapter is bound. Both are refreshed on the same bit 9 change,
    // so they always come from the same DataAdapter instance.
    if ((dirtyFlags & 0x30200L) != 0L) {
      if (privorioItems != null) {
        DataBindingAdapters.setViewPagerAdapterData(this.pager, privorioItems);
      }
      ViewPagerBindings.bindTestableAdapter(this.pager, privorioAdapter);
    }
    // setCurrentItem runs after the items and adapter are bound in the same pass, so the index
    // refers to the new list. ViewPager2 ignores setCurrentItem while it has no adapter or no
    // items.
    if ((dirtyFlags & 0x34000L) != 0L) {
      this.pager.setCurrentItem(viewModelPageIndexInt);
    }
    // Bound only on view-model or full rebind, matching the unobserved read of
    // getItemDecoration().
    if ((dirtyFlags & 0x30000L) != 0L) {
      if (viewModelItemDecoration != null) {
        DataBindingAdapters.bindOnPageChanged(this.pager, viewModelItemDecoration);
      }
    }
    if ((dirtyFlags & 0x30014L) != 0L) {
      // isEmptyVisible defaults to false and details to null when the view model or either
      // observable is missing.
      ViewPagerBindings.bindItemDecoration(this.pager, viewModelDetailsValue, viewModelIsEmptyVisibleBoolean);
    }
  }
}
