/*
 * Binds a LinearLayout row to a CardContent whose five observables drive the views. isLoading sets
 * the image view's visibility, and description goes through a text-key adapter into
 * descriptionView. image and imageRequest feed ImageViewBindings.bindImage on that same image
 * view, while title and isEnabled set the text and visibility of a second text view. Each
 * observable owns one registration slot and one dirty bit, and setting the CardContent or calling
 * invalidateAll sets a bit that every group responds to. executeBindings takes and clears the bits
 * under the lock, then rewrites only the groups whose mask matches.
 */
package com.melneren.oneapp.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestListener;

import app.resources.BR2;

import app.binding2.TextViewBindings2;
import app.binding2.ImageViewBindings;

import app.binding3.CardContent;

import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemSubscriptionServiceDetailsDescriptionBindingImpl extends ItemSubscriptionServiceDetailsDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final OATextView mboundView3;

    public ItemSubscriptionServiceDetailsDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: 0 is the root layout, 1 the image view, 2 the description view and 3
        // the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionServiceDetailsDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, numbered as used by updateRegistration and onFieldChange: 0
        // isLoading, 1 description, 2 image, 3 title, 4 isEnabled.
        super(bindingComponent, root, 5, (oneapp.design.widgets.text.OATextView) bindings[2], (oneapp.design.widgets.image.OAImageView) bindings[1]);
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (OATextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-invalidation bit; every group mask (0x61, 0x62, 0x64, 0x68, 0x70)
            // contains it, so the next bind recomputes all views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((CardContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardContent viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is also in every group mask, so a new CardContent re-reads all five observables
            // and moves every registration to the new object.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelDescription((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelImage((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelTitle((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelIsEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * This handler and the four after it act alike: only BR2._all marks their bit dirty and
     * returns true, which lets the base class schedule a rebind.
     */
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(ObservableFieldKt<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(ObservableFieldKt<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableFieldKt<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled(ObservableBoolean ViewModelIsEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes that arrive mid-bind set new bits and trigger a
            // later pass.
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsEnabledViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        ObservableBoolean viewModelIsLoading = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelImage = null;
        CardContent viewModel = mViewModel;
        ObservableBoolean viewModelIsEnabled = null;
        boolean viewModelIsEnabledGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsEnabledViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        ObservableFieldKt<java.lang.String> viewModelImage1 = null;
        ObservableFieldKt<java.lang.String> viewModelTitle1 = null;
        RequestListener<Bitmap> viewModelImageRequest = null;
        ObservableFieldKt<java.lang.String> viewModelDescription1 = null;

        // 0x7f is the union of bits 0x1 to 0x40. Each inner group uses its own bit plus 0x20 and
        // 0x40; for example, a description change sets 0x2, which matches 0x62 but misses 0x61,
        // 0x64, 0x68 and 0x70, so only descriptionView is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registers even a null isLoading, which drops the listener on the previous
                // object's field.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read ViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONEViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.description
                    viewModelDescription1 = viewModel.getDescription();
                }
                updateRegistration(1, viewModelDescription1);


                if (viewModelDescription1 != null) {
                    // read ViewModel.description.get()
                    viewModelDescription = viewModelDescription1.get();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.image
                    viewModelImage1 = viewModel.getImage();
                    // read ViewModel.imageRequest
                    viewModelImageRequest = viewModel.getImageRequest();
                }
                // imageRequest is read in the same group but is not registered, so a new request
                // is picked up only when image, the CardContent or full invalidation is dirty.
                updateRegistration(2, viewModelImage1);


                if (viewModelImage1 != null) {
                    // read ViewModel.image.get()
                    viewModelImage = viewModelImage1.get();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle1 = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read ViewModel.title.get()
                    viewModelTitle = viewModelTitle1.get();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isEnabled
                    viewModelIsEnabled = viewModel.isEnabled();
                }
                // Slot 4 follows the same rule: a null CardContent unregisters it, and its boolean
                // stays false.
                updateRegistration(4, viewModelIsEnabled);


                if (viewModelIsEnabled != null) {
                    // read ViewModel.isEnabled.get()
                    viewModelIsEnabledGet = viewModelIsEnabled.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelIsEnabledGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read ViewModel.isEnabled.get() ? View.VISIBLE : View.GONE
                viewModelIsEnabledViewVISIBLEViewGONEViewVISIBLEViewGONE = ((viewModelIsEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoadingViewVISIBLEViewGONEViewVISIBLEViewGONE;
        }
        if ((dirtyFlags & 0x70L) != 0) {

            viewModelIsEnabledViewVISIBLEViewGONE = viewModelIsEnabledViewVISIBLEViewGONEViewVISIBLEViewGONE;
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Visibility and image source come from separate groups, so a change in isLoading
            // alone updates visibility without calling bindImage again.
            this.imageView.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindings2.bindTextKey(this.descriptionView, viewModelDescription);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Only the URL string and the request listener are supplied; the other three arguments
            // are null, and both supplied values are null when the CardContent is null.
            ImageViewBindings.bindImage(this.imageView, viewModelImage, null, null, viewModelImageRequest, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Title text and title visibility are separate groups, so toggling isEnabled does not
            // rewrite the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView3.setVisibility(viewModelIsEnabledViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.isEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isEnabled.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isEnabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
