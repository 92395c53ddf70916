/*
 * Declares the public surface of the consent-details binding: the button container and a bindable
 * ConsentDetailsActions held in mViewModel, set only through the abstract setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.consents.details.ConsentDetailsActions;

import oneapp.design.widgets.button.OAButtonContainer;

public abstract class FragmentConsentsDetailsBinding extends ViewDataBinding
{

    @NonNull
    public final OAButtonContainer buttonContainer;
    @Bindable
    protected ConsentDetailsActions mViewModel;

    /**
     * i is the observable slot count passed to ViewDataBinding; oabuttoncontainer is stored as
     * buttonContainer.
     */
    protected FragmentConsentsDetailsBinding(Object obj, View view, int i, OAButtonContainer oabuttoncontainer)
    {
        super(obj, view, i);
        buttonContainer = oabuttoncontainer;
    }

    public abstract void setViewModel(@Nullable ConsentDetailsActions consentdetailsactions);
}
