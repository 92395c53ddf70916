/*
 * Abstract binding for a layout whose root is a ComposeView, holding a WeHybridVM that the screen
 * can read back. The generated subclass fills composeView and implements setViewModel. The static
 * bind methods attach a binding to a view that is already inflated, using the fragment_wehybrid
 * layout id.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oneapp.app.LayoutIds;
import oneapp.app.ui.wehybrid.WeHybridVM;

/**
 * Binding for fragment_wehybrid: the root is the ComposeView that hosts the web view.
 */
public abstract class FragmentWehybridBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    @Nullable
    protected WeHybridVM mViewModel;

    protected FragmentWehybridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    public abstract void setViewModel(@Nullable WeHybridVM viewModel);

    @Nullable
    public WeHybridVM getViewModel() {
        return mViewModel;
    }

    public static FragmentWehybridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWehybridBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_wehybrid. The one-argument overload
        // passes the default component here.
        return (FragmentWehybridBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_wehybrid);
    }
}
