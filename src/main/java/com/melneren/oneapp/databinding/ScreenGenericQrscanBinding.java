/*
 * Abstract binding base for the generic QR scan screen. It exposes the back icon, the footer
 * layout, the title and description texts and the camera PreviewView as public final fields. It
 * holds an IGenericQRScanVM as the @Bindable viewModel, which the subclass sets through
 * setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.qr.IGenericQRScanVM;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class ScreenGenericQrscanBinding extends ViewDataBinding {

    @NonNull
    public final OAImageView backIcon;
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final OATextView descriptionText;
    @NonNull
    public final PreviewView scanPreview;
    @NonNull
    public final OATextView titleText;

    @Bindable
    protected IGenericQRScanVM viewModel;

    /**
     * The subclass passes in views already cast from the mapped binding array, and the base only
     * stores them.
     */
    protected ScreenGenericQrscanBinding(Object bindingComponent, View root, int localFieldCount, OAImageView backIcon, LinearLayout footerLayout, OATextView descriptionText, PreviewView scanPreview, OATextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.footerLayout = footerLayout;
        this.descriptionText = descriptionText;
        this.scanPreview = scanPreview;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable IGenericQRScanVM viewModel);
}
