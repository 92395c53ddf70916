/*
 * Implements ViewBinding for a subscription service row whose LinearLayout root getRoot returns
 * from its private field.
 */
package com.melneren.oneapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSubscriptionServiceBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
            return this.root;
    }
}
