/*
 * Binds a subscription-deactivation screen. Two text views follow the title and description
 * observables of a DeactivateSubscriptionContract. A button container is set up with a fixed
 * deactivate label and a click listener that calls onConfirmClicked. setViewModel, invalidateAll
 * and the field callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later reads and clears those bits to decide which views to update.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;

import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class FragmentDeactivateSubscriptionBindingImpl extends FragmentDeactivateSubscriptionBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.text.OATextView titleView;
    @NonNull
    private final oneapp.design.widgets.text.OATextView messageView;
    @Nullable
    private final android.view.View.OnClickListener onClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before the
     * first pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeactivateSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: index 0 is the root layout, 1 the title, 2 the message, and 3 the
        // button container, which is handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeactivateSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding can watch; executeBindings uses local ids 0
        // and 1 for the title and the description.
        super(bindingComponent, root, 2
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            );
        this.buttonContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.titleView.setTag(null);
        this.messageView = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickHandler(this, 1);
        // Sets only 0x8, so the first pass configures the button container. Because 0xd and 0xe
        // both include 0x8, that pass also reads both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Any other variable id is not applied here and is reported back as false.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription.DeactivateSubscriptionContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription.DeactivateSubscriptionContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both text masks (0xd and 0xe) but is not 0x8. A new view model therefore
            // rebinds the title and description but leaves the button container alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration calls: 0 is the title observable and 1 the
        // description; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleTextChanged((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onSubscriptionTextChanged((ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleTextChanged(ObservableFieldKt<java.lang.String> TitleText, int fieldId) {
        // Only a whole-object change (BR2._all) marks the title dirty; other property ids return
        // false, so no rebind follows.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubscriptionTextChanged(ObservableFieldKt<java.lang.String> SubscriptionText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription.DeactivateSubscriptionContract viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel != null ? viewModel.getTitle() : null
            ObservableFieldKt<java.lang.String> viewModelTitle = null;
            // read viewModel != null ? viewModel.getDescription() : null
            ObservableFieldKt<java.lang.String> viewModelDescriptio = null;
            java.lang.String viewModelTitleGet = null;
            java.lang.String viewModelDescriptioGet = null;

            // 0xd is 0x1, 0x4 and 0x8 combined. For example, dirtyFlags 0x1 (title changed) enters
            // here, but 0x1 & 0xe is 0, so the description branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Moves the field-0 listener to the current title observable, or to null with
                    // no view model, so later title changes reach onTitleTextChanged.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescriptio = viewModel.getDescription();
                    }
                    updateRegistration(1, viewModelDescriptio);


                    if (viewModelDescriptio != null) {
                        // read viewModel.getDescription().get()
                        viewModelDescriptioGet = viewModelDescriptio.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelDescriptioGet);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                // A missing view model or observable leaves viewModelTitleGet null, so the title
                // is set to null rather than left showing an old value.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
            }
        }
        // Only invalidateAll sets this bit, so the button container is configured on a full
        // refresh and not on text changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            ButtonContainerBindings.bindTextResources(this.buttonContainer, StringResourceIds.subscriptions_deactivate_button, null, null, this.onClickListener, null, null, null, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void onClick(int viewId,android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription.DeactivateSubscriptionContract viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onConfirmClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
