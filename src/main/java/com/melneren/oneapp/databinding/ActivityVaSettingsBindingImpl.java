/*
 * Drives a notification settings screen from a VirtualAssistantSettingsViewModel. Its single
 * observable is the notificationPrefs LiveData, which is registered as local field 0. A new model,
 * a prefs change or a full rebind sets a bit in mDirtyFlags, and executeBindings then reads the
 * current payload once. From that payload it sets four switch states, shows the per-topic rows
 * only while the global setting is on, and hides the whole prefs section when no payload exists.
 * Switch toggles go through CheckedChangeListener objects into _internalCallbackOnCheckedChanged,
 * which names the topic for the view model.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.resources.ViewIds;

import listeners.CheckedChangeListener;

/**
 * Implements CheckedChangeListener.CheckedChangeCallback so the four listeners built in the
 * constructor come back into _internalCallbackOnCheckedChanged, each with its own source id.
 */
public class ActivityVaSettingsBindingImpl extends ActivityVaSettingsBinding implements CheckedChangeListener.CheckedChangeCallback {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        // Maps view ids to slots 9 to 27 of the 28-slot bindings array; slots 0 to 8 hold the
        // root, the prefs section and the rows and switches this binding writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.personal_info_appbar, 9);
        sViewsWithIds.put(ViewIds.va_toolbar, 10);
        sViewsWithIds.put(ViewIds.tv_va_settings_title_text, 11);
        sViewsWithIds.put(ViewIds.tv_va_settings_info, 12);
        sViewsWithIds.put(ViewIds.tv_va_settings_subtext, 13);
        sViewsWithIds.put(ViewIds.va_allow_notifications_cl, 14);
        sViewsWithIds.put(ViewIds.va_allow_notifications_push_tv, 15);
        sViewsWithIds.put(ViewIds.va_allow_notification_desc_tv, 16);
        sViewsWithIds.put(ViewIds.va_allow_notification_line_v, 17);
        sViewsWithIds.put(ViewIds.va_connected_navigation_push_tv, 18);
        sViewsWithIds.put(ViewIds.va_connected_navigation_desc_tv, 19);
        sViewsWithIds.put(ViewIds.va_connected_navigation_line_v, 20);
        sViewsWithIds.put(ViewIds.va_maintenance_fuel_push_tv, 21);
        sViewsWithIds.put(ViewIds.va_maintenance_fuel_desc_tv, 22);
        sViewsWithIds.put(ViewIds.va_maintenance_fuel_line_v, 23);
        sViewsWithIds.put(ViewIds.va_weather_push_tv, 24);
        sViewsWithIds.put(ViewIds.va_weather_desc_tv, 25);
        sViewsWithIds.put(ViewIds.va_weather_line_v, 26);
        sViewsWithIds.put(ViewIds.disclaimerLayout, 27);
    }

    /**
     * The root layout is kept privately because the superclass exposes no field for it;
     * mboundView1 is the prefs section, which is hidden when the LiveData holds no payload.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Built once in the constructor; the number given to each listener picks the topic key in the
     * callback, not the field name or creation order.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;

    // 0x1: notification prefs, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 28-element array that the private constructor
     * casts into typed fields.
     */
    public ActivityVaSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludedLayouts, sViewsWithIds));
    }

    private ActivityVaSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, matching the single id 0 used for
        // notificationPrefs; the view arguments must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[27]
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[21]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[25]
                , (android.view.View) bindings[26]
                , (android.widget.TextView) bindings[24]
                , (androidx.appcompat.widget.SwitchCompat) bindings[8]
        );
        // Clears the tags that the layout placed on bound views once mapBindings has used them to
        // fill the array.
        this.allowNotificationsSwitch.setTag(null);
        this.connectedNavigationLayout.setTag(null);
        this.connectedNavigationSwitch.setTag(null);
        this.maintenanceFuelLayout.setTag(null);
        this.maintenanceFuelSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.weatherLayout.setTag(null);
        this.weatherSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new CheckedChangeListener(this, 3);
        mCallback4 = new CheckedChangeListener(this, 4);
        mCallback1 = new CheckedChangeListener(this, 1);
        mCallback2 = new CheckedChangeListener(this, 2);
        // Queues the first pass with only the full-rebind bit set, which both fills the switches
        // and attaches their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone is enough because 0x4 lies in the 0x7 mask, which guards every
            // state write, and it is also the bit that attaches listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the starting value of -1, which has every bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted; any other id returns false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.accountsettings.VirtualAssistantSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.accountsettings.VirtualAssistantSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies in mask 0x7, so a new model re-reads the prefs and rewrites every row,
            // but it does not attach listeners again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the notificationPrefs LiveData, is ever registered; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeVaNotificationPrefs((androidx.lifecycle.LiveData<com.melneren.oneapp.domainoneapp.account.VaNotificationPrefsPayload>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVaNotificationPrefs(androidx.lifecycle.LiveData<com.melneren.oneapp.domainoneapp.account.VaNotificationPrefsPayload> VaNotificationPrefs, int fieldId) {
        // Only whole-object changes (BR2._all) mark the binding dirty; returning true lets the
        // base class request a rebind.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melneren.oneapp.ui.accountsettings.VirtualAssistantSettingsViewModel viewModel = this.viewModel;
        int prefsLayoutVisibility = 0;
        boolean vaNotificationsEnabled = false;
        boolean mntAndFuelNotificationEnabled = false;
        int subLayoutVisibility = 0;
        boolean weatherNotificationEnabled = false;
        boolean navigationNotificationEnabled = false;

        // Any of the three stored bits leads to a full recompute of the prefs-driven state, since
        // all of it derives from one payload.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<com.melneren.oneapp.domainoneapp.account.VaNotificationPrefsPayload> viewModelNotificationPrefs = null;
            if (viewModel != null) {
                // read viewModel.notificationPrefs
                viewModelNotificationPrefs = viewModel.getNotificationPrefs();
            }
            // Moves the field-0 listener to the current prefs LiveData, or drops it when there is
            // no model, so later posts reach onChangeVaNotificationPrefs.
            updateLiveDataRegistration(0, viewModelNotificationPrefs);

            com.melneren.oneapp.domainoneapp.account.VaNotificationPrefsPayload viewModelNotificationPrefsGetValue = null;
            if (viewModelNotificationPrefs != null) {
                // read viewModel.notificationPrefs.getValue()
                viewModelNotificationPrefsGetValue = viewModelNotificationPrefs.getValue();
            }
            java.lang.Boolean mntAndFuelValue = null;
            java.lang.Boolean weatherValue = null;
            java.lang.Boolean navigationValue = null;
            // With a null payload, the three Boolean values stay null and vaNotificationsEnabled
            // stays false, so every switch is written unchecked.
            if (viewModelNotificationPrefsGetValue != null) {
                mntAndFuelValue = viewModelNotificationPrefsGetValue.getMntAndFuelNotificationEnabled();
                vaNotificationsEnabled = viewModelNotificationPrefsGetValue.getVaNotificationsEnabled();
                weatherValue = viewModelNotificationPrefsGetValue.getWeatherNotificationEnabled();
                navigationValue = viewModelNotificationPrefsGetValue.getNavigationNotificationEnabled();
            }
            // Bits 0x8 to 0x40 exist only on this local copy and record which way each condition
            // went; they are never stored or tested later.
            if ((dirtyFlags & 0x7L) != 0) {
                if (vaNotificationsEnabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            boolean hasPrefs = viewModelNotificationPrefsGetValue != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasPrefs) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // safeUnbox turns a null Boolean into false, so a topic with no value shows an
            // unchecked switch.
            mntAndFuelNotificationEnabled = androidx.databinding.ViewDataBinding.safeUnbox(mntAndFuelValue);
            // the per-topic rows are only shown while assistant notifications are enabled
            subLayoutVisibility = vaNotificationsEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            weatherNotificationEnabled = androidx.databinding.ViewDataBinding.safeUnbox(weatherValue);
            navigationNotificationEnabled = androidx.databinding.ViewDataBinding.safeUnbox(navigationValue);
            // prefsLayoutVisibility stays 0, which is View.VISIBLE, whenever a payload exists.
            // Example: a null payload gives a hidden section, three hidden topic rows and four
            // unchecked switches.
            if (!hasPrefs) {
                prefsLayoutVisibility = android.view.View.GONE;
            }
        }

        // Every state-driven view is written together, since each value here comes from the same
        // payload.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(prefsLayoutVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allowNotificationsSwitch, vaNotificationsEnabled);
            this.connectedNavigationLayout.setVisibility(subLayoutVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.connectedNavigationSwitch, navigationNotificationEnabled);
            this.maintenanceFuelLayout.setVisibility(subLayoutVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.maintenanceFuelSwitch, mntAndFuelNotificationEnabled);
            this.weatherLayout.setVisibility(subLayoutVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.weatherSwitch, weatherNotificationEnabled);
        }
        // In the first pass, setChecked above runs before these listeners are attached, so the
        // initial switch states do not reach the callbacks.
        if ((dirtyFlags & 0x4L) != 0) {
            // The null third argument means no two-way listener, so a toggle reaches the view
            // model only through the callback and not through an automatic write-back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.allowNotificationsSwitch, mCallback1, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.connectedNavigationSwitch, mCallback2, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.maintenanceFuelSwitch, mCallback3, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.weatherSwitch, mCallback4, null);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Source ids 1 to 4 map the global, navigation, maintenance and fuel, and weather switches
        // to the keys passed to onSwitchToggled. isPressed separates a user's touch from the
        // setChecked calls made in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;
                com.melneren.oneapp.ui.accountsettings.VirtualAssistantSettingsViewModel viewModel = this.viewModel;

                // A null view model or a null button makes the toggle a no-op; the model is read
                // into a local variable once so that the check and the call see the same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg_0JavaLangObjectNull) {

                        viewModel.onSwitchToggled("global", callbackArg_0.isPressed(), callbackArg_1);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;
                com.melneren.oneapp.ui.accountsettings.VirtualAssistantSettingsViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg_0JavaLangObjectNull) {

                        viewModel.onSwitchToggled("navi", callbackArg_0.isPressed(), callbackArg_1);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;
                com.melneren.oneapp.ui.accountsettings.VirtualAssistantSettingsViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg_0JavaLangObjectNull) {

                        viewModel.onSwitchToggled("fuel", callbackArg_0.isPressed(), callbackArg_1);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;
                com.melneren.oneapp.ui.accountsettings.VirtualAssistantSettingsViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg_0JavaLangObjectNull) {

                        viewModel.onSwitchToggled("weather", callbackArg_0.isPressed(), callbackArg_1);
                    }
                }
                break;
            }
        }
    }
}
