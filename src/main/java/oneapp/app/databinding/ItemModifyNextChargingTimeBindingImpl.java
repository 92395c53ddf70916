/*
 * Binds a time row of the next charging event editing list. A TimeItemBindings item's label
 * resource id, time text and callback go to an OADateTimePickerListButton, and a fixed disclaimer
 * string goes to an OATextView. Setting the item, or a change in either observable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits and updates
 * only the matching parts. The constructor's invalidateAll sets 0x8, the only pass that hides the
 * date action and sets the disclaimer.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class ItemModifyNextChargingTimeBindingImpl extends ItemModifyNextChargingTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat layout;
    @NonNull
    private final oneapp.design.widgets.button.OADateTimePickerListButton pickerButton;
    @NonNull
    private final oneapp.design.widgets.text.OATextView textView;

    public ItemModifyNextChargingTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root layout, the picker button and the text view, at indices
        // 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemModifyNextChargingTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for labelResId and 1 for the time text, matching the
        // ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.layout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.layout.setTag(null);
        this.pickerButton = (oneapp.design.widgets.button.OADateTimePickerListButton) bindings[1];
        this.pickerButton.setTag(null);
        this.textView = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to the 0xc, 0xd, 0xe and 0x8 masks, so this one bit rebinds
                // everything.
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
        if (36 == variableId) {
            setItem((oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.TimeItemBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.TimeItemBindings Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in the 0xc, 0xd and 0xe masks. A new item therefore rereads its callback,
            // text and label, while the fixed settings from the 0x8 pass stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onValueChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(androidx.databinding.ObservableInt Value, int fieldId) {
        // Only fieldId 0 counts, both here and in onTextChanged; they set 0x1 and 0x2
        // respectively.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // The bits are snapshotted under the lock, so bits set during binding survive to the
            // next pass.
            mDirtyFlags = 0;
        }

        oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.TimeItemBindings item = mItem;
        androidx.databinding.ObservableInt itemLabelResId = null;
        int itemLabelResIdGet = 0;
        int stringGeneralTimeIntervalDisclaimer = 0;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> itemText = null;
        java.lang.String itemTextGet = null;
        oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback itemTimePickerCallback = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The callback has no observable of its own. It is refreshed only when the item
            // changes or on a full pass, since 0xc = 0x4 | 0x8.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.timePickerCallback
                        itemTimePickerCallback = item.getCallback();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.timePicker
                        itemText = item.getTimeText();
                    }
                // Slot 1 moves to the new text field. With a null item the registration is dropped
                // and null text is passed on.
                updateRegistration(1, itemText);


                if (itemText != null) {
                    // read item.timePicker.get()
                    itemTextGet = itemText.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.labelResId
                        itemLabelResId = item.getLabelResId();
                    }
                updateRegistration(0, itemLabelResId);


                if (itemLabelResId != null) {
                    // read item.labelResId.get()
                    itemLabelResIdGet = itemLabelResId.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                stringGeneralTimeIntervalDisclaimer = StringResourceIds.general_time_interval_disclaimer;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The label id is boxed as an Integer for setText; a null item yields 0.
            this.pickerButton.setText(Integer.valueOf(itemLabelResIdGet));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.pickerButton.setCallback(itemTimePickerCallback);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.pickerButton.setShowDateCTA((boolean) false);
            TextBindingAdapters.setTextViewText(this.textView, (int) stringGeneralTimeIntervalDisclaimer);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: the time text changes, so onTextChanged sets 0x2. Since 0x2 & 0xe is
            // nonzero, setTimeText runs; since 0x2 & 0xd and 0x2 & 0xc are zero, the label and
            // callback are skipped.
            this.pickerButton.setTimeText(itemTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.labelResId
        flag 1 (0x2L): item.timePicker
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
