/*
 * Declares a data binding for a dashboard title layout whose only exposed view is a mini button,
 * which a subclass constructor passes in and the binding keeps final.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAMiniButton;

public abstract class UiDashboardTitleBinding extends ViewDataBinding {
    @NonNull
    public final OAMiniButton miniButton;

    protected UiDashboardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, OAMiniButton miniButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.miniButton = miniButton;
    }
}
