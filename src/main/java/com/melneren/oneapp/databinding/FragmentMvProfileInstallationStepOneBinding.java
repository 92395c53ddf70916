/*
 * Declares an abstract binding holding five views of the profile installation step one layout,
 * with no variables and no observables, so a subclass only passes view references in.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMvProfileInstallationStepOneBinding extends ViewDataBinding {

    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    @NonNull
    public final oneapp.design.widgets.text.OATextView titleText;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView imageView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final oneapp.design.widgets.text.OATextView descriptionText;

    /**
     * Parameters come in a different order from the fields, with description second and title
     * last; a subclass must pass them in this order or views land in the wrong fields.
     */
    protected FragmentMvProfileInstallationStepOneBinding(Object bindingComponent, View root, int localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer buttonContainer
        , oneapp.design.widgets.text.OATextView descriptionText
        , oneapp.design.widgets.image.OAImageView imageView
        , View dividerView
        , oneapp.design.widgets.text.OATextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.descriptionText = descriptionText;
    }

}
