/*
 * Keeps a climate schedule row in sync with a ClimateScheduleActions view model through Android
 * data binding. Setting the view model, or a change in any observed field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected values (time, caption, enabled, clickable, loading) into the large list
 * button. Each observable it reads is registered again under a local field id, so its changes come
 * back through onFieldChange, which maps the id to a dirty bit. Clicks on the button and on its
 * switch reach onClick with ids 1 and 2 and go to the view model current at that moment.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import app.resources.BR2;

/**
 * Implements ClickCallback so the two ClickHandler listeners can report back into onClick with
 * their source id.
 */
public class ItemClimateScheduleRowBindingImpl extends ItemClimateScheduleRowBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the one layout included under the root (index 0), whose binding lands in bindings
     * slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The list button that receives every bound value and both click listeners.
     */
    @NonNull
    private final oneapp.design.widgets.button.OALargeListButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both callbacks are created once in the constructor and attached only on a full rebind
     * (0x80); ids 1 and 2 pick the branch in onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // General
    // Dirty bits: 0x1 enabled, 0x2 swipe-delete include, 0x4 clickable, 0x8 loading,
    // 0x10 caption, 0x20 time, 0x40 view model, 0x80 listeners / full rebind
    private long mDirtyFlags = -1L;

    static {
        // Four slots: 0 root frame, 1 list button, 2 swipe-delete include, 3 content frame;
        // mapBindings fills an array of this size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"merge_base_swipe_delete"},
                new int[] {2},
                new int[] {app.resources.LayoutIds.merge_base_swipe_delete});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.OA_Climate_Schedule_Row_Content, 3);
    }

    public ItemClimateScheduleRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views and returns the array that the private constructor
        // casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemClimateScheduleRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.FrameLayout) bindings[3]
                , (MergeBaseSwipeDeleteBinding) bindings[2]
        );
        // Registers the swipe-delete binding as contained in this one, so it is treated as a child
        // of this binding.
        setContainedBinding(this.swipeDelete);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.button.OALargeListButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Starts with a full rebind so the first executeBindings sets the listeners and all
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this single bit forces
                // every value and both listeners to be reapplied; it replaces the flags rather
                // than ORing, since everything is dirty anyway.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the include counts as well, because executeBindings always ends with
        // executeBindingsOn(swipeDelete).
        if (swipeDelete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((climate.schedule.ClimateScheduleActions) variable);
        }
        else {
            // Any id other than viewModel is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable climate.schedule.ClimateScheduleActions ViewModel) {
        // 0x40 is in every value mask but not in the 0x80 listener check, so a new view model
        // refreshes all values without reattaching listeners; onClick reads mViewModel at click
        // time anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeDelete.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the first arguments given to updateRegistration in executeBindings
        // (0 enabled, 2 clickable, 3 loading, 4 caption, 5 time); id 1 is the swipe-delete
        // include. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onSwipeDeleteChanged((MergeBaseSwipeDeleteBinding) object, fieldId);
            case 2 :
                return onClickableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onCaptionChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 5 :
                return onTimeChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelIsEnabled, int fieldId) {
        // Only a whole-object change event marks the bit; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is left out of the 0xfd mask, so a change in the include reads no view model values
     * and only reaches executeBindingsOn(swipeDelete).
     */
    private boolean onSwipeDeleteChanged(MergeBaseSwipeDeleteBinding SwipeDelete, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The observable registered under id 2 is viewModel.isDirty(), and its value ends up in
     * setClickable.
     */
    private boolean onClickableChanged(androidx.databinding.ObservableBoolean ViewModelIsDirty, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered under id 4 with viewModel.getLabel(); drives the caption text.
     */
    private boolean onCaptionChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered under id 5 with viewModel.getTime(); drives the main button text.
     */
    private boolean onTimeChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelTime, int fieldId) {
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same view model even
        // if setViewModel runs meanwhile.
        climate.schedule.ClimateScheduleActions viewModel = this.mViewModel;
        java.lang.String ViewModelLabelGet = null;
        java.lang.String time = null;
        boolean ViewModelIsEnabledGet = false;
        boolean ViewModelIsDirtyGet = false;
        boolean ViewModelIsLoadingGet = false;
        // 0xfd is every bit except 0x2, so a pass started only by the swipe-delete include skips
        // all view model reads.
        if ((dirtyFlags & 0xfdL) != 0) {
            // Each block tests its own bit plus 0x40 and 0x80; for example dirtyFlags 0x10 from a
            // caption change matches only 0xd0, so only getLabel is read and only setCaptionText
            // runs below.
            if ((dirtyFlags & 0xc1L) != 0) {
                // With no view model the observable is null, updateRegistration then drops any
                // earlier listener for id 0, and the value falls back to false.
                androidx.databinding.ObservableBoolean ViewModelIsEnabled = (viewModel != null ? viewModel.isEnabled() : null);
                updateRegistration(0, ViewModelIsEnabled);
                ViewModelIsEnabledGet = (ViewModelIsEnabled != null ? ViewModelIsEnabled.get() : false);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableBoolean ViewModelIsDirty = (viewModel != null ? viewModel.isDirty() : null);
                updateRegistration(2, ViewModelIsDirty);
                ViewModelIsDirtyGet = (ViewModelIsDirty != null ? ViewModelIsDirty.get() : false);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableBoolean ViewModelIsLoading = (viewModel != null ? viewModel.isLoading() : null);
                updateRegistration(3, ViewModelIsLoading);
                ViewModelIsLoadingGet = (ViewModelIsLoading != null ? ViewModelIsLoading.get() : false);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelLabel = null;
                ViewModelLabel = (viewModel != null ? viewModel.getLabel() : null);
                updateRegistration(4, ViewModelLabel);
                // A missing view model or label gives a null caption rather than an exception.
                ViewModelLabelGet = (ViewModelLabel != null ? ViewModelLabel.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelTime = null;
                ViewModelTime = (viewModel != null ? viewModel.getTime() : null);
                updateRegistration(5, ViewModelTime);
                time = (ViewModelTime != null ? ViewModelTime.get() : null);
            }
        }
        // Listeners are set only on a full rebind, never on a plain view model change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView1.setOnSwitchClickListener(mCallback2);
        }
        // Each setter reuses its block's mask, so a value left at its default above is never
        // written to the view.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView1.setText(time);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView1.setCaptionText(ViewModelLabelGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView1.setChecked(ViewModelIsEnabledGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView1.setClickable(ViewModelIsDirtyGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView1.setLoading(ViewModelIsLoadingGet);
        }
        // Runs last so the include applies its own pending changes in the same pass.
        executeBindingsOn(swipeDelete);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        climate.schedule.ClimateScheduleActions viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids come from the ClickHandler constructors: 1 is the button's click listener and
        // calls onCancelClicked, 2 is the switch listener and calls onSaveClicked; with no view
        // model the click does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
}
