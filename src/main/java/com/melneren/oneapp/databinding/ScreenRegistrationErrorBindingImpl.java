/*
 * Binds a VinScanViewState to a layout with a state view, a primary button and a text view, and
 * keeps them in step with six observables read from the view model. setViewModel, invalidateAll
 * and onFieldChange each set bits in mDirtyFlags and lead to a rebind request. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. Each observable
 * is reread and re-registered when its own bit, the view-model bit 0x40 or the full-refresh bit
 * 0x80 is set. Clicks on the text view and the button come back through onClick to the current
 * view model.
 */
package com.melneren.oneapp.databinding;

import android.text.Spanned;
import app.binding2.ViewBindings2;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melneren.oneapp.ui.vinscan.VinScanViewState;

import app.resources.BR2;
import app.resources.ViewIds;


import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class ScreenRegistrationErrorBindingImpl extends ScreenRegistrationErrorBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // Only the view with id ViewIds.stateViewWrapper is looked up by id; mapBindings stores it
        // in slot 4 of the bindings array, which the private constructor hands to the base class
        // as its RelativeLayout.
        viewIds.put(ViewIds.stateViewWrapper, 4);
    }
    /**
     * Bits follow the flag mapping at the end of the class; the field starts with all bits set and
     * the constructor's invalidateAll narrows it to 0x80. Every read and write of it happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView2;
    @androidx.annotation.NonNull
    private final OATextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ScreenRegistrationErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 5 views into an array whose slots the private constructor casts: 0
        // a RelativeLayout kept as mboundView2, 1 the state view, 2 the text view kept as
        // mboundView3, 3 the primary button, 4 the id-mapped RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private ScreenRegistrationErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the registration ids 0 to 5 used by
        // updateRegistration and dispatched by onFieldChange.
        super(bindingComponent, root, 6
            , (OAStateView) bindings[1]
            , (OAPrimaryButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.stateView.setTag(null);
        this.primaryButton.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OATextView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; every mask tested in executeBindings
                // includes 0x80, so the next pass rereads all six observables, updates every view
                // and attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        // Accepts only BR2.viewModel and returns false for any other id; a non-null variable of a
        // type other than VinScanViewState fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.vinscan.VinScanViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.vinscan.VinScanViewState viewModel) {
        // Null is allowed: the next pass finds no observables, unregisters slots 0 to 5 and pushes
        // the defaults 0, null and false to the views. Bit 0x40 is in every mask except the
        // listener one, so all six values are reread but the listeners are left alone.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so slot 0 is the message
        // observable and slot 5 the visibility one; unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((ObservableFieldKt<Spanned>) object, fieldId);
            case 1 :
                return onDescriptionChanged((ObservableInt) object, fieldId);
            case 2 :
                return onStateChanged((ObservableFieldKt<OAStateView.IconState>) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableInt) object, fieldId);
            case 4 :
                return onButtonTextChanged((ObservableInt) object, fieldId);
            case 5 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(ObservableFieldKt<Spanned> ObservableFieldKt, int fieldId) {
        // Only a change reported with BR2._all marks bit 0x1 and returns true, which makes the
        // base class request a rebind; any other fieldId is ignored. The five handlers below
        // follow the same rule with bits 0x2 to 0x20.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(ObservableFieldKt<OAStateView.IconState> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonTextChanged(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while views are
            // being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDescriptionGet = 0;
        Spanned viewModelMessageGet1 = null;
        int viewModelTitleGet = 0;
        VinScanViewState viewModel = this.viewModel;
        int viewModelButtonTextGet = 0;
        OAStateView.IconState viewModelStateViewGetStateError = null;
        ObservableFieldKt<Spanned> viewModelMessage = null;
        ObservableInt viewModelDescription = null;
        ObservableFieldKt<OAStateView.IconState> viewModelStateView = null;
        ObservableInt viewModelTitle = null;
        ObservableBoolean viewModelVisible = null;
        ObservableInt viewModelButtonText = null;
        boolean viewModelVisibleGet = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines the message bit 0x1 with 0x40 and 0x80. After only the message changes
            // the flags are 0x1, so this block runs and the five other read blocks are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.message
                viewModelMessage = viewModel != null ? viewModel.getMessage() : null;
                // Registering slot 0 moves the listener onto the current observable and off any
                // previous one, or removes it when the value is null, so later changes reach
                // onMessageChanged.
                updateRegistration(0, viewModelMessage);


                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet1 = viewModelMessage.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.description
                viewModelDescription = viewModel != null ? viewModel.getDescription() : null;
                updateRegistration(1, viewModelDescription);


                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.stateView
                viewModelStateView = viewModel != null ? viewModel.getStateView() : null;
                updateRegistration(2, viewModelStateView);


                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelStateView != null) {
                        // read viewModel.stateView.get()
                        viewModelStateViewGetStateError = viewModelStateView.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.title
                viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(3, viewModelTitle);


                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.buttonText
                viewModelButtonText = viewModel != null ? viewModel.getIcon() : null;
                updateRegistration(4, viewModelButtonText);


                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                // read viewModel.visible
                viewModelVisible = viewModel != null ? viewModel.getVisible() : null;
                updateRegistration(5, viewModelVisible);


                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                }
            }
        }

        // Views are updated only after all reads, each under the same mask as its read, so no view
        // is set from a default that this pass did not compute.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.stateView.setDescription(Integer.valueOf(viewModelDescriptionGet));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.stateView.setState(viewModelStateViewGetStateError);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.stateView.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.primaryButton.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.primaryButton.setText(Integer.valueOf(viewModelButtonTextGet));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelMessageGet1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindings2.bindVisibility(this.mboundView3, viewModelVisibleGet);
        }
    }

    // sourceId 1: message text, sourceId 2: primary button
    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId 1 calls onDismiss and 2 calls onRefresh; any other id, or a null view model,
        // does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                VinScanViewState viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRefresh();
                }
            }
        } else {
            VinScanViewState viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onDismiss();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.stateView
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.buttonText
        flag 5 (0x20L): viewModel.visible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
