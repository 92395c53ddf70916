/*
 * Binds a ScheduleListState to a schedule list screen made of a recycler of items, an OAStateView
 * for the empty state, and a button container. Two observed fields drive updates: the isLoading
 * flag as local field 0 and the items adapter as local field 1. emptyState is read only when the
 * model changes. The button and the recycler's item actions are wired once to listener objects
 * that call back into this class. Those callbacks read the current model when they fire, so they
 * follow later setViewModel calls without rebinding.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;

import callback.OnClickListener;
import listeners.ObjectIndexListener;

import app.ui.evschedule.EvScheduleItemWrapper;

import app.resources3.StringResourceIds;

import app.result.DataAdapter;
import app.result.ItemActionListener;

import oneapp.app.ui.brilelix.ui.schedule.list.ScheduleListState;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentEvScheduleBindingImpl extends FragmentEvScheduleBinding implements ObjectIndexListener.IndexedObjectCallback, OnClickListener.Listener  {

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
    private final RelativeLayout mboundView0;
    @NonNull
    private final OAStateView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final ItemActionListener mCallback20;

    public FragmentEvScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, matching the casts below: 0 is the root RelativeLayout, 1
        // the recycler, 2 the state view and 3 the button container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEvScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (OAButtonContainer) bindings[3]
            , (UniversalRecycler) bindings[1]
            );
        this.buttonContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (OAStateView) bindings[2];
        this.mboundView2.setTag(null);
        this.scheduleRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new ObjectIndexListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and the only one that binds the string
                // resources, the button and the swipe callback. The other bits are 0x1 for
                // isLoading, 0x2 for items and 0x4 for the model.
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
        if (66 == variableId) {
            setViewModel((ScheduleListState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleListState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new model sets 0x4, which is in the 0xd, 0xc and 0xe masks. Loading, emptyState
            // and items are all re-read, while the 0x8-only setup is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is what executeBindings registers under id 0, the model's
                // isLoading flag, and its change sets 0x1.
                return onEmptyFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSchedulesChanged((ObservableFieldKt<DataAdapter<EvScheduleItemWrapper>>) object, fieldId);
        }
        return false;
    }
    private boolean onSchedulesChanged(ObservableFieldKt<DataAdapter<EvScheduleItemWrapper>> Schedules, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onEmptyFlagChanged(ObservableBoolean EmptyFlag, int fieldId) {
        // Only fieldId 0 notifications count. Other property ids on the observable leave the flags
        // unchanged and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change during this pass sets
            // new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        int valueNotchargemanagementChargingSchedulesEmptySubtitleValueNotnullValueNull = 0;
        int valueNotchargemanagementChargingSchedulesEmptyDescriptionValueNotnullValueNull = 0;
        int viewModelIsLoadingGetViewGONEViewViewVISIBLE = 0;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingGetViewVISIBLEViewViewGONE = 0;
        ScheduleListState viewModel = this.viewModel;
        int valueNotchargemanagementChargingSchedulesAddButtonValueNotnullValueNull = 0;
        ObservableFieldKt<DataAdapter<EvScheduleItemWrapper>> viewModelItems = null;
        boolean viewModelIsLoadingGetViewBooleanFalseViewBooleanTrue = false;
        DataAdapter<EvScheduleItemWrapper> viewModelItemsGet = null;
        OAStateView.IconState viewModelEmptyState = null;
        ObservableBoolean viewModelIsLoading = null;

        // The string ids are constants, so they are read only on full invalidation. The views that
        // receive them keep them across later passes.
        if ((dirtyFlags & 0x8L) != 0) {
                // read StringResourceIds.chargemanagement_charging_schedules_empty_subtitle
                valueNotchargemanagementChargingSchedulesEmptySubtitleValueNotnullValueNull = StringResourceIds.chargemanagement_charging_schedules_empty_subtitle;
                // read StringResourceIds.chargemanagement_charging_schedules_add_button
                valueNotchargemanagementChargingSchedulesAddButtonValueNotnullValueNull = StringResourceIds.chargemanagement_charging_schedules_add_button;
                // read StringResourceIds.chargemanagement_charging_schedules_empty_description
                valueNotchargemanagementChargingSchedulesEmptyDescriptionValueNotnullValueNull = StringResourceIds.chargemanagement_charging_schedules_empty_description;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // This registration routes later isLoading changes to onFieldChange with id 0.
                    // With no model it registers null, ending observation of any earlier flag.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.GONE : View.VISIBLE
                    viewModelIsLoadingGetViewGONEViewViewVISIBLE = ((viewModelIsLoadingGet) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.isLoading.get() ? false : true
                    viewModelIsLoadingGetViewBooleanFalseViewBooleanTrue = ((viewModelIsLoadingGet) ? (false) : (true));
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingGetViewVISIBLEViewViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    // emptyState is not observed. A change to it within the same model reaches the
                    // state view only when the model is set again or everything is invalidated.
                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                // Registering as local field 1 means a replaced adapter in items sets 0x2. 0x2
                // passes only the 0xe test, so just the adapter is rebound.
                updateRegistration(1, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.items.get()
                        viewModelItemsGet = viewModelItems.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonContainer.setNeedDefaultPadding(true);
            // mCallback21 is passed to the button container here. When it fires,
            // _internalCallbackOnClick calls the current model's refresh().
            ButtonContainerBindings.bindTextResources(this.buttonContainer, valueNotchargemanagementChargingSchedulesAddButtonValueNotnullValueNull, null, 1, mCallback21, null, null, null, null, null, null, null);
            // setDescription takes an Integer, so the resource id is boxed, while setTitle takes
            // the int directly.
            this.mboundView2.setDescription(Integer.valueOf(valueNotchargemanagementChargingSchedulesEmptyDescriptionValueNotnullValueNull));
            this.mboundView2.setTitle(valueNotchargemanagementChargingSchedulesEmptySubtitleValueNotnullValueNull);
            // Item actions go through mCallback20 to onObjectChanged.
            RecyclerViewBindings.bindSwipeCallback(this.scheduleRecycler, true, true, null, mCallback20, null, null, true);
        }
        // For example, isLoading true makes the recycler GONE, the state view VISIBLE and the
        // button shadow off. False gives the recycler VISIBLE, the state view GONE and the shadow
        // on. With no model the flag stays false, so the recycler shows.
        if ((dirtyFlags & 0xdL) != 0) {
            this.buttonContainer.setWithShadow(viewModelIsLoadingGetViewBooleanFalseViewBooleanTrue);
            this.mboundView2.setVisibility(viewModelIsLoadingGetViewVISIBLEViewViewGONE);
            this.scheduleRecycler.setVisibility(viewModelIsLoadingGetViewGONEViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setState(viewModelEmptyState);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model or no items field, a null adapter is passed to bindTestableAdapter.
            RecyclerViewBindings.bindTestableAdapter(this.scheduleRecycler, viewModelItemsGet);
        }
    }
    // callback impls
    @Override
    public final void onObjectChanged(int callbackId, int sourceId, Object obj) {
        // localize variables for thread safety
        ScheduleListState viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The local copy keeps the null check and the call on the same reference even if
        // setViewModel runs in between. With no model, the item action is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                viewModel.onItemAction(sourceId, obj);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ScheduleListState viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The button's click ends here and calls refresh() on the current model. With no model
            // it does nothing.
            viewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
