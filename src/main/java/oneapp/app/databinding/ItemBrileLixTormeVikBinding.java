/*
 * Declares the bindable item view model that generated subclasses fill through setViewModel and
 * read during their binding passes. The local field count passed up sizes their observable slots.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.brilelix.ui.base.adapter.BrileLixTormeVikItemVM;

public abstract class ItemBrileLixTormeVikBinding extends ViewDataBinding {

    @Bindable
    protected BrileLixTormeVikItemVM viewModel;

    protected ItemBrileLixTormeVikBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable BrileLixTormeVikItemVM viewModel);
}
