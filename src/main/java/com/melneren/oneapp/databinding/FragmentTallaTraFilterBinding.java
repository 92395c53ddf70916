/*
 * An abstract data-binding base for a layout whose one bindable variable is a CategoryFilterHost,
 * held in mPosition; a subclass implements setPosition and declares how many observable local
 * fields it tracks.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import categoryfilter.CategoryFilterHost;

public abstract class FragmentTallaTraFilterBinding extends ViewDataBinding {

    @Bindable
    protected CategoryFilterHost mPosition;

    protected FragmentTallaTraFilterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPosition(@Nullable CategoryFilterHost categoryFilterHost);

}
