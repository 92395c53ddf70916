/*
 * Abstract binding for a spacer item layout. It holds the @Bindable IntValueHolder variable and
 * declares setViewModel, which the implementation overrides to store the holder and schedule a
 * rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IntValueHolder;

public abstract class ItemCommonSpaceBinding extends ViewDataBinding {

    @Bindable
    protected IntValueHolder mViewModel;

    protected ItemCommonSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setViewModel(@Nullable IntValueHolder ViewModel);
}
