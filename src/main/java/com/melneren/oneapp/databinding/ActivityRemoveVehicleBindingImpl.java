/*
 * Binds a RemoveVehicleViewModel to the remove-vehicle screen by setting texts, visibility and the
 * remove button's click handler, and it drives four included bullet-text bindings. Each change
 * sets a bit in mDirtyFlags. Bits 0x1, 0x2, 0x8 and 0x10 belong to the included bindings at local
 * field ids 0, 1, 3 and 4, 0x4 to the refund-eligible ObservableBoolean, 0x20 to a new view model
 * and 0x40 to invalidateAll. executeBindings takes and clears those bits under the object lock,
 * updates only the views whose bits are set, and then runs the included bindings. Clicks on the
 * remove button come back through onClick, which calls submitOrFinish on the current view model.
 */
package com.melneren.oneapp.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.ui.garage.unlink.RemoveVehicleViewModel;
import com.melneren.oneapp.ui.widget.AddressView;

import app.resources.BR2;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import callback.ClickHandler;

public class ActivityRemoveVehicleBindingImpl extends ActivityRemoveVehicleBinding implements ClickHandler.ClickCallback {

    /**
     * The four item_bullet_text layouts are included inside the view at binding index 1. They land
     * at indices 7 to 10 of the 15-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to binding slots 11 to 14, for views that are referenced here but carry
     * no binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with callback id 1, and attached to the remove button only
     * in a pass that carries the 0x40 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * This ConstraintLayout from slot 1 is the parent that holds the four included bullet layouts;
     * slot 0 is the CoordinatorLayout root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // number of changes and states
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[]{"item_bullet_text", "item_bullet_text", "item_bullet_text", "item_bullet_text"},
                new int[]{7, 8, 9, 10},
                new int[]{LayoutIds.item_bullet_text, LayoutIds.item_bullet_text, LayoutIds.item_bullet_text, LayoutIds.item_bullet_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.app_bar, 11);
        sViewsWithIds.put(ViewIds.toolbar, 12);
        sViewsWithIds.put(ViewIds.driver_score_opt_out_scroll_view, 13);
        sViewsWithIds.put(ViewIds.iv_car_image, 14);
    }

    public ActivityRemoveVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 15 views and bindings, indexed as
        // laid out in sIncludes and sViewsWithIds; the private constructor then casts them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityRemoveVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, that onFieldChange dispatches
        // on. Each cast must match the slot that mapBindings filled.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (AddressView) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (ItemBulletTextBinding) bindings[7]
                , (ItemBulletTextBinding) bindings[8]
                , (ItemBulletTextBinding) bindings[9]
                , (ItemBulletTextBinding) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[12]
        );
        // initialize components
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags that mapBindings used to find the views. The four bullet bindings are
        // registered as children of this binding with setContainedBinding instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.group.setTag(null);
        this.address.setTag(null);
        this.removeButton.setTag(null);
        setContainedBinding(this.firstBullet);
        setContainedBinding(this.secondBullet);
        setContainedBinding(this.thirdBullet);
        setContainedBinding(this.fourthBullet);
        this.bodyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // invalidateAll replaces the initial -1 with 0x40 and requests the first rebind, so every
        // view, including the click listener and the bullet texts, is set at least once.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR2._all) on local field id 3 counts. It sets 0x8 and returns
     * true so the base class schedules a rebind; any other field id is ignored.
     */
    private boolean onBulletBinding3Changed(ItemBulletTextBinding ItemBulletBinding3, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for local field id 0, marking 0x1.
     */
    private boolean onBulletBinding0Changed(ItemBulletTextBinding ItemBulletBinding, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for local field id 4, marking 0x10.
     */
    private boolean onBulletBinding4Changed(ItemBulletTextBinding ItemBulletBinding4, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for local field id 1, marking 0x2.
     */
    private boolean onBulletBinding1Changed(ItemBulletTextBinding ItemBulletBinding1, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field id 2, the refund-eligible ObservableBoolean registered in
     * executeBindings. Its 0x4 bit makes the next pass redo only the address and fourth-bullet
     * visibility.
     */
    private boolean onObservableBooleanChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is not checked, so any call runs submitOrFinish as long as a view model is set.
     * With no view model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RemoveVehicleViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submitOrFinish();
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means changes that arrive during this pass
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        RemoveVehicleViewModel viewModel = mViewModel;
        // header text built from viewModel.getModelName()
        java.lang.String headerText = null;
        // 21MM body text built from viewModel.getDisplayName()
        Spanned body21MMText = null;
        // viewModel.getIs21MMVehicle() ? View.VISIBLE : View.GONE
        int viewModelIs21MMVehicleViewVISIBLEViewGONE = 0;
        // viewModel.getIs21MMVehicle() ? View.GONE : View.VISIBLE
        int groupVisibility = 0;
        // viewModel.getRefundEligible().get() ? View.VISIBLE : View.GONE
        int refundEligibleVisibility = 0;
        // viewModel.getRefundEligible()
        ObservableBoolean viewModelRefundEligible = null;
        // localized boolean value
        boolean refundEligibleGet = false;

        // 0x64 covers a new view model, invalidateAll and a refund-eligible change. Example: only
        // the ObservableBoolean flips, so the flags are 0x4; this block runs, the 0x60 block below
        // is skipped, and only the address and fourth-bullet visibility are recomputed.
        if ((dirtyFlags & 0x64L) != 0) {
            // Model name, display name and the 21MM flag depend only on the view model, so they
            // are recomputed only for 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {
                java.lang.Boolean viewModelIs21MMVehicle = null;
                java.lang.String viewModelModelName = null;
                java.lang.String viewModelDisplayName = null;
                if (viewModel != null) {
                    viewModelIs21MMVehicle = viewModel.is21MMVehicle();
                    viewModelModelName = viewModel.getModelName();
                    viewModelDisplayName = viewModel.getDisplayName();
                }

                // safeUnbox turns a null Boolean into false, including when there is no view
                // model. The title text is then hidden and the group shown.
                boolean viewModelIs21MMVehicle1 = ViewDataBinding.safeUnbox(viewModelIs21MMVehicle);
                // The header takes the model name as its format argument and goes into bodyText.
                // The 21MM text below is formatted with the display name, parsed as HTML, and goes
                // into titleText.
                headerText = bodyText.getResources().getString(
                        StringResourceIds.Remove_Vehicle_header, viewModelModelName);
                java.lang.String body21MMHtml = java.lang.String.format(titleText.getResources().getString(
                        StringResourceIds.Remove_Vehicle_21MM_body), viewModelDisplayName);
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= viewModelIs21MMVehicle1 ? 0x100L : 0x80L;
                }
                // titleText and group always get opposite visibility: a 21MM vehicle shows the
                // title and hides the group, and any other vehicle shows the group and hides the
                // title.
                viewModelIs21MMVehicleViewVISIBLEViewGONE = viewModelIs21MMVehicle1 ? View.VISIBLE : View.GONE;
                boolean notIs21MMVehicle = !viewModelIs21MMVehicle1;
                body21MMText = Html.fromHtml(body21MMHtml);
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= notIs21MMVehicle ? 0x1000L : 0x800L;
                }
                groupVisibility = notIs21MMVehicle ? View.VISIBLE : View.GONE;
            }
            // Re-read on every pass, so a view model that returns a different ObservableBoolean
            // gets observed.
            if (viewModel != null) {
                // read viewModel.getRefundEligible()
                viewModelRefundEligible = viewModel.getRefundEligible();
            }

            // Registers the ObservableBoolean under local field id 2, so later changes to it reach
            // onObservableBooleanChanged.
            updateRegistration(2, viewModelRefundEligible);
            // A null ObservableBoolean counts as false, which hides the address and the fourth
            // bullet.
            if (viewModelRefundEligible != null) {
                // read viewModel.getRefundEligible().get()
                refundEligibleGet = viewModelRefundEligible.get();
            }
            if ((dirtyFlags & 0x64L) != 0) {
                dirtyFlags |= refundEligibleGet ? 0x400L : 0x200L;
            }
            refundEligibleVisibility = refundEligibleGet ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleText.setVisibility(viewModelIs21MMVehicleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleText, body21MMText);
            this.group.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.bodyText, headerText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.address.setVisibility(refundEligibleVisibility);
            this.fourthBullet.getRoot().setVisibility(refundEligibleVisibility);
        }
        // The button listener and the four fixed bullet strings do not depend on the view model.
        // They are set only on invalidateAll (0x40), not on each view model change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.removeButton.setOnClickListener(mCallback1);
            this.firstBullet.setText(getRoot().getResources().getString(
                    StringResourceIds.Remove_Vehicle_body_1));
            this.secondBullet.setText(getRoot().getResources().getString(
                    StringResourceIds.Remove_Vehicle_body_2));
            this.thirdBullet.setText(getRoot().getResources().getString(
                    StringResourceIds.Remove_Vehicle_body_3));
            this.fourthBullet.setText(getRoot().getResources().getString(
                    StringResourceIds.Remove_Vehicle_body_4));
        }
        // The included bindings run after this binding's own updates, so they pick up the texts
        // and visibility just set on them.
        executeBindingsOn(firstBullet);
        executeBindingsOn(secondBullet);
        executeBindingsOn(thirdBullet);
        executeBindingsOn(fourthBullet);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of the four included
        // bindings still has pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstBullet.hasPendingBindings()) {
            return true;
        }
        if (secondBullet.hasPendingBindings()) {
            return true;
        }
        if (thirdBullet.hasPendingBindings()) {
            return true;
        }
        if (fourthBullet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x40 alone already falls inside the 0x60, 0x64
            // and 0x40 masks and so makes every block in executeBindings run.
            mDirtyFlags = 0x40L;
        }
        firstBullet.invalidateAll();
        secondBullet.invalidateAll();
        thirdBullet.invalidateAll();
        fourthBullet.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 match the count passed to the base constructor; an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onBulletBinding0Changed((ItemBulletTextBinding) object, fieldId);
            case 1:
                return onBulletBinding1Changed((ItemBulletTextBinding) object, fieldId);
            case 2:
                return onObservableBooleanChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onBulletBinding3Changed((ItemBulletTextBinding) object, fieldId);
            case 4:
                return onBulletBinding4Changed((ItemBulletTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RemoveVehicleViewModel ViewModel) {
        // The view model is stored before the flag is set and the rebind requested, so the pass
        // sees the new value. 0x20 triggers the 0x60 and 0x64 blocks but not the 0x40 block.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each of the four included bindings so they share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstBullet.setLifecycleOwner(lifecycleOwner);
        secondBullet.setLifecycleOwner(lifecycleOwner);
        thirdBullet.setLifecycleOwner(lifecycleOwner);
        fourthBullet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted; any other id returns false and leaves the state
        // untouched.
        if (BR2.viewModel == variableId) {
            setViewModel((RemoveVehicleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
