/*
 * Declares the view fields and the view-model slot for a layout with a button container, two text
 * views and an image; the concrete subclass fills them from its bound views and implements
 * setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.consents.intro.ConsentIntroContract;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class FragmentConsentsIntroBinding extends ViewDataBinding {
    @NonNull
    public final OAButtonContainer buttonContainer;
    @NonNull
    public final OATextView descriptionText;
    @NonNull
    public final OAImageView introImage;
    @NonNull
    public final OATextView screenTitle;
    @Bindable
    protected ConsentIntroContract mViewModel;

    /**
     * Subclasses pass views already cast from their bindings array; the local field count says how
     * many observables the binding can watch.
     */
    protected FragmentConsentsIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OAButtonContainer buttonContainer
        , OATextView descriptionText
        , OAImageView introImage
        , OATextView screenTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.descriptionText = descriptionText;
        this.introImage = introImage;
        this.screenTitle = screenTitle;
    }

    public abstract void setViewModel(@Nullable ConsentIntroContract viewModel);

}
