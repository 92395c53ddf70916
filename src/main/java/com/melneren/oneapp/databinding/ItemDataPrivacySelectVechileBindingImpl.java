/*
 * Binds a SelectVehicleContract to a RelativeLayout row: getImageUrl is loaded into vehicleImage
 * through ImageViewBindings.bindImage, getNickname fills nameText and getVin fills
 * descriptionText, and a click anywhere on the row calls onItemSelected. Three observable String
 * fields are registered under local ids 0 to 2 and mark bits 0x1, 0x2 and 0x4; setViewModel marks
 * 0x8 and invalidateAll 0x10. executeBindings copies and clears the bits and re-reads only what
 * they select.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.resources.ViewIds;

import app.binding2.ImageViewBindings;

import callback.ClickHandler;

import app.privacy.vehicle.SelectVehicleContract;

/**
 * Implements ClickCallback so the ClickHandler with source id 1 sends row clicks to onClick.
 */
public class ItemDataPrivacySelectVechileBindingImpl extends ItemDataPrivacySelectVechileBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // The arrow icon is found by its view id rather than a tag and stored at index 4; nothing
        // in executeBindings writes to it.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.Select_Vehicle_Arrow_Icon, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemDataPrivacySelectVechileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views: the root in bindings[0], image, name and description at 1 to 3, arrow icon at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ItemDataPrivacySelectVechileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: the image URL, VIN and nickname fields.
        super(bindingComponent, root, 3
            , (oneapp.design.widgets.image.OAImageView) bindings[4]
            , (oneapp.design.widgets.image.OAImageView) bindings[1]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            );
        // Only tag-found views have their tag cleared; the arrow icon, found by id, is left alone.
        this.vehicleImage.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Called after the click listener exists so the first bind can attach it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask (0x19, 0x1a, 0x1c, 0x10), forcing a full refresh and
                // reattaching the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((SelectVehicleContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectVehicleContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 re-reads all three fields; the click listener is unaffected because onClick
            // reads mViewModel itself.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registrations in executeBindings: 0 image URL (bit 0x1), 1 the getVin
        // field (bit 0x2), 2 the getNickname field (bit 0x4).
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDescriptionText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNameText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrl(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ImageUrl, int fieldId) {
        // Only a BR2._all notification marks the field dirty; other property ids are ignored.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> DescriptionText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> NameText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SelectVehicleContract viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model the row click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemSelected();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock so updates arriving during this pass
        // schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.imageUrl
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelImageUrl = null;
        // viewModel.descriptionText
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelDescriptionText = null;
        // viewModel
        SelectVehicleContract viewModel = mViewModel;
        // viewModel.descriptionText.get()
        java.lang.String viewModelDescriptionTextGet = null;
        // viewModel.imageUrl.get()
        java.lang.String viewModelImageUrlGet = null;
        // viewModel.nameText.get()
        java.lang.String viewModelNameTextGet = null;
        // viewModel.nameText
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelNameText = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is image URL 0x1 plus view model 0x8 plus invalidation 0x10; a nickname-only
            // change (0x4) skips the image reload.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    // Moves the id-0 listener to the current field, or drops it when there is
                    // none.
                    updateRegistration(0, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // descriptionText is filled from getVin, so the description view shows the
                    // VIN.
                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel.getVin();
                    }
                    updateRegistration(1, viewModelDescriptionText);


                if (viewModelDescriptionText != null) {
                    // read viewModel.descriptionText.get()
                    viewModelDescriptionTextGet = viewModelDescriptionText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // nameText is filled from getNickname.
                    if (viewModel != null) {
                        // read viewModel.nameText
                        viewModelNameText = viewModel.getNickname();
                    }
                    updateRegistration(2, viewModelNameText);


                if (viewModelNameText != null) {
                    // read viewModel.nameText.get()
                    viewModelNameTextGet = viewModelNameText.get();
                }
            }
        }
        // Each view is set under the same mask as its read, so unchanged values are not
        // re-applied.
        if ((dirtyFlags & 0x19L) != 0) {

            // The URL may be null when the field or view model is missing; the four remaining
            // arguments are passed as null.
            ImageViewBindings.bindImage(this.vehicleImage, viewModelImageUrlGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionTextGet);
        }
        // Attached only on full invalidation, not on view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.descriptionText
        flag 2 (0x4L): viewModel.nameText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
