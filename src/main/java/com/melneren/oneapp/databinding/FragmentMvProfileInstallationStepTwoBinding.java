/*
 * Holds public, non-null references to the ten child views of the step-two screen. These are the
 * image, a countdown text, title, description, shadow and action container, plus four
 * ConstraintLayout Guidelines whose ids name them as bounds of the countdown. A subclass supplies
 * all ten views already cast. The local field count is passed straight to ViewDataBinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMvProfileInstallationStepTwoBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer actionContainer;
    @NonNull
    public final oneapp.design.widgets.text.OATextView countdown;
    /**
     * The four Guideline fields are exposed so that code can read or move the bounds of the
     * countdown area after inflation.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final oneapp.design.widgets.text.OATextView description;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView image;
    @NonNull
    public final android.view.View shadow;
    @NonNull
    public final oneapp.design.widgets.text.OATextView title;

    /**
     * The parameter order differs from the subclass's id slot order. For example, the top
     * guideline is the sixth argument here but is slot 2 in the id table. Callers must therefore
     * match by meaning, not by position.
     */
    protected FragmentMvProfileInstallationStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer actionContainer
        , oneapp.design.widgets.text.OATextView countdown
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline topGuideline
        , oneapp.design.widgets.text.OATextView description
        , oneapp.design.widgets.image.OAImageView image
        , android.view.View shadow
        , oneapp.design.widgets.text.OATextView title
        ) {
        // The parent constructor must run before the final view fields are assigned, because Java
        // requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.countdown = countdown;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.description = description;
        this.image = image;
        this.shadow = shadow;
        this.title = title;
    }

}
