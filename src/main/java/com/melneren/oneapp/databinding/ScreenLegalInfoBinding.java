/*
 * Abstract binding base for the legal info screen. It exposes the content LinearLayoutCompat as a
 * public final field and holds a VelriLorTermsPrivacyActions as the @Bindable viewModel, which is
 * set through the subclass's setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyActions;

public abstract class ScreenLegalInfoBinding extends ViewDataBinding {

    /**
     * Handed in by the subclass constructor and fixed for the binding's lifetime.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @Bindable
    protected VelriLorTermsPrivacyActions viewModel;

    protected ScreenLegalInfoBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(@Nullable VelriLorTermsPrivacyActions viewModel);
}
