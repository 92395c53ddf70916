/*
 * Declares the binding for a layout with a button container, description and title text views and
 * a help image, plus a bindable view model. The four views are final and set once through the
 * constructor. The view model is replaced only through setViewModel, which the subclass
 * implements.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.PrivorioInvitationBottomSheetVM;

/**
 * Base binding for the privorio invitation sheet. It exposes the buttons, description, title and
 * help image, and holds the bindable PrivorioInvitationBottomSheetVM.
 */
public abstract class DialogPrivorioInvitationBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    @NonNull
    public final oneapp.design.widgets.text.OATextView description;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView helpImage;
    @NonNull
    public final oneapp.design.widgets.text.OATextView title;
    /**
     * Protected so the subclass can read it in its click handler and when it binds the title.
     */
    @Bindable
    protected PrivorioInvitationBottomSheetVM mViewModel;
    /**
     * The parameters take title before helpImage, so callers must pass the views in this order.
     */
    protected DialogPrivorioInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer buttonContainer
        , oneapp.design.widgets.text.OATextView description
        , oneapp.design.widgets.text.OATextView title
        , oneapp.design.widgets.image.OAImageView helpImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.description = description;
        this.title = title;
        this.helpImage = helpImage;
    }

    public abstract void setViewModel(@Nullable PrivorioInvitationBottomSheetVM privorioInvitationBottomSheetVM);
}
