/*
 * Abstract binding for the WeHybrid service card. It exposes the card, its title and description
 * texts, an image, a shimmer and an action button as public final views. The concrete subclass
 * passes them in from the mapped bindings array and sets their fixed texts.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OACardButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.shimmer.OACardShimmer;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemWeHybridCardBinding extends ViewDataBinding {
    @NonNull
    public final OACardButton actionButton;
    @NonNull
    public final OACardView cardView;
    @NonNull
    public final OATextView descriptionText;
    @NonNull
    public final OAImageView weHybridImage;
    @NonNull
    public final OACardShimmer weHybridShimmer;
    @NonNull
    public final OATextView titleText;

    /**
     * The parameter order differs from the field order, so a subclass must pass each view in this
     * exact position or the field types will not match.
     */
    protected ItemWeHybridCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OACardView cardView, OACardButton actionButton, OATextView descriptionText,
            OAImageView weHybridImage, OACardShimmer weHybridShimmer, OATextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.weHybridImage = weHybridImage;
        this.weHybridShimmer = weHybridShimmer;
        this.titleText = titleText;
    }
}
