/*
 * Abstract data binding base for a button row whose one bindable variable is a ClickableValueItem;
 * ItemCommonButtonBindingImpl stores it in mOverviewItem and schedules a rebind in
 * setOverviewItem.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableValueItem;

public abstract class ItemCommonButtonBinding extends ViewDataBinding {

    @Bindable
    protected ClickableValueItem mOverviewItem;

    protected ItemCommonButtonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOverviewItem(@Nullable ClickableValueItem item);
}
