/*
 * Holds a LinearLayout as the layout's root and returns it from getRoot; it has no other views or
 * bindable state.
 */
package com.melneren.oneapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRepairServiceBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
