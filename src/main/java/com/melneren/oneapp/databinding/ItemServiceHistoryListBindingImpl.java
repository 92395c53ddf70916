/*
 * Binds one ServiceHistoryBindings item onto a single OALargeListButton and forwards the button's
 * clicks to that item. Four observable values of the item are each registered under their own
 * local field id: heading, subtitle, badge count and action label. A change to one of them sets
 * only its own dirty bit. executeBindings copies the bits out under the lock, clears them, and
 * pushes only the affected values into the button. setItem and invalidateAll set wider bits that
 * refresh every value, and the click listener is attached only on a full refresh.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.resources.BR2;

import app.servicehistory.model.ServiceHistoryBindings;

public class ItemServiceHistoryListBindingImpl extends ItemServiceHistoryListBinding
    implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final OALargeListButton button;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Pending-change bits: 0x1 heading, 0x2 subtitle, 0x4 badge count, 0x8 action label, 0x10 item
     * replaced, 0x20 full refresh; the -1 start is replaced with 0x20 by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;

    public ItemServiceHistoryListBindingImpl(
        @Nullable DataBindingComponent _bindingComponent,
        @NonNull View _root
    ) {
        // Maps one view from the inflated root, with no includes or id lookups, and hands the
        // array to the private constructor.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1,
            includes, viewIds));
    }

    private ItemServiceHistoryListBindingImpl(
        DataBindingComponent _bindingComponent,
        View _root,
        Object[] _bindings
    ) {
        // Reserves four local observable slots, one for each item value registered in
        // executeBindings.
        super(_bindingComponent, _root, 4);

        this.button = ((OALargeListButton) _bindings[0]);
        this.button.setTag((Object) null);

        setRootTag(_root);

        // Clicks come back to onClick on this object, which ignores the id given here.
        this.clickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    /**
     * Local slot 1 (subtitle): only a whole-object notification (BR2._all) marks bit 0x2; any
     * other property id returns false and schedules nothing.
     */
    private boolean onEndTextChanged(final ObservableFieldKt<String> p, final int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local slot 0 (heading): marks bit 0x1.
     */
    private boolean onCaptionTextChanged(final ObservableFieldKt<String> p, final int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local slot 3 (action label): marks bit 0x8.
     */
    private boolean onTextChanged(final ObservableFieldKt<String> p, final int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local slot 2 (badge count): marks bit 0x4.
     */
    private boolean onStateChanged(final ObservableInt p, final int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads item once, so the null check and the call use the same reference; with no item the
     * click is dropped.
     */
    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        final ServiceHistoryBindings serviceHistoryBindings = this.item;
        final boolean canExecute = (serviceHistoryBindings != null);
        if (canExecute) {
            serviceHistoryBindings.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change arriving mid-binding sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String captionText = null;
        String endText = null;
        int state = 0;
        String text = null;
        final ServiceHistoryBindings item = this.item;

        // 0x3f is every bit, and each inner mask is one value's own bit plus 0x10 and 0x20; for
        // example, a badge-count change gives flags 0x4, so only the 0x34 branch re-reads the
        // count and rebinds it.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                final ObservableFieldKt<String> captionText1 =
                    (item != null ? item.getHeading() : null);
                // Moves slot 0 onto the current item's heading observable, replacing the previous
                // item's; with no item the slot observes nothing and the caption is bound as null.
                updateRegistration(0, captionText1);

                if (captionText1 != null) {
                    captionText = captionText1.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                final ObservableFieldKt<String> endText1 =
                    (item != null ? item.getSubtitle() : null);
                updateRegistration(1, endText1);

                if (endText1 != null) {
                    endText = endText1.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                final ObservableInt state1 = (item != null ? item.getBadgeCount() : null);
                updateRegistration(2, state1);

                if (state1 != null) {
                    state = state1.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                final ObservableFieldKt<String> text1 = (item != null ? item.getActionLabel() : null);
                updateRegistration(3, text1);

                if (text1 != null) {
                    text = text1.get();
                }
            }
        }
        // Only invalidateAll sets 0x20, so an item or value change never re-attaches the listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.button.setText(text);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.button.setCaptionText(captionText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ListButtonBindings.bindLabelText(this.button, state);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.button.setEndText(endText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0:
            return onCaptionTextChanged((ObservableFieldKt<String>) object, fieldId);
        case 1:
            return onEndTextChanged((ObservableFieldKt<String>) object, fieldId);
        case 2:
            return onStateChanged((ObservableInt) object, fieldId);
        case 3:
            return onTextChanged((ObservableFieldKt<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable final ServiceHistoryBindings item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR2.item == variableId) {
            setItem((ServiceHistoryBindings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
