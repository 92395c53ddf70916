/*
 * Declares the binding contract for a layout with one UniversalRecycler: a subclass passes the
 * recycler to the constructor, which stores it as the public recyclerView, and implements
 * setViewModel to store a RoadsideAdapterProvider in the bindable viewModel field.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.rsa.RoadsideAdapterProvider;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class ScreenRoadsideAssistanceBinding extends ViewDataBinding {

    @NonNull
    public final UniversalRecycler recyclerView;

    @Bindable
    protected RoadsideAdapterProvider viewModel;

    protected ScreenRoadsideAssistanceBinding(Object _bindingComponent, View _root, int _localFieldCount, UniversalRecycler recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable RoadsideAdapterProvider viewModel);

}
