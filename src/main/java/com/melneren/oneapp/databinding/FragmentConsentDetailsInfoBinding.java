/*
 * Declares the public surface of the consent-details info binding: a text view for the content and
 * a bindable ContentBindable view model, whose setter the subclass implements.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ContentBindable;

import oneapp.design.widgets.text.OATextView;

public abstract class FragmentConsentDetailsInfoBinding extends ViewDataBinding
{

    @NonNull
    public final OATextView contentView;
    @Bindable
    protected ContentBindable viewModel;

    /**
     * i is the observable slot count handed to ViewDataBinding; oatextview is stored as
     * contentView.
     */
    protected FragmentConsentDetailsInfoBinding(Object obj, View view, int i, OATextView oatextview)
    {
        super(obj, view, i);
        contentView = oatextview;
    }

    public abstract void setViewModel(@Nullable ContentBindable contentbindable);
}
