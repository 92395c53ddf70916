package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioContract;

/**
 * Base binding for the privorio selection list; it exposes no views, so content changes only
 * through the view model.
 */
public abstract class FragmentSelectPrivorioBinding extends ViewDataBinding {

    @Bindable
    protected SelectPrivorioContract viewModel;

    protected FragmentSelectPrivorioBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SelectPrivorioContract viewModel);

}
