/*
 * Supplies the view model field and the two views that FragmentRemoveTransferPrivorioBindingImpl
 * fills in: its constructor receives the scroll view and relative layout already located by the
 * subclass and stores them in public final fields. setViewModel is abstract, so recording the
 * change and rebinding are left to the subclass.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.removewallbox.RemoveTransferPrivoRioContract;

/**
 * Base binding for the remove or transfer privorio screen, exposing the scroll view and relative
 * layout to the fragment.
 */
public abstract class FragmentRemoveTransferPrivorioBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read again on each bind and each click.
     */
    @Bindable
    protected RemoveTransferPrivoRioContract viewModel;

    protected FragmentRemoveTransferPrivorioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.scroll.OAScrollView scrollView
        , android.widget.RelativeLayout relativeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.relativeLayout = relativeLayout;
    }
    @NonNull
    public final oneapp.design.widgets.scroll.OAScrollView scrollView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    public abstract void setViewModel(@Nullable RemoveTransferPrivoRioContract viewModel);

}
