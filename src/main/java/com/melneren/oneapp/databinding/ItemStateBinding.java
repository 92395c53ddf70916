/*
 * Implements ViewBinding where the root is a single TextView, which getRoot returns from its
 * private field.
 */
package com.melneren.oneapp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemStateBinding implements ViewBinding {

    @NonNull
    private TextView root;

    @Override
    @NonNull
    public TextView getRoot() {
            return this.root;
    }
}
