/*
 * Declares a row binding with an icon, two text views and four bindable values: a RawTextSource
 * level and boxed ints for title, icon and tint, each set through an abstract setter.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import text.RawTextSource;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemTallaTraBehaviorDetailsRowBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final OAImageView icon;
    @NonNull
    public final OATextView titleView;
    @NonNull
    public final OATextView valueView;
    @Bindable
    protected RawTextSource mLevel;
    /**
     * Boxed so each can stay null until set; the detail-card binding passes plain ints that are
     * boxed at the call.
     */
    @Bindable
    protected Integer mTitleRes;
    @Bindable
    protected Integer mIconRes;
    @Bindable
    protected Integer mIconTint;

    protected ItemTallaTraBehaviorDetailsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , OAImageView icon
        , OATextView titleView
        , OATextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * The detail-card binding calls these from its own executeBindings, then runs this row's
     * bindings in the same pass.
     */
    public abstract void setLevel(@Nullable text.RawTextSource level);
    public abstract void setTitleRes(@Nullable java.lang.Integer titleRes);
    public abstract void setIconRes(@Nullable java.lang.Integer iconRes);
    public abstract void setIconTint(@Nullable java.lang.Integer iconTint);
}
