/*
 * Binds a single OASpinner to a DropdownStringState; the spinner's data is the current value of
 * the state's dropdownOptions field. Replacing the view model, or a change in that field, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings takes the bits, re-registers slot 0 on
 * the current field and pushes its value into the spinner. Each dirty bit leads to the same single
 * setData call.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.energycontract.adapter.DropdownStringState;
import oneapp.design.widgets.dropdown.OASpinner;
import oneapp.design.widgets.dropdown.SpinnerData;
import oneapp.utils.bases.binding.ObservableFieldKt;

@SuppressWarnings("unchecked")
public class ItemEnergyContractBiddingZoneBindingImpl extends ItemEnergyContractBiddingZoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits under this object's lock: 0x1 options field changed, 0x2 view model
     * replaced, 0x4 full invalidation. The mask 0x7 covers all three.
     */
    private long mDirtyFlags;

    public ItemEnergyContractBiddingZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, the spinner at index 0 of the mapped array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemEnergyContractBiddingZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the dropdown options field.
        super(bindingComponent, root, 1);

        this.mDirtyFlags = -1L;

        this.zoneSpinner = (OASpinner) bindings[0];
        this.zoneSpinner.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 falls inside the 0x7 mask, so the spinner data is
            // reapplied.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    private boolean onZoneDataChanged(ObservableFieldKt<SpinnerData<String>> observableFieldKt,
            int fieldId) {
        // Only field id 0 marks the options as stale. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @NonNull
    private final OASpinner zoneSpinner;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // The cast relies on slot 0 only ever holding the options field, which
                // updateRegistration(0, ...) in executeBindings ensures.
                return onZoneDataChanged((ObservableFieldKt<SpinnerData<String>>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change made while binding sets new
        // bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // localize variables for thread safety
        DropdownStringState viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getDropdownOptions()
        ObservableFieldKt<SpinnerData<String>> viewModelDropdownOptions = null;
        // val viewModel?.dropdownOptions.get()
        oneapp.design.widgets.dropdown.SpinnerData<java.lang.String> viewModelDropdownOptionsGet = null;


        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, both reads become null, slot 0 is unregistered and the
                // spinner receives null data.
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // val viewModel?.dropdownOptions
                viewModelDropdownOptions = ((viewModelJavaLangObjectNull) ? (viewModel.getDropdownOptions()) : (null));
                // Moves slot 0's listener to the current view model's field, so the old view
                // model's field no longer triggers rebinds.
                updateRegistration(0, viewModelDropdownOptions);


                // val viewModel?.dropdownOptions.get()
                viewModelDropdownOptionsGet = ((viewModelDropdownOptions != null) ? (viewModelDropdownOptions.get()) : (null));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.zoneSpinner.setData(viewModelDropdownOptionsGet);
        }
    }

    @Override
    public void setViewModel(@Nullable DropdownStringState viewModel) {
        // The field is set before the dirty bit 0x2, so the rebind it triggers reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 36 is accepted; other ids return false.
            case 36:
                setViewModel((DropdownStringState) variable);
                return true;
        }
        return false;
    }

}
