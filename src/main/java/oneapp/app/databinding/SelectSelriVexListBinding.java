/*
 * Holds the bindable SelectSelriVexState for the dealer list; the subclass stores it in
 * setViewModel and rebinds the list from it.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.selrivex.select.SelectSelriVexState;

public abstract class SelectSelriVexListBinding extends ViewDataBinding {

    @Bindable
    protected SelectSelriVexState viewModel;

    protected SelectSelriVexListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable SelectSelriVexState viewModel);
}
