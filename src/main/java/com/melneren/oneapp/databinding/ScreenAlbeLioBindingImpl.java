/*
 * Binds a destinations search screen to a DestinationsViewContract and forwards a
 * DestinationsNavigator to the included overview list binding. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, re-reads only the view-model fields whose bits are set, re-registers listeners on them in
 * slots 0 to 7, and pushes the values into the search field, its container, the recycler and the
 * overview list. Clicks on the search container reach onClick through a ClickHandler, and focus
 * changes on the search field go through the reusable FocusListener.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding2.RecyclerViewBindings;

import callback.ClickHandler;

import com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator;
import com.melneren.oneapp.ui.destinations.destination.DestinationsViewContract;

import app.destinations.items.AlbeLioItemWrapper;

import oneapp.design.widgets.input.OASearchField;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.resources.BR2;
import app.resources.LayoutIds;

import app.result.DataAdapter;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class ScreenAlbeLioBindingImpl extends ScreenAlbeLioBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots are mapped from the layout; the view at index 4 includes a layout
        // whose binding is placed at index 6, which the constructor casts to
        // AlbeLioOverviewListBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, 
            new String[] {"my_destinations_overview_list"},
            new int[] {6},
            new int[] { LayoutIds.my_destinations_overview_list});
        sViewsWithIds = null;
    }
    @NonNull
    private final oneapp.design.widgets.input.OASearchField searchField;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat searchContainer;
    @NonNull
    private final oneapp.design.widgets.text.OATextView titleText;
    @NonNull
    private final android.widget.FrameLayout contentContainer;
    @NonNull
    private final oneapp.design.widgets.universalrecycler.UniversalRecycler destinationsList;
    private ScreenAlbeLioBindingImpl.FocusListener focusListener;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Maps the root's views into a 7-entry array and hands it to the private constructor, which
     * pulls each view out by index.
     */
    public ScreenAlbeLioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScreenAlbeLioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 gives the observable slots 0 through 7 that onFieldChange
        // switches on; index 6 holds the included overview list binding and index 0 the
        // destinations container.
        super(bindingComponent, root, 8
            , (com.melneren.oneapp.databinding.AlbeLioOverviewListBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.searchField = (oneapp.design.widgets.input.OASearchField) bindings[1];
        // Clearing the tag removes the layout's binding tag now that the view has been mapped; the
        // same is done for each bound view below.
        this.searchField.setTag(null);
        this.searchContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.searchContainer.setTag(null);
        this.titleText = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.titleText.setTag(null);
        this.contentContainer = (android.widget.FrameLayout) bindings[4];
        this.contentContainer.setTag(null);
        this.destinationsList = (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[5];
        this.destinationsList.setTag(null);
        // Makes this binding the container of the included list binding, so a rebind request from
        // the child is routed through this binding.
        setContainedBinding(this.overviewList);
        this.destinationsContainer.setTag(null);
        setRootTag(root);
        // Every click on this listener calls onClick with source id 1.
        this.clickListener = new ClickHandler(this, 1);
        // Sets the initial dirty bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overviewList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every mask tested in executeBindings, so this one bit
                // forces all views to be rebound; it also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        // The child is invalidated separately because its own flags are not part of mDirtyFlags.
        overviewList.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included list binding observes the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.overviewList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.destinationsViewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.destinations.destination.DestinationsViewContract) variable);
        }
        else if (BR2.viewModel == variableId) {
            setDestinationState((com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.destinations.destination.DestinationsViewContract ViewModel) {
        // Bit 0x100 is included in the masks of all eight view-model blocks in executeBindings, so
        // a new view model makes every one of its fields be read and re-registered.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR2.destinationsViewModel);
        super.requestRebind();
    }
    @Override
    public void setDestinationState(@Nullable com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator DestinationState) {
        // Bit 0x200 only takes effect through the mask 0x600, which passes the navigator to the
        // included list binding.
        this.destinationState = DestinationState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onSearchActiveChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onDestinationCountChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
            case 3 :
                return onOverviewListChanged((com.melneren.oneapp.databinding.AlbeLioOverviewListBinding) object, fieldId);
            case 4 :
                return onSearchEnabledChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onItemsChanged((oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<AlbeLioItemWrapper>>) object, fieldId);
            case 6 :
                return onSearchVisibleChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onHeaderVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onListVisibleChanged(androidx.databinding.ObservableBoolean ViewModelLoadingVisible, int fieldId) {
        // Like every handler below, only a whole-object change (BR2._all) sets this slot's bit,
        // which is 1 shifted left by the slot number, e.g. slot 5 sets 0x20; any other property id
        // returns false and changes nothing.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchActiveChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> ViewModelSearchField, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDestinationCountChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onOverviewListChanged(com.melneren.oneapp.databinding.AlbeLioOverviewListBinding OverviewList, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered in slot 4, for albeLioVisible.
     */
    private boolean onSearchEnabledChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> ViewModelSearchEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<AlbeLioItemWrapper>> ViewModelRecentList, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchVisibleChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> ViewModelAlbeLioVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderVisibleChanged(androidx.databinding.ObservableBoolean ViewModelHeaderVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked; the only listener created passes 1, so any click on the search
        // container calls onClear when a view model is set and does nothing when it is null.
        boolean viewModelJavaLangObjectNull = false;
        DestinationsViewContract viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClear();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes that arrive while views are
            // being bound set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DestinationsViewContract viewModel = this.viewModel;
        DestinationsNavigator destinationState = this.destinationState;
        int stringResourceIdsPrefdealerCurrentLocationCode = 0;
        int stringResourceIdsAlbelioSearchDestinationsCode = 0;
        // The string resource ids are only loaded on a full invalidate, because only the 0x400
        // block below uses them.
        if ((dirtyFlags & 0x400L) != 0) {
            stringResourceIdsPrefdealerCurrentLocationCode = StringResourceIds.prefdealer_current_location;
            stringResourceIdsAlbelioSearchDestinationsCode = StringResourceIds.albelio_search_destinations;
        }
        OASearchField.SearchFieldCallback viewModelSearchField = null;
        ScreenAlbeLioBindingImpl.FocusListener viewModelFocusListener = null;
        int viewModelLoadingVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelGeneralVisibleUnboxed = false;
        Integer viewModelSelectedIndexValue = null;
        boolean viewModelAlbeLioVisibleUnboxed = false;
        DataAdapter<AlbeLioItemWrapper> viewModelRecentListValue = null;
        boolean viewModelSearchHistoryVisibleUnboxed = false;
        int viewModelHeaderVisibleViewVISIBLEViewGONE = 0;

        // 0x5f7 is the union of every view-model mask below, so no view-model field is read unless
        // one of their bits is set; for example a change to loadingVisible alone gives flags 0x1,
        // which passes here but then matches only the 0x501 block.
        if ((dirtyFlags & 0x5f7L) != 0) {
            if ((dirtyFlags & 0x500L) != 0) {
                if (viewModel != null) {
                    // The listener is created once and reused, with withViewModel only swapping
                    // the view model it forwards to; if viewModel is null both locals stay null,
                    // so the search field loses its callback and focus listener.
                    if (this.focusListener == null) {
                        this.focusListener = new ScreenAlbeLioBindingImpl.FocusListener();
                    }
                    viewModelFocusListener = this.focusListener.withViewModel(viewModel);
                    viewModelSearchField = viewModel.getSearchField();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                ObservableBoolean viewModelLoadingVisible = null;
                if (viewModel != null) {
                    viewModelLoadingVisible = viewModel.getLoadingVisible();
                }
                // updateRegistration moves the slot-0 listener to the current observable, or
                // removes it when that is null, so an old view model no longer triggers rebinds.
                updateRegistration(0, viewModelLoadingVisible);
                boolean viewModelLoadingVisibleGet = false;
                if (viewModelLoadingVisible != null) {
                    viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
                }
                if ((dirtyFlags & 0x501L) != 0) {
                    dirtyFlags |= viewModelLoadingVisibleGet ? 0x1000L : 0x800L;
                }
                // The loading flag drives the search container's visibility: true shows it, while
                // false or an absent observable hides it with GONE.
                viewModelLoadingVisibleViewVISIBLEViewGONE = viewModelLoadingVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                ObservableFieldKt<Boolean> viewModelGeneralVisible = null;
                if (viewModel != null) {
                    viewModelGeneralVisible = viewModel.getGeneralVisible();
                }
                updateRegistration(1, viewModelGeneralVisible);
                // safeUnbox turns a null Boolean, including one from an absent field, into false.
                viewModelGeneralVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelGeneralVisible != null ? viewModelGeneralVisible.get() : null);
            }
            if ((dirtyFlags & 0x504L) != 0) {
                ObservableFieldKt<Integer> viewModelSelectedIndex = null;
                if (viewModel != null) {
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                }
                updateRegistration(2, viewModelSelectedIndex);
                if (viewModelSelectedIndex != null) {
                    // The value may stay null; it is passed on as is to the scroll binding below.
                    viewModelSelectedIndexValue = viewModelSelectedIndex.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                ObservableFieldKt<Boolean> viewModelAlbeLioVisible = null;
                if (viewModel != null) {
                    viewModelAlbeLioVisible = viewModel.getAlbeLioVisible();
                }
                updateRegistration(4, viewModelAlbeLioVisible);
                viewModelAlbeLioVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelAlbeLioVisible != null ? viewModelAlbeLioVisible.get() : null);
            }
            if ((dirtyFlags & 0x520L) != 0) {
                ObservableFieldKt<DataAdapter<AlbeLioItemWrapper>> viewModelRecentList = null;
                if (viewModel != null) {
                    viewModelRecentList = viewModel.getRecentList();
                }
                updateRegistration(5, viewModelRecentList);
                if (viewModelRecentList != null) {
                    viewModelRecentListValue = viewModelRecentList.get();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                ObservableFieldKt<Boolean> viewModelSearchHistoryVisible = null;
                if (viewModel != null) {
                    viewModelSearchHistoryVisible = viewModel.getSearchHistoryVisible();
                }
                updateRegistration(6, viewModelSearchHistoryVisible);
                viewModelSearchHistoryVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelSearchHistoryVisible != null ? viewModelSearchHistoryVisible.get() : null);
            }
            if ((dirtyFlags & 0x580L) != 0) {
                ObservableBoolean viewModelHeaderVisible = null;
                if (viewModel != null) {
                    // Slot 7 holds getSearchFocused, whose value decides whether the included
                    // overview list is shown.
                    viewModelHeaderVisible = viewModel.getSearchFocused();
                }
                updateRegistration(7, viewModelHeaderVisible);
                boolean viewModelHeaderVisibleGet = false;
                if (viewModelHeaderVisible != null) {
                    viewModelHeaderVisibleGet = viewModelHeaderVisible.get();
                }
                if ((dirtyFlags & 0x580L) != 0) {
                    dirtyFlags |= viewModelHeaderVisibleGet ? 0x4000L : 0x2000L;
                }
                viewModelHeaderVisibleViewVISIBLEViewGONE = viewModelHeaderVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x580L) != 0) {
            // Example: with the search field focused the 0x580 block read true, so the overview
            // list root is VISIBLE; otherwise it is GONE.
            this.overviewList.getRoot().setVisibility(viewModelHeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Runs when the navigator changes (0x200) or on a full invalidate (0x400); a null
            // navigator is passed through.
            this.overviewList.setViewModel(destinationState);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Hint, container click listener and title text are fixed values, set only on a full
            // invalidate.
            this.searchField.setHint(stringResourceIdsAlbelioSearchDestinationsCode);
            this.searchContainer.setOnClickListener(this.clickListener);
            TextBindingAdapters.setTextViewText(this.titleText, stringResourceIdsPrefdealerCurrentLocationCode);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.searchField.setCallback(viewModelSearchField);
            this.searchField.setOnFocusChangeListener(viewModelFocusListener);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // hideKeyboard receives albeLioVisible, showKeyboard receives
            // searchHistoryVisible, and clearText receives generalVisible. Each is false when its
            // field is absent.
            this.searchField.hideKeyboard(viewModelAlbeLioVisibleUnboxed);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            this.searchField.showKeyboard(viewModelSearchHistoryVisibleUnboxed);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            this.searchField.clearText(viewModelGeneralVisibleUnboxed);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.searchContainer.setVisibility(viewModelLoadingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // The list value is null when the view model or its field is absent; it is still
            // passed to the adapter binding.
            RecyclerViewBindings.bindTestableAdapter(this.destinationsList, viewModelRecentListValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            RecyclerViewBindings.setBindingScrollToPosition(this.destinationsList, viewModelSelectedIndexValue, false);
        }
        // Runs the included list binding's pending work after this binding's own views are set.
        executeBindingsOn(overviewList);
    }
    /**
     * Focus listener kept across rebinds; it holds the view model last given to withViewModel and
     * forwards every focus change to it.
     */
    public static class FocusListener implements android.view.View.OnFocusChangeListener{
        private com.melneren.oneapp.ui.destinations.destination.DestinationsViewContract viewModel;
        public FocusListener withViewModel(com.melneren.oneapp.ui.destinations.destination.DestinationsViewContract viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model so the result can go straight to
            // setOnFocusChangeListener to clear it; the field is overwritten either way.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View callbackArg_0, boolean callbackArg_1) {
            // Relies on withViewModel having received a non-null view model; in this binding the
            // listener is only installed in that case.
            viewModel.onFocusChange(callbackArg_0, callbackArg_1);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400; bits
     * 0 to 10 are set by handlers and setters, and bits 11 to 14 only in executeBindings' local
     * copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingVisible
        flag 1 (0x2L): viewModel.generalVisible
        flag 2 (0x4L): viewModel.selectedIndex
        flag 3 (0x8L): overviewList
        flag 4 (0x10L): viewModel.albeLioVisible
        flag 5 (0x20L): viewModel.recentList
        flag 6 (0x40L): viewModel.searchHistoryVisible
        flag 7 (0x80L): viewModel.headerVisible
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): destinationState
        flag 10 (0x400L): null
        flag 11 (0x800L), flag 12 (0x1000L): loadingVisible ? View.VISIBLE : View.GONE
        flag 13 (0x2000L), flag 14 (0x4000L): headerVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
