/*
 * Exposes a LinearLayout root through the ViewBinding interface, with getRoot returning whatever
 * the private rootLayout field holds.
 */
package com.melneren.oneapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityScanVinHelpBinding
        implements ViewBinding {


    @NonNull
    private LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
