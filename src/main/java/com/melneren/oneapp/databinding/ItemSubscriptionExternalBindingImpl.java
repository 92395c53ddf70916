/*
 * Binds a ClickableSubscriptionItem onto one OALargeListButton and sends the button's clicks to
 * the item. The item's observable ExternalSubscriptionItem is registered as local slot 0. A change
 * to that value, a new item or a full refresh each sets a dirty bit. executeBindings clears the
 * bits under the lock and rewrites the button's name text and status caption together. The
 * throttled click listener is bound only on a full refresh.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings2;

import callback.ClickHandler;

import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.ClickableSubscriptionItem;
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.EnableTrialItem;

import oneapp.design.widgets.button.OALargeListButton;

import app.resources.BR2;

public class ItemSubscriptionExternalBindingImpl extends ItemSubscriptionExternalBinding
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
     * Bits: 0x1 observed subscription value changed, 0x2 item replaced, 0x4 full refresh; the -1
     * start is replaced with 0x4 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public ItemSubscriptionExternalBindingImpl(
        @Nullable final DataBindingComponent _bindingComponent,
        @NonNull final View _root
    ) {
        this(
            _bindingComponent,
            _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 1, includes, viewIds)
        );
    }

    private ItemSubscriptionExternalBindingImpl(
        final DataBindingComponent _bindingComponent,
        final View _root,
        final Object[] _bindings
    ) {
        super(_bindingComponent, _root, 1);

        this.button = ((OALargeListButton) _bindings[0]);
        this.button.setTag((Object) null);

        setRootTag(_root);

        // Routes clicks to onClick below, which ignores the id.
        this.clickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    /**
     * Marks bit 0x1 only for whole-object notifications (BR2._all); other property ids return
     * false.
     */
    private boolean onItemChange(final ObservableField<EnableTrialItem.ExternalSubscriptionItem> p,
        final int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // A single read of item means the null check and the call share one reference; with no
        // item the click does nothing.
        final ClickableSubscriptionItem clickableSubscriptionItem = this.item;
        final boolean canExecute = (clickableSubscriptionItem != null);
        if (canExecute) {
            clickableSubscriptionItem.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String captionText = null;
        String text = null;
        final ClickableSubscriptionItem item = this.item;

        // Mask 7 covers all three bits, so any change re-reads both strings; if the item, its
        // field or the field's value is null, text and caption are both bound as null.
        if ((dirtyFlags & 7L) != 0) {

            final ObservableField<EnableTrialItem.ExternalSubscriptionItem> item1 =
                (item != null ? item.getItem() : null);
            // Moves slot 0 onto the new item's field, or leaves it unobserved when there is no
            // item.
            updateRegistration(0, item1);

            final EnableTrialItem.ExternalSubscriptionItem externalSubscriptionItem =
                (item1 != null ? item1.get() : null);

            if (externalSubscriptionItem != null) {
                captionText = externalSubscriptionItem.getStatus();
                text = externalSubscriptionItem.getName();
            }
        }
        // Set only by invalidateAll, so setItem never rebinds the listener.
        if ((dirtyFlags & 4L) != 0) {

            ViewBindings2.bindThrottledClick(this.button, this.clickListener);
        }
        if ((dirtyFlags & 7L) != 0) {

            this.button.setText(text);
            this.button.setCaptionText(captionText);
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
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0:
            return onItemChange(
                (ObservableField<EnableTrialItem.ExternalSubscriptionItem>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable final ClickableSubscriptionItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR2.item == variableId) {
            setItem((ClickableSubscriptionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
