/*
 * Declares the abstract data binding for the delete-account confirmation screen. It holds the
 * scroll view, primary button, root layout and state view, plus a bindable DeleteAccountActions
 * that subclasses write through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.accountsettings.deleteaccount.DeleteAccountActions;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.views.OAStateView;

public abstract class ScreenDeleteAccountConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final OAScrollView scrollView;

    @NonNull
    public final OAPrimaryButton primaryButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final OAStateView stateView;

    @Bindable
    protected DeleteAccountActions viewModel;

    /**
     * splitIndex is forwarded to ViewDataBinding as its observable slot count, and the four views
     * are stored as given.
     */
    protected ScreenDeleteAccountConfirmationBinding(Object bindingContainer, View rootNode, int splitIndex, OAScrollView pageScroller, OAPrimaryButton actionBtn, RelativeLayout rootFrame, OAStateView stateBox) {
        super(bindingContainer, rootNode, splitIndex);
        this.scrollView = pageScroller;
        this.primaryButton = actionBtn;
        this.rootLayout = rootFrame;
        this.stateView = stateBox;
    }

    public abstract void setViewModel(@Nullable DeleteAccountActions value);
}
