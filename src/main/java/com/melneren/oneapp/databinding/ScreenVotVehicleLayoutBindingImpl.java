/*
 * Binds a vehicle pager screen to a VOTVehicleContract. The pager gets an adapter, position,
 * decoration and page-change callback, and a VOTWidget shows the selected vehicle, with its two
 * buttons enabled from observable booleans. A state view with a fixed title shows only while no
 * vehicle is selected. Seven observables fill local slots 0 to 6; their callbacks, setViewModel
 * and invalidateAll OR a bit into mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits and re-applies each property whose mask matches. onClick reads the view model at
 * click time.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding2.ViewPagerBindings;

import callback.ClickHandler;

import resources.BR;

import app.resources2.DimenResources;

import app.resources3.StringResourceIds;

import app.result.AdapterMarker;
import app.result.DataAdapter;

import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleContract;
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleItem;
import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import kotlin.jvm.functions.Function2;

import oneapp.design.widgets.views.OAStateView;
import oneapp.design.widgets.vot.VOTWidget;
import oneapp.domain.dto.garage.OrdersList;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ScreenVotVehicleLayoutBindingImpl extends ScreenVotVehicleLayoutBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener phoneClickListener;
    /**
     * Both listeners are built once in the constructor and attached on the first full rebind; they
     * hold no view model, so swapping the view model needs no reattachment.
     */
    @Nullable
    private final View.OnClickListener emailClickListener;

    public ScreenVotVehicleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: the root RelativeLayout at index 0, the pager at 1, the
        // VOTWidget at 2 and the state view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScreenVotVehicleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local slots cover the seven observables registered in executeBindings; the views
        // are passed in pager, state view, widget order, not array order.
        super(bindingComponent, root, 7
            , (ViewPager2) bindings[1]
            , (OAStateView) bindings[3]
            , (VOTWidget) bindings[2]
            );
        this.pager.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateView.setTag(null);
        this.votWidget.setTag(null);
        setRootTag(root);
        // listeners
        phoneClickListener = new ClickHandler(this, 2);
        emailClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit: every mask below includes it, and it alone selects
                // the one-time setup of side-item spacing, state title and click listeners.
                mDirtyFlags = 0x100L;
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
        if (BR.viewModel == variableId) {
            setViewModel((VOTVehicleContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VOTVehicleContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every observable mask, so a new view model re-reads each property, but
            // the 0x100-only setup is not repeated.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 vehicles adapter, 1 selected vehicle,
        // 2 decoration source, 3 secondary-enabled flag, 4 icon state, 5 primary-enabled flag, 6
        // selected position.
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableFieldKt<DataAdapter<VOTVehicleItem>>) object, fieldId);
            case 1 :
                return onVehicleChanged((ObservableFieldKt<OrdersList.VOTVehicle>) object, fieldId);
            case 2 :
                return onItemsChanged((ObservableFieldKt<AdapterMarker>) object, fieldId);
            case 3 :
                return onEmailEnabledChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onStateChanged((ObservableFieldKt<OAStateView.IconState>) object, fieldId);
            case 5 :
                return onPhoneEnabledChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onSelectedIndexChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableFieldKt<DataAdapter<VOTVehicleItem>> ViewModelItems, int fieldId) {
        // As in every handler below, only BR._all sets the bit and returns true so a rebind
        // follows; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVehicleChanged(ObservableFieldKt<OrdersList.VOTVehicle> ViewModelSelectedVehicle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(ObservableFieldKt<AdapterMarker> ViewModelDecoration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailEnabledChanged(ObservableBoolean ViewModelEmailEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(ObservableFieldKt<OAStateView.IconState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneEnabledChanged(ObservableBoolean ViewModelPhoneEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedIndexChanged(ObservableInt ViewModelSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock keeps a change that lands mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        DataAdapter<VOTVehicleItem> viewModelItemsGet = null;
        OAStateView.IconState viewModelStateGet = null;
        OrdersList.VOTVehicle viewModelSelectedVehicleGet = null;
        ObservableBoolean viewModelPhoneEnabled = null;
        int viewModelSelectedVehicleGetViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelEmailEnabled = null;
        ObservableFieldKt<OrdersList.VOTVehicle> viewModelSelectedVehicle = null;
        boolean viewModelPhoneEnabledGet = false;
        ObservableInt viewModelSelectedIndex = null;
        Function2 viewModelPageChangedListener = null;
        AdapterMarker viewModelDecorationGet = null;
        boolean viewModelEmailEnabledGet = false;
        ObservableFieldKt<OAStateView.IconState> viewModelStateIconState = null;
        VOTVehicleContract viewModel = mViewModel;
        ObservableFieldKt<DataAdapter<VOTVehicleItem>> viewModelItems = null;
        ObservableFieldKt<AdapterMarker> viewModelDecoration = null;
        int viewModelSelectedIndexGet = 0;
        boolean viewModelSelectedVehicleGet1 = false;
        int votVehicleNoPurchasedCarsId = 0;

        if ((dirtyFlags & 0x100L) != 0) {
            // The title is a constant resource id, loaded only on a full rebind.
            votVehicleNoPurchasedCarsId = StringResourceIds.vot_no_purchased_cars;
        }
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is full rebind, view model or the vehicles observable (0x1); for example a
            // vehicles change sets 0x1, 0x1 & 0x181 is nonzero while 0x1 & 0x182 is zero, so only
            // the adapter is re-read and rebound.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getVehicles();
                    }
                // With no view model this passes null, which drops the old slot-0 registration,
                // and the pager is later bound with a null adapter.
                updateRegistration(0, viewModelItems);


                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModelItems != null) {
                            // read viewModel.items.get()
                            viewModelItemsGet = viewModelItems.get();
                        }
                }
            }
            // The page-change callback is read as a plain value and not observed, so only a full
            // rebind or a view-model change (0x180) re-reads it.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageChangedListener
                    viewModelPageChangedListener = viewModel.getOnPageChanged();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedVehicle
                        viewModelSelectedVehicle = viewModel.getSelectedVehicle();
                    }
                updateRegistration(1, viewModelSelectedVehicle);


                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModelSelectedVehicle != null) {
                            // read viewModel.selectedVehicle.get()
                            viewModelSelectedVehicleGet = viewModelSelectedVehicle.get();
                        }


                        // read (viewModel.selectedVehicle.get()) != (null)
                        viewModelSelectedVehicleGet1 = (viewModelSelectedVehicleGet) != (null);
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelSelectedVehicleGet1) {
                                // These branch bits go only into the local copy of the flags,
                                // never back into mDirtyFlags.
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read (viewModel.selectedVehicle.get()) != (null) ? View.GONE : View.VISIBLE
                        viewModelSelectedVehicleGetViewGONEViewVISIBLE = ((viewModelSelectedVehicleGet1) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.decoration
                        viewModelDecoration = viewModel.getAdapter();
                    }
                updateRegistration(2, viewModelDecoration);


                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModelDecoration != null) {
                            // read viewModel.decoration.get()
                            viewModelDecorationGet = viewModelDecoration.get();
                        }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailEnabled
                        viewModelEmailEnabled = viewModel.getSecondaryEnabled();
                    }
                updateRegistration(3, viewModelEmailEnabled);


                if ((dirtyFlags & 0x188L) != 0) {
                        // With no view model or observable this stays false, and setEmailEnabled
                        // receives false.
                        if (viewModelEmailEnabled != null) {
                            // read viewModel.emailEnabled.get()
                            viewModelEmailEnabledGet = viewModelEmailEnabled.get();
                        }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelStateIconState = viewModel.getIconState();
                    }
                updateRegistration(4, viewModelStateIconState);


                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModelStateIconState != null) {
                            // read viewModel.state.get()
                            viewModelStateGet = viewModelStateIconState.get();
                        }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneEnabled
                        viewModelPhoneEnabled = viewModel.getPrimaryEnabled();
                    }
                updateRegistration(5, viewModelPhoneEnabled);


                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModelPhoneEnabled != null) {
                            // read viewModel.phoneEnabled.get()
                            viewModelPhoneEnabledGet = viewModelPhoneEnabled.get();
                        }
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        viewModelSelectedIndex = viewModel.getSelectedPosition();
                    }
                updateRegistration(6, viewModelSelectedIndex);


                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModelSelectedIndex != null) {
                            // read viewModel.selectedIndex.get()
                            viewModelSelectedIndexGet = viewModelSelectedIndex.get();
                        }
                }
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.pager.setCurrentItem(viewModelSelectedIndexGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            DataBindingAdapters.bindOnPageChanged(this.pager, viewModelPageChangedListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ViewPagerBindings.bindTestableAdapter(this.pager, viewModelItemsGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Side-item spacing uses dimen_0 and oa_margin resolved from the pager's resources;
            // neither depends on the view model, so it is applied only on a full rebind.
            DataBindingAdapters.bindSideItems(this.pager, this.pager.getResources().getDimension(DimenResources.dimen_0), this.pager.getResources().getDimension(DimenResources.oa_margin));
            this.stateView.setTitle(votVehicleNoPurchasedCarsId);
            this.votWidget.setEmailClickListener(this.emailClickListener);
            this.votWidget.setPhoneClickListener(this.phoneClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewPagerBindings.bindItemDecoration(this.pager, viewModelDecorationGet, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.stateView.setVisibility(viewModelSelectedVehicleGetViewGONEViewVISIBLE);
            // The widget receives the selected vehicle, null included, in the same pass that
            // toggles the state view, so the two always reflect the same value.
            this.votWidget.setData(viewModelSelectedVehicleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // A missing icon-state observable or value passes null to setState.
            this.stateView.setState(viewModelStateGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.votWidget.setEmailEnabled(viewModelEmailEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.votWidget.setPhoneEnabled(viewModelPhoneEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View view) {
        // sourceId 1 (email listener) calls onSecondaryAction and 2 (phone listener) calls
        // onPrimaryAction; other ids do nothing. The view model is read when the click happens, so
        // a click with none set is dropped.
        if (sourceId != 1) {
            if (sourceId == 2) {
                VOTVehicleContract viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPrimaryAction();
                }
            }
        } else {
            VOTVehicleContract viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onSecondaryAction();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.selectedVehicle
        flag 2 (0x4L): viewModel.decoration
        flag 3 (0x8L): viewModel.emailEnabled
        flag 4 (0x10L): viewModel.state
        flag 5 (0x20L): viewModel.phoneEnabled
        flag 6 (0x40L): viewModel.selectedIndex
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.selectedVehicle.get() == null
        flag 10 (0x400L): viewModel.selectedVehicle.get() != null
    flag mapping end*/
}
