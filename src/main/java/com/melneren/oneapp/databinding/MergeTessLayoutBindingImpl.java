/*
 * Binds a vehicle-switcher view model to a layout with a title, a switch list button, a
 * description, an info banner and a more-information button. setViewModel stores the model and
 * sets a dirty bit. executeBindings then observes the model's view-state LiveData in slot 0, reads
 * its GalviRen, and derives visibility, text, checked and loading state. A LiveData change reports
 * through onFieldChange and onDataChanged, which set a dirty bit so the next pass recomputes.
 * Clicks and switch changes come back through numbered callbacks to onClick and
 * _internalCallbackOnCheckedChanged, which forward to the model only when one is set.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel;

import app.galviren.GalviRen;

import resources.BR;

import app.res.StyleIds;

import app.binding2.ViewBindings2;

import app.resources3.StringResourceIds;

import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.domain.dto.vehicle.Cyvilix;

import listeners.CheckedChangeListener;
import callback.ClickHandler;

public class MergeTessLayoutBindingImpl extends MergeTessLayoutBinding implements ClickHandler.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because every referenced view is tagged for binding; mapBindings fills 6 slots, 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root container whose visibility follows whether the state holds a GalviRen.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @NonNull
    private final oneapp.design.widgets.infobanner.OAContentInfoBanner mboundView3;
    /**
     * Bit 0x1 means the state LiveData changed, 0x2 that the view model was replaced, and 0x4 a
     * full invalidation. Higher bits are set only on the local copy in executeBindings, to record
     * which branch a condition took.
     */
    private long mDirtyFlags = -1L;

    public MergeTessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds));
    }

    private MergeTessLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the state LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (oneapp.design.widgets.text.OATextView) bindings[2]
                , (oneapp.design.widgets.button.OASmallListButton) bindings[5]
                , (oneapp.design.widgets.text.OATextView) bindings[1]
                , (oneapp.design.widgets.button.OALargeListButton) bindings[4]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (oneapp.design.widgets.infobanner.OAContentInfoBanner) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDestination.setTag(null);
        this.tvRemoteStart.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleSwitcher.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new ClickHandler(this, 1);
        mCallback112 = new CheckedChangeListener(this, 3);
        mCallback113 = new ClickHandler(this, 4);
        mCallback114 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough: it lies inside the 0x7 mask, so a full invalidation also
            // re-reads the state as well as reapplying the fixed text and listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false without storing anything.
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 lies inside the 0x7 mask, so the next pass reads the new model's LiveData and
            // moves the slot 0 registration to it through updateLiveDataRegistration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, the view-state LiveData.
                return onDataChanged((androidx.lifecycle.MutableLiveData<com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel.ViewState>) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel.ViewState> data, int fieldId) {
        switch (fieldId) {
            // A whole-value change (BR._all) sets 0x1 and returns true so the state is read again;
            // any other field id is ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        VehicleSwitcherViewModel viewModel = this.mViewModel;

        int moreInformationText;
        int switcherTextAppearance;
        // The more-information text and the switch text appearance are fixed resource ids. They
        // are loaded only on a full invalidation (0x4); otherwise they stay 0 and are not applied
        // either.
        if ((dirtyFlags & 0x4L) != 0) {
            moreInformationText = StringResourceIds.ess_more_information;
            switcherTextAppearance = StyleIds.Body_BlackFull;
        } else {
            moreInformationText = 0;
            switcherTextAppearance = 0;
        }

        // Any of the three input bits forces a recompute. For example, 0x2 from setViewModel gives
        // stateDirtyFlags 0x2 and a full re-read, while 0x0 skips to the defaults below.
        long stateDirtyFlags = dirtyFlags & 0x7L;
        boolean galviRenIsLoading;
        int rootVisibility;
        int contentVisibility;
        Cyvilix.CyvilixStatus cyvilixStatus;
        boolean cyvilixArmed;
        int galviRenStatusMessage;
        java.lang.String galviRenTitle;
        int bannerVisibility;
        java.lang.String galviRenDescription;

        if (stateDirtyFlags != 0) {
            LiveData vmState;
            if (viewModel != null) {
                vmState = viewModel.getViewStateLiveData();
            } else {
                vmState = null;
            }
            // Re-registers slot 0 on every recompute, with null when there is no model, so later
            // changes keep arriving through onFieldChange.
            updateLiveDataRegistration(0, vmState);

            VehicleSwitcherViewModel.ViewState state;
            if (vmState != null) {
                state = (VehicleSwitcherViewModel.ViewState) vmState.getValue();
            } else {
                state = null;
            }

            GalviRen galviRen;
            // A null at any step (model, LiveData, value or GalviRen) falls through to defaults:
            // no error, not loading, status message 0, and null text and status.
            if (state != null) {
                galviRen = state.getGalviRen();
            } else {
                galviRen = null;
            }

            boolean galviRenError;
            Cyvilix cyvilix;
            if (galviRen != null) {
                galviRenError = galviRen.isError();
                cyvilix = galviRen.getStatus();
                galviRenStatusMessage = galviRen.getStatusMessage();
                galviRenDescription = galviRen.getDescription();
                galviRenIsLoading = galviRen.getLoading();
                galviRenTitle = galviRen.getTitle();
            } else {
                galviRenError = false;
                galviRenStatusMessage = 0;
                galviRenIsLoading = false;
                cyvilix = null;
                galviRenDescription = null;
                galviRenTitle = null;
            }
            // These bits (0x50 or 0x28 for error, 0x400 or 0x200 for loading, 0x100 or 0x80 for
            // presence) record which branch was taken. Of them, only 0x200 is read later, by
            // cyvilixDisarming.
            if (stateDirtyFlags != 0) {
                if (galviRenError) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (galviRenIsLoading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            boolean hasGalviRen = galviRen != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasGalviRen) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: a GalviRen with isError true gives root VISIBLE, banner VISIBLE, and the
            // description and switcher GONE. A null GalviRen gives root GONE, banner GONE and
            // content VISIBLE.
            rootVisibility = View.GONE;
            bannerVisibility = galviRenError ? View.VISIBLE : View.GONE;
            contentVisibility = galviRenError ? View.GONE : View.VISIBLE;
            if (hasGalviRen) {
                rootVisibility = View.VISIBLE;
            }
            if (cyvilix != null) {
                cyvilixStatus = cyvilix.getState();
            } else {
                cyvilixStatus = null;
            }
            // False for a null status and for every status other than ARMED. It drives checked,
            // enabled, switch-enabled and whether the row is clickable.
            cyvilixArmed = cyvilixStatus == Cyvilix.CyvilixStatus.ARMED;
        } else {
            // These defaults are never applied, because every use below is guarded by the same 0x7
            // mask.
            cyvilixStatus = null;
            galviRenStatusMessage = 0;
            contentVisibility = 0;
            cyvilixArmed = false;
            rootVisibility = 0;
            galviRenIsLoading = false;
            galviRenDescription = null;
            galviRenTitle = null;
            bannerVisibility = 0;
        }
        // when the status itself is not loading, a disarming cyvilix still shows the switch as loading
        boolean cyvilixDisarming = (dirtyFlags & 0x200L) != 0 && cyvilixStatus == Cyvilix.CyvilixStatus.DISARMING;
        long bindFlags = dirtyFlags & 0x7L;
        // Example: loading gives true whatever the cyvilix state. Not loading with DISARMING
        // gives true. Anything else gives false.
        boolean switcherLoading = bindFlags != 0 ? (!galviRenIsLoading ? cyvilixDisarming : true) : false;

        // The banner and tvDestination get the same description, and the error flag's visibilities
        // decide which of the two shows.
        if (bindFlags != 0) {
            this.mboundView0.setVisibility(rootVisibility);
            this.mboundView3.setText(galviRenDescription);
            this.mboundView3.setVisibility(bannerVisibility);
            TextViewBindingAdapter.setText(this.tvDestination, galviRenDescription);
            this.tvDestination.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, galviRenTitle);
            this.tvTitleSwitcher.setChecked(cyvilixArmed);
            this.tvTitleSwitcher.setEnabled(cyvilixArmed);
            ListButtonBindings.bindText(this.tvTitleSwitcher, galviRenStatusMessage);
            this.tvTitleSwitcher.setVisibility(contentVisibility);
            this.tvTitleSwitcher.setLoading(switcherLoading);
            ListButtonBindings.bindSwitchEnabled(this.tvTitleSwitcher, cyvilixArmed);
            ViewBindingAdapter.setOnClick(this.tvTitleSwitcher, this.mCallback111, cyvilixArmed);
        }
        // Listeners and fixed text are attached only on a full invalidation, so replacing the view
        // model does not rebind them; the callbacks read mViewModel at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {
            ListButtonBindings.bindText(this.tvRemoteStart, moreInformationText);
            ViewBindings2.bindThrottledClick(this.tvRemoteStart, this.mCallback113);
            this.tvTitleSwitcher.setOnSwitchClickListener(this.mCallback114);
            this.tvTitleSwitcher.setTextAppearance(switcherTextAppearance);
            ListButtonBindings.setSwitchListeners(this.tvTitleSwitcher, this.mCallback112, null);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel viewModel = this.mViewModel;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Ids 1 and 2 (the row click and the switch click) both call onGalviRenClicked, and id 4
        // calls onTessMoreInfoClicked. Id 3 is the checked-change source and does nothing here.
        // With a null model, every case does nothing.
        switch (sourceId) {
            case 1: {
                vmJavaLangObjectNull = (viewModel) != (null);

                if (vmJavaLangObjectNull) {
                    viewModel.onGalviRenClicked();
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (viewModel) != (null);

                if (vmJavaLangObjectNull) {
                    viewModel.onGalviRenClicked();
                }
                break;
            }
            case 3: {
                return;
            }
            case 4: {
                vmJavaLangObjectNull = (viewModel) != (null);

                if (vmJavaLangObjectNull) {
                    viewModel.onTessMoreInfoClicked();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId,
            android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel viewModel = this.mViewModel;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // sourceId is not checked because id 3 is the only checked-change callback; the new
        // checked value is forwarded as is.
        vmJavaLangObjectNull = (viewModel) != (null);

        if (vmJavaLangObjectNull) {
            viewModel.onPreferredSwitchChanged(callbackArg_1);
        }
    }
}
