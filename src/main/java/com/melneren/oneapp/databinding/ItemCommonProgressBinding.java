/*
 * Declares the progress row binding. It exposes a public message text view, a root
 * LinearLayoutCompat and a ProgressBar, plus a TripProgressViewModel that the concrete class binds
 * through setItem.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonProgressBinding extends ViewDataBinding {
    /**
     * This is the bindable model. Unlike the other bindings in this package, the field is named
     * item rather than mItem.
     */
    @Bindable
    protected com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripProgressViewModel item;
    @NonNull
    public final oneapp.design.widgets.text.OATextView messageView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * The views arrive in the order message view, root layout, progress bar. Each is stored after
     * the ViewDataBinding constructor receives the observed field count.
     */
    protected ItemCommonProgressBinding(Object _bindingComponent, View _root,
        int _localFieldCount, oneapp.design.widgets.text.OATextView messageView, androidx.appcompat.widget.LinearLayoutCompat rootLayout, android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    public abstract void setItem(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripProgressViewModel item);
}
