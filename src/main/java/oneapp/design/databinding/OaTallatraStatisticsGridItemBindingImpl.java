/*
 * Shows one ItemData in a statistics grid cell: its icon on iconView and its message on titleView.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and, if either is set, reads the item
 * and writes both views. There are no observable fields, so a change inside an ItemData shows only
 * after setItem or invalidateAll is called again.
 */
package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import res.BR;

import app.binding2.ImageViewBindings;

import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public class OaTallatraStatisticsGridItemBindingImpl extends OaTallatraStatisticsGridItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Both tables are null: there are no included layouts and no views placed by id.
        viewIdMap = null;
    }
    // Bit 0: the item, bit 1: full rebind
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayoutCompat container;
    @NonNull
    private final OAImageView iconView;

    public OaTallatraStatisticsGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields 3 views: index 0 is the container, 1 is iconView and 2 is titleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private OaTallatraStatisticsGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange reports no change for any id.
        super(bindingComponent, root, 0
                , (OATextView) bindings[2]
        );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.iconView = (OAImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted, and any other id returns false. An object of another type
        // makes the cast throw.
        if (BR.item == variableId) {
            setItem((OATallaTraStatisticsGrid.StatisticItemView.ItemData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OATallaTraStatisticsGrid.StatisticItemView.ItemData Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 falls inside mask 0x3 in executeBindings, so the new item is read on the
            // next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setItem during this pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemMessage = null;
        int iconRes = 0;
        OATallaTraStatisticsGrid.StatisticItemView.ItemData item = mItem;

        // Both bits share mask 0x3, so a full rebind and a new item do the same work. With a null
        // item the icon gets 0 and the title gets null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                        // read item.message
                        itemMessage = item.getMessage();
                        // read item.iconRes
                        iconRes = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindings.bindSrcCompat(this.iconView, iconRes);
            TextViewBindingAdapter.setText(this.titleView, itemMessage);
        }
    }
}
