/*
 * Keeps a pull-to-refresh list in step with a BrileLixActions model. Setting the model, or a
 * change in either observed field, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits, reads only the values they require, and pushes the
 * results to the SwipeRefreshLayout and the recycler. The two observed fields are the errors
 * adapter as local field 0 and the loading flag as local field 1, which is why the super call
 * passes a local field count of 2.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.RecyclerViewBindings;

import app.result.DataAdapter;

import brilelix.BrileLixItemWrapper;

import oneapp.app.ui.brilelix.ui.base.BrileLixActions;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds BrileLixActions: errors() feeds the recycler, isLoading drives the refresh spinner, and
 * pull-to-refresh calls refresh(). Dirty bits: 0x1 errors, 0x2 loading, 0x4 viewModel, 0x8 full
 * invalidation.
 */
public class FragmentBrileLixBindingImpl extends FragmentBrileLixBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnRefreshListenerImpl mViewModelRefreshAndroidSupportV4WidgetSwipeRefreshLayoutOnRefreshListener;

    public FragmentBrileLixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated root. Slot 0 becomes refreshLayout
        // and slot 1 becomes statusRecycler, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBrileLixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (SwipeRefreshLayout) bindings[0]
            , (UniversalRecycler) bindings[1]
            );
        this.refreshLayout.setTag(null);
        this.statusRecycler.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here replaces the all-ones starting value of mDirtyFlags with the
        // single full-invalidation bit, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough, because 0x8 is part of every mask that
                // executeBindings tests, so any narrower pending bits are covered.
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
        // Variable id 66 is the only one this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (66 == variableId) {
            setViewModel((BrileLixActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrileLixActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone reaches every view branch, since 0xd, 0xc and 0xe all include it, so a
            // new model re-reads errors, refresh and loading.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSchedulesChanged((ObservableFieldKt<DataAdapter<BrileLixItemWrapper>>) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableFieldKt<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSchedulesChanged(ObservableFieldKt<DataAdapter<BrileLixItemWrapper>> Schedules, int fieldId) {
        // Only fieldId 0 notifications mark the binding dirty. Other property ids on the same
        // observable are ignored and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onLoadingChanged(ObservableFieldKt<Boolean> Loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A change that arrives while views
            // are being updated therefore sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetViewModelLoadingGetBoolean0 = false;
        DataAdapter<BrileLixItemWrapper> viewModelErrorsGet = null;
        BrileLixActions viewModel = this.viewModel;
        ObservableFieldKt<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGet = null;
        ObservableFieldKt<DataAdapter<BrileLixItemWrapper>> viewModelErrors = null;
        OnRefreshListenerImpl viewModelRefreshAndroidSupportV4WidgetSwipeRefreshLayoutOnRefreshListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errors
                        viewModelErrors = viewModel.errors();
                    }
                // Registering under local field 0 routes later changes of the errors field back
                // through onFieldChange. With no model, the null registration ends observation of
                // any earlier field.
                updateRegistration(0, viewModelErrors);


                    if (viewModelErrors != null) {
                        // read viewModel.errors.get()
                        viewModelErrorsGet = viewModelErrors.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    // A single OnRefreshListenerImpl is created on first use and reused. setValue
                    // points it at the current model, and for a null model the listener variable
                    // stays null, so the refresh layout is given no listener.
                    if (viewModel != null) {
                        // read viewModel.refresh
                        viewModelRefreshAndroidSupportV4WidgetSwipeRefreshLayoutOnRefreshListener = (((mViewModelRefreshAndroidSupportV4WidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mViewModelRefreshAndroidSupportV4WidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()) : mViewModelRefreshAndroidSupportV4WidgetSwipeRefreshLayoutOnRefreshListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelLoading = viewModel.isLoading();
                    }
                updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                    // read viewModel.isLoading.get(), null counts as false
                    viewModelLoadingGetViewModelLoadingGetBoolean0 = ViewDataBinding.safeUnbox(viewModelLoadingGet);
            }
        }
        // For example, a loading change alone leaves dirtyFlags at 0x2. That passes the 0xe test
        // below but fails 0xc and 0xd, so only setRefreshing runs and the listener and adapter
        // stay as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            this.refreshLayout.setOnRefreshListener(viewModelRefreshAndroidSupportV4WidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoadingGetViewModelLoadingGetBoolean0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewBindings.bindTestableAdapter(this.statusRecycler, viewModelErrorsGet);
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener{
        private BrileLixActions value;
        public OnRefreshListenerImpl setValue(BrileLixActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // While this instance is installed, its value is non-null, because a null model leads
            // to a null listener being set instead of this object.
            this.value.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
