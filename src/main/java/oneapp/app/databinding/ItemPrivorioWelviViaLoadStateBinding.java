package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import welviVia.WelviViaActions;

/**
 * Base type for the load-state row. It holds the bindable WelviViaActions for the generated
 * Impl.
 */
public abstract class ItemPrivorioWelviViaLoadStateBinding extends ViewDataBinding {
    @Bindable
    protected WelviViaActions mViewModel;

    protected ItemPrivorioWelviViaLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable WelviViaActions viewModel);
}
