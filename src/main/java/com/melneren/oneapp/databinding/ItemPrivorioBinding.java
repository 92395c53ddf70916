package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.image.OAImageView;

/**
 * Binding for a layout whose only view is the privorio image. It has no variables or observed
 * fields.
 */
public abstract class ItemPrivorioBinding extends ViewDataBinding {
    @NonNull
    public final OAImageView privorioImage;

    /**
     * The image is taken from the view mapping and exposed as a non-null public field.
     */
    protected ItemPrivorioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OAImageView privorioImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privorioImage = privorioImage;
    }
}
