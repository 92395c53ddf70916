/*
 * Abstract data-binding base for the screen where the user picks how soon authentication is
 * required again. It exposes the included toolbar binding and seven option buttons, from
 * immediately to twelve hours, as public final fields. A subclass looks up the views and hands
 * them to the constructor once. It declares no bindable variables, so every value it shows comes
 * from the subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OASmallListButton;

public abstract class ActivityAccountSecurityAuthentificationBinding extends ViewDataBinding {

    /**
     * The subclass must pass views in this parameter order (1h, 15m, immediately, 12h, 6h, 5m,
     * 1m), which differs from the field order below. A swap would put a label on the wrong button.
     */
    protected ActivityAccountSecurityAuthentificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                             OaToolbarBinding toolbar, OASmallListButton requireAuth1hButton, OASmallListButton requireAuth15mButton,
                                                             OASmallListButton requireAuthImmediatelyButton, OASmallListButton requireAuth12hButton,
                                                             OASmallListButton requireAuth6hButton, OASmallListButton requireAuth5mButton,
                                                             OASmallListButton requireAuth1mButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.requireAuth1hButton = requireAuth1hButton;
        this.requireAuth15mButton = requireAuth15mButton;
        this.requireAuthImmediatelyButton = requireAuthImmediatelyButton;
        this.requireAuth12hButton = requireAuth12hButton;
        this.requireAuth6hButton = requireAuth6hButton;
        this.requireAuth5mButton = requireAuth5mButton;
        this.requireAuth1mButton = requireAuth1mButton;
    }

    /**
     * Binding of the included toolbar layout, not a plain view; its bindings run through the
     * subclass.
     */
    @NonNull
    public final OaToolbarBinding toolbar;

    @NonNull
    public final OASmallListButton requireAuth1hButton;
    @NonNull
    public final OASmallListButton requireAuth15mButton;
    @NonNull
    public final OASmallListButton requireAuthImmediatelyButton;
    @NonNull
    public final OASmallListButton requireAuth12hButton;
    @NonNull
    public final OASmallListButton requireAuth6hButton;
    @NonNull
    public final OASmallListButton requireAuth5mButton;
    @NonNull
    public final OASmallListButton requireAuth1mButton;
}
