/*
 * Binds the generic QR scan layout to an IGenericQRScanVM through three watched observables. Slot
 * 0 holds getInputText, whose string goes to titleText. Slot 1 holds getStatusText, shown in
 * descriptionText. Slot 2 holds getTitleRes, an ObservableInt passed to bindSrcCompat on backIcon.
 * Their handlers set 0x1, 0x2 and 0x4, setViewModel sets 0x8 and invalidateAll sets 0x10, and
 * executeBindings reads and re-registers only the observables whose mask matches. A click on
 * titleText goes through onClick to the view model's onBackPressed.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melneren.oneapp.ui.qr.IGenericQRScanVM;

import app.resources.BR2;
import app.resources.ViewIds;

import app.binding2.ViewBindings2;
import app.binding2.ImageViewBindings;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class ScreenGenericQrscanBindingImpl extends ScreenGenericQrscanBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback6;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The preview and the footer have ids but no bindings, so they take slots 4 and 5 after
        // the root (0), back icon (1), description (2) and title (3).
        sViewsWithIds.put(ViewIds.scan_view, 4);
        sViewsWithIds.put(ViewIds.scan_layout_footer, 5);
    }

    public ScreenGenericQrscanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScreenGenericQrscanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the three registration slots.
        super(bindingComponent, root, 3, (OAImageView) bindings[1], (LinearLayout) bindings[5], (OATextView) bindings[2], (PreviewView) bindings[4], (OATextView) bindings[3]);
        this.backIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.mCallback6 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((IGenericQRScanVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IGenericQRScanVM Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableFieldKt<String>) object, fieldId);
            case 1:
                return onDescriptionChanged((ObservableFieldKt<String>) object, fieldId);
            case 2:
                return onVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelVisibilityGetValue = 0;
        String descriptionTextViewModelDescriptionGetValue = null;
        String titleTextViewModelTitleGetValue = null;
        // These start as null so that with no view model, updateRegistration gets null, both texts
        // are set to null and the icon receives 0.
        ObservableInt viewModelVisibility = null;
        ObservableFieldKt<String> viewModelTitle = null;
        ObservableFieldKt<String> viewModelDescription = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IGenericQRScanVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 = input text change (0x1) | view model (0x8) | full invalidation (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputText
                            viewModelTitle = viewModel.getInputText();
                        }
                        updateRegistration(0, viewModelTitle);


                            if (viewModelTitle != null) {
                                // read viewModel.inputText.get()
                                titleTextViewModelTitleGetValue = viewModelTitle.get();
                            }
                }
                // 0x1a = status text change (0x2) | 0x8 | 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusText
                            viewModelDescription = viewModel.getStatusText();
                        }
                        updateRegistration(1, viewModelDescription);


                            if (viewModelDescription != null) {
                                // read viewModel.statusText.get()
                                descriptionTextViewModelDescriptionGetValue = viewModelDescription.get();
                            }
                }
                // 0x1c = title res change (0x4) | 0x8 | 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleRes
                            viewModelVisibility = viewModel.getTitleRes();
                        }
                        updateRegistration(2, viewModelVisibility);


                            if (viewModelVisibility != null) {
                                // read viewModel.titleRes.get()
                                viewModelVisibilityGetValue = viewModelVisibility.get();
                            }
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ImageViewBindings.bindSrcCompat(this.backIcon, viewModelVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextViewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextViewModelTitleGetValue);
        }
        // The listener is attached only on a full invalidation. A new view model needs no
        // re-attach, because onClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindings2.bindThrottledClick(this.titleText, mCallback6);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        IGenericQRScanVM viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.onBackPressed();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone passes every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onTitleChanged(ObservableFieldKt<String> title, int fieldId) {
        // Only a BR2._all change marks slot 0 dirty. Returning true lets the framework schedule a
        // rebind.
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableFieldKt<String> description, int fieldId) {
        // Same rule for slot 1, which sets bit 0x2.
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(ObservableInt visibility, int fieldId) {
        // Same rule for slot 2, which sets bit 0x4.
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
