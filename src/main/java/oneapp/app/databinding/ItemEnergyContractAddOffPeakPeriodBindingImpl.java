/*
 * Binds a list row holding one mini button to a ValueVisibilityState. The button's text comes from
 * the state's value observable, its icon argument comes from the state's visibility observable,
 * and a click calls refresh on the state. setViewModel, or a change in either watched observable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and pushes only the affected values into the button. The throttled click
 * listener is attached only on a full invalidation, which the constructor triggers once.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.MiniButtonBindings;
import app.binding2.ViewBindings2;

import oneapp.app.ui.privorio.settings.energycontract.adapter.ValueVisibilityState;
import oneapp.design.widgets.button.OAMiniButton;

public class ItemEnergyContractAddOffPeakPeriodBindingImpl extends ItemEnergyContractAddOffPeakPeriodBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by this object's lock: 0x1 value observable changed, 0x2
     * visibility observable changed, 0x4 view model replaced, 0x8 everything invalid.
     */
    private long mDirtyFlags;

    public ItemEnergyContractAddOffPeakPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 2 bound views into the array that the private
        // constructor reads at indexes 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEnergyContractAddOffPeakPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch; executeBindings fills
        // slots 0 and 1 through updateRegistration.
        super(bindingComponent, root, 2);

        // invalidateAll at the end of this constructor replaces this value, leaving only the
        // full-invalidation bit.
        this.mDirtyFlags = -1L;

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.actionButton = (OAMiniButton) bindings[1];
        this.actionButton.setTag(null);

        setRootTag(root);

        // Created with this binding as its callback and id 1, which handleClick does not check; it
        // reaches the button only when executeBindings sees bit 0x8.
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8 alone matches every mask in executeBindings (0xd,
            // 0xe and 0x8), so text, click listener and icon are all reapplied.
            mDirtyFlags = 0x8L;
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

    /**
     * Slot 0 holds the view model's value observable, so a change there sets 0x1 and makes
     * executeBindings reread the value and reset the button text. Only field id 0 counts; any
     * other id returns false and no rebind is scheduled.
     */
    private boolean onEnabledChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the visibility observable; a change there sets 0x2, which leads executeBindings
     * to reread it and rebind the button icon. Other field ids are ignored.
     */
    private boolean onSlotChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final OAMiniButton actionButton;
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot number, which must match the index passed to updateRegistration in
        // executeBindings. Returning true makes the binding library schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onEnabledChanged((ObservableInt) object, fieldId);
            }
            case 1: {
                return onSlotChanged((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Runs for clicks on the button. The view model is read once into a local so the null check
     * and the call see the same object; with no view model bound the click does nothing.
     */
    @Override
    public final void handleClick(int callbackId, View v) {
        // callbackId is 1.
        // localize variables for thread safety
        ValueVisibilityState viewModel1 = mViewModel;

        // viewModel != null
        if (!(viewModel1 == null)) {
            viewModel1.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // localize variables for thread safety
        ValueVisibilityState viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModel1JavaLangObjectNull;

        // oneapp.app.ui.privorio.settings.energycontract.adapter.ValueVisibilityState.getValueObservable()
        ObservableInt viewModelGetValueObservable;
        int javaLangIntegerValue;

        // oneapp.app.ui.privorio.settings.energycontract.adapter.ValueVisibilityState.getVisibilityObservable()
        ObservableInt viewModelGetVisibilityObservable;
        int javaLangIntegerValue1;
        // A null view model is not skipped: both reads below fall back to 0, so the button gets
        // text 0 and icon value 0.
        viewModel1JavaLangObjectNull = (viewModel1) != (null);


        if ((dirtyFlags & 0xfL) != 0L) {

            // 0xd covers value change, new view model and full invalidation. For example,
            // setViewModel sets only 0x4, which matches both 0xd and 0xe, so text and icon refresh
            // while the 0x8-only click binding is skipped.
            if ((dirtyFlags & 0xdL) != 0L) {

                // val viewModel?.valueObservable
                viewModelGetValueObservable = ((viewModel1JavaLangObjectNull) ? (viewModel1.getValueObservable()) : (null));
                // Moves slot 0's listener to the current view model's observable, so the previous
                // one no longer triggers rebinds. A null argument just unregisters the slot.
                updateRegistration(0, viewModelGetValueObservable);


                // val viewModel?.valueObservable.get()
                javaLangIntegerValue = ((viewModelGetValueObservable != null) ? (viewModelGetValueObservable.get()) : (0));
            } else {
                javaLangIntegerValue = 0;
            }
            if ((dirtyFlags & 0xeL) != 0L) {

                // val viewModel?.visibilityObservable
                viewModelGetVisibilityObservable = ((viewModel1JavaLangObjectNull) ? (viewModel1.getVisibilityObservable()) : (null));
                updateRegistration(1, viewModelGetVisibilityObservable);


                // val viewModel?.visibilityObservable.get()
                javaLangIntegerValue1 = ((viewModelGetVisibilityObservable != null) ? (viewModelGetVisibilityObservable.get()) : (0));
            } else {
                javaLangIntegerValue1 = 0;
            }
        } else {
            javaLangIntegerValue = 0;

            javaLangIntegerValue1 = 0;
        }
        if ((dirtyFlags & 0xdL) != 0L) {

            // The int is passed boxed; it is 0 when there is no view model.
            this.actionButton.setText(Integer.valueOf(javaLangIntegerValue));
        }
        if ((dirtyFlags & 0x8L) != 0L) {

            ViewBindings2.bindThrottledClick(this.actionButton, this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {

            // The int read from the visibility observable goes in as the second argument, with
            // null as the third.
            MiniButtonBindings.bindStartEndIcons(this.actionButton, javaLangIntegerValue1, null);
        }
    }

    @Override
    public void setViewModel(@Nullable ValueVisibilityState viewModel) {
        // The field is set before the dirty bit, so the pass that the bit triggers reads the new
        // view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property id 36, the same id that setVariable accepts.
        notifyPropertyChanged(36);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 36 is handled. Any other id returns false, which tells the caller that this
            // layout has no such variable.
            case 36:
                setViewModel((ValueVisibilityState) variable);
                return true;
        }
        return false;
    }

}
