/*
 * Implements ViewBinding for a row whose LinearLayout root getRoot returns from its private field.
 */
package com.melneren.oneapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemServiceSubscriptionBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
            return this.root;
    }
}
