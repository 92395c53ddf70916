/*
 * Connects the schedule maintenance main layout to its view model. The constructor collects the
 * views into an indexed array, wires five click listeners and marks everything dirty. Nine
 * observed sources, eight LiveData from the view model plus the included map binding, each own one
 * bit in dirtyFlags, and setViewModel and invalidateAll own bits 1024 and 2048. Observer callbacks
 * and setters only set bits and request a rebind. executeBindings later takes and clears those
 * bits under the lock, recomputes only the values whose bits are set, writes them into the views
 * and then rebinds the map. Clicks come back into onClick by a numeric source id and are passed on
 * to the current view model.
 */
package com.melneren.oneapp.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.base.vm.map.MapViewModelContract;
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMainViewModel;

import app.resources.BR2;
import app.resources.ViewIds;
import app.resources.LayoutIds;

import app.resources3.StringResourceIds;

import app.binding2.ViewBindings2;

import app.util.TextFormatter;

import oneapp.framework.network.models.old.DealerItemResponseOld;

import callback.ClickHandler;

/**
 * Implements ClickCallback so the ClickHandler listeners created in the constructor can report
 * their clicks to onClick.
 */
public class ActivityScheduleMaintenanceMainBindingImpl extends ActivityScheduleMaintenanceMainBinding implements ClickHandler.ClickCallback {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Holds views that have an id but no expression, keyed by view id and mapped to the slot in
     * the bindings array where mapBindings puts them (slots 15 to 23).
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    // Dirty flags
    private long dirtyFlags = -1L;

    /**
     * The root (slot 0) and the include container (slot 7) have no field in the base class, so
     * they are kept here.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ConstraintLayout mileageLayout;

    /**
     * Each listener is a ClickHandler carrying the source id that onClick switches on. They are
     * attached to views only in a pass where bit 2048 is set.
     */
    @Nullable
    private final View.OnClickListener appointmentClickListener;

    @Nullable
    private final View.OnClickListener callClickListener;

    @Nullable
    private final View.OnClickListener directionsClickListener;

    @Nullable
    private final View.OnClickListener dealerClickListener;

    @Nullable
    private final View.OnClickListener actionClickListener;

    static {
        // The array has 24 slots in all: slots 0 to 13 are tagged views, slot 14 is the included
        // binding, and slots 15 to 23 come from VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        // The view at slot 7 (mileageLayout) hosts layout_map_view; that include's binding is
        // stored at slot 14 and later becomes mapView.
        INCLUDES.setIncludes(7, new String[] {"layout_map_view"}, new int[] {14}, new int[] {LayoutIds.layout_map_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.app_bar, 15);
        VIEW_IDS.put(ViewIds.toolbar, 16);
        VIEW_IDS.put(ViewIds.nested_scrollview_layout, 17);
        VIEW_IDS.put(ViewIds.linearLayout2, 18);
        VIEW_IDS.put(ViewIds.tv_downtime_title, 19);
        VIEW_IDS.put(ViewIds.tv_downtime_header, 20);
        VIEW_IDS.put(ViewIds.tv_downtime_desc, 21);
        VIEW_IDS.put(ViewIds.tv_title, 22);
        VIEW_IDS.put(ViewIds.divider, 23);
    }

    public ActivityScheduleMaintenanceMainBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View view
    ) {
        // mapBindings walks the inflated hierarchy once and fills a 24-slot array using the
        // include table and VIEW_IDS. The private constructor then casts each slot to its field.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 24, INCLUDES, VIEW_IDS));
    }

