package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioItemVM;

/**
 * Base type for the privorio row. It holds the bindable SelectPrivorioItemVM, and the generated Impl
 * writes the views.
 */
public abstract class ItemSelectPrivorioBinding extends ViewDataBinding {
    @Bindable
    protected SelectPrivorioItemVM mViewModel;

    protected ItemSelectPrivorioBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable SelectPrivorioItemVM viewModel);
}
