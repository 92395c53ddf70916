/*
 * Binds a SubscriptionHeaderActions item onto a header row made of three text views, a small list
 * button used as a checkbox, and an icon. The item's observable Header is registered as local slot
 * 0, and its fields drive the texts, the checkbox state and the visibility of four views. Three
 * dirty bits choose the work in executeBindings. A full refresh also binds fixed string resources
 * and the click listener, and a new item reloads the checked-change callback. A Header change
 * alone updates only the Header-derived values. Clicks on the button go to the item's
 * onManageClick.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindings2;

import callback.ClickHandler;

import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.EnableTrialItem;
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.SubscriptionHeaderActions;

import kotlin.jvm.functions.Function1;

import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

import app.resources.BR2;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class ItemSubscriptionHeaderBindingImpl extends ItemSubscriptionHeaderBinding
    implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 observed Header changed, 0x2 item replaced, 0x4 full refresh; the -1 start is
     * replaced with 0x4 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public ItemSubscriptionHeaderBindingImpl(
        @Nullable final DataBindingComponent _bindingComponent,
        @NonNull final View _root
    ) {
        // Maps six views: index 0 is the root LinearLayout, and 1 to 5 are the title, description,
        // header text, checkbox button and icon.
        this(_bindingComponent, _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 6, includes, viewIds));
    }

    private ItemSubscriptionHeaderBindingImpl(
        final DataBindingComponent _bindingComponent,
        final View _root,
        final Object[] _bindings
    ) {
        // Arguments follow the superclass constructor's order, so the array indexes are not
        // sequential; one local observable slot is reserved.
        super(_bindingComponent, _root, 1, ((OATextView) _bindings[3]),
            ((OATextView) _bindings[2]), ((OASmallListButton) _bindings[4]),
            ((OATextView) _bindings[1]), ((OAImageView) _bindings[5]));

        this.headerText.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.rootLayout = ((LinearLayout) _bindings[0]);
        this.rootLayout.setTag((Object) null);
        this.iconImage.setTag((Object) null);

        setRootTag(_root);

        this.clickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    /**
     * Marks bit 0x1 for whole-object notifications (BR2._all) only; other property ids return
     * false.
     */
    private boolean onItemChange(
        final ObservableField<EnableTrialItem.Header> p,
        final int fieldId
    ) {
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
        // One read of item means the check and the call share one reference; with no item the
        // click is dropped.
        final SubscriptionHeaderActions subscriptionHeaderActions = this.item;
        boolean canExecute = (subscriptionHeaderActions != null);
        if (canExecute) {
            subscriptionHeaderActions.onManageClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when there is no Header: every flag false, texts null and no callback.
        boolean checkBoxEditable = false;
        boolean emptyScreenVisible = false;
        String desc = null;
        boolean selectAll = false;
        final SubscriptionHeaderActions item = this.item;
        boolean selectAllVisible = false;
        boolean descriptionVisible = false;
        String title = null;
        Function1 onCheckedChanged = null;
        boolean showContent = false;
        // Resource ids are resolved only on a full refresh and are 0 otherwise; they are read only
        // inside the 0x4 branch below.
        final int subscriptionsRentalVehicleInfoDescription =
            ((dirtyFlags & 0x4L) != 0) ? StringResourceIds.subscriptions_rental_vehicle_info_description : 0;
        final int selectAllLabel =
            ((dirtyFlags & 0x4L) != 0) ? StringResourceIds.activationPrompt_selectAll_label : 0;

        // Any bit enters this block. For example, a Header change alone gives 0x1, which runs the
        // 0x7 view updates but skips the 0x6 callback reload and the 0x4 fixed setup.
        if (
            (dirtyFlags & 0x7L) != 0) {

            final ObservableField<EnableTrialItem.Header> item1 =
                (item != null ? item.getItem() : null);
            // Moves slot 0 to the current item's Header field, or leaves it unobserved when there
            // is no item.
            updateRegistration(0, item1);

            final EnableTrialItem.Header headerItem = (item1 != null ? item1.get() : null);

            if (headerItem != null) {
                checkBoxEditable = headerItem.isCheckboxEditable();
                emptyScreenVisible = headerItem.getEmptyScreenVisible();
                desc = headerItem.getDescription();
                selectAll = headerItem.isSelectAllChecked();
                selectAllVisible = headerItem.getSelectAllVisible();
                descriptionVisible = headerItem.getDescriptionVisible();
                title = headerItem.getTitle();
                showContent = headerItem.isCommercialRental();
            }
            // The callback comes from the item rather than the Header, so it reloads only for a
            // new item or a full refresh.
            if (
                ((dirtyFlags & 0x6L) != 0)) {

                if (item != null) {
                    onCheckedChanged = item.getOnCheckedChanged();
                }
            }
        }
        // Fixed texts and the click listener, reached only through invalidateAll; setItem sets 0x2
        // and never gets here.
        if ((dirtyFlags & 0x4L) != 0) {

            TextBindingAdapters.setTextViewText(this.headerText, subscriptionsRentalVehicleInfoDescription);
            this.checkBox.setOnClickListener(this.clickListener);
            ListButtonBindings.bindText(this.checkBox, selectAllLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindings2.bindVisibility(this.headerText, showContent);
            TextViewBindingAdapter.setText(this.descriptionText, desc);
            ViewBindings2.bindVisibility(this.descriptionText, descriptionVisible);
            this.checkBox.setChecked(selectAll);
            ViewBindings2.bindVisibility(this.checkBox, selectAllVisible);
            ListButtonBindings.setCheckboxEnabled(this.checkBox, checkBoxEditable);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindings2.bindVisibility(this.iconImage, emptyScreenVisible);
        }
        // With no item or no callback, null is passed to the checkbox.
        if (
            ((dirtyFlags & 0x6L) != 0)) {

            this.checkBox.setOnCheckboxClickChanged(onCheckedChanged);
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
            // 0x4 lies inside every mask in executeBindings, so a full refresh rebinds every view.
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0:
            return onItemChange((ObservableField<EnableTrialItem.Header>) object,
                fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable final SubscriptionHeaderActions item) {
        // Bit 0x2 re-registers slot 0 on the new item's Header and reloads the callback, but
        // leaves the fixed texts and click listener as they are.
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
            setItem((SubscriptionHeaderActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
