/*
 * Declares the views of the search-destination row as public final fields: two text views, an
 * arrow image and the container. It also declares the DestinationViewModel variable that the
 * concrete binding reads. Subclasses pass the views in from their mapped bindings array and
 * implement setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import destination.DestinationViewModel;

public abstract class ItemSearchDestinationBinding extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout container;
    // variables
    @Bindable
    protected DestinationViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * binding can register.
     */
    protected ItemSearchDestinationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView primaryText, TextView secondaryText,
            ImageView arrowImage, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.arrowImage = arrowImage;
        this.container = container;
    }

    /**
     * The implementation stores the model in viewModel, marks it dirty and requests a rebind, so
     * executeBindings reads it on the next pass.
     */
    public abstract void setViewModel(
            @Nullable DestinationViewModel ViewModel);
}
