/*
 * Abstract data-binding base for a detail layout with a value view, a text-source view, an icon
 * and a description view, kept as final public fields. It also holds four bindable inputs:
 * description, image URL, text source and value text. Subclasses implement the four setters and
 * decide how each input reaches the views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class WarningLightDetailBinding extends ViewDataBinding {
    @NonNull
    public final OATextView descriptionView;
    @NonNull
    public final OAImageView iconView;
    @Bindable
    protected String description;
    @Bindable
    protected String imageUrl;
    @Bindable
    protected BindingTextSource textSource;
    @NonNull
    public final OATextView textSourceView;
    @Bindable
    protected String valueText;
    @NonNull
    public final OATextView valueView;

    public abstract void setDescription(@Nullable String description);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setTextSource(@Nullable BindingTextSource textSource);

    public abstract void setValueText(@Nullable String valueText);

    /**
     * localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass in
     * this package passes 0.
     */
    protected WarningLightDetailBinding(Object bindingComponent, View root, int localFieldCount, OATextView valueView, OATextView textSourceView, OAImageView iconView, OATextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.valueView = valueView;
        this.textSourceView = textSourceView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }
}
