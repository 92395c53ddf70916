package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import notificationsettings.NotificationSettingItem;

/**
 * Binding for a notification settings group toggle row (item_notification_settings_group_toggle), holding its NotificationSettingItem as the viewModel variable; the Impl subclass does
 * the view updates. Written from the callers (the item VM's inflateLayout).
 */
public abstract class ItemNotificationSettingsGroupToggleBinding extends ViewDataBinding {
    @Bindable
    protected NotificationSettingItem mViewModel;

    protected ItemNotificationSettingsGroupToggleBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public NotificationSettingItem getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable NotificationSettingItem viewModel);
}
