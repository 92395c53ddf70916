/*
 * Binds a ListButtonState view model to a large list button inside a frame container and drives an
 * included swipe-delete layout. Setting the view model, or any of its observable fields changing,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * bits, re-reads only the properties whose masks match, re-registers listeners on the observables
 * it read and pushes the values to the button. Clicks on either the container or the button come
 * back through onClick and reach the view model when one is set. The swipeDelete binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.ButtonBindings;
import app.binding2.ViewBindings2;
import app.ui.endaction.EndActionConfig;
import app.ui.items.ListButtonState;
import app.resources.BR2;
import app.resources.LayoutIds;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.base.OABaseListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class ItemUnifiedMapSearchBindingImpl extends ItemUnifiedMapSearchBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the four view slots. Slot 0, the root, includes merge_base_swipe_delete, and
        // its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"merge_base_swipe_delete"},
            new int[] {3},
            new int[] {LayoutIds.merge_base_swipe_delete});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final OALargeListButton button;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemUnifiedMapSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root frame (0), the container (1), the button (2) and the
        // swipeDelete binding (3), matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUnifiedMapSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, ids 0 to 5, match the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[1]
            , (MergeBaseSwipeDeleteBinding) bindings[3]
            );
        this.container.setTag(null);
        // Marks swipeDelete as contained by this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.swipeDelete);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button = (OALargeListButton) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that onClick switches on: 2 for the button and 1 for
        // the container.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Called last so the first pass binds everything, including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit. Every property mask in executeBindings
                // includes it, and it alone installs the click listeners, so one pass after this
                // rebinds the whole row.
                mDirtyFlags = 0x80L;
        }
        // Invalidating this binding also invalidates the included one, so both are fully rebound.
        swipeDelete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (swipeDelete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and stores nothing.
        if (BR2.viewModel == variableId) {
            setViewModel((ListButtonState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListButtonState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every property mask, so a new view model makes the next pass re-read
            // all of its properties and move each listener to the new observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeDelete.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the first arguments of the updateRegistration calls in
        // executeBindings; each case sets the matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onTrailingTypeChanged((ObservableFieldKt<OABaseListButton.TrailingItemType>) object, fieldId);
            case 1 :
                return onCaptionChanged((ObservableFieldKt<String>) object, fieldId);
            case 2 :
                return onSwipeDeleteChanged((MergeBaseSwipeDeleteBinding) object, fieldId);
            case 3 :
                return onTextChanged((ObservableFieldKt<String>) object, fieldId);
            case 4 :
                return onIconChanged((ObservableInt) object, fieldId);
            case 5 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTrailingTypeChanged(ObservableFieldKt<OABaseListButton.TrailingItemType> ViewModelTrailingItemType, int fieldId) {
        // Only whole-value notifications carrying BR2._all mark the field dirty. Any other
        // property id returns false and leaves the view unchanged.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCaptionChanged(ObservableFieldKt<String> ViewModelLabel, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4. That bit is excluded from 0xfb, so it triggers no property reads here; the
     * included binding is still executed at the end of executeBindings.
     */
    private boolean onSwipeDeleteChanged(MergeBaseSwipeDeleteBinding SwipeDelete, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(ObservableFieldKt<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ObservableInt ViewModelIcon, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListButtonState viewModel = this.viewModel;
        ObservableFieldKt<OABaseListButton.TrailingItemType> viewModelTrailingItemType = null;
        OABaseListButton.TrailingItemType viewModelTrailingItemTypeGet = null;
        ObservableFieldKt<String> viewModelLabel = null;
        String viewModelLabelGet = null;
        ObservableFieldKt<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        EndActionConfig viewModelActionHandler = null;
        ObservableInt viewModelIcon = null;
        int viewModelIconGet = 0;
        ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabledGet = false;

        // 0xfb is every bit except 0x4. A change that only touches swipeDelete skips all the
        // view-model reads.
        if ((dirtyFlags & 0xfbL) != 0) {


            // Example: a label change sets only 0x2. Since 0x2 & 0xc1 is 0, the trailing type is
            // not re-read, while 0x2 & 0xc2 is 0x2, so the label is re-read.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trailingItemType
                        viewModelTrailingItemType = viewModel.getTrailingItemType();
                    }
                    // Passing null, when there is no view model, drops the listener left from a
                    // previous view model's observable.
                    updateRegistration(0, viewModelTrailingItemType);


                    if (viewModelTrailingItemType != null) {
                        viewModelTrailingItemTypeGet = viewModelTrailingItemType.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    updateRegistration(1, viewModelLabel);


                    if (viewModelLabel != null) {
                        viewModelLabelGet = viewModelLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }

            // actionHandler is read through a plain getter with no registration. It is refreshed
            // only on a new view model or a full invalidation (mask 0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.actionHandler
                    viewModelActionHandler = viewModel.getActionHandler();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateRegistration(4, viewModelIcon);


                    if (viewModelIcon != null) {
                        viewModelIconGet = viewModelIcon.get();
                    }
            }

            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.isEnabled();
                    }
                    updateRegistration(5, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }

        }

        // The listeners do not depend on the view model, so they are bound only on full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindings2.bindThrottledClick(this.container, this.mCallback1);
            ViewBindings2.bindThrottledClick(this.button, this.mCallback2);
        }
        // Each setter is guarded by the same mask as the read that fills its local. A property
        // that was not re-read keeps its default of null, 0 or false, but that default is never
        // pushed to the button.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.button.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.button.setText(viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.button.setCaptionText(viewModelLabelGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.button.setEndActionCaptionConfig(viewModelActionHandler);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ButtonBindings.bindStartSmallImage(this.button, viewModelIconGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ButtonBindings.bindTrailingItemType(this.button, viewModelTrailingItemTypeGet);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(swipeDelete);
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        ListButtonState viewModel = null;
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                viewModel = this.viewModel;
                // Clicks that arrive before a view model is set do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.trailingItemType
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): swipeDelete
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel.enabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
