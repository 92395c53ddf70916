/*
 * Binds the QR scan screen's eleven collected views to a VinScanCommands model. One observable,
 * the model's progressVisible flag, holds registration slot 0 and dirty bit 0x1; bit 0x2 marks a
 * new model and 0x4 a full rebind. executeBindings clears the flags, sets static texts and click
 * callbacks only on a full rebind, and on any change gives one group of views progressVisible and
 * another its negation. Four click callbacks route back to model methods by id.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;
import app.binding2.ViewBindings2;
import app.binding4.TextBindingAdapters;

import com.melneren.oneapp.ui.vinscan.VinScanCommands;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

import callback.ClickHandler;

import elbenex.commonlib.customtextview.CodeEditText;

/**
 * Acts as the click target for all four callbacks; the id passed to onClick picks the model
 * method.
 */
public class ScreenQrscanBindingImpl extends ScreenQrscanBinding implements ClickHandler.ClickCallback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Bits: 0x1 progressVisible changed, 0x2 model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    
    static {
        // No included layouts; the next statement maps view id manual_code_et to array index 10,
        // the manual code field, which is the one collected view whose tag the constructor does
        // not clear.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.manual_code_et, 10);
    }
    
    public ScreenQrscanBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 11 is the view array size: index 0 is the root RelativeLayout and indices 1 to 10 are
        // the views passed to the base constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, ScreenQrscanBindingImpl.sIncludes, ScreenQrscanBindingImpl.sViewsWithIds));
    }
    
    private ScreenQrscanBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 1 is the number of observable slots; the array indices here must follow the base
        // constructor's parameter order.
        super(dataBindingComponent, view, 1, (OAImageView)array[3], (CodeEditText)array[10], (LinearLayout)array[6], (OATextView)array[4], (LinearLayout)array[7], (OATextView)array[8], (OATextView)array[5], (PreviewView)array[1], (OATextView)array[2], (OATextView)array[9]);
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.manualCodeContainer.setTag(null);
        this.manualInstructions.setTag(null);
        this.mboundView0 = (RelativeLayout)array[0];
        this.mboundView0.setTag(null);
        this.scanContainer.setTag(null);
        this.scanInstructions.setTag(null);
        this.scanTitle.setTag(null);
        this.previewView.setTag(null);
        this.helpText.setTag(null);
        this.enterCodeButton.setTag(null);
        this.setRootTag(view);
        // Callback ids and targets: 4 on enterCodeButton calls onHelp, 2 on closeButton calls
        // close, 3 on scanTitle calls onConfirm, 1 on helpText calls onRetry, as wired in
        // executeBindings and onClick.
        this.mCallback1 = new ClickHandler(this, 4);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback4 = new ClickHandler(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Slot 0 handler: only a whole-object change (BR2._all) marks bit 0x1 and returns true; other
     * property ids return false.
     */
    private boolean onChangeViewModelScanState(final ObservableBoolean observableBoolean, final int n) {
        if (n == BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            default: {
                break;
            }
            case 4: {
                final VinScanCommands viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onHelp();
                    return;
                }
                break;
            }
            case 3: {
                final VinScanCommands viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onConfirm();
                    return;
                }
                break;
            }
            case 2: {
                final VinScanCommands viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.close();
                    return;
                }
                break;
            }
            case 1: {
                final VinScanCommands viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.onRetry();
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VinScanCommands viewModel = this.viewModel;
        // 0x4 marks a full rebind: static texts and click listeners
        final long n = mDirtyFlags & 0x4L;
        boolean progressVisible = false;
        int qr_scan_instructions;
        int qr_enter_code;
        int qr_scan_manual_instructions;
        int general_help;
        int enterVIN_scanQRPrompt_title;
        if (n != 0L) {
            qr_scan_instructions = StringResourceIds.qr_scan_instructions;
            qr_enter_code = StringResourceIds.qr_enter_code;
            qr_scan_manual_instructions = StringResourceIds.qr_scan_manual_instructions;
            general_help = StringResourceIds.general_help;
            enterVIN_scanQRPrompt_title = StringResourceIds.enterVIN_scanQRPrompt_title;
        }
        else {
            qr_scan_instructions = 0;
            qr_enter_code = 0;
            qr_scan_manual_instructions = 0;
            general_help = 0;
            enterVIN_scanQRPrompt_title = 0;
        }
        // 0x7 means a progressVisible change, a new model or a full rebind all cause the flag to
        // be re-read.
        final long n2 = mDirtyFlags & 0x7L;
        boolean not;
        if (n2 != 0L) {
            ObservableBoolean observableBoolean;
            if (viewModel != null) {
                observableBoolean = viewModel.getProgressVisible();
            }
            else {
                observableBoolean = null;
            }
            // Re-registering slot 0 moves the listener to the current model's observable, or drops
            // it when the model is null.
            this.updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                progressVisible = observableBoolean.get();
            }
            // progressVisible stays false when the model or its observable is null, which makes
            // not true.
            not = !progressVisible;
        }
        else {
            not = false;
        }
        // Static texts and click callbacks are applied only on a full rebind; later passes leave
        // them in place.
        if (n != 0L) {
            ViewBindings2.bindThrottledClick(this.closeButton, this.mCallback2);
            TextBindingAdapters.setTextViewText(this.manualInstructions, qr_scan_manual_instructions);
            TextBindingAdapters.setTextViewText(this.scanInstructions, qr_scan_instructions);
            ViewBindings2.bindThrottledClick(this.scanTitle, this.mCallback3);
            TextBindingAdapters.setTextViewText(this.scanTitle, enterVIN_scanQRPrompt_title);
            ViewBindings2.bindThrottledClick(this.helpText, this.mCallback4);
            TextBindingAdapters.setTextViewText(this.helpText, general_help);
            ViewBindings2.bindThrottledClick(this.enterCodeButton, this.mCallback1);
            TextBindingAdapters.setTextViewText(this.enterCodeButton, qr_enter_code);
        }
        if (n2 != 0L) {
            // progressVisible true passes true to the manual code container, manual instructions
            // and title, and false to the scan container and camera preview; false reverses both,
            // so the two groups always get opposite flags.
            ViewBindings2.bindVisibility(this.manualCodeContainer, progressVisible);
            ViewBindings2.bindVisibility(this.manualInstructions, progressVisible);
            ViewBindings2.bindVisibility(this.scanContainer, not);
            ViewBindings2.bindVisibility(this.scanTitle, progressVisible);
            ViewBindings2.bindVisibility(this.previewView, not);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True until a pass consumes the bits, including the 0x4 set by invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n == 0) {
            return this.onChangeViewModelScanState((ObservableBoolean)o, n2);
        }
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable final VinScanCommands viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (BR2.viewModel != n) {
            return false;
        }
        this.setViewModel((VinScanCommands)o);
        return true;
    }
}
