/*
 * Declares the QR scan screen's binding base: the views it exposes as public fields, and a
 * bindable VinScanCommands view model that subclasses store and rebind in setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vinscan.VinScanCommands;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

import elbenex.commonlib.customtextview.CodeEditText;

public abstract class ScreenQrscanBinding extends ViewDataBinding
{
    @NonNull
    public final OAImageView closeButton;
    @NonNull
    public final OATextView enterCodeButton;
    @NonNull
    public final CodeEditText manualCodeEdit;
    @NonNull
    public final LinearLayout manualCodeContainer;
    @NonNull
    public final OATextView manualInstructions;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final OATextView helpText;
    @NonNull
    public final LinearLayout scanContainer;
    @NonNull
    public final OATextView scanInstructions;
    /**
     * Set through setViewModel; the implementing subclass reads it during each binding pass and
     * again whenever a click arrives.
     */
    @Bindable
    protected VinScanCommands viewModel;
    @NonNull
    public final OATextView scanTitle;
    
    /**
     * Parameter order is fixed and must match what the implementing constructor passes from its
     * view array, for example closeButton from index 3, manualCodeEdit from 10 and enterCodeButton
     * from 9; n is the observable slot count handed to ViewDataBinding.
     */
    protected ScreenQrscanBinding(final Object o, final View view, final int n, final OAImageView closeButton, final CodeEditText manualCodeEdit, final LinearLayout manualCodeContainer, final OATextView manualInstructions, final LinearLayout scanContainer, final OATextView scanInstructions, final OATextView scanTitle, final PreviewView previewView, final OATextView helpText, final OATextView enterCodeButton) {
        super(o, view, n);
        this.closeButton = closeButton;
        this.manualCodeEdit = manualCodeEdit;
        this.manualCodeContainer = manualCodeContainer;
        this.manualInstructions = manualInstructions;
        this.scanContainer = scanContainer;
        this.scanInstructions = scanInstructions;
        this.scanTitle = scanTitle;
        this.previewView = previewView;
        this.helpText = helpText;
        this.enterCodeButton = enterCodeButton;
    }
    
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable final VinScanCommands p0);
}
