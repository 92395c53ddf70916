/*
 * Abstract binding base for the favorites screen that holds a FavoritesView as the @Bindable
 * viewModel and leaves storing it and rebinding to the subclass's setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.destinations.favorite.FavoritesView;

public abstract class ScreenFavoritesBinding extends ViewDataBinding {

    @Bindable
    protected FavoritesView viewModel;

    protected ScreenFavoritesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable FavoritesView viewModel);
}