    // Constructor that initializes the binding implementation
    private ActivityScheduleMaintenanceMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable fields, matching cases 0 to 8 in onFieldChange. The
        // slot order must follow the base constructor's parameters; for example, slot 13 is
        // actionButton and slot 6 is appointmentCard.
        super(bindingComponent, root, 9, (LayoutMapViewBinding) bindings[14], (AppBarLayout) bindings[15], (MaterialButton) bindings[13], (CardView) bindings[6], (View) bindings[23], (Group) bindings[1], (TextView) bindings[5], (ConstraintLayout) bindings[18], (NestedScrollView) bindings[17], (Group) bindings[2], (MaterialToolbar) bindings[16], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[22]);
        // Links the included map binding to this binding as its parent.
        setContainedBinding(this.mapView);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.appointmentCard.setTag(null);
        this.dealerGroup.setTag(null);
        this.callButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mileageLayout = (ConstraintLayout) bindings[7];
        this.mileageLayout.setTag(null);
        this.ownerGroup.setTag(null);
        this.directionsText.setTag(null);
        this.addressText.setTag(null);
        this.dealerNameText.setTag(null);
        this.phoneText.setTag(null);
        this.dealerCallText.setTag(null);
        this.statusText.setTag(null);
        this.hoursText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Setup click listeners
        this.appointmentClickListener = new ClickHandler(this, 2);
        this.callClickListener = new ClickHandler(this, 3);
        this.directionsClickListener = new ClickHandler(this, 4);
        this.dealerClickListener = new ClickHandler(this, 1);
        this.actionClickListener = new ClickHandler(this, 5);
        // Replaces the initial -1 with bit 2048 alone. Every group mask in executeBindings
        // includes that bit, so the first pass computes and writes every value and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Local field 1 holds viewModel.getEnabled(). A change reported with BR2._all sets bit 2 and
     * returns true so a rebind follows; any other field id is ignored.
     */
    private boolean onChangeEmptyState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 holds viewModel.getDealerAvailable(); its changes set bit 1, which drives the
     * dealerGroup and ownerGroup visibility.
     */
    private boolean onChangeLoadingState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 holds getDealerNameAvailable(); its changes set bit 16, which drives
     * dealerNameText visibility.
     */
    private boolean onChangeDealerFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 holds getDealerUnavailable(); its changes set bit 64, which drives
     * dealerCallText visibility.
     */
    private boolean onChangeOwnerFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 holds getSelectedDealer(); its changes set bit 32, so the address, name and
     * phone text are recomputed.
     */
    private boolean onChangeDealerItem(LiveData<DealerItemResponseOld> liveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is the map include and sets bit 4. No group mask in executeBindings contains
     * bit 4; the map is refreshed by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeMapView(LayoutMapViewBinding layoutMapViewBinding, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 holds getDealerError(); its changes set bit 128, which recomputes only the
     * actionButton text.
     */
    private boolean onChangeStatusFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 holds getAddressAvailable(); its changes set bit 256, which drives addressText
     * visibility.
     */
    private boolean onChangeHoursFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 also holds getDealerError(); its changes set bit 8, which drives
     * actionButton's enabled state and the visibility of appointmentCard, callButton, hoursText
     * and statusText.
     */
    private boolean onChangeMaintenanceFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each case copies viewModel into a local once, so the null check and the call see the
        // same object; with no view model set, the click does nothing.
        switch(sourceId) {
            // Sources 2 (phoneText) and 1 (callButton) both end in callDealer, while source 3
            // calls onCallDealer.
            case 2: {
                ScheduleMaintenanceMainViewModel _vm = viewModel;
                if (_vm != null) {
                    _vm.callDealer();
                }
                break;
            }
            case 3: {
                ScheduleMaintenanceMainViewModel _vm = viewModel;
                if (_vm != null) {
                    _vm.onCallDealer();
                }
                break;
            }
            // Source 4 is directionsText.
            case 4: {
                ScheduleMaintenanceMainViewModel _vm = viewModel;
                if (_vm != null) {
                    _vm.openDirections();
                }
                break;
            }
            case 1: {
                ScheduleMaintenanceMainViewModel _vm = viewModel;
                if (_vm != null) {
                    _vm.callDealer();
                }
                break;
            }
            // Source 5 is actionButton; it calls onCallClicked whatever text the button shows at
            // that moment.
            case 5: {
                ScheduleMaintenanceMainViewModel _vm = viewModel;
                if (_vm != null) {
                    _vm.onCallClicked();
                }
                break;
            }
        }
    }

    // Reads the dirty view model values and pushes them into the views
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every group below uses the same view model.
        ScheduleMaintenanceMainViewModel viewModel = this.viewModel;
        int ownerGroupVisibility;
        int dealerGroupVisibility;
        Boolean actionEnabledValue;
        int callButtonVisibility;
        int appointmentCardVisibility;
        int actionButtonVisibility;
        boolean actionEnabled;
        String fullAddress;
        String actionButtonText;
        int dealerCallVisibility;
        String formattedPhone;
        int addressVisibility;
        String dealerName;
        int dealerNameVisibility;

        // 3579 covers bits 1, 2, 8, 16, 32, 64, 128, 256, 1024 and 2048, which is every bit except
        // the map's bit 4. When only the map changed, the locals keep their placeholders and no
        // view write below runs.
        if ((dirtyFlags & 3579L) != 0L) {

            // Each group mask is its own source bit plus 1024 (new view model) and 2048
            // (invalidateAll); for example, 3073 = 1 + 1024 + 2048.
            long loadingDirty = dirtyFlags & 3073L;
            if (loadingDirty != 0L) {
                LiveData<Boolean> viewModelLoadingFlag;
                if (viewModel != null) {
                    viewModelLoadingFlag = viewModel.getDealerAvailable();
                } else {
                    viewModelLoadingFlag = null;
                }
                // Registering slot 0 with the current LiveData moves the observer over when the
                // view model has changed; passing null drops the old registration.
                updateLiveDataRegistration(0, viewModelLoadingFlag);
                // safeUnbox turns a null LiveData or a null value into false, so with no view
                // model ownerGroup is shown and dealerGroup is hidden.
                boolean safeUnboxLoadingFlag = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= safeUnboxLoadingFlag ? 8519680L : 4259840L;
                }
                // Example: if getDealerAvailable() holds true, ownerGroup becomes GONE and
                // dealerGroup VISIBLE; false or null swaps them.
                ownerGroupVisibility = safeUnboxLoadingFlag ? View.GONE : View.VISIBLE;
                dealerGroupVisibility = safeUnboxLoadingFlag ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders set in else branches are never written out, because each write
                // block below tests the same mask as the block that computes its value.
                ownerGroupVisibility = 0;
                dealerGroupVisibility = 0;
            }

            long emptyStateDirty = dirtyFlags & 3074L;
            if (emptyStateDirty != 0L) {
                LiveData<Boolean> viewModelEmptyState;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEnabled();
                } else {
                    viewModelEmptyState = null;
                }
                updateLiveDataRegistration(1, viewModelEmptyState);
                boolean safeUnboxEmptyState = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
                if (emptyStateDirty != 0L) {
                    dirtyFlags |= safeUnboxEmptyState ? 536870912L : 268435456L;
                }
                // If getEnabled() holds true, actionButton is shown; false or null hides it.
                actionButtonVisibility = safeUnboxEmptyState ? View.VISIBLE : View.GONE;
            } else {
                actionButtonVisibility = 0;
            }

