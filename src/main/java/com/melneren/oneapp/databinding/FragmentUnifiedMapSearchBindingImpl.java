/*
 * Binds a search screen (a search field, a recycler list, a small spinner and an included toolbar)
 * to a UnifiedMapSearchHost view model. Setting the view model, or a change in one of its
 * observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, re-reads and re-registers only the fields whose bits are set, and pushes
 * the values to the views. Bit 0x100 means full invalidation, 0x80 a new view model, and 0x1 to
 * 0x40 the observed slots. Item clicks from the list come back through onObjectChanged and go to
 * the view model, while the toolbar binding is invalidated, given the lifecycle owner and executed
 * alongside this one.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.result.DataAdapter;
import app.result.ItemActionListener;

import app.binding2.RecyclerViewBindings;
import app.binding2.SearchFieldBindings;

import listeners.ObjectIndexListener;

import app.chips.ChipModel;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchHost;

import app.res.LayoutIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.input.OASearchField;
import oneapp.design.widgets.progress.OASmallSpinner;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import resources.BR;

import app.resources3.StringResourceIds;

import app.ui.items.UnifiedMapSearchItemWrapper;

/**
 * Implements the index callback so that the ObjectIndexListener built in the constructor with id 1
 * can hand list item events back to this binding.
 */
