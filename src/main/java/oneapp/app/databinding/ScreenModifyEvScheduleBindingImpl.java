/*
 * Binds the EV schedule editing screen to a ModifyEvScheduleActions presenter. The screen has a
 * root RelativeLayout, a UniversalRecycler that shows the presenter's schedule adapter, and a
 * button container with two text buttons. Setting the presenter, or a change in one of its three
 * observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those flags under the lock, re-reads only the values the set bits cover, re-registers for
 * their changes and pushes them to the views. Button clicks come back through ClickListener into
 * handleClick, which forwards each one by source id to the current presenter.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;

import app.result.DataAdapter;

import oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActions;
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleItemWrapper;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.resources3.StringResourceIds;

public class ScreenModifyEvScheduleBindingImpl extends ScreenModifyEvScheduleBinding implements ClickListener.ClickCallback {

    /**
     * Both tables are null: this layout has no included layouts and looks up no views by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final UniversalRecycler mboundView1;
    // click listeners, identified by their source id
    @Nullable
    private final View.OnClickListener mCallback40;
    /**
     * Source id 1; in handleClick this id calls onSaveClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback39;

    public ScreenModifyEvScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-slot array: 0 is the root layout,
        // 1 the recycler and 2 the button container, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScreenModifyEvScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can watch, matching local field ids 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (OAButtonContainer) bindings[2]
            );
        // Each view's lookup tag is cleared once the view has been captured into a field.
        this.buttonContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UniversalRecycler) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new ClickListener(this, 2);
        mCallback39 = new ClickListener(this, 1);
        // invalidateAll comes last, so the first rebind finds every view and listener already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask tested in executeBindings (0x1f, 0x19, 0x1e,
                // 0x10) contains it. A full invalidation therefore rebinds the recycler and the
                // buttons and applies the one-time container styling.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the only variable id this layout accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (66 == variableId) {
            setViewModel((ModifyEvScheduleActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyEvScheduleActions Presenter) {
        this.mViewModel = Presenter;
        synchronized(this) {
            // Bit 0x8 marks a new presenter. Both 0x19 and 0x1e contain it, so the adapter and
            // both button observables are re-read from the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 for schedules, 1 for
                // editable, 2 for delete-visible. An unknown slot reports no change.
                return onChangePresenterSchedules((ObservableFieldKt) object, fieldId);
            case 1 :
                return onChangePresenterEditable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterDeleteVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterSchedules(ObservableFieldKt<DataAdapter<ModifyEvScheduleItemWrapper>> PresenterSchedules, int fieldId) {
        // Only property id 0, the whole-value change an observable reports when it is set, marks
        // bit 0x1. Other ids return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEditable(ObservableBoolean PresenterEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterDeleteVisible(ObservableBoolean PresenterDeleteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and queues another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ModifyEvScheduleActions presenter = this.mViewModel;
        // Declared outside the branch so it stays null when there is no presenter;
        // updateRegistration(1, null) then drops any earlier listener on slot 1.
        ObservableBoolean presenterEditable = null;
        DataAdapter presenterSchedulesGet;
        boolean presenterEditableGet;
        boolean presenterDeleteVisibleGet;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is schedules (0x1), presenter (0x8) and invalidate (0x10). A button-only change
            // leaves the adapter alone: for example, flags 0x2 give 0x2 & 0x19 = 0.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableFieldKt<DataAdapter<ModifyEvScheduleItemWrapper>> presenterSchedules =
                        ((presenter != null) ? (presenter.getRepeatDays()) : (null));
                // Registering on every read moves the listener from an old observable to the one
                // the current presenter returns.
                updateRegistration(0, presenterSchedules);
                presenterSchedulesGet = ((presenterSchedules != null) ? (presenterSchedules.get()) : (null));
            } else {
                presenterSchedulesGet = null;
            }
            // 0x1e covers editable (0x2), delete-visible (0x4), presenter (0x8) and invalidate
            // (0x10).
            long buttonFlags = dirtyFlags & 0x1eL;
            if (buttonFlags != 0L) {
                ObservableBoolean presenterDeleteVisible;
                if (presenter != null) {
                    presenterEditable = presenter.getSaveEnabled();
                    presenterDeleteVisible = presenter.getRepeatEnabled();
                } else {
                    presenterDeleteVisible = null;
                }
                updateRegistration(1, presenterEditable);
                updateRegistration(2, presenterDeleteVisible);
                presenterEditableGet = ((presenterEditable != null) ? (presenterEditable.get()) : (false));
                presenterDeleteVisibleGet = ((presenterDeleteVisible != null) ? (presenterDeleteVisible.get()) : (false));
                if (buttonFlags != 0L) {
                    // 0x40 and 0x20 exist only in this local copy, and 0x40 selects the delete
                    // text below. For example, flags 0x4 with the delete button visible become
                    // 0x44.
                    if (presenterDeleteVisibleGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                presenterDeleteVisibleGet = false;
                presenterEditableGet = false;
            }
        } else {
            presenterSchedulesGet = null;
            presenterDeleteVisibleGet = false;
            presenterEditableGet = false;
        }
        long buttonFlags = 0x1eL & dirtyFlags;
        // Resource id 0 is used when the buttons are not being rebound. It never reaches the
        // views, because bindTextResources runs only under the same mask.
        int saveText = buttonFlags != 0L ? StringResourceIds.chargemanagement_charging_schedule_save_button : 0;
        int deleteTextIfVisible = (0x40L & dirtyFlags) != 0L ? StringResourceIds.chargemanagement_charging_schedule_delete_button : 0;
        // the delete text is only shown while the delete button is visible
        int deleteText = buttonFlags != 0L && presenterDeleteVisibleGet ? deleteTextIfVisible : 0;
        // Padding and shadow are fixed, so they are applied only on a full invalidation, not on
        // each presenter change.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
        }
        if (buttonFlags != 0L) {
            // Source id 2 is passed first and id 1 second; see handleClick for the
            // presenter call each makes.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, saveText, deleteText, 1, mCallback40, mCallback39,
                    presenterEditableGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // presenterSchedulesGet is null when the presenter or its field is null, and that null
            // is passed on as is.
            RecyclerViewBindings.bindTestableAdapter(this.mboundView1, presenterSchedulesGet);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ModifyEvScheduleActions presenter = this.mViewModel;
                // With no presenter set, the click is dropped.
                boolean presenterOnCancelClickedJavaLangObjectNull = (presenter) != (null);
                if (presenterOnCancelClickedJavaLangObjectNull) {
                    presenter.onCancelClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ModifyEvScheduleActions presenter = this.mViewModel;
                boolean presenterOnSaveClickedJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the save click is dropped as well.
                if (presenterOnSaveClickedJavaLangObjectNull) {
                    presenter.onSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
