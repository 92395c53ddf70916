/*
 * Declares the abstract binding for the countdown screen, holding the image view reference and the
 * @Bindable view model field and leaving setViewModel to the implementing subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMvCountDownBinding extends ViewDataBinding {

    @NonNull
    public final oneapp.design.widgets.image.OAImageView imageView;
    /**
     * Written by the subclass's setViewModel and read there during executeBindings; this class
     * never assigns it.
     */
    @Bindable
    protected com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown.MVCountDownContract mViewModel;

    protected FragmentMvCountDownBinding(Object bindingComponent, View root, int localFieldCount
        , oneapp.design.widgets.image.OAImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown.MVCountDownContract viewModel);
}
