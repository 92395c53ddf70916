/*
 * Binds the dealer list layout to a SelectSelriVexState. The dealers field feeds the recycler
 * adapter, the loading field shows or hides the state view, and the static strings and click
 * listener are applied once on the initial pass. Setters and observable callbacks only set bits in
 * mDirtyFlags; executeBindings snapshots and clears them and updates the views whose masks match.
 * A tap on the list container reaches handleClick through ClickListener and calls onBackPressed on
 * the current view model.
 */
package oneapp.app.databinding;

import bravarel.SearchDealerResultItemWrapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.RecyclerViewBindings;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import app.result.DataAdapter;

import oneapp.app.ui.selrivex.select.SelectSelriVexState;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class SelectSelriVexListBindingImpl extends SelectSelriVexListBinding implements ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayoutCompat headerContainer;
    @NonNull
    private final LinearLayoutCompat listContainer;
    @NonNull
    private final OATextView locationText;
    @NonNull
    private final UniversalRecycler dealerList;
    @NonNull
    private final OAStateView stateView;
    @Nullable
    private final View.OnClickListener clickCallback;

    public SelectSelriVexListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are captured by tag; the constructor below reserves two observable slots, 0
        // for dealers and 1 for loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectSelriVexListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.headerContainer = (LinearLayoutCompat) bindings[0];
        this.headerContainer.setTag(null);
        this.listContainer = (LinearLayoutCompat) bindings[1];
        this.listContainer.setTag(null);
        this.locationText = (OATextView) bindings[2];
        this.locationText.setTag(null);
        this.dealerList = (UniversalRecycler) bindings[3];
        this.dealerList.setTag(null);
        this.stateView = (OAStateView) bindings[4];
        this.stateView.setTag(null);
        setRootTag(root);
        // 1 is the only callback id; handleClick does not look at it.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit and falls inside every mask checked in executeBindings
                // (0x8, 0xd, 0xe, 0xf), so a full invalidation refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only local bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel notifies is accepted; any other id returns false.
        if (66 == variableId) {
            setViewModel((SelectSelriVexState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectSelriVexState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the dealers mask 0xd and the loading mask 0xe, so a new view
            // model re-reads both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its bit only when fieldId is 0, a change of the whole value.
        switch (localFieldId) {
            case 0 :
                return onDealersChanged((ObservableFieldKt<DataAdapter<SearchDealerResultItemWrapper>>) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableFieldKt<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onDealersChanged(ObservableFieldKt<DataAdapter<SearchDealerResultItemWrapper>> Dealers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableFieldKt<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        SelectSelriVexState viewModel = this.viewModel;
        int currentLocationText;
        int noDealersDescription;
        int noDealersTitle;
        // The string resources are resolved only on the initial pass, because they are applied
        // only then.
        if ((dirtyFlags & 0x8L) != 0) {
            currentLocationText = StringResourceIds.prefdealer_current_location;
            noDealersDescription = StringResourceIds.prefdealer_no_dealers_found_description;
            noDealersTitle = StringResourceIds.prefdealer_no_dealers_found_title;
        } else {
            currentLocationText = 0;
            noDealersDescription = 0;
            noDealersTitle = 0;
        }
        DataAdapter<SearchDealerResultItemWrapper> dealersGet;
        int stateVisibility;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means initial, viewModel or dealers change; a null view model or field gives a
            // null adapter, which is still passed to the recycler binding.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableFieldKt<DataAdapter<SearchDealerResultItemWrapper>> dealers;
                if (viewModel != null) {
                    dealers = viewModel.getDealers();
                } else {
                    dealers = null;
                }
                // Re-registering slot 0 follows the current view model's field and drops the old
                // observation.
                updateRegistration(0, dealers);
                if (dealers != null) {
                    dealersGet = dealers.get();
                } else {
                    dealersGet = null;
                }
            } else {
                dealersGet = null;
            }
            long loadingFlags = dirtyFlags & 0xeL;
            if (loadingFlags != 0) {
                // 0xe means initial, viewModel or loading change.
                ObservableFieldKt<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(1, loading);
                boolean isLoading;
                if (loading != null) {
                    // safeUnbox maps a null Boolean to false.
                    isLoading = ViewDataBinding.safeUnbox(loading.get());
                } else {
                    isLoading = false;
                }
                if (loadingFlags != 0) {
                    dirtyFlags |= isLoading ? 0x20L : 0x10L;
                }
                // The state view is VISIBLE only while loading holds true; false, a null field or
                // a null view model give GONE.
                if (!isLoading) {
                    stateVisibility = View.GONE;
                } else {
                    stateVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied, because the 0xe check below fails whenever this branch
                // runs.
                stateVisibility = 0;
            }
        } else {
            dealersGet = null;
            stateVisibility = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // These views are set once; later passes without bit 0x8 leave them as they are.
            this.listContainer.setOnClickListener(clickCallback);
            TextBindingAdapters.setTextViewText(this.locationText, currentLocationText);
            // The description is boxed to Integer, while the title takes the plain int.
            this.stateView.setDescription(Integer.valueOf(noDealersDescription));
            this.stateView.setState(OAStateView.IconState.NO_RESULT);
            this.stateView.setTitle(noDealersTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewBindings.bindTestableAdapter(this.dealerList, dealersGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.stateView.setVisibility(stateVisibility);
        }
    }
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // Read once into a local so the null check and the call use the same reference; a null
        // view model makes the tap do nothing.
        SelectSelriVexState viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealers
        flag 1 (0x2L): loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): loading false
        flag 5 (0x20L): loading true
    flag mapping end*/
}
