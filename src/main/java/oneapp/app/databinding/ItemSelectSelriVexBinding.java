package oneapp.app.databinding;

import bravarel.BravaRelItemViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dealer row. It holds the bindable BravaRelItemViewModel, and the generated
 * Impl writes the views.
 */
public abstract class ItemSelectSelriVexBinding extends ViewDataBinding {
    @Bindable
    protected BravaRelItemViewModel mViewModel;

    protected ItemSelectSelriVexBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable BravaRelItemViewModel viewModel);
}
