/*
 * Connects the VIN scan screen's views to a VinScanControls view model. Four views forward
 * throttled clicks to view-model actions. The submit button's visibility follows the view model's
 * flash-available observable, and its icon and label follow the torch observable. setViewModel and
 * the two observable callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views they cover, and it applies static
 * texts and click listeners only on a full invalidate.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.BR;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.ViewBindings2;

import app.res.DrawableIds;

import callback.ClickHandler;

import app.binding4.TextBindingAdapters;

/**
 * Implements ClickCallback so that each ClickHandler built in the constructor reports its source
 * id back to onClick, which picks the view-model action.
 */
public class ScreenScanVinBindingImpl extends ScreenScanVinBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views found without a binding tag to their slots in the bindings array: the
     * static block puts scan_view in slot 5 and scan_radio_button in slot 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sparseIds;
    /**
     * Bit set of pending updates: 0x1 flash-available observable changed, 0x2 torch observable
     * changed, 0x4 view model replaced, 0x8 full invalidate. It starts with every bit set, but the
     * constructor's invalidateAll overwrites it with 8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Each listener wraps this binding with a source id that onClick switches on, and the ids
     * differ from the field numbers: callback1 carries 4 (flash), callback2 carries 2 (barcode
     * scan), callback3 carries 3 (close) and callback4 carries 1 (text scan).
     */
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback4;

    static {
        includedLayouts = null;
        sparseIds = new android.util.SparseIntArray();
        sparseIds.put(ViewIds.scan_view, 5);
        sparseIds.put(ViewIds.scan_radio_button, 6);
    }

    public ScreenScanVinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 4 hold the root and the tagged views, and 5 and 6 come from
        // sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIds));
    }

    private ScreenScanVinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches, matching local field ids
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.RadioButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.RadioGroup) bindings[6]
                , (androidx.camera.view.PreviewView) bindings[5]
                , (oneapp.design.widgets.text.OATextView) bindings[3]
                , (android.widget.RadioButton) bindings[1]
        );
        // Views located by tag have that tag cleared once they are stored in their fields.
        this.firstRadioButton.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.secondRadioButton.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new ClickHandler(this, 4);
        callback2 = new ClickHandler(this, 2);
        callback3 = new ClickHandler(this, 3);
        callback4 = new ClickHandler(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The value 8 alone is enough because the 0xd and 0xe masks
            // in executeBindings both include it, so both observables are re-read along with the
            // static texts and clicks.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observable registered from getFlashAvailable and field 1 is the
        // torch observable. A true result tells the base class that a rebind is needed, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onVinScanStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onFlashStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onVinScanStateChanged(androidx.databinding.ObservableBoolean ViewModelIsVinScanView, int fieldId) {
        // Only BR._all counts, which is the id an ObservableBoolean's set reports its change with;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlashStateChanged(androidx.databinding.ObservableBoolean ViewModelTorchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.vinscan.VinScanControls) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.vinscan.VinScanControls ViewModel) {
        // The field is stored before bit 0x4 is set, so the scheduled pass reads the new view
        // model and re-registers both of its observables.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.melneren.oneapp.ui.vinscan.VinScanControls ViewModel = ScreenScanVinBindingImpl.this.viewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onTextScanClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.melneren.oneapp.ui.vinscan.VinScanControls ViewModel = ScreenScanVinBindingImpl.this.viewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onBarcodeScanClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.melneren.oneapp.ui.vinscan.VinScanControls ViewModel = ScreenScanVinBindingImpl.this.viewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.close();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.melneren.oneapp.ui.vinscan.VinScanControls ViewModel = ScreenScanVinBindingImpl.this.viewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onFlashClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; changes arriving while this pass runs set
        // fresh bits that a later pass applies.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ViewModelIsVinScanView = null;
        androidx.databinding.ObservableBoolean ViewModelTorchEnabled = null;
        com.melneren.oneapp.ui.vinscan.VinScanControls ViewModel = ScreenScanVinBindingImpl.this.viewModel;
        int vinScanText = 0;
        int generalCancel = 0;
        int vinScanBarcode = 0;
        int stringResourceIds2 = 0;
        int generalOffText = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResourcesAppCompatResourcesGetDrawableSubmitButtonGetContextViewModelTorchEnabledGetIfTrueOaIcFlashOnOaIcFlashOff = null;
        boolean ViewModelIsVinScanViewInt0x1 = false;
        boolean ViewModelTorchEnabledValue = false;

        // Resource ids for the static texts are needed only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            vinScanText = StringResourceIds.vin_scan_text;
            generalCancel = StringResourceIds.general_cancel;
            vinScanBarcode = StringResourceIds.vin_scan_barcode;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8: the flash-available observable changed, the view model
            // changed, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isVinScanView
                    ViewModelIsVinScanView = ViewModel.getFlashAvailable();
                }
                // Moves the field-0 listener onto the current observable, or drops it when there
                // is none; in that case the value stays false.
                updateRegistration(0, ViewModelIsVinScanView);


                if (ViewModelIsVinScanView != null) {
                    // read ViewModel.isVinScanView.get()
                    ViewModelIsVinScanViewInt0x1 = ViewModelIsVinScanView.get();
                }
            }
            // 0xe covers 0x2, 0x4 and 0x8, the torch counterparts. The icon is resolved with
            // submitButton's own context: the flash-on drawable when the torch is on, flash-off
            // otherwise.
            if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.torchEnabled
                    ViewModelTorchEnabled = ViewModel.getTorchEnabled();
                }
                updateRegistration(1, ViewModelTorchEnabled);


                if (ViewModelTorchEnabled != null) {
                    // read ViewModel.torchEnabled.get()
                    ViewModelTorchEnabledValue = ViewModelTorchEnabled.get();
                }
                // Records the branch taken: torch on adds 0xa0 (0x80 | 0x20) and torch off adds
                // 0x50 (0x40 | 0x10); 0x80 and 0x40 choose the label below.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (ViewModelTorchEnabledValue) {
                        dirtyFlags |= 0xa0L;
                    } else {
                        dirtyFlags |= 0x50L;
                    }
                }


                // read ViewModel.torchEnabled.get() ? @drawable/oa_ic_flash_on : @drawable/oa_ic_flash_off
                androidxAppcompatContentResourcesAppCompatResourcesGetDrawableSubmitButtonGetContextViewModelTorchEnabledGetIfTrueOaIcFlashOnOaIcFlashOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(submitButton.getContext(), ViewModelTorchEnabledValue ? DrawableIds.oa_ic_flash_on : DrawableIds.oa_ic_flash_off);
            }
        }
        // Worked through: with the torch on, 0x80 is set, so the label becomes general_on and
        // stays. With the torch off, 0x40 is set, so generalOffText holds general_off and replaces
        // the 0. Without 0x2, 0x4 or 0x8 the label resets to 0, and the setter guarded by the same
        // mask is skipped.
        if ((dirtyFlags & 0x80L) != 0) {
            stringResourceIds2 = StringResourceIds.general_on;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            generalOffText = StringResourceIds.general_off;
        }
        // read ViewModel.torchEnabled.get() ? @string/general_on : @string/general_off
        if ((dirtyFlags & 0xeL) != 0) {
            if (!ViewModelTorchEnabledValue) {
                stringResourceIds2 = generalOffText;
            }
        } else {
            stringResourceIds2 = 0;
        }
        // Click listeners and radio texts are applied once per full invalidate, since neither the
        // listeners nor the resource ids change.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings2.bindThrottledClick(this.firstRadioButton, callback2);
            TextBindingAdapters.setRadioButtonText(this.firstRadioButton, vinScanBarcode);
            ViewBindings2.bindThrottledClick(this.submitButton, callback1);
            ViewBindings2.bindThrottledClick(this.descriptionText, callback3);
            TextBindingAdapters.setTextViewText(this.descriptionText, generalCancel);
            ViewBindings2.bindThrottledClick(this.secondRadioButton, callback4);
            TextBindingAdapters.setRadioButtonText(this.secondRadioButton, vinScanText);
        }
        // A torch change updates both the start drawable and the label of submitButton.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.submitButton, androidxAppcompatContentResourcesAppCompatResourcesGetDrawableSubmitButtonGetContextViewModelTorchEnabledGetIfTrueOaIcFlashOnOaIcFlashOff);
            TextBindingAdapters.setTextViewText(this.submitButton, stringResourceIds2);
        }
        // The flash-available value drives submitButton's visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings2.bindVisibility(this.submitButton, ViewModelIsVinScanViewInt0x1);
        }
    }

}
