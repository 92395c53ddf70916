/*
 * Binds the favorites screen: a FrameLayout root, a UniversalRecycler fed a DataAdapter of
 * DestinationItemWrapper, and an OAStateView for the empty case. Three FavoritesView observables
 * are watched in local slots 0 (adapter), 1 (icon state) and 2 (empty flag), and their handlers
 * set bits 0x1, 0x2 and 0x4. setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings
 * re-reads and re-registers only the observables whose mask matches, then pushes the values to the
 * views. Removal and toggle events from the recycler return through onObjectChanged and
 * onCheckedChange to the current view model.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.destinations.favorite.FavoritesView;

import app.resources.BR2;

import app.binding2.RecyclerViewBindings;

import app.resources3.StringResourceIds;

import destination.DestinationItemWrapper;

import app.result.DataAdapter;
import listeners.ObjectIndexListener;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callbacks.CheckedChangeListener2;

public class ScreenFavoritesBindingImpl extends ScreenFavoritesBinding implements CheckedChangeListener2.CheckedChangeCallback, ObjectIndexListener.IndexedObjectCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ObjectIndexListener mCallback4;
    @Nullable
    private final CheckedChangeListener2 mCallback5;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final UniversalRecycler mboundView1;
    @NonNull
    private final OAStateView mboundView2;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScreenFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScreenFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the three updateRegistration slots used in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UniversalRecycler) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OAStateView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback5 = new CheckedChangeListener2(this, 1);
        this.mCallback4 = new ObjectIndexListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((FavoritesView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FavoritesView Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new view model re-reads and
            // re-registers all three observables on the next pass.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each cast relies on that
        // pairing: 0 is the adapter, 1 the icon state and 2 the empty flag.
        switch (localFieldId) {
            case 0:
                return onItemsChanged((ObservableFieldKt<DataAdapter<DestinationItemWrapper>>) object, fieldId);
            case 1:
                return onStateChanged((ObservableFieldKt<OAStateView.IconState>) object, fieldId);
            case 2:
                return onEmptyChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelEmptyCaseInt = 0;
        OAStateView.IconState viewModelStateViewGetValue = null;
        int stateViewDescriptionStringIdFromStringResourceIds = 0;
        DataAdapter<DestinationItemWrapper> viewModelAdapterGetValue = null;
        int stateViewTitleStringIdFromStringResourceIds = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableFieldKt<OAStateView.IconState> viewModelStateView;
        ObservableFieldKt<DataAdapter<DestinationItemWrapper>> viewModelAdapter;
        ObservableBoolean viewModelEmpty;
        boolean viewModelEmptyGet;
        FavoritesView viewModel = this.viewModel;

        // The title and body ids are constants, so they are needed only on a full invalidation
        // (0x10).
        if ((dirtyFlags & 0x10L) != 0) {

                stateViewTitleStringIdFromStringResourceIds = StringResourceIds.albelio_no_saved_title;

                stateViewDescriptionStringIdFromStringResourceIds = StringResourceIds.albelio_no_saved_body;
        }
        // 0x1f covers every bit. For example, dirtyFlags 0x4 from onEmptyChanged enters here, but
        // only the 0x1c branch runs.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 = adapter change (0x1) | view model (0x8) | full invalidation (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        } else {
                            viewModelAdapter = null;
                        }
                        // Moves slot 0's watch to the current adapter observable. With a null view
                        // model, null is passed and the recycler later receives a null adapter.
                        updateRegistration(0, viewModelAdapter);


                            if (viewModelAdapter != null) {
                                // read viewModel.adapter.get()
                                viewModelAdapterGetValue = viewModelAdapter.get();
                            }
                }
                // 0x1a = icon state change (0x2) | 0x8 | 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.stateView
                            viewModelStateView = viewModel.getStateView();
                        } else {
                            viewModelStateView = null;
                        }
                        updateRegistration(1, viewModelStateView);


                            if (viewModelStateView != null) {
                                // read viewModel.stateView.get()
                                viewModelStateViewGetValue = viewModelStateView.get();
                            }
                }
                // 0x1c = empty flag change (0x4) | 0x8 | 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.empty
                            viewModelEmpty = viewModel.isEmpty();
                        } else {
                            viewModelEmpty = null;
                        }
                        updateRegistration(2, viewModelEmpty);


                            if (viewModelEmpty != null) {
                                // read viewModel.empty.get()
                                viewModelEmptyGet = viewModelEmpty.get();
                            }
                            else {
                                // A missing observable counts as not empty, so the state view ends
                                // up GONE.
                                viewModelEmptyGet = false;
                            }

                                if ((dirtyFlags & 0x1cL) != 0) {
                                    if (viewModelEmptyGet) {
                                            dirtyFlags |= 0x40L;
                                    }
                                    else {
                                            dirtyFlags |= 0x20L;
                                    }
                                }
                        // For example, empty true shows the state view as VISIBLE, and false makes
                        // it GONE.
                        if (viewModelEmptyGet) {
                                viewModelEmptyCaseInt = View.VISIBLE;
                        } else {
                                viewModelEmptyCaseInt = View.GONE;
                        }

                }

        }
        // Runs for 0x1, 0x8 or 0x10, so a change of the empty flag alone (0x4) leaves the adapter
        // untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            RecyclerViewBindings.bindTestableAdapter(this.mboundView1, viewModelAdapterGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Uses only constants and the two fixed listeners, so it runs once per full
            // invalidation. mCallback4 ends in onRemoveItem and mCallback5 in onMovingChanged.
            RecyclerViewBindings.bindSwipeCallback(this.mboundView1, true, true, null, this.mCallback4, null, this.mCallback5, true);
            RecyclerViewBindings.setBindingScrollToPosition(this.mboundView1, null, false);
            this.mboundView2.setDescription(Integer.valueOf(stateViewDescriptionStringIdFromStringResourceIds));
            this.mboundView2.setTitle(stateViewTitleStringIdFromStringResourceIds);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(viewModelEmptyCaseInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when the view model or its state observable is missing.
            this.mboundView2.setState(viewModelStateViewGetValue);
        }
    }

    @Override
    public final void onObjectChanged(int sourceId, int position, Object item) {

        // The local copy keeps the null check and the call on one object. Events that arrive with
        // no view model are ignored.
        FavoritesView viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.onRemoveItem(position, item);
        }
    }

    @Override
    public final void onCheckedChange(int sourceId, boolean checked) {

        FavoritesView viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.onMovingChanged(checked);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone passes every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onItemsChanged(ObservableFieldKt<DataAdapter<DestinationItemWrapper>> adapter, int fieldId) {
        // Only a whole-object change (BR2._all) marks the adapter dirty. Other field ids return
        // false, so no rebind is requested.
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyChanged(ObservableBoolean empty, int fieldId) {
        // Same rule as onItemsChanged, but for the empty flag in bit 0x4.
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(ObservableFieldKt<OAStateView.IconState> stateView, int fieldId) {
        // Same rule, for the icon state in bit 0x2.
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
