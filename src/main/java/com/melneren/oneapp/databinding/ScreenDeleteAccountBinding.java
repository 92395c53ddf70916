/*
 * Declares the abstract data binding for the delete-account screen. It holds the scroll view,
 * button container, root layout and two text views, plus a bindable DeleteAccountActions that
 * subclasses write through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.accountsettings.deleteaccount.DeleteAccountActions;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

public abstract class ScreenDeleteAccountBinding extends ViewDataBinding {

    @NonNull
    public final OAScrollView scrollView;

    @NonNull
    public final OAButtonContainer buttonContainer;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final OATextView titleText;

    @NonNull
    public final OATextView messageText;

    @Bindable
    protected DeleteAccountActions viewModel;

    /**
     * dirtyMask is handed to ViewDataBinding as its observable slot count, and the five views are
     * stored in the order given.
     */
    protected ScreenDeleteAccountBinding(Object binderRef, View rootNode, int dirtyMask, OAScrollView pageScroller, OAButtonContainer actionWrapper, RelativeLayout rootFrame, OATextView mainCaption, OATextView bodyText) {
        super(binderRef, rootNode, dirtyMask);
        this.scrollView = pageScroller;
        this.buttonContainer = actionWrapper;
        this.rootLayout = rootFrame;
        this.titleText = mainCaption;
        this.messageText = bodyText;
    }

    public abstract void setViewModel(@Nullable DeleteAccountActions value);
}