            long maintenanceDirty = dirtyFlags & 3080L;
            if (maintenanceDirty != 0L) {
                LiveData<Boolean> viewModelMaintenanceFlag;
                if (viewModel != null) {
                    viewModelMaintenanceFlag = viewModel.getDealerError();
                } else {
                    viewModelMaintenanceFlag = null;
                }
                updateLiveDataRegistration(3, viewModelMaintenanceFlag);
                if (viewModelMaintenanceFlag != null) {
                    // The raw Boolean is kept in actionEnabledValue because statusText receives it
                    // before unboxing, so a null value reaches ViewBindings2.bindVisibility as
                    // null.
                    actionEnabledValue = viewModelMaintenanceFlag.getValue();
                } else {
                    actionEnabledValue = null;
                }
                actionEnabled = ViewDataBinding.safeUnbox(actionEnabledValue);
                if (maintenanceDirty != 0L) {
                    dirtyFlags |= actionEnabled ? 33587200L : 16793600L;
                }
                // If getDealerError() holds true, appointmentCard is shown and callButton hidden.
                // hoursText later reuses callButtonVisibility, so it follows callButton.
                callButtonVisibility = actionEnabled ? View.GONE : View.VISIBLE;
                appointmentCardVisibility = actionEnabled ? View.VISIBLE : View.GONE;
            } else {
                callButtonVisibility = 0;
                actionEnabledValue = null;
                actionEnabled = false;
                appointmentCardVisibility = 0;
            }

            long dealerFlagDirty = dirtyFlags & 3088L;
            if (dealerFlagDirty != 0L) {
                LiveData<Boolean> viewModelDealerFlag;
                if (viewModel != null) {
                    viewModelDealerFlag = viewModel.getDealerNameAvailable();
                } else {
                    viewModelDealerFlag = null;
                }
                updateLiveDataRegistration(4, viewModelDealerFlag);
                boolean safeUnboxDealerFlag = ViewDataBinding.safeUnbox(viewModelDealerFlag != null ? viewModelDealerFlag.getValue() : null);
                if (dealerFlagDirty != 0L) {
                    dirtyFlags |= safeUnboxDealerFlag ? 134217728L : 67108864L;
                }
                // If getDealerNameAvailable() holds true, dealerNameText is shown.
                dealerNameVisibility = safeUnboxDealerFlag ? View.VISIBLE : View.GONE;
            } else {
                dealerNameVisibility = 0;
            }

