/*
 * Binds the charging history screen to a PrivorioWelviViaContract model. Setting the model,
 * invalidating, or a change in any of its seven observables sets a bit in dirtyFlags and requests
 * a rebind. executeBindings then re-reads and re-registers only the observables whose own bit, or
 * the model or full-invalidation bit, is set, and applies visibility, spinner data, decoration and
 * adapters to the views. Two included layouts, an empty placeholder and a retry error view, are
 * invalidated, given the lifecycle owner and flushed along with this binding, and the retry view's
 * action calls back into run.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.databinding.LayoutRetryErrorBinding;

import app.result.AdapterMarker;
import app.result.ActionRegistry;
import app.result.PagingAdapter;
import app.binding2.RecyclerViewBindings;
import resources.LayoutIds;

import welviVia.WelviViaItemWrapper;

import oneapp.chargehistory.MonthSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import listeners.IndexedCallback;

import oneapp.app.AppLayouts;
import oneapp.design.widgets.dropdown.OAMiniSpinner;
import oneapp.design.widgets.dropdown.SpinnerData;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.app.ui.privorio.welvivia.PrivorioWelviViaContract;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Data-binding implementation for the privorio charging history screen. Bits 0x1 to 0x40 of
 * dirtyFlags match observable slots 0 to 6, 0x80 marks a new view model and 0x100 a full
 * invalidation. Higher bits are only ever set on the local copy inside executeBindings.
 */
public class FragmentPrivorioWelviViaBindingImpl extends FragmentPrivorioWelviViaBinding implements IndexedCallback.IndexAction {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray noViewIds;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @Nullable
    private final LayoutWelviViaEmptyBinding emptyBinding;
    @Nullable
    private final LayoutRetryErrorBinding retryErrorBinding;
    @NonNull
    private final OAMiniSpinner spinner;
    @Nullable
    private final Function0 retryAction;
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x100.
     */
    private long dirtyFlags = -1;


    static {
        // There are six view slots: 0 root FrameLayout, 1 CoordinatorLayout, 2 spinner, 3
        // recycler, 4 empty layout and 5 retry layout. Each setIncludes call names the parent
        // slot, so the retry layout sits under slot 0 and the empty layout under slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"layout_retry_error"}, new int[]{5}, new int[]{LayoutIds.layout_retry_error});
        includedLayouts.setIncludes(1, new String[]{"layout_charging_history_empty"}, new int[]{4}, new int[]{AppLayouts.layout_charging_history_empty});
        noViewIds = null;
    }


    public FragmentPrivorioWelviViaBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, noViewIds));
    }

    private FragmentPrivorioWelviViaBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                                      final Object[] bindings) {
        // 7 reserves observable slots 0 to 6, one for each field registered in executeBindings.
        // The recycler at slot 3 is stored by the parent class.
        super(bindingComponent, root, 7, (UniversalRecycler) bindings[3]);
        this.frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        // The included bindings arrive already built in slots 4 and 5; these casts depend on the
        // includes declared in the static block.
        retryErrorBinding = (LayoutRetryErrorBinding) bindings[5];
        setContainedBinding(retryErrorBinding);
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        emptyBinding = (LayoutWelviViaEmptyBinding) bindings[4];
        setContainedBinding(this.emptyBinding);
        spinner = (OAMiniSpinner) bindings[2];
        spinner.setTag(null);
        recycler.setTag(null);

        setRootTag(root);
        // Wraps this binding as the IndexAction with index 1. run ignores the index, and this is
        // the only callback created.
        retryAction = new IndexedCallback(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in either included binding, so a change that dirtied only a
        // child still counts.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (retryErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256;
        }
        // The children are invalidated too, so a full rebind refreshes their views as well as this
        // binding's.
        emptyBinding.invalidateAll();
        retryErrorBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 66 is accepted, matching the id setViewModel announces; other ids return false.
        if (66 == variableId) {
            setViewModel((PrivorioWelviViaContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(@Nullable final PrivorioWelviViaContract viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings observe lifecycle-aware data with the same owner as
        // this binding.
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        retryErrorBinding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings: 0 loading, 1
        // loading adapter, 2 empty, 3 error state, 4 adapter, 5 filters, 6 item decoration.
        switch (localFieldId) {
            case 0 -> {
                return onLoadingFlagChange((ObservableBoolean) object, fieldId);
            }
            case 1 -> {
                return onListFieldChange((ObservableFieldKt) object, fieldId);
            }
            case 2 -> {
                return onEmptyFlagChange((ObservableBoolean) object, fieldId);
            }
            case 3 -> {
                return onChargingFlagChange((ObservableBoolean) object, fieldId);
            }
            case 4 -> {
                return onResultsFieldChange((ObservableFieldKt) object, fieldId);
            }
            case 5 -> {
                return onFiltersFieldChange((ObservableFieldKt) object, fieldId);
            }
            case 6 -> {
                return onSelectedItemChange((ObservableField) object, fieldId);
            }
        }
        return false;
    }


    private boolean onLoadingFlagChange(final ObservableBoolean object, final int fieldId) {
        // Field id 0 is the whole-value change that an observable's set call reports. The same
        // test guards every handler below, and any other id returns false without requesting a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }


    private boolean onListFieldChange(final ObservableFieldKt<ActionRegistry<WelviViaItemWrapper>> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }


    private boolean onEmptyFlagChange(final ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }


    private boolean onChargingFlagChange(final ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }


    private boolean onResultsFieldChange(final ObservableFieldKt<PagingAdapter<WelviViaItemWrapper>> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }


    private boolean onFiltersFieldChange(final ObservableFieldKt<SpinnerData<MonthSelector>> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }


    private boolean onSelectedItemChange(final ObservableField<AdapterMarker> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }


    @Override
    public final Unit run(final int value) {
        // The index value is not used. With no model set, a retry does nothing and the call still
        // returns null.
        PrivorioWelviViaContract viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRetry();
        }
        return null;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits and schedule another pass.
            this.dirtyFlags = 0;
        }
        PrivorioWelviViaContract viewModel = this.viewModel;
        boolean isEmpty = false;
        boolean isLoading = false;
        ActionRegistry<WelviViaItemWrapper> loadingAdapter = null;
        PagingAdapter<WelviViaItemWrapper> adapter = null;
        SpinnerData<MonthSelector> filterData = null;
        AdapterMarker selectedItem = null;

        int recyclerVisibility = 0;
        int emptyPlaceholderVisibility = 0;
        int retryVisibility = 0;
        int contentVisibility = 0;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x192 covers full invalidation, a new model, the adapter (0x10) or the loading
            // adapter (0x2). Both adapter fields are re-read together because bindPagingAdapter
            // takes them as a pair.
            if ((dirtyFlags & 0x192L) != 0) {
                ObservableFieldKt<ActionRegistry<WelviViaItemWrapper>> loadingAdapterField = null;
                ObservableFieldKt<PagingAdapter<WelviViaItemWrapper>> adapterField = null;
                if (viewModel != null) {
                    loadingAdapterField = viewModel.getLoadingAdapter();
                    adapterField = viewModel.getAdapter();
                }
                updateRegistration(1, loadingAdapterField);
                updateRegistration(4, adapterField);
                // A null model or a null field yields a null adapter, which is still passed to
                // bindPagingAdapter.
                loadingAdapter = loadingAdapterField != null ? loadingAdapterField.get() : null;
                adapter = adapterField != null ? adapterField.get() : null;
            }

            // 0x185 covers full invalidation, a new model, the empty flag and the loading flag,
            // because the recycler's visibility depends on both flags.
            if ((dirtyFlags & 0x185L) != 0) {
                ObservableBoolean emptyFlag = null;
                if (viewModel != null) {
                    emptyFlag = viewModel.isEmpty();
                }
                updateRegistration(2, emptyFlag);
                isEmpty = emptyFlag != null ? emptyFlag.get() : false;

                // Bit 0x2000 on the local copy marks the list as not empty and gates the
                // loading-flag read below.
                if (isEmpty) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The placeholder result is applied only when a bit in 0x184 is set. A pass caused
                // only by the loading flag computes VISIBLE here but never applies it.
                if ((dirtyFlags & 0x184L) != 0 && !isEmpty) {
                    emptyPlaceholderVisibility = View.GONE;
                }
                else {
                    emptyPlaceholderVisibility = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean errorFlag = null;
                if (viewModel != null) {
                    errorFlag = viewModel.getErrorState();
                }
                updateRegistration(3, errorFlag);
                boolean hasError = errorFlag != null ? errorFlag.get() : false;
                // An error hides the whole CoordinatorLayout content and shows the retry layout;
                // no error does the reverse.
                dirtyFlags |= hasError ? 0x1400L : 0xa00L;
                contentVisibility = hasError ? View.GONE : View.VISIBLE;
                retryVisibility = hasError ? View.VISIBLE : View.GONE;
            }

            // Filters and item decoration are independent. Each is re-read only for its own bit,
            // 0x20 or 0x40, or for the model and full-invalidation bits.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableFieldKt<SpinnerData<MonthSelector>> filters = null;
                if (viewModel != null) {
                    filters = viewModel.getFilters();
                }
                updateRegistration(5, filters);

                if (filters != null) {
                    filterData = filters.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<AdapterMarker> selectedItemField = null;
                if (viewModel != null) {
                    selectedItemField = viewModel.getItemDecoration();
                }
                updateRegistration(6, selectedItemField);

                if (selectedItemField != null) {
                    selectedItem = selectedItemField.get();
                }
            }
        }

        // The loading flag is only read while the list is not empty
        if ((dirtyFlags & 0x2000L) != 0) {
            ObservableBoolean loadingFlag = null;
            if (viewModel != null) {
                loadingFlag = viewModel.isLoading();
            }
            // When the list is empty, this registration is skipped, so slot 0 keeps whatever
            // loading field it last held.
            updateRegistration(0, loadingFlag);
            isLoading = loadingFlag != null ? loadingFlag.get() : false;
        }

        if ((dirtyFlags & 0x185L) != 0) {
            // For example, not empty and loading gives GONE, and not empty and idle gives VISIBLE.
            // Empty gives GONE without reading the loading flag, which stays false.
            boolean hideRecycler = isEmpty || isLoading;
            dirtyFlags |= hideRecycler ? 0x40000L : 0x20000L;
            recyclerVisibility = hideRecycler ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x188L) != 0) {
            this.retryErrorBinding.getRoot().setVisibility(retryVisibility);
            this.coordinatorLayout.setVisibility(contentVisibility);
        }
        // One-time setup on full invalidation only: attach the retry action, turn off item
        // animation, and apply the scroll binding with a null position and false.
        if ((dirtyFlags & 0x100L) != 0) {
            retryErrorBinding.setRetryAction(retryAction);
            recycler.setItemAnimator(null);
            RecyclerViewBindings.setBindingScrollToPosition(recycler, null, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.emptyBinding.getRoot().setVisibility(emptyPlaceholderVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A null model or null filters field passes null data to the spinner.
            spinner.setData(filterData);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            this.recycler.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            RecyclerViewBindings.bindItemDecoration(recycler, selectedItem);
        }
        if ((dirtyFlags & 0x192L) != 0) {
            RecyclerViewBindings.bindPagingAdapter(recycler, adapter, loadingAdapter, null);
        }
        // The children are flushed on every pass, even when no bit of this binding was set.
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.retryErrorBinding);
    }


}
