/*
 * Holds public, non-null references to the five child views of the step-three screen, so a
 * fragment can reach them directly. A subclass supplies the views already cast to their widget
 * types. The local field count is passed straight to ViewDataBinding, which uses it to size its
 * observable slots.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMvProfileInstallationStepThreeBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer actionContainer;
    @NonNull
    public final oneapp.design.widgets.text.OATextView description;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView image;
    @NonNull
    public final android.view.View shadow;
    @NonNull
    public final oneapp.design.widgets.text.OATextView title;

    /**
     * The arguments come in a fixed order: actionContainer, description, image, shadow, title.
     * This order differs from the id slot order used by the subclass, so each caller must cast the
     * right slot for each parameter.
     */
    protected FragmentMvProfileInstallationStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer actionContainer
        , oneapp.design.widgets.text.OATextView description
        , oneapp.design.widgets.image.OAImageView image
        , android.view.View shadow
        , oneapp.design.widgets.text.OATextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.description = description;
        this.image = image;
        this.shadow = shadow;
        this.title = title;
    }

}
