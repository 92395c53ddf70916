/*
 * Exposes a RelativeLayout root through the ViewBinding interface, with getRoot returning whatever
 * the private rootLayout field holds.
 */
package com.melneren.oneapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRenewSubscriptionBinding
        implements ViewBinding {


    @NonNull
    private RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
