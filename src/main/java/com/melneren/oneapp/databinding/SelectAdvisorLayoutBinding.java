/*
 * Exposes a LinearLayout root through the ViewBinding contract; getRoot returns the rootView
 * field.
 */
package com.melneren.oneapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelectAdvisorLayoutBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
