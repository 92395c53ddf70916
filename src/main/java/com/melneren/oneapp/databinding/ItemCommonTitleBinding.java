/*
 * Abstract binding for a title item layout. It exposes the title text view as a public field,
 * holds the TitleOwner variable and declares setViewModel for the generated implementation.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleOwner;

public abstract class ItemCommonTitleBinding extends ViewDataBinding {

    @NonNull
    public final oneapp.design.widgets.text.OATextView titleText;

    @Bindable
    protected TitleOwner mViewModel;

    protected ItemCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.text.OATextView titleText) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // Set once by the implementation's constructor, which passes mapBindings index 0, the root
        // view itself.
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable TitleOwner ViewModel);
}
