/*
 * Declares the buttons-row binding, which holds a bindable ButtonViewBindings;
 * OaBottomsheetDialogButtonsBindingImpl implements setViewModel to store it and schedule a rebind.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.state2.ButtonViewBindings;

public abstract class OaBottomsheetDialogButtonsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ButtonViewBindings mViewModel;


    // constructor
    protected OaBottomsheetDialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ButtonViewBindings ViewModel);
}
