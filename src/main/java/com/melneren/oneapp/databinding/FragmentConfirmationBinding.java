/*
 * Declares the public surface of the confirmation-screen binding: the button container view and a
 * bindable TextStateViewModel, whose setter is left to the subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewstate.TextStateViewModel;

import oneapp.design.widgets.button.OAButtonContainer;

public abstract class FragmentConfirmationBinding extends ViewDataBinding
{

    @NonNull
    public final OAButtonContainer buttonContainer;
    @Bindable
    protected TextStateViewModel viewModel;

    /**
     * i is the number of observable slots the subclass uses, passed straight to ViewDataBinding.
     */
    protected FragmentConfirmationBinding(Object obj, View view, int i, OAButtonContainer oabuttoncontainer)
    {
        super(obj, view, i);
        buttonContainer = oabuttoncontainer;
    }

    public abstract void setViewModel(@Nullable TextStateViewModel textstateviewmodel);
}
