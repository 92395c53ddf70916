/*
 * Holds an OACardView as the root of a view binding and returns it from getRoot.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import oneapp.design.widgets.card.OACardView;

public final class ItemOsbCardBinding implements ViewBinding {

    @NonNull
    private OACardView root;

    @Override
    @NonNull
    public OACardView getRoot() {
        return root;
    }
}
