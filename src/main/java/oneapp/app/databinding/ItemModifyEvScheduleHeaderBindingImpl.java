/*
 * Binds a single text view to the integer label resource id held by a LabelResIdHolder. The id's
 * observable field is watched in slot 0 (bit 0x1), a new holder sets 0x2, and a full invalidation
 * sets 0x4. Any of the three re-reads the id and passes it to setTextViewText.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding4.TextBindingAdapters;

import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.LabelResIdHolder;
import oneapp.design.widgets.text.OATextView;

public class ItemModifyEvScheduleHeaderBindingImpl extends ItemModifyEvScheduleHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final OATextView textView;

    private long dirtyFlags = -1L;

    public ItemModifyEvScheduleHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }

    private ItemModifyEvScheduleHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the label id field.
        super(bindingComponent, root, 1);
        textView = (OATextView) bindings[0];
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeValue(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are snapshotted and cleared under the lock, so a change arriving during the
            // pass schedules another pass.
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        LabelResIdHolder viewModel = this.viewModel;
        // 0x7 is every bit, so any pending change re-reads the field and rebinds the text.
        long valueFlags = dirtyFlags & 0x7L;
        // Stays 0 when no holder or field is bound, and that 0 is then passed to setTextViewText.
        int viewModelValue = 0;

        if (valueFlags != 0L) {
            // read viewModel.value
            ObservableInt valueField;
            if (viewModel != null) {
                valueField = viewModel.getLabelResId();
            } else {
                valueField = null;
            }
            // Moves slot 0's listener to the current field so later id changes reach
            // onChangeValue; null drops it.
            updateRegistration(0, valueField);

            if (valueField != null) {
                // read viewModel.value.get()
                viewModelValue = valueField.get();
            }
        }
        // batch finished
        if (valueFlags != 0L) {
            TextBindingAdapters.setTextViewText(this.textView, viewModelValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches the 0x7 mask, so assigning it is enough to force a full pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeValue((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is handled; others return false.
        if (36 == variableId) {
            setViewModel((LabelResIdHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LabelResIdHolder ViewModel) {
        // The holder itself is not registered, so only its label field triggers rebinds. Replacing
        // the holder sets 0x2 so the next pass re-reads the id.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
