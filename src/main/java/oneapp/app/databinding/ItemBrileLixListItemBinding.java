/*
 * Declares the binding base for a list item that exposes no views of its own. It holds only a
 * bindable ItemBindings view model, whose setter the implementing class provides.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import brilelix.ItemBindings;

public abstract class ItemBrileLixListItemBinding extends ViewDataBinding {

    @Bindable
    protected ItemBindings viewModel;

    protected ItemBrileLixListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable ItemBindings viewModel);
}
