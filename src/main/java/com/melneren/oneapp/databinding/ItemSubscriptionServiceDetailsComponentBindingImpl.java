/*
 * Binds an OACardView row to a ComponentHandler. The handler's observable item supplies a title
 * for titleView and a small image URL, which DataBindingAdapters.bindImageUrl loads into imageView
 * with the image_not_found drawable also passed in. A tap on the card goes through a ClickHandler
 * listener, and onClick forwards it to the handler's onActionClick. Setting the handler, a change
 * in its item, or invalidateAll each sets a dirty bit and requests a rebind. executeBindings
 * clears the bits, re-registers on the current item and rewrites the views.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.ComponentHandler;
import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import app.resources.BR2;
import app.resources.DrawableIds;
import app.resources.ViewIds;

import callback.ClickHandler;

public class ItemSubscriptionServiceDetailsComponentBindingImpl extends ItemSubscriptionServiceDetailsComponentBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The info image and the divider are never written in executeBindings, so mapBindings
        // finds them by view id and stores them at indexes 3 and 4.
        sViewsWithIds.put(ViewIds.service_details_component_info, 3);
        sViewsWithIds.put(ViewIds.OA_Button_Divider, 4);
    }

    @NonNull
    private final oneapp.design.widgets.card.OACardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemSubscriptionServiceDetailsComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the card, 1 the image, 2 the title, 3 the info image and 4 the divider,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionServiceDetailsComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: divider from index 4, info image from 3,
        // title from 2 and image from 1.
        super(bindingComponent, root, 1, (android.view.View) bindings[4], (oneapp.design.widgets.image.OAImageView) bindings[3], (oneapp.design.widgets.text.OATextView) bindings[2], (oneapp.design.widgets.image.OAImageView) bindings[1]);
        this.mboundView0 = (oneapp.design.widgets.card.OACardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // The listener is built with this binding as its callback and the id 1, before
        // invalidateAll, so it exists when the first bind attaches it.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches the click listener, so the listener is set on the
            // first bind and after each invalidateAll, not when only the handler changes.
            mDirtyFlags = 0x4L;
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
            // The cast fails with ClassCastException if the value for BR2.viewModel is not a
            // ComponentHandler.
            setViewModel((ComponentHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComponentHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks a new handler, so the next bind reads its item again and moves the
            // listener to that item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItem((androidx.databinding.ObservableField<com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.Component>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItem(androidx.databinding.ObservableField<com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.Component> ViewModelItem, int fieldId) {
        // Only a BR2._all notification marks the item dirty (0x1); any other property id returns
        // false and causes no rebind.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemSmallImageUrl = null;
        java.lang.String viewModelItemTitle = null;
        com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.ComponentHandler viewModel = mViewModel;
        androidx.databinding.ObservableField<com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.Component> viewModelItem = null;
        com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.Component viewModelItemGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read ViewModel.item
                viewModelItem = viewModel.getItem();
            }
            // Runs even when the item is null, which unregisters the listener from the previous
            // handler's item.
            updateRegistration(0, viewModelItem);


            if (viewModelItem != null) {
                // read ViewModel.item.get()
                viewModelItemGet = viewModelItem.get();
            }

            if (viewModelItemGet != null) {
                // read ViewModel.item.get().smallImageUrl
                viewModelItemSmallImageUrl = viewModelItemGet.getSmallImageUrl();
                // read ViewModel.item.get().title
                viewModelItemTitle = viewModelItemGet.getTitle();
            }
        }
        // onClick reads mViewModel when it is called, so the listener need not be reattached when
        // the handler changes; only full invalidation sets it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.titleView.setText(viewModelItemTitle);
            // When the handler, its item or the item's value is null, a null URL and a null title
            // are bound; the drawable is resolved from imageView's context on each such rebind.
            DataBindingAdapters.bindImageUrl(this.imageView, viewModelItemSmallImageUrl, AppCompatResources.getDrawable(this.imageView.getContext(), DrawableIds.image_not_found));
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.ComponentHandler viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Taps made before a handler is set, or after it is set to null, do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onActionClick();
        }
    }
    /**
     * All bits are set at first, and the constructor's invalidateAll then replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
