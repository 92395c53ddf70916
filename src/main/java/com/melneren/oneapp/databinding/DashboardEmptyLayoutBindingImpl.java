/*
 * Binds the empty dashboard layout to an IDashboardEmptyVM and routes its two button clicks back
 * to it. setViewModel and the three observable change handlers set bits in mDirtyFlags and request
 * a rebind; executeBindings then takes a snapshot of those bits, rereads only the model values
 * whose bits are set, moves listeners onto them and applies visibility, enabled state, texts and
 * click listeners. Each click listener carries a source id that _internalCallbackOnClick maps to a
 * view model method. mDirtyFlags is the shared state, read and written only inside synchronized
 * blocks on this.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding4.TextBindingAdapters;
import app.binding2.ViewBindings2;
import callback.OnClickListener;
import resources.BR;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

public class DashboardEmptyLayoutBindingImpl extends DashboardEmptyLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image is looked up by id, in slot 6; slots 1 to 5 hold the views that receive
        // bound values, and mapBindings fills them without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.empty_dashboard_image, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Click listener built with source id 2; it is attached to addVehicleButton, so that button's
     * clicks end in viewModel.onRetry().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Click listener built with source id 1; it is attached to myGarageButton, so that button's
     * clicks end in viewModel.onAddVehicleClick().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DashboardEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five bound views in slots 1 to 5, and the image in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DashboardEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observable slots 0 to 2, matching the three cases of
        // onFieldChange and the three updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[5]
            , (oneapp.design.widgets.views.OAStateView) bindings[1]
            , (oneapp.design.widgets.image.OAImageView) bindings[6]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (oneapp.design.widgets.button.OAMiniButton) bindings[3]
            );
        // Views that receive bound values have their tags cleared once mapping is done; the image
        // in slot 6 only gets its field.
        this.addVehicleButton.setTag(null);
        this.emptyState.setTag(null);
        this.garageNoCarText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.myGarageButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        // Both listeners are built before invalidateAll, because the first full pass attaches them
        // to the buttons.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x10, which each mask tested in
                // executeBindings (0x10, 0x19, 0x1a, 0x1c) contains, so the pass recomputes and
                // applies every value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains set; executeBindings clears them all at its start.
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
        // Only BR.viewModel is handled; the value is cast to IDashboardEmptyVM, so an object of
        // another type throws ClassCastException, while null is passed on.
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can tell the layout lacks that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM ViewModel) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so the next pass rereads all three
            // observables of the new model, but not the fixed texts, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's viewModel property, then schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for emptyScreenVisible, 1 for
        // emptyStatus, 2 for radioVisible; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.databinding.ObservableField<com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardStatus>) object, fieldId);
            case 2 :
                return onChangeSecondaryBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryBoolean(androidx.databinding.ObservableBoolean ViewModelEmptyScreenVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; any other field id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardStatus> ViewModelEmptyStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0x1a, so the next pass redoes only the three
                    // status-driven visibilities.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryBoolean(androidx.databinding.ObservableBoolean ViewModelRadioVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls only in mask 0x1c, so the next pass only refreshes the enabled
                    // state of addVehicleButton.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step; a change that arrives during
            // the pass sets new bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelRadioVisible = null;
        int viewModelEmptyScreenVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelEmptyStatusEMPTYWALLBOXDISABLEDViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelEmptyScreenVisible = null;
        int viewModelEmptyStatusEMPTYERRORViewVISIBLEViewGONE = 0;
        int viewModelEmptyStatusNOTEMPTYViewGONEViewVISIBLE = 0;
        boolean viewModelRadioVisibleGet = false;
        int garageNoCarTextAndroidStringGarageNoCarText = 0;
        int addVehicleButtonAndroidStringAddVehicleButton = 0;
        int emptyStateAndroidStringErrorErrorOccurredShort = 0;
        int emptyStateAndroidStringLoginErrorVehicle = 0;
        androidx.databinding.ObservableField<com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardStatus> viewModelEmptyStatus = null;
        com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardStatus viewModelEmptyStatusGet = null;
        int myGarageButtonAndroidStringMygarageTitle = 0;
        boolean viewModelEmptyScreenVisibleGet = false;
        boolean viewModelEmptyStatusNOTEMPTY = false;
        boolean viewModelEmptyStatusEMPTYERROR = false;
        boolean viewModelEmptyStatusEMPTYWALLBOXDISABLED = false;

        // Resource ids for the fixed texts are loaded only on a full pass (0x10), not when the
        // model or an observable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            myGarageButtonAndroidStringMygarageTitle = StringResourceIds.mygarage_title;
            emptyStateAndroidStringLoginErrorVehicle = StringResourceIds.login_error_vehicle;
            emptyStateAndroidStringErrorErrorOccurredShort = StringResourceIds.error_error_occurred_short;
            garageNoCarTextAndroidStringGarageNoCarText = StringResourceIds.garage_no_car_text;
            addVehicleButtonAndroidStringAddVehicleButton = StringResourceIds.add_vehicle_button;
        }

        // 0x1f is the union of the five source bits; with none set, every model read is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers a full pass, a new model, or an emptyScreenVisible change.
            if ((dirtyFlags & 0x19L) != 0) {
                if(viewModel != null) {
                    // read viewModel.emptyScreenVisible
                    viewModelEmptyScreenVisible = viewModel.getEmptyScreenVisible();
                }
                // Moves slot 0's listener to the current observable, or drops it when the model or
                // its observable is null, so later changes reach onChangePrimaryBoolean.
                updateRegistration(0, viewModelEmptyScreenVisible);


                // A null observable leaves the value false.
                if (viewModelEmptyScreenVisible != null) {
                    // read viewModel.emptyScreenVisible.get()
                    viewModelEmptyScreenVisibleGet = viewModelEmptyScreenVisible.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEmptyScreenVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Example: true gives VISIBLE for myGarageButton; false, or no model, gives
                // INVISIBLE, which hides the button but keeps its space in the layout.
                viewModelEmptyScreenVisibleViewVISIBLEViewINVISIBLE = ((viewModelEmptyScreenVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0x1a covers a full pass, a new model, or an emptyStatus change.
            if ((dirtyFlags & 0x1aL) != 0) {
                if(viewModel != null) {
                    // read viewModel.emptyStatus
                    viewModelEmptyStatus = viewModel.getEmptyStatus();
                }
                // Slot 1 follows emptyStatus so its changes reach onChangeStatus.
                updateRegistration(1, viewModelEmptyStatus);


                // A null field or model leaves the status null, so none of the three comparisons
                // below hold.
                if (viewModelEmptyStatus != null) {
                    // read viewModel.emptyStatus.get()
                    viewModelEmptyStatusGet = viewModelEmptyStatus.get();
                }
                // Comparisons are by enum identity; each result later picks one view's visibility.
                viewModelEmptyStatusNOTEMPTY = ((viewModelEmptyStatusGet) == (com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardStatus.NOT_EMPTY));
                viewModelEmptyStatusEMPTYERROR = ((viewModelEmptyStatusGet) == (com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardStatus.EMPTY_ERROR));
                viewModelEmptyStatusEMPTYWALLBOXDISABLED = ((viewModelEmptyStatusGet) == (com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM.EmptyDashboardStatus.EMPTY_PRIVORIO_DISABLED));

                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEmptyStatusNOTEMPTY) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEmptyStatusEMPTYERROR) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEmptyStatusEMPTYWALLBOXDISABLED) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Worked cases: NOT_EMPTY hides the root, emptyState and mboundView2; EMPTY_ERROR
                // shows the root and emptyState; EMPTY_PRIVORIO_DISABLED shows the root and
                // mboundView2; a null or other status shows only the root.
                viewModelEmptyStatusNOTEMPTYViewGONEViewVISIBLE = ((viewModelEmptyStatusNOTEMPTY) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelEmptyStatusEMPTYERRORViewVISIBLEViewGONE = ((viewModelEmptyStatusEMPTYERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelEmptyStatusEMPTYWALLBOXDISABLEDViewVISIBLEViewGONE = ((viewModelEmptyStatusEMPTYWALLBOXDISABLED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c covers a full pass, a new model, or a radioVisible change; slot 2 follows
            // radioVisible.
            if ((dirtyFlags & 0x1cL) != 0) {
                if(viewModel != null) {
                    // read viewModel.radioVisible
                    viewModelRadioVisible = viewModel.getRadioVisible();
                }
                updateRegistration(2, viewModelRadioVisible);


                // With no model or observable the value stays false, which leaves addVehicleButton
                // disabled.
                if (viewModelRadioVisible != null) {
                    // read viewModel.radioVisible.get()
                    viewModelRadioVisibleGet = viewModelRadioVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // radioVisible sets whether addVehicleButton is enabled, not whether it is shown.
            this.addVehicleButton.setEnabled(viewModelRadioVisibleGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Texts, state, title and click listeners are set only on a full pass, since none of
            // them is read from the model here.
            this.addVehicleButton.setText(Integer.valueOf(addVehicleButtonAndroidStringAddVehicleButton));
            ViewBindings2.bindThrottledClick(this.addVehicleButton, this.mCallback1);
            this.emptyState.setDescription(Integer.valueOf(emptyStateAndroidStringLoginErrorVehicle));
            // emptyState always gets the ERROR icon state; only its visibility follows the status.
            this.emptyState.setState(oneapp.design.widgets.views.OAStateView.IconState.ERROR);
            this.emptyState.setTitle(emptyStateAndroidStringErrorErrorOccurredShort);
            TextBindingAdapters.setTextViewText(this.garageNoCarText, garageNoCarTextAndroidStringGarageNoCarText);
            this.myGarageButton.setText(Integer.valueOf(myGarageButtonAndroidStringMygarageTitle));
            ViewBindings2.bindThrottledClick(this.myGarageButton, this.mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Applied only when the status block ran, so these three views change together with
            // the values computed above.
            this.emptyState.setVisibility(viewModelEmptyStatusEMPTYERRORViewVISIBLEViewGONE);
            this.mboundView0.setVisibility(viewModelEmptyStatusNOTEMPTYViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelEmptyStatusEMPTYWALLBOXDISABLEDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Only emptyScreenVisible drives this button's visibility.
            this.myGarageButton.setVisibility(viewModelEmptyScreenVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * Runs on a click with the source id its listener was built with; the model is read at click
     * time, so a model set after binding is used, and with no model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM viewModel = mViewModel;



        switch(sourceId) {
            // Source id 1 comes from mCallback2 on myGarageButton.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddVehicleClick();
                }
                break;
            }
            // Source id 2 comes from mCallback1 on addVehicleButton.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRetry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyScreenVisible
        flag 1 (0x2L): viewModel.emptyStatus
        flag 2 (0x4L): viewModel.radioVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.emptyScreenVisible ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.emptyScreenVisible ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.emptyStatus == EmptyDashboardStatus.EMPTY_ERROR ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.emptyStatus == EmptyDashboardStatus.EMPTY_ERROR ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.emptyStatus == EmptyDashboardStatus.NOT_EMPTY ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.emptyStatus == EmptyDashboardStatus.NOT_EMPTY ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.emptyStatus == EmptyDashboardStatus.EMPTY_PRIVORIO_DISABLED ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.emptyStatus == EmptyDashboardStatus.EMPTY_PRIVORIO_DISABLED ? View.VISIBLE : View.GONE
    flag mapping end*/
}
