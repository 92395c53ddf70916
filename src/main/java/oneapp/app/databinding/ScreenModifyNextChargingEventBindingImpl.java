/*
 * Binds the next-charging-event screen to a ModifyNextChargingContract presenter. The screen has a
 * TabLayout of days, a UniversalRecycler of charging events and a single save button. Four
 * presenter observables (selected tab, loading state, event adapter, day list), the presenter
 * itself and a full invalidation each own one bit of mDirtyFlags. executeBindings clears the flags
 * under the lock, then re-reads and rebinds only the parts whose mask meets the set bits. The one
 * button's click ends in handleClick, which asks the presenter to finish the screen.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import listeners.ClickListener;

import ui.tabs.TabItem;

import java.util.List;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;
import app.binding2.TabLayoutBindings;

import app.result.DataAdapter;

import oneapp.app.ViewIds;
import oneapp.app.ui.brilelix.ui.nextchargingevent.ModifyNextChargingContract;
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemWrapper;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.resources3.StringResourceIds;

public class ScreenModifyNextChargingEventBindingImpl extends ScreenModifyNextChargingEventBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The FrameLayout container is found by its view id and lands in slot 4 of the bindings
        // array. It is the only bound view here whose tag is not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.OA_TabLayout_Container, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final UniversalRecycler mboundView2;
    // click listener with source id 1
    @Nullable
    private final View.OnClickListener mCallback69;

    public ScreenModifyNextChargingEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the tab layout, 2 the recycler, 3 the button container and
        // 4 the id-mapped container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenModifyNextChargingEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (OAButtonContainer) bindings[3]
            , (TabLayout) bindings[1]
            , (FrameLayout) bindings[4]
            );
        this.buttonContainer.setTag(null);
        this.tabLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (UniversalRecycler) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask tested in executeBindings (0x3f, 0x32, 0x31, 0x34, 0x38,
                // 0x30). This bit alone therefore rebinds every part, restyles the container and
                // resets the scroll binding.
                mDirtyFlags = 0x20L;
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
        // 66 is the single accepted id; any other id returns false.
        if (66 == variableId) {
            setPresenter((ModifyNextChargingContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ModifyNextChargingContract Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x10 is in each part mask, so a new presenter re-reads all four observables and the
            // tab listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: 0 selected status, 1 loading state, 2
        // charging events, 3 day list.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterSelectedStatus((ObservableInt) object, fieldId);
            case 1 :
                return onChangePresenterLoadingState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterChargingEvents((ObservableFieldKt) object, fieldId);
            case 3 :
                return onChangePresenterDaysList((ObservableFieldKt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterSelectedStatus(ObservableInt PresenterSelectedStatus, int fieldId) {
        // Only the whole-value change id 0 sets bit 0x1. The other three handlers follow the same
        // rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterLoadingState(ObservableBoolean PresenterLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterChargingEvents(ObservableFieldKt<DataAdapter<ModifyNextChargingItemWrapper>> PresenterChargingEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterDaysList(ObservableFieldKt<List<TabItem>> PresenterDaysList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here lets any change that arrives during this pass queue a further rebind.
            mDirtyFlags = 0L;
        }
        ModifyNextChargingContract presenter = this.presenter;
        // 0x32 is loading state (0x2), presenter (0x10) and invalidate (0x20). The save text is
        // picked here but only used under this same mask.
        long buttonFlags = 0x32L & dirtyFlags;
        int saveText = buttonFlags != 0L ? StringResourceIds.chargemanagement_next_charging_event_save_button : 0;
        int presenterSelectedStatusGet;
        boolean presenterLoadingStateGet;
        TabLayout.OnTabSelectedListener presenterTabSelectedListener;
        List presenterDaysListGet;
        DataAdapter presenterChargingEventsGet;

        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 covers selected status, a new presenter and a full invalidation. A missing
            // presenter or field yields tab index 0.
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableInt presenterSelectedStatus = ((presenter != null) ? (presenter.getSelectedStatus()) : (null));
                updateRegistration(0, presenterSelectedStatus);
                presenterSelectedStatusGet = ((presenterSelectedStatus != null) ? (presenterSelectedStatus.get()) : (0));
            } else {
                presenterSelectedStatusGet = 0;
            }
            if (buttonFlags != 0L) {
                ObservableBoolean presenterLoadingState = ((presenter != null) ? (presenter.getLoadingState()) : (null));
                updateRegistration(1, presenterLoadingState);
                presenterLoadingStateGet = ((presenterLoadingState != null) ? (presenterLoadingState.get()) : (false));
            } else {
                presenterLoadingStateGet = false;
            }
            // For example, a new event adapter sets 0x4; 0x4 & 0x34 is nonzero while 0x4 & 0x38 is
            // zero, so only the recycler is rebound.
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableFieldKt<DataAdapter<ModifyNextChargingItemWrapper>> presenterChargingEvents =
                        ((presenter != null) ? (presenter.getItems()) : (null));
                updateRegistration(2, presenterChargingEvents);
                presenterChargingEventsGet = ((presenterChargingEvents != null) ? (presenterChargingEvents.get()) : (null));
            } else {
                presenterChargingEventsGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableFieldKt<List<TabItem>> presenterDaysList = ((presenter != null) ? (presenter.getDaysList()) : (null));
                updateRegistration(3, presenterDaysList);
                presenterDaysListGet = ((presenterDaysList != null) ? (presenterDaysList.get()) : (null));
            } else {
                presenterDaysListGet = null;
            }
            // The tab listener is read by a plain getter, not an observable, so it is re-read only
            // on a new presenter or a full invalidation (0x30).
            presenterTabSelectedListener = (dirtyFlags & 0x30L) != 0L && presenter != null ? presenter.getTabSelectedListener() : null;
        } else {
            presenterSelectedStatusGet = 0;
            presenterLoadingStateGet = false;
            presenterTabSelectedListener = null;
            presenterDaysListGet = null;
            presenterChargingEventsGet = null;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            // The scroll binding receives a null position, and only on full invalidation.
            RecyclerViewBindings.setBindingScrollToPosition(this.mboundView2, null, false);
        }
        if (buttonFlags != 0L) {
            // The loading state fills the boolean argument; no second text or callback is given.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, saveText, null, 1, mCallback69, null,
                    presenterLoadingStateGet, null, null, null, null, null);
        }
        // Items are bound before the selected position and the listener, so on a full rebind the
        // position applies to the new tab list.
        if ((dirtyFlags & 0x38L) != 0L) {
            TabLayoutBindings.bindTabItems(this.tabLayout, presenterDaysListGet);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TabLayoutBindings.bindSelectedTabPosition(this.tabLayout, presenterSelectedStatusGet);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            TabLayoutBindings.bindTabSelectedListener(this.tabLayout, presenterTabSelectedListener);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            RecyclerViewBindings.bindTestableAdapter(this.mboundView2, presenterChargingEventsGet);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ModifyNextChargingContract presenter = this.presenter;
        // Every click reaches this call, since only one listener exists; with no presenter set,
        // the click is dropped.
        boolean presenterFinishScreenJavaLangObjectNull = (presenter) != (null);
        if (presenterFinishScreenJavaLangObjectNull) {
            presenter.finishScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
