/*
 * Binds a row holding a date-time picker button and a hint text to a TimeItemVM. Two observable
 * fields are watched: the label id in slot 0 (bit 0x1) and the time text in slot 1 (bit 0x2). A
 * new view model sets 0x4 and a full invalidation sets 0x8. The callback is a plain property, read
 * only when the view model is replaced or everything is invalidated. The disclaimer hint and the
 * hidden date control are applied only on full invalidation.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.TimeItemVM;
import oneapp.design.widgets.button.OADateTimePickerListButton;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemModifyEvScheduleTimeBindingImpl extends ItemModifyEvScheduleTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final LinearLayoutCompat container;
    @NonNull
    private final OADateTimePickerListButton pickerButton;
    @NonNull
    private final OATextView hintText;

    private long dirtyFlags = -1L;

    public ItemModifyEvScheduleTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, in binding order: the container, the picker button and the hint
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    private ItemModifyEvScheduleTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one per watched field.
        super(bindingComponent, root, 2);
        container = (LinearLayoutCompat) bindings[0];
        container.setTag(null);
        pickerButton = (OADateTimePickerListButton) bindings[1];
        pickerButton.setTag(null);
        hintText = (OATextView) bindings[2];
        hintText.setTag(null);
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

    private boolean onChangeTimeText(ObservableFieldKt<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
            // Clearing under the lock lets changes that arrive during this pass set bits for the
            // next one.
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        TimeItemVM viewModel = this.viewModel;
        int viewModelValue;
        java.lang.String viewModelTimeText;
        OADateTimePickerListButton.OADateTimePickerListButtonCallback viewModelCallback;

        if ((dirtyFlags & 0xfL) != 0L) {

            // 0xc holds only the view-model and full-invalidation bits, because the callback has
            // no change notification of its own.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                // read viewModel.callback
                viewModelCallback = viewModel.getCallback();
            } else {
                viewModelCallback = null;
            }
            // Example: a label id change sets 0x1, which matches 0xd but not 0xc or 0xe, so only
            // setText runs below.
            if ((dirtyFlags & 0xdL) != 0L) {
                // read viewModel.value
                ObservableInt valueField;
                if (viewModel != null) {
                    valueField = viewModel.getLabelResId();
                } else {
                    valueField = null;
                }
                // Moves slot 0's listener to the current label id field, or drops it when null.
                updateRegistration(0, valueField);

                if (valueField != null) {
                    // read viewModel.value.get()
                    viewModelValue = valueField.get();
                } else {
                    viewModelValue = 0;
                }
            } else {
                viewModelValue = 0;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                // read viewModel.timeText
                ObservableFieldKt<java.lang.String> timeTextField;
                if (viewModel != null) {
                    timeTextField = viewModel.getLabel();
                } else {
                    timeTextField = null;
                }
                // Moves slot 1's listener to the current time text field, or drops it when null.
                updateRegistration(1, timeTextField);

                if (timeTextField != null) {
                    // read viewModel.timeText.get()
                    viewModelTimeText = timeTextField.get();
                } else {
                    viewModelTimeText = null;
                }
            } else {
                viewModelTimeText = null;
            }
        } else {
            viewModelValue = 0;
            viewModelTimeText = null;
            viewModelCallback = null;
        }

        long staticFlags = dirtyFlags & 0x8L;
        // The disclaimer is a fixed string resource, resolved only on full invalidation; otherwise
        // the id stays 0 and is not used.
        int disclaimerResId = staticFlags != 0L ? StringResourceIds.general_time_interval_disclaimer : 0;
        // batch finished
        if ((dirtyFlags & 0xdL) != 0L) {
            // The label id is boxed and handed to setText; 0 is passed when no view model or field
            // is bound.
            this.pickerButton.setText(Integer.valueOf(viewModelValue));
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.pickerButton.setCallback(viewModelCallback);
        }
        if (staticFlags != 0L) {
            // The date control is switched off once per full invalidation and is not turned back
            // on by this binding.
            this.pickerButton.setShowDateCTA(false);
            TextBindingAdapters.setTextViewText(this.hintText, disclaimerResId);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.pickerButton.setTimeText(viewModelTimeText);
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
            // 0x8 alone matches every group mask, so assigning it forces every setter to run on
            // the next pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeValue((ObservableInt) object, fieldId);
            case 1:
                return onChangeTimeText((ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is handled; others return false.
        if (36 == variableId) {
            setViewModel((TimeItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimeItemVM ViewModel) {
        // The view model is not registered itself, so replacing it sets 0x4 to re-read the
        // callback and both fields.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