            // Bit 32 or a new view model re-reads the selected dealer. With no dealer, the name,
            // address and raw phone all stay null.
            if ((dirtyFlags & 3104L) != 0L) {
                LiveData<DealerItemResponseOld> viewModelDealerItem;
                if (viewModel != null) {
                    viewModelDealerItem = viewModel.getSelectedDealer();
                } else {
                    viewModelDealerItem = null;
                }
                updateLiveDataRegistration(5, viewModelDealerItem);
                DealerItemResponseOld valueDealer;
                if (viewModelDealerItem != null) {
                    valueDealer = viewModelDealerItem.getValue();
                } else {
                    valueDealer = null;
                }
                String phone;
                if (valueDealer != null) {
                    phone = valueDealer.getPhone();
                    fullAddress = valueDealer.getFullAddress();
                    dealerName = valueDealer.getDealerName();
                } else {
                    dealerName = null;
                    phone = null;
                    fullAddress = null;
                }
                // phoneText shows the formatted result rather than the raw value; the formatter is
                // called even when phone is null.
                formattedPhone = TextFormatter.formatPhoneNumber(phone);
            } else {
                dealerName = null;
                formattedPhone = null;
                fullAddress = null;
            }

            long ownerFlagDirty = dirtyFlags & 3136L;
            if (ownerFlagDirty != 0L) {
                LiveData<Boolean> viewModelOwnerFlag;
                if (viewModel != null) {
                    viewModelOwnerFlag = viewModel.getDealerUnavailable();
                } else {
                    viewModelOwnerFlag = null;
                }
                updateLiveDataRegistration(6, viewModelOwnerFlag);
                boolean safeUnboxOwnerFlag = ViewDataBinding.safeUnbox(viewModelOwnerFlag != null ? viewModelOwnerFlag.getValue() : null);
                if (ownerFlagDirty != 0L) {
                    dirtyFlags |= safeUnboxOwnerFlag ? 524288L : 262144L;
                }
                // If getDealerUnavailable() holds true, dealerCallText is shown.
                dealerCallVisibility = safeUnboxOwnerFlag ? View.VISIBLE : View.GONE;
            } else {
                dealerCallVisibility = 0;
            }

            long statusFlagDirty = dirtyFlags & 3200L;
            if (statusFlagDirty != 0L) {
                LiveData<Boolean> viewModelStatusFlag;
                if (viewModel != null) {
                    // This slot observes the same getDealerError() LiveData as slot 3, but it only
                    // chooses the button text.
                    viewModelStatusFlag = viewModel.getDealerError();
                } else {
                    viewModelStatusFlag = null;
                }
                updateLiveDataRegistration(7, viewModelStatusFlag);
                boolean safeUnboxStatusFlag = ViewDataBinding.safeUnbox(viewModelStatusFlag != null ? viewModelStatusFlag.getValue() : null);
                if (statusFlagDirty != 0L) {
                    dirtyFlags |= safeUnboxStatusFlag ? 8192L : 4096L;
                }
                Resources resources;
                int stringId;
                // True gives the continue-to-appointment-details string; false or null gives the
                // common call string. Both are looked up through actionButton's resources.
                if (safeUnboxStatusFlag) {
                    resources = this.actionButton.getResources();
                    stringId = StringResourceIds.Appointment_continue_to_appointment_details;
                } else {
                    resources = this.actionButton.getResources();
                    stringId = StringResourceIds.Common_call;
                }
                actionButtonText = resources.getString(stringId);
            } else {
                actionButtonText = null;
            }

