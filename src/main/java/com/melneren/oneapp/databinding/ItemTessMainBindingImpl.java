/*
 * Binds a TessItemState model to a row with a title, a description and one included
 * image-with-legend layout at its root. Setting the model, or a notification from one of its four
 * observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears those bits, re-reads the affected fields, moves observer registrations and updates the
 * views, then runs the included binding. The isChecked value decides whether the included layout
 * is shown.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.garage.tess.TessItemState;
import app.resources.BR2;
import app.resources.LayoutIds;

import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemImage;

import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemTessMainBindingImpl extends ItemTessMainBinding {

    /**
     * Four slots: the root in slot 0 carries one merge_tess_image_with_legend include, stored in
     * slot 3. No view is reached by id, so sViewsWithIds is null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0,
                new String[]{"merge_tess_image_with_legend"},
                new int[]{3},
                new int[]{LayoutIds.merge_tess_image_with_legend});
        sViewsWithIds = null;
    }

    private final MergeTessImageWithLegendBinding mboundView3;
    private final OATextView mboundView1;
    private final LinearLayoutCompat mboundView0;
    private final OATextView mboundView2;
    /**
     * Bit 1<<n (0x1 to 0x8) marks local slot n: isChecked, title, description and image. 0x10
     * marks a new model and 0x20 a full invalidation. It starts at -1 until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a four-slot array from the inflated root; the private constructor reads
     * the slots by index.
     */
    public ItemTessMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTessMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 4);

        this.mboundView3 = (MergeTessImageWithLegendBinding) bindings[3];
        // Registers the included layout's binding as a child of this one.
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);

        // Associates this binding with the root view; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20, which every mask in executeBindings includes, so the next pass rebinds all
     * four fields. The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the included binding has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR2.viewModel is accepted and cast to TessItemState, so a different type throws
     * ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((TessItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x10, which every field mask includes. The next pass therefore re-reads all four fields
     * from the new model and moves the registrations to its observables. A null model binds
     * default values.
     */
    @Override
    public void setViewModel(@Nullable TessItemState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    /**
     * Slot n, as passed to updateRegistration, goes to the handler that sets bit 1<<n; unknown
     * slots return false and schedule nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLegendVisibleChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onTitleChanged((ObservableFieldKt<String>) object, fieldId);
            case 2:
                return onDescriptionChanged((ObservableFieldKt<String>) object, fieldId);
            case 3:
                return onImageChanged((ObservableFieldKt<TessItemImage>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR2._all notification marks a bit and returns true. Bit 0x1 reruns the isChecked
     * read, which sets the included layout's visibility.
     */
    private boolean onLegendVisibleChanged(ObservableBoolean LegendVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reruns the title read, shown in mboundView1.
     */
    private boolean onTitleChanged(ObservableFieldKt<String> Title, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns the description read, shown in mboundView2.
     */
    private boolean onDescriptionChanged(ObservableFieldKt<String> Description, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reruns the image read, passed to the included layout.
     */
    private boolean onImageChanged(ObservableFieldKt<TessItemImage> Image, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Gives the included binding the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the flags under the lock so changes during the pass are kept for the next
     * one. Field blocks and view updates run only for matching bits, and missing values default to
     * null, false or 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGetAndroidx_Databinding_ObservableBooleanGetThroughGetter = 0;
        java.lang.String ViewModelTitleGet = null;
        boolean ViewModelIsCheckedGet = false;
        TessItemImage ViewModelImageGet = null;
        // Read once, so the whole pass uses one model.
        TessItemState ViewModel = mViewModel;
        ObservableBoolean ViewModelIsChecked = null;
        ObservableFieldKt<String> ViewModelDescription = null;
        ObservableFieldKt<String> ViewModelTitle = null;
        java.lang.String ViewModelDescriptionAndroidTextTextViewGetText = null;
        ObservableFieldKt<TessItemImage> ViewModelImage = null;

        // 0x3f covers the four field bits plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: isChecked true gives 0 (View.VISIBLE) for the included root. False, or no
            // model or observable, gives 8 (View.GONE).
            if ((dirtyFlags & 0x31L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isChecked
                    ViewModelIsChecked = ViewModel.isChecked();
                }
                // Points slot 0 at the current isChecked observable, replacing the previous one,
                // so its changes reach onFieldChange case 0.
                updateRegistration(0, ViewModelIsChecked);


                if (ViewModelIsChecked != null) {
                    // read ViewModel.isChecked.get()
                    ViewModelIsCheckedGet = ViewModelIsChecked.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (ViewModelIsCheckedGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // visible only while ViewModel.isChecked.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGetAndroidx_Databinding_ObservableBooleanGetThroughGetter = ((ViewModelIsCheckedGet) ? (0) : (8));
            }
            // With no model or observable, the title stays null and the text view is set to null.
            if ((dirtyFlags & 0x32L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                }
                updateRegistration(1, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read ViewModel.title.get()
                    ViewModelTitleGet = ViewModelTitle.get();
                }


            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.description
                    ViewModelDescription = ViewModel.getDescription();
                }
                updateRegistration(2, ViewModelDescription);


                if (ViewModelDescription != null) {
                    // read ViewModel.description.get()
                    ViewModelDescriptionAndroidTextTextViewGetText = ViewModelDescription.get();
                }


            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.image
                    ViewModelImage = ViewModel.getImage();
                }
                updateRegistration(3, ViewModelImage);


                if (ViewModelImage != null) {
                    // read ViewModel.image.get()
                    ViewModelImageGet = ViewModelImage.get();
                }


            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only the included layout's root is toggled; the two text views stay visible
            // regardless of isChecked.
            this.mboundView3.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGetAndroidx_Databinding_ObservableBooleanGetThroughGetter);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The image is null when the model or observable is missing.
            this.mboundView3.setImage(ViewModelImageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelDescriptionAndroidTextTextViewGetText);
        }
        // Runs the included binding after its visibility and image were set, so they apply in this
        // same pass.
        executeBindingsOn(mboundView3);
    }
}
