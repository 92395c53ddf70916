/*
 * Declares the typed view references and the bindable view model for a settings screen with four
 * notification rows, each made of a layout, a push label, a description, a divider line and a
 * switch. A subclass passes every view into the constructor in a fixed order and implements
 * setViewModel to store the model and trigger a rebind, while ViewDataBinding supplies the
 * observable tracking and the rebind scheduling.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melneren.oneapp.ui.accountsettings.VirtualAssistantSettingsViewModel;

/**
 * Abstract because setViewModel is left to a subclass, such as ActivityVaSettingsBindingImpl,
 * which also computes the views' state.
 */
public abstract class ActivityVaSettingsBinding extends ViewDataBinding {
  @Bindable
  protected VirtualAssistantSettingsViewModel viewModel;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView settingsInfoText;

  @NonNull
  public final TextView settingsSubtitleText;

  @NonNull
  public final TextView settingsTitleText;

  @NonNull
  public final TextView allowNotificationDescText;

  @NonNull
  public final View allowNotificationLineView;

  /**
   * allowNotificationsLayout holds the top-level switch row, while the other three layouts hold
   * per-topic rows whose visibility the subclass ties to the top-level setting.
   */
  @NonNull
  public final ConstraintLayout allowNotificationsLayout;

  @NonNull
  public final TextView allowNotificationsPushText;

  /**
   * The four switches each receive a checked-change listener in the subclass, which reports
   * toggles back to the view model.
   */
  @NonNull
  public final SwitchCompat allowNotificationsSwitch;

  @NonNull
  public final ConstraintLayout connectedNavigationLayout;

  @NonNull
  public final TextView connectedNavigationDescText;

  @NonNull
  public final View connectedNavigationLineView;

  @NonNull
  public final TextView connectedNavigationPushText;

  @NonNull
  public final SwitchCompat connectedNavigationSwitch;

  @NonNull
  public final ConstraintLayout maintenanceFuelLayout;

  @NonNull
  public final TextView maintenanceFuelDescText;

  @NonNull
  public final View maintenanceFuelLineView;

  @NonNull
  public final TextView maintenanceFuelPushText;

  @NonNull
  public final SwitchCompat maintenanceFuelSwitch;

  @NonNull
  public final Toolbar vaToolbar;

  @NonNull
  public final ConstraintLayout weatherLayout;

  @NonNull
  public final TextView weatherDescText;

  @NonNull
  public final View weatherLineView;

  @NonNull
  public final TextView weatherPushText;

  @NonNull
  public final SwitchCompat weatherSwitch;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass will register; the
   * view parameters must be supplied in exactly this order, since each one is assigned to the
   * field of the same name.
   */
  protected ActivityVaSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disclaimerText, AppBarLayout appBarLayout, TextView settingsInfoText,
      TextView settingsSubtitleText, TextView settingsTitleText, TextView allowNotificationDescText,
      View allowNotificationLineView, ConstraintLayout allowNotificationsLayout,
      TextView allowNotificationsPushText, SwitchCompat allowNotificationsSwitch,
      ConstraintLayout connectedNavigationLayout, TextView connectedNavigationDescText,
      View connectedNavigationLineView, TextView connectedNavigationPushText,
      SwitchCompat connectedNavigationSwitch, ConstraintLayout maintenanceFuelLayout,
      TextView maintenanceFuelDescText, View maintenanceFuelLineView,
      TextView maintenanceFuelPushText, SwitchCompat maintenanceFuelSwitch, Toolbar vaToolbar,
      ConstraintLayout weatherLayout, TextView weatherDescText, View weatherLineView,
      TextView weatherPushText, SwitchCompat weatherSwitch) {
    // The superclass constructor must run before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerText = disclaimerText;
    this.appBarLayout = appBarLayout;
    this.settingsInfoText = settingsInfoText;
    this.settingsSubtitleText = settingsSubtitleText;
    this.settingsTitleText = settingsTitleText;
    this.allowNotificationDescText = allowNotificationDescText;
    this.allowNotificationLineView = allowNotificationLineView;
    this.allowNotificationsLayout = allowNotificationsLayout;
    this.allowNotificationsPushText = allowNotificationsPushText;
    this.allowNotificationsSwitch = allowNotificationsSwitch;
    this.connectedNavigationLayout = connectedNavigationLayout;
    this.connectedNavigationDescText = connectedNavigationDescText;
    this.connectedNavigationLineView = connectedNavigationLineView;
    this.connectedNavigationPushText = connectedNavigationPushText;
    this.connectedNavigationSwitch = connectedNavigationSwitch;
    this.maintenanceFuelLayout = maintenanceFuelLayout;
    this.maintenanceFuelDescText = maintenanceFuelDescText;
    this.maintenanceFuelLineView = maintenanceFuelLineView;
    this.maintenanceFuelPushText = maintenanceFuelPushText;
    this.maintenanceFuelSwitch = maintenanceFuelSwitch;
    this.vaToolbar = vaToolbar;
    this.weatherLayout = weatherLayout;
    this.weatherDescText = weatherDescText;
    this.weatherLineView = weatherLineView;
    this.weatherPushText = weatherPushText;
    this.weatherSwitch = weatherSwitch;
  }

  /**
   * Implementations store the model and request a rebind, so the bound views pick up the new
   * model's values on the next pass.
   */
  public abstract void setViewModel(@Nullable VirtualAssistantSettingsViewModel viewModel);
}
