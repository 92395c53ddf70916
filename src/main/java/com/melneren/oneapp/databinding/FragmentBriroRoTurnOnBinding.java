/*
 * Declares the views and view-model slot that a generated subclass fills. The constructor stores
 * the button container and recycler taken from the mapped layout and passes the observable-field
 * count on to ViewDataBinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.briroro.ui.turnon.BriroRoTurnOnContract;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

/**
 * Base binding for the climate-on screen: a button container and a list, driven by a
 * BriroRoTurnOnContract.
 */
public abstract class FragmentBriroRoTurnOnBinding extends ViewDataBinding {

    @NonNull
    public final OAButtonContainer buttonContainer;
    @NonNull
    public final UniversalRecycler recycler;
    @Bindable
    protected BriroRoTurnOnContract viewModel;

    protected FragmentBriroRoTurnOnBinding(Object _bindingComponent, View _root, int _localFieldCount, OAButtonContainer buttonContainer, UniversalRecycler recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.recycler = recycler;
    }

    /**
     * Subclasses store the contract and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable BriroRoTurnOnContract viewModel);
}