            long hoursFlagDirty = dirtyFlags & 3328L;
            if (hoursFlagDirty != 0L) {
                LiveData<Boolean> viewModelHoursFlag;
                if (viewModel != null) {
                    viewModelHoursFlag = viewModel.getAddressAvailable();
                } else {
                    viewModelHoursFlag = null;
                }
                updateLiveDataRegistration(8, viewModelHoursFlag);
                boolean safeUnboxHoursFlag = ViewDataBinding.safeUnbox(viewModelHoursFlag != null ? viewModelHoursFlag.getValue() : null);
                if (hoursFlagDirty != 0L) {
                    dirtyFlags |= safeUnboxHoursFlag ? 2097152L : 1048576L;
                }
                // If getAddressAvailable() holds true, addressText is shown; its text is written
                // separately under bit 32.
                addressVisibility = safeUnboxHoursFlag ? View.VISIBLE : View.GONE;
            } else {
                addressVisibility = 0;
            }
        } else {
            actionButtonVisibility = 0;
            addressVisibility = 0;
            dealerNameVisibility = 0;
            ownerGroupVisibility = 0;
            actionEnabled = false;
            dealerGroupVisibility = 0;
            callButtonVisibility = 0;
            actionEnabledValue = null;
            actionButtonText = null;
            appointmentCardVisibility = 0;
            formattedPhone = null;
            fullAddress = null;
            dealerName = null;
            dealerCallVisibility = 0;
        }

        // Bit 8 group: the enabled state plus visibilities, with hoursText sharing callButton's
        // value.
        if ((dirtyFlags & 3080L) != 0L) {
            this.actionButton.setEnabled(actionEnabled);
            this.appointmentCard.setVisibility(appointmentCardVisibility);
            this.callButton.setVisibility(callButtonVisibility);
            ViewBindings2.bindVisibility(this.statusText, actionEnabledValue);
            this.hoursText.setVisibility(callButtonVisibility);
        }
        if ((dirtyFlags & 2048L) != 0L) {
            // Listeners are attached only under bit 2048, not on setViewModel, because onClick
            // reads the view model at click time.
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.callButton.setOnClickListener(this.dealerClickListener);
            this.directionsText.setOnClickListener(this.directionsClickListener);
            this.phoneText.setOnClickListener(this.appointmentClickListener);
            this.dealerCallText.setOnClickListener(this.callClickListener);
        }
        if ((dirtyFlags & 3200L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
        if ((dirtyFlags & 3074L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 3073L) != 0L) {
            this.dealerGroup.setVisibility(dealerGroupVisibility);
            this.ownerGroup.setVisibility(ownerGroupVisibility);
        }
        if ((dirtyFlags & 3104L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, fullAddress);
            TextViewBindingAdapter.setText(this.dealerNameText, dealerName);
            TextViewBindingAdapter.setText(this.phoneText, formattedPhone);
        }
        if ((dirtyFlags & 3328L) != 0L) {
            this.addressText.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 3088L) != 0L) {
            this.dealerNameText.setVisibility(dealerNameVisibility);
        }
        if ((dirtyFlags & 3136L) != 0L) {
            this.dealerCallText.setVisibility(dealerCallVisibility);
        }
        // Runs the included map binding's pending work after this layout's own writes, in the same
        // pass.
        executeBindingsOn(this.mapView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers of dirtyFlags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the map include also counts as pending here.
        if (this.mapView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: other bits can be dropped because bit 2048
                // alone already forces every group.
                dirtyFlags = 2048L;
        }
        // The map include is invalidated as well. requestRebind schedules executeBindings rather
        // than running it now.
        this.mapView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. The handler names
        // do not match their sources; for example, slot 0 holds getDealerAvailable().
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((LiveData) object, fieldId);
            case 1 :
                return onChangeEmptyState((LiveData) object, fieldId);
            case 2 :
                return onChangeMapView((LayoutMapViewBinding) object, fieldId);
            case 3 :
                return onChangeMaintenanceFlag((LiveData) object, fieldId);
            case 4 :
                return onChangeDealerFlag((LiveData) object, fieldId);
            case 5 :
                return onChangeDealerItem((LiveData) object, fieldId);
            case 6 :
                return onChangeOwnerFlag((LiveData) object, fieldId);
            case 7 :
                return onChangeStatusFlag((LiveData) object, fieldId);
            case 8 :
                return onChangeHoursFlag((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the include so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mapView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns false for variable ids this layout does not declare, so callers can tell whether
        // the value was taken.
        boolean variableSet = true;
            if (BR2.mapState == variableId) {
                    setMapState((com.melneren.oneapp.base.vm.map.MapViewModelContract) variableValue);
            }
            else if (BR2.viewModel == variableId) {
                    setViewModel((com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMainViewModel) variableValue);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleMaintenanceMainViewModel Viewmodel) {
        // Bit 1024 is in every group mask except the listener one, so a new view model re-reads
        // all eight LiveData sources and re-registers their observers on the next pass.
        this.viewModel = Viewmodel;
        synchronized(this) {
                dirtyFlags |= 1024L;
        }
        // Tells observers of this binding that BR2.viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMapState(@Nullable MapViewModelContract mapState) {
        // Only stores the value; it sets no bit and requests no rebind.
        this.mapState = mapState;
    }
}
