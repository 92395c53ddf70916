/*
 * Binds a list screen with an empty-state view to a StcLocationsBinding model. The three views are
 * tagged in the layout, found by mapBindings and untagged in the constructor. setViewModel,
 * observable callbacks and invalidateAll each set a bit in mDirtyFlags and schedule
 * executeBindings. That pass snapshots the bits, re-reads only the observables they mark,
 * re-registers listeners, and updates the recycler adapter plus the state view's icon state and
 * visibility. The fixed empty-state texts and the scroll binding are applied only on a full
 * invalidate.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.binding2.RecyclerViewBindings;

import app.result.DataAdapter;

import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import com.melneren.oneapp.ui.destinations.stclocation.StcLocationsBinding;

import app.resources3.StringResourceIds;

import destination.DestinationItemWrapper;

public class ScreenStclocationsBindingImpl extends ScreenStclocationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every bindings entry comes from a tagged
        // view: 0 root, 1 recycler, 2 state view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.universalrecycler.UniversalRecycler recyclerView;
    @NonNull
    private final oneapp.design.widgets.views.OAStateView stateView;

    public ScreenStclocationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScreenStclocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the adapter field, 1 the icon state, 2 the empty flag.
        super(bindingComponent, root, 3
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[1];
        this.recyclerView.setTag(null);
        this.stateView = (oneapp.design.widgets.views.OAStateView) bindings[2];
        this.stateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and is contained in every mask in
                // executeBindings.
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
            setViewModel((StcLocationsBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StcLocationsBinding ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new or null model re-reads all three
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 adapter field, 0x2 icon state, 0x4 empty flag; each is set only for a BR2._all
     * notification.
     */
    private boolean onChangeItems(ObservableFieldKt<DataAdapter<DestinationItemWrapper>> Items, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(androidx.databinding.ObservableBoolean Empty, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(ObservableFieldKt<OAStateView.IconState> State, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableFieldKt<DataAdapter<DestinationItemWrapper>>) object, fieldId);
            case 1 :
                return onChangeState((ObservableFieldKt<OAStateView.IconState>) object, fieldId);
            case 2 :
                return onChangeEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        StcLocationsBinding viewModel = mViewModel;
        int viewModelBodyRes = 0;
        int viewModelTitleRes = 0;
        // The empty-state title and body ids are fixed, so they are looked up only on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            viewModelTitleRes = StringResourceIds.albelio_no_destinations;
            viewModelBodyRes = StringResourceIds.albelio_no_destinations_body;
        }
        // viewModel.state.get()
        OAStateView.IconState viewModelStateGet = null;
        // viewModel.items.get()
        DataAdapter<DestinationItemWrapper> viewModelItemsGet = null;
        int emptyVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                // viewModel.items
                ObservableFieldKt<DataAdapter<DestinationItemWrapper>> viewModelItems = null;

                    if (viewModel != null) {
                        viewModelItems = viewModel.getAdapter();
                    }

                    // Registering the current observable in slot 0 moves the listener off any
                    // earlier one; null clears the slot.
                    updateRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    viewModelItemsGet = viewModelItems.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // viewModel.state
                ObservableFieldKt<OAStateView.IconState> viewModelState = null;

                    if (viewModel != null) {
                        viewModelState = viewModel.getStateView();
                    }

                    updateRegistration(1, viewModelState);

                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // viewModel.empty
                ObservableBoolean viewModelEmpty = null;

                    if (viewModel != null) {
                        viewModelEmpty = viewModel.isEmpty();
                    }

                    updateRegistration(2, viewModelEmpty);

                // Defaults to false, so with no model or no empty observable the state view is
                // hidden with GONE.
                boolean viewModelEmptyGet = false;
                if (viewModelEmpty != null) {
                    viewModelEmptyGet = viewModelEmpty.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelEmptyGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.empty ? View.VISIBLE : View.GONE
                    emptyVisibility = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null model or an empty field, null is handed to the adapter binding.
            RecyclerViewBindings.bindTestableAdapter(this.recyclerView, viewModelItemsGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full invalidate, since no observable feeds the scroll position.
            RecyclerViewBindings.setBindingScrollToPosition(this.recyclerView, null, false);
            // The description takes a boxed Integer while setTitle takes the plain int id.
            this.stateView.setDescription(Integer.valueOf(viewModelBodyRes));
            this.stateView.setTitle(viewModelTitleRes);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.stateView.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: an empty-flag change alone gives flags 0x4, so only the visibility under
            // mask 0x1c is set and the adapter and icon state stay as they were.
            this.stateView.setState(viewModelStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
