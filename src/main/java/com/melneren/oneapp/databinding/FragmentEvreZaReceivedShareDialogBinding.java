/*
 * Declares the view fields and the view-model slot for a received-share dialog layout: a button
 * container, an image, four text views and an included toolbar binding. A subclass maps the
 * inflated views and passes them to the constructor. It also implements setViewModel to store the
 * EvreZaReceivedShareActions and schedule a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEvreZaReceivedShareDialogBinding extends ViewDataBinding {

    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer shareButton;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView shareImage;
    @NonNull
    public final oneapp.design.widgets.text.OATextView subtitleView;
    @NonNull
    public final oneapp.design.widgets.text.OATextView descriptionView;
    @NonNull
    public final oneapp.design.widgets.text.OATextView titleView;
    @NonNull
    public final oneapp.design.widgets.text.OATextView guestTextView;
    @NonNull
    public final oneapp.design.databinding.OaToolbarBinding toolbarBinding;
    @Bindable
    protected com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareActions mViewModel;

    /**
     * _localFieldCount is how many observables the subclass may register; the views arrive already
     * cast from its mapped bindings array.
     */
    protected FragmentEvreZaReceivedShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer shareButton
        , oneapp.design.widgets.image.OAImageView shareImage
        , oneapp.design.widgets.text.OATextView subtitleView
        , oneapp.design.widgets.text.OATextView descriptionView
        , oneapp.design.widgets.text.OATextView titleView
        , oneapp.design.widgets.text.OATextView guestTextView
        , oneapp.design.databinding.OaToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.shareImage = shareImage;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.guestTextView = guestTextView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(@Nullable com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareActions viewModel);

}
