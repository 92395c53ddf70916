/*
 * Declares a binding base with no variables; construction is passed straight to ViewDataBinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenOsbWelcomeBinding extends ViewDataBinding {

    protected ScreenOsbWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
