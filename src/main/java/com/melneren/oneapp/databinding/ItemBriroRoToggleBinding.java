/*
 * Declares the binding type for a layout bound to one briroro.IconTitleItem in mViewModel;
 * ItemBriroRoToggleBindingImpl implements setViewModel, the view updates and click forwarding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBriroRoToggleBinding extends ViewDataBinding {

    @Bindable
    protected briroro.IconTitleItem mViewModel;

    protected ItemBriroRoToggleBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    /**
     * Accepts null; the bound button then gets default values and clicks do nothing.
     */
    public abstract void setViewModel(@Nullable briroro.IconTitleItem viewModel);
}
