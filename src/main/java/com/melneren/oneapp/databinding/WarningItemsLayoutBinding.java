/*
 * View-binding holder whose root is a CardView; getRoot hands back that card as the binding's root
 * view.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class WarningItemsLayoutBinding implements ViewBinding {
    @NonNull
    private CardView cardView;

    @Override
    @NonNull
    public CardView getRoot() {
        return this.cardView;
    }
}
