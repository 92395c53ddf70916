/*
 * Holds the dashboard view as a final field, set once by the subclass constructor, so screen code
 * can reach it without a lookup.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_services_trials_info: only the go-to-dashboard button. It declares no
 * bindable variables.
 */
public abstract class ActivityServicesTrialsInfoBinding extends ViewDataBinding {
    @NonNull
    public final View goDashboardButton;

    /**
     * Takes the view that the subclass has already mapped from the layout.
     */
    protected ActivityServicesTrialsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View goDashboardButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goDashboardButton = goDashboardButton;
    }
}
