/*
 * Binds the privorio selection screen: a constant description text and a recycler whose adapter
 * comes from the view model's observable items field. It has no click handling; the items field is
 * observed in slot 0 and its changes set bit 0x1. setViewModel sets 0x2 and invalidateAll sets
 * 0x4; each falls inside the 0x7 mask, so any of them re-reads the items and rebinds the recycler,
 * while only 0x4 writes the description.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.privorio.PrivorioWrapper;

import app.resources3.StringResourceIds;

import app.binding2.RecyclerViewBindings;

import app.result.DataAdapter;

import app.binding4.TextBindingAdapters;

/**
 * Binds the privorio selection layout; it has no clickable callback, only the observed item list.
 */
public class FragmentSelectPrivorioBindingImpl extends FragmentSelectPrivorioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; the three binding slots hold the linear layout, text view
        // and recycler cast in the private constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    @NonNull
    private final oneapp.design.widgets.text.OATextView textView;
    @NonNull
    private final oneapp.design.widgets.universalrecycler.UniversalRecycler recycler;

    public FragmentSelectPrivorioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    private FragmentSelectPrivorioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, used for the items observable.
        super(bindingComponent, root, 1
        );
        this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.linearLayout.setTag(null);
        this.textView = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.textView.setTag(null);
        this.recycler = (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[2];
        this.recycler.setTag(null);
        setRootTag(root);
        // Runs last so all view fields are set before a rebind is requested; the flag word becomes
        // 0x4.
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the binding variable id of the view model
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside 0x7, so a new view model re-reads its adapter, while the
            // description is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<PrivorioWrapper>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<PrivorioWrapper>> ViewModelItems, int fieldId) {
        // Only property id 0 counts as a change; returning true lets the base class schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an items change during this pass sets a new bit
        // and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        int viewModelTextViewText = 0;
        DataAdapter<PrivorioWrapper> viewModelItemsGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<PrivorioWrapper>> viewModelItems = null;
        oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioContract viewModel = this.viewModel;
        // batch bindings

        long dirtyFlags_viewModel_1 = dirtyFlags & 0x7L;
        // Example: an items change sets 0x1 and 0x1 & 0x7 = 0x1, so the adapter is read again; 0x2
        // and 0x4 pass the same test.
        if (dirtyFlags_viewModel_1 != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getAdapter();
                }
                // Registers the items field in slot 0, replacing any earlier registration, so a
                // replaced view model's field stops triggering rebinds.
                updateRegistration(0, viewModelItems);


                // With no view model or no items field, viewModelItemsGet stays null.
                if (viewModelItems != null) {
                    // read viewModel.items.get()
                    viewModelItemsGet = viewModelItems.get();
                }
        }

        // Constant bit only: the description resource id is taken on the pass after invalidateAll.
        long dirtyFlags_viewModel_3 = dirtyFlags & 0x4L;
        if (dirtyFlags_viewModel_3 != 0) {

                viewModelTextViewText = StringResourceIds.calmelio_smart_charging_select_privorio_description;
        }
        // batch finished
        if ((dirtyFlags_viewModel_3) != 0) {

            TextBindingAdapters.setTextViewText(this.textView, viewModelTextViewText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Same 0x7 test as the read above, so the recycler gets the adapter just read,
            // including null when nothing is available.
            RecyclerViewBindings.bindTestableAdapter(this.recycler, viewModelItemsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): constant bindings
    flag mapping end*/
}
