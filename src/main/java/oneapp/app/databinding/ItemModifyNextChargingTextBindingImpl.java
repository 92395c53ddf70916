/*
 * Binds a text row of the next charging event editing list by showing the label resource id held
 * in a HasLabelRes item's ObservableInt in one OATextView. Setting the item, or a change in that
 * ObservableInt, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding4.TextBindingAdapters;

public class ItemModifyNextChargingTextBindingImpl extends ItemModifyNextChargingTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final oneapp.design.widgets.text.OATextView textView;

    public ItemModifyNextChargingTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemModifyNextChargingTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, for item.labelResId.
        super(bindingComponent, root, 1
            );
        this.textView = (oneapp.design.widgets.text.OATextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x7 mask, so the text is set once when the binding is
                // created.
                mDirtyFlags = 0x4L;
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
            setItem((oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.HasLabelRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.HasLabelRes Item) {
        this.mItem = Item;
        // Bit 0x2 makes executeBindings fetch the new item's ObservableInt and move the
        // registration off the old one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onValueChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(androidx.databinding.ObservableInt Value, int fieldId) {
        // Only fieldId 0 sets 0x1; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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

        oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.HasLabelRes item = mItem;
        androidx.databinding.ObservableInt itemLabelResId = null;
        int itemLabelResIdGet = 0;

        // Every bit is within 0x7, so any pending change rereads the ObservableInt and reregisters
        // slot 0. With a null item the registration is dropped and 0 is passed on.
        if ((dirtyFlags & 0x7L) != 0) {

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
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the item's label changes, so onValueChanged sets 0x1. Since 0x1 & 0x7 is
            // nonzero, the new id is read and set on the text view.
            TextBindingAdapters.setTextViewText(this.textView, (int) itemLabelResIdGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.labelResId
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