public class FragmentUnifiedMapSearchBindingImpl extends FragmentUnifiedMapSearchBinding implements ObjectIndexListener.IndexedObjectCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final OASearchField mboundView1;
    @NonNull
    private final UniversalRecycler mboundView2;
    @NonNull
    private final OASmallSpinner mboundView3;
    @Nullable
    private final ItemActionListener mCallback2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
        // Five bound slots in all; the root view at index 0 includes the oa_toolbar layout, whose
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"oa_toolbar"}, new int[]{4}, new int[]{LayoutIds.oa_toolbar});
    }

    public FragmentUnifiedMapSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-slot array: slots 0 to 3 hold the root,
        // search field, recycler and spinner, and slot 4 holds the included toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUnifiedMapSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable slots, one for each case 0 to 6 in onFieldChange; slot 3 is the
        // toolbar binding itself.
        super(bindingComponent, root, 7
                , (OaToolbarBinding) bindings[4]
        );
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (OASearchField) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UniversalRecycler) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OASmallSpinner) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ObjectIndexListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x100 is included in every mask that executeBindings tests, so a full
                // invalidation refreshes every view; it is also the only bit that runs the
                // one-time hint and swipe setup.
                mDirtyFlags = 0x100L;
        }
        // The toolbar is invalidated as well, so it rebinds when executeBindingsOn runs at the end
        // of the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings also count as pending while the toolbar still has work, even when this
        // binding's own bits are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((UnifiedMapSearchHost) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UnifiedMapSearchHost ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask in executeBindings includes 0x80, so a new view model makes all
            // fields be re-read and re-registered against it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each handler here sets its bit only when fieldId is BR._all, meaning the whole observable
     * value changed; any other id returns false, and then no rebind is requested for that change.
     */
    private boolean onChangeViewModelResultCount(ObservableFieldKt<Integer> ViewModelResultCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyResults(ObservableFieldKt<Boolean> ViewModelIsEmptyResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResults(ObservableFieldKt<ChipModel> ViewModelResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is cleared by the next executeBindings but tested by none of its masks; the toolbar
     * refreshes through executeBindingsOn instead.
     */
    private boolean onChangeToolbar1(OaToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableFieldKt<DataAdapter<UnifiedMapSearchItemWrapper>> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(ObservableFieldKt<String> ViewModelQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableFieldKt<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, which
        // tells which observable reported the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultCount((ObservableFieldKt<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyResults((ObservableFieldKt<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelResults((ObservableFieldKt<ChipModel>) object, fieldId);
            case 3 :
                return onChangeToolbar1((OaToolbarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelItems((ObservableFieldKt<DataAdapter<UnifiedMapSearchItemWrapper>>) object, fieldId);
            case 5 :
                return onChangeViewModelQuery((ObservableFieldKt<String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((ObservableFieldKt<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onObjectChanged(int id, int idx, Object item) {
        // localize variables for thread safety
        UnifiedMapSearchHost viewModel = mViewModel;
        // With no view model set, the click is dropped.
        if (viewModel != null) {
            // Forwards the clicked index and item unchanged.
            viewModel.onItemClick(idx, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means that changes arriving during this
            // pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnifiedMapSearchHost viewModel = mViewModel;
        Integer viewModelResultCountGet;
        boolean viewModelIsEmptyResultsGet;
        ChipModel viewModelResultsGet;
        DataAdapter<UnifiedMapSearchItemWrapper> viewModelItemsGet;
        String viewModelQueryGet;
        OASearchField.SearchFieldCallback viewModelSearchField;
        int recyclerVisibility;
        int spinnerVisibility;

        // 0x1f7 covers every field bit except the toolbar's 0x8, plus 0x80 and 0x100; if none of
        // them is set, every value falls back to a default in the else branch.
        if ((dirtyFlags & 0x1f7L) != 0) {
            // Each inner mask is one field bit combined with 0x180; for example, 0x181 fires for a
            // change in slot 0, a new view model or a full invalidation.
            if ((dirtyFlags & 0x181L) != 0) {
                // The selected-position observable is watched in slot 0, and its value is later
                // passed to the recycler's scroll-to-position binding.
                ObservableFieldKt<Integer> viewModelResultCount = viewModel != null ? viewModel.getSelectedPosition() : null;
                // updateRegistration moves the slot-0 listener onto this observable, and a null
                // observable removes the previous registration.
                updateRegistration(0, viewModelResultCount);
                viewModelResultCountGet = viewModelResultCount != null ? viewModelResultCount.get() : null;
            } else {
                viewModelResultCountGet = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableFieldKt<Boolean> viewModelIsEmptyResults = viewModel != null ? viewModel.isEmptyResults() : null;
                updateRegistration(1, viewModelIsEmptyResults);
                // safeUnbox turns a missing value into false, so the keyboard is not requested
                // when the view model is absent.
                viewModelIsEmptyResultsGet = ViewDataBinding.safeUnbox(viewModelIsEmptyResults != null ? viewModelIsEmptyResults.get() : null);
            } else {
                viewModelIsEmptyResultsGet = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableFieldKt<ChipModel> viewModelResults = viewModel != null ? viewModel.getResults() : null;
                updateRegistration(2, viewModelResults);
                viewModelResultsGet = viewModelResults != null ? viewModelResults.get() : null;
            } else {
                viewModelResultsGet = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableFieldKt<DataAdapter<UnifiedMapSearchItemWrapper>> viewModelItems = viewModel != null ? viewModel.getItems() : null;
                updateRegistration(4, viewModelItems);
                viewModelItemsGet = viewModelItems != null ? viewModelItems.get() : null;
            } else {
                viewModelItemsGet = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableFieldKt<String> viewModelQuery = viewModel != null ? viewModel.getQuery() : null;
                updateRegistration(5, viewModelQuery);
                viewModelQueryGet = viewModelQuery != null ? viewModelQuery.get() : null;
            } else {
                viewModelQueryGet = null;
            }
            // The search field callback is not observable, so it is fetched again only for a new
            // view model or a full invalidation.
            viewModelSearchField = (dirtyFlags & 0x180L) != 0 && viewModel != null ? viewModel.getSearchField() : null;
            // 0x1c0 is the loading bit 0x40 combined with 0x180.
            long loadingFlags = dirtyFlags & 0x1c0L;
            if (loadingFlags != 0) {
                ObservableFieldKt<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
                updateRegistration(6, viewModelIsLoading);
                boolean viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= viewModelIsLoadingGet ? 0x400L : 0x200L;
                }
                // the list is hidden and the spinner shown while loading
                recyclerVisibility = View.GONE;
                // Example: when loading is true, the spinner is VISIBLE and the recycler stays
                // GONE; when it is false, the spinner is GONE and the recycler becomes VISIBLE
                // below.
                spinnerVisibility = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
                boolean notLoading = !viewModelIsLoadingGet;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    dirtyFlags |= notLoading ? 0x1000L : 0x800L;
                }
                if (notLoading) {
                    recyclerVisibility = View.VISIBLE;
                }
            } else {
                // These zeros never reach the views, because visibility is applied only under the
                // same 0x1c0 mask.
                recyclerVisibility = 0;
                spinnerVisibility = 0;
            }
        } else {
            recyclerVisibility = 0;
            spinnerVisibility = 0;
            viewModelIsEmptyResultsGet = false;
            viewModelResultCountGet = null;
            viewModelItemsGet = null;
            viewModelQueryGet = null;
            viewModelResultsGet = null;
            viewModelSearchField = null;
        }
        // Bit 0x100 comes only from invalidateAll, so the hint, the cleanability setting and the
        // swipe wiring are applied on a full invalidation and not on field changes.
        long initialFlags = dirtyFlags & 0x100L;
        int hintRes = initialFlags != 0 ? StringResourceIds.general_search : 0;
        if (initialFlags != 0) {
            this.mboundView1.setHint(hintRes);
            this.mboundView1.setCleanabilityOfCategory(false);
            UniversalRecycler recycler = this.mboundView2;
            Boolean enabled = Boolean.TRUE;
            // mCallback2 wraps this binding, so item actions from the recycler end up in
            // onObjectChanged.
            RecyclerViewBindings.bindSwipeCallback(recycler, enabled, enabled, null, mCallback2, null, null, enabled);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView1.setCallback(viewModelSearchField);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mboundView1.setText(viewModelQueryGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The keyboard is shown when the empty-results flag is true.
            this.mboundView1.showKeyboard(viewModelIsEmptyResultsGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The current chip model is rendered as the category chip inside the search field.
            SearchFieldBindings.bindCategoryChip(this.mboundView1, viewModelResultsGet, true);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.mboundView2.setVisibility(recyclerVisibility);
            this.mboundView3.setVisibility(spinnerVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // A new adapter value is bound whenever the items slot, the view model or a full
            // invalidation is dirty.
            RecyclerViewBindings.bindTestableAdapter(this.mboundView2, viewModelItemsGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            RecyclerViewBindings.setBindingScrollToPosition(this.mboundView2, viewModelResultCountGet, false);
        }
        // Runs the toolbar's own pending bindings last in each pass.
        executeBindingsOn(toolbarBinding);
    }
}
