package com.google.android.material.datepicker.custom;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * A listener for notifying when the selection changes in a DatePicker
 * @param <S> The type of the selection
 * @hide
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class OnSelectionChangedListener<S> {

    /**
     * Called when the selection changes to a valid selection
     */
    public abstract void onSelectionChanged(@NonNull S selection);

    /**
     * Called when the selection changes to an invalid state
     */
    public void onIncompleteSelectionChanged(){}
}
