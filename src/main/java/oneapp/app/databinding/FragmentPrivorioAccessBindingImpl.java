/*
 * Keeps the privorio access screen in step with an access view model. Changes to that model's
 * observable fields set bits in a dirty mask. Each rebind then reads only the flagged fields and
 * pushes visibilities, captions and toggle states to the views. Static texts and all view
 * listeners are applied only under the full-invalidate bit, which the constructor sets. The shared
 * view model is never read while binding; the toggle and unlock-cable callbacks fetch its shared
 * privorio at the moment of the event and hand it to the access model. An included retry-error
 * layout is bound in the same pass and receives the retry action and the error state.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.databinding.LayoutRetryErrorBinding;

import listeners.CheckedChangeListener;
import listeners.ClickListener;

import app.resources.LayoutIds;

import app.binding2.ViewBindings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oneapp.app.ViewIds;
import oneapp.app.ui.wallbox.access.IPrivorioAccessVM;
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.app.ui.wallbox.helpers.ScreenState;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.progress.OASmallSpinner;
import oneapp.design.widgets.text.OATextView;
import oneapp.domain.dto.privorio.Privorio;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.binding4.TextBindingAdapters;

import app.resources3.StringResourceIds;

/**
 * Binds the privorio access layout to an IPrivorioAccessVM and an IPrivorioSharedVM, and routes the
 * free vending toggle and three button clicks back to them through numbered callbacks.
 */
public class FragmentPrivorioAccessBindingImpl extends FragmentPrivorioAccessBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {

    /**
     * Declares one included layout, the retry-error layout, placed inside the view in slot 0 and
     * stored in binding slot 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the size of the bindings array; it must match the count passed to mapBindings in
        // the public constructor, or slots 16 to 18 would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_retry_error"},
            new int[] {16},
            new int[] {LayoutIds.layout_retry_error});
        // Views looked up by id rather than by binding tag; slots 17 and 18 are what the super
        // constructor receives as the description group and the divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.unlock_privorio_cable_description_group, 17);
        sViewsWithIds.put(ViewIds.unlock_cable_divider, 18);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * The four listeners are created once in the constructor and attached only when the
     * full-invalidate bit is processed. Each carries the source id that the callbacks switch on.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener freeVendingToggleListener;
    @Nullable
    private final View.OnClickListener manageRfidCardAccessClickListener;
    @Nullable
    private final View.OnClickListener unlockCableClickListener;
    @Nullable
    private final View.OnClickListener manageUserAccessClickListener;

    /**
     * mapBindings walks the root view and fills a 19-slot array with the tagged views, the
     * id-mapped views and the included binding.
     */
    public FragmentPrivorioAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPrivorioAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding may register, matching localFieldId
        // cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (LayoutRetryErrorBinding) bindings[16]
            , (OASmallSpinner) bindings[9]
            , (OATextView) bindings[13]
            , (OATextView) bindings[12]
            , (OATextView) bindings[3]
            , (OATextView) bindings[2]
            , (OATextView) bindings[10]
            , (OAMiniButton) bindings[7]
            , (View) bindings[18]
            , (OATextView) bindings[6]
            , (LinearLayoutCompat) bindings[17]
            , (OATextView) bindings[5]
            , (TextView) bindings[8]
            , (OALargeListButton) bindings[14]
            , (Group) bindings[15]
            , (OALargeListButton) bindings[4]
            , (OALargeListButton) bindings[11]
            );
        // Links the included retry-error binding to this one, so that binding is driven from this
        // binding's rebind.
        setContainedBinding(this.frSetDrivenInstructionsError);
        // Clearing the tags that mapBindings used to locate views leaves them free for other use;
        // the same is done for every bound view below.
        this.unlockCableSpinner.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvSetDrivenUserDescription.setTag(null);
        this.tvSetDrivenUserTitle.setTag(null);
        this.tvSetFreeVendingDescription.setTag(null);
        this.tvSetFreeVendingTitle.setTag(null);
        this.tvSetRfDCardAccess.setTag(null);
        this.unlockCableButton.setTag(null);
        this.tvUnlockCable.setTag(null);
        this.tvUnlockCableTitle.setTag(null);
        this.tvCableUnlocked.setTag(null);
        this.vManageUserAccessButton.setTag(null);
        this.unlockCableGroup.setTag(null);
        this.vFreeVendingToggle.setTag(null);
        this.vManageRfidCardAccessButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Source ids are 1 for the toggle, 2 for unlock cable, 3 for the RFID card button and 4
        // for the user access button; handleClick switches on these numbers.
        freeVendingToggleListener = new CheckedChangeListener(this, 1);
        manageRfidCardAccessClickListener = new ClickListener(this, 3);
        unlockCableClickListener = new ClickListener(this, 2);
        manageUserAccessClickListener = new ClickListener(this, 4);
        // Replaces the all-ones initial mask with 0x800, so the first executeBindings runs every
        // block, since each mask there includes 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here: 0x800 is part of every mask
                // tested in executeBindings, so any bits dropped are re-covered.
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated as well, so it also rebinds in full.
        frSetDrivenInstructionsError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, even when this binding's own mask is
        // clear.
        if (frSetDrivenInstructionsError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 56 and 66 are not handled here and make the method return false.
        if (56 == variableId) {
            setSharedVM((IPrivorioSharedVM) variable);
        }
        else if (66 == variableId) {
            setAccessVM((IPrivorioAccessVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedVM(@Nullable IPrivorioSharedVM SharedVM) {
        // Bit 0x200 is tested by no block in executeBindings, so swapping the shared model changes
        // no view. The callbacks read mSharedVM when the event fires.
        this.mSharedVM = SharedVM;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setAccessVM(@Nullable IPrivorioAccessVM AccessVM) {
        // Bit 0x400 is part of every access-model mask (0xc01, 0xc02 and so on), so a new model
        // causes each field to be re-read and re-registered.
        this.mAccessVM = AccessVM;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        frSetDrivenInstructionsError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; each case maps
        // one observed field to its dirty bit. Unknown ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAccessVMIsUnlockToggleEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAccessVMIsUnlockEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAccessVMIsTormeVikActive((ObservableFieldKt<Boolean>) object, fieldId);
            case 3 :
                return onChangeAccessVMIsTormeVikEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFrSetDrivenInstructionsError((LayoutRetryErrorBinding) object, fieldId);
            case 5 :
                return onChangeAccessVMUnlockCableState((ObservableFieldKt<IPrivorioAccessVM.UnlockCableState>) object, fieldId);
            case 6 :
                return onChangeAccessVMUnlockCableMessageText((ObservableFieldKt<String>) object, fieldId);
            case 7 :
                return onChangeAccessVMPrivorioName((ObservableFieldKt<String>) object, fieldId);
            case 8 :
                return onChangeAccessVMScreenState((ObservableFieldKt<ScreenState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccessVMIsUnlockToggleEnabled(ObservableBoolean AccessVMIsUnlockToggleEnabled, int fieldId) {
        // Only a change reported with field id 0, meaning the whole observable changed, marks the
        // flag. Any other id returns false. The remaining onChange methods follow the same pattern
        // with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessVMIsUnlockEnabled(ObservableBoolean AccessVMIsUnlockEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessVMIsTormeVikActive(ObservableFieldKt<Boolean> AccessVMIsTormeVikActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessVMIsTormeVikEnabled(ObservableBoolean AccessVMIsTormeVikEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for changes in the included retry-error binding.
     */
    private boolean onChangeFrSetDrivenInstructionsError(LayoutRetryErrorBinding FrSetDrivenInstructionsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessVMUnlockCableState(ObservableFieldKt<IPrivorioAccessVM.UnlockCableState> AccessVMUnlockCableState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessVMUnlockCableMessageText(ObservableFieldKt<String> AccessVMUnlockCableMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessVMPrivorioName(ObservableFieldKt<String> AccessVMPrivorioName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessVMScreenState(ObservableFieldKt<ScreenState> AccessVMScreenState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while binding runs
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The access model is read once, so every block in this pass works from the same instance.
        IPrivorioAccessVM accessVM = mAccessVM;
        int cableUnlockedRes = 0;
        int userAccessDescriptionRes = 0;
        int manageUserAccessRes = 0;
        int freeVendingToggleRes = 0;
        int unlockCableRes = 0;
        int freeVendingDescriptionRes = 0;
        int unlockCableButtonRes = 0;
        int rfidCardAccessTitleRes = 0;
        int unlockCableTitleRes = 0;
        int userAccessTitleRes = 0;
        int freeVendingTitleRes = 0;
        int manageRfidCardAccessRes = 0;
        // Static string resources are only loaded on a full invalidate; in any other pass these
        // ids stay 0 and are not applied, because the matching apply block uses the same 0x800
        // test.
        if ((dirtyFlags & 0x800L) != 0) {
            cableUnlockedRes = StringResourceIds.calmelio_cable_unlocked;
            userAccessDescriptionRes = StringResourceIds.calmelio_user_access_description;
            manageUserAccessRes = StringResourceIds.calmelio_manage_user_access;
            freeVendingToggleRes = StringResourceIds.calmelio_free_vending_toggle;
            manageRfidCardAccessRes = StringResourceIds.calmelio_manage_rfid_card_access;
            unlockCableRes = StringResourceIds.calmelio_unlock_cable;
            freeVendingDescriptionRes = StringResourceIds.calmelio_free_vending_description;
            rfidCardAccessTitleRes = StringResourceIds.calmelio_rfid_card_access_title;
            unlockCableTitleRes = StringResourceIds.calmelio_unlock_cable_title;
            userAccessTitleRes = StringResourceIds.calmelio_user_access_title;
            freeVendingTitleRes = StringResourceIds.calmelio_free_vending_title;
            unlockCableButtonRes = StringResourceIds.calmelio_unlock_cable_button;
        }
        // These defaults only reach the views when their block runs. Each apply block below tests
        // the same mask as the block that computes its value.
        int unlockCableSpinnerVisibility = 0;
        String unlockCableMessageText = null;
        int contentVisibility = 0;
        String privorioName = null;
        boolean tormeVikActive = false;
        boolean tormeVikEnabled = false;
        boolean unlockToggleEnabled = false;
        int unlockGroupVisibility = 0;
        int unlockCableButtonVisibility = 0;
        boolean isError = false;
        int cableUnlockedVisibility = 0;
        Function0<Unit> retryAction = null;

        // 0xdef covers bits 0 to 3, 5 to 8, 10 and 11, that is every observed access-model field,
        // a new access model and a full invalidate. It leaves out bit 4 for the included layout
        // and bit 9 for the shared model.
        if ((dirtyFlags & 0xdefL) != 0) {
            // Example: 0xc01 is 0x800 | 0x400 | 0x1. The block runs on a full invalidate, on a new
            // access model, or when loadingVisible changes.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableBoolean accessVMIsUnlockToggleEnabled = null;
                if (accessVM != null) {
                    // The enabled state of the free vending toggle follows the model's
                    // loadingVisible field.
                    accessVMIsUnlockToggleEnabled = accessVM.getLoadingVisible();
                }
                // Registers the field under slot 0 so its changes reach onFieldChange. When the
                // field or the model is null, the listener held in that slot is dropped.
                updateRegistration(0, accessVMIsUnlockToggleEnabled);
                if (accessVMIsUnlockToggleEnabled != null) {
                    unlockToggleEnabled = accessVMIsUnlockToggleEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableBoolean accessVMIsUnlockEnabled = null;
                if (accessVM != null) {
                    accessVMIsUnlockEnabled = accessVM.isUnlockEnabled();
                }
                updateRegistration(1, accessVMIsUnlockEnabled);
                // safeUnbox turns a null into false. A missing model or field therefore hides the
                // unlock group.
                boolean unlockEnabled = ViewDataBinding.safeUnbox(accessVMIsUnlockEnabled != null ? accessVMIsUnlockEnabled.get() : null);
                dirtyFlags |= unlockEnabled ? 8192L : 4096L;
                // 0 is View.VISIBLE and 8 is View.GONE.
                unlockGroupVisibility = unlockEnabled ? 0 : 8;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableFieldKt<Boolean> accessVMIsTormeVikActive = null;
                if (accessVM != null) {
                    accessVMIsTormeVikActive = accessVM.isTormeVikActive();
                }
                updateRegistration(2, accessVMIsTormeVikActive);
                if (accessVMIsTormeVikActive != null) {
                    tormeVikActive = ViewDataBinding.safeUnbox(accessVMIsTormeVikActive.get());
                }
            }
            // The retry action is not observable. It is refreshed only on a full invalidate or
            // when the access model is replaced.
            if ((dirtyFlags & 0xc00L) != 0 && accessVM != null) {
                retryAction = accessVM.getRetryAction();
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableBoolean accessVMIsTormeVikEnabled = null;
                if (accessVM != null) {
                    accessVMIsTormeVikEnabled = accessVM.isTormeVikEnabled();
                }
                updateRegistration(3, accessVMIsTormeVikEnabled);
                if (accessVMIsTormeVikEnabled != null) {
                    // This value drives setLoading on the toggle, not its enabled state.
                    tormeVikEnabled = accessVMIsTormeVikEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableFieldKt<IPrivorioAccessVM.UnlockCableState> accessVMUnlockCableState = null;
                if (accessVM != null) {
                    accessVMUnlockCableState = accessVM.getUnlockCableState();
                }
                updateRegistration(5, accessVMUnlockCableState);
                IPrivorioAccessVM.UnlockCableState unlockCableState = null;
                if (accessVMUnlockCableState != null) {
                    unlockCableState = accessVMUnlockCableState.get();
                }
                // At most one of label, spinner and button is visible. For example, LOADING gives
                // spinner 0, button 8 and label 8. A null or any other state hides all three.
                boolean isSuccess = unlockCableState == IPrivorioAccessVM.UnlockCableState.SUCCESS;
                boolean isLoading = unlockCableState == IPrivorioAccessVM.UnlockCableState.LOADING;
                boolean isIdle = unlockCableState == IPrivorioAccessVM.UnlockCableState.IDLE;
                dirtyFlags |= isSuccess ? 131072L : 65536L;
                dirtyFlags |= isLoading ? 2097152L : 1048576L;
                dirtyFlags |= isIdle ? 32768L : 16384L;
                cableUnlockedVisibility = isSuccess ? 0 : 8;
                unlockCableSpinnerVisibility = isLoading ? 0 : 8;
                unlockCableButtonVisibility = isIdle ? 0 : 8;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableFieldKt<String> accessVMUnlockCableMessageText = null;
                if (accessVM != null) {
                    // The model's error message becomes the caption of the user access button.
                    accessVMUnlockCableMessageText = accessVM.getErrorMessage();
                }
                updateRegistration(6, accessVMUnlockCableMessageText);
                if (accessVMUnlockCableMessageText != null) {
                    unlockCableMessageText = accessVMUnlockCableMessageText.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableFieldKt<String> accessVMPrivorioName = null;
                if (accessVM != null) {
                    accessVMPrivorioName = accessVM.getPrivorioName();
                }
                updateRegistration(7, accessVMPrivorioName);
                if (accessVMPrivorioName != null) {
                    privorioName = accessVMPrivorioName.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableFieldKt<ScreenState> accessVMScreenState = null;
                if (accessVM != null) {
                    accessVMScreenState = accessVM.getScreenState();
                }
                updateRegistration(8, accessVMScreenState);
                ScreenState screenState = null;
                if (accessVMScreenState != null) {
                    screenState = accessVMScreenState.get();
                }
                // With a null screen state both tests are false: the error view is hidden and the
                // content gets 4 (View.INVISIBLE), which keeps its layout space, unlike GONE.
                isError = screenState == ScreenState.ERROR;
                boolean isContent = screenState == ScreenState.CONTENT;
                dirtyFlags |= isContent ? 524288L : 262144L;
                contentVisibility = isContent ? 0 : 4;
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.frSetDrivenInstructionsError.setRetryAction(retryAction);
        }
        // Error view and content visibility are applied together, from the same screen-state read.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.frSetDrivenInstructionsError.setVisible(isError);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.unlockCableSpinner.setVisibility(unlockCableSpinnerVisibility);
            this.unlockCableButton.setVisibility(unlockCableButtonVisibility);
            this.tvCableUnlocked.setVisibility(cableUnlockedVisibility);
        }
        // Texts and all four listeners are set only here. A rebind triggered by a field change
        // leaves them as they are.
        if ((dirtyFlags & 0x800L) != 0) {
            TextBindingAdapters.setTextViewText(this.tvSetDrivenUserDescription, userAccessDescriptionRes);
            TextBindingAdapters.setTextViewText(this.tvSetDrivenUserTitle, userAccessTitleRes);
            TextBindingAdapters.setTextViewText(this.tvSetFreeVendingDescription, freeVendingDescriptionRes);
            TextBindingAdapters.setTextViewText(this.tvSetFreeVendingTitle, freeVendingTitleRes);
            TextBindingAdapters.setTextViewText(this.tvSetRfDCardAccess, rfidCardAccessTitleRes);
            // This button takes the resource id boxed as an Integer rather than a plain int.
            this.unlockCableButton.setText(Integer.valueOf(unlockCableButtonRes));
            this.unlockCableButton.setOnClickListener(unlockCableClickListener);
            TextBindingAdapters.setTextViewText(this.tvUnlockCable, unlockCableRes);
            TextBindingAdapters.setTextViewText(this.tvUnlockCableTitle, unlockCableTitleRes);
            TextBindingAdapters.setTextViewText(this.tvCableUnlocked, cableUnlockedRes);
            ListButtonBindings.bindText(this.vManageUserAccessButton, manageUserAccessRes);
            this.vManageUserAccessButton.setOnClickListener(manageUserAccessClickListener);
            ListButtonBindings.bindText(this.vFreeVendingToggle, freeVendingToggleRes);
            // Only a checked-change listener is attached. The second listener argument is null.
            ListButtonBindings.setSwitchListeners(this.vFreeVendingToggle, freeVendingToggleListener, null);
            ListButtonBindings.bindText(this.vManageRfidCardAccessButton, manageRfidCardAccessRes);
            this.vManageRfidCardAccessButton.setOnClickListener(manageRfidCardAccessClickListener);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // The caption may be null when the model or its field is null.
            this.vManageUserAccessButton.setCaptionText(unlockCableMessageText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.unlockCableGroup.setVisibility(unlockGroupVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The checked state comes from isTormeVikActive, and a null Boolean is unboxed as
            // false.
            this.vFreeVendingToggle.setChecked(tormeVikActive);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.vFreeVendingToggle.setEnabled(unlockToggleEnabled);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.vFreeVendingToggle.setLoading(tormeVikEnabled);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.vManageRfidCardAccessButton.setCaptionText(privorioName);
        }
        // The included layout is bound after its retry action and visibility are set above, so
        // those changes take effect in the same pass.
        executeBindingsOn(frSetDrivenInstructionsError);
    }

    /**
     * sourceId is ignored because the free vending toggle is the only checked-change source.
     * Nothing happens unless both view models and the shared privorio field are non-null.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton buttonView, boolean isChecked) {
        // accessVM != null
        boolean hasAccessVM = false;
        // sharedVM != null
        boolean hasSharedVM = false;
        IPrivorioAccessVM accessVM = mAccessVM;
        IPrivorioSharedVM sharedVM = mSharedVM;
        // sharedVM.getSharedPrivorio()
        ObservableFieldKt<Privorio.Details> sharedPrivorioField = null;
        // sharedVM.getSharedPrivorio().get()
        Privorio.Details sharedPrivorio = null;


        hasAccessVM = (accessVM) != (null);
        hasSharedVM = (sharedVM) != (null);
        if (hasAccessVM && hasSharedVM) {


            sharedPrivorioField = sharedVM.getSharedPrivorio();

            if (sharedPrivorioField != null) {
                // Can be null if the shared field holds no value; it is passed on as it is.
                sharedPrivorio = sharedPrivorioField.get();


                // The privorio passed is whatever the shared field holds at the moment of the
                // toggle, not a value cached at bind time.
                accessVM.onTormeVikToggled(buttonView, sharedPrivorio);
            }
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            // Unlock cable button, id 2. It needs both view models and a non-null shared privorio
            // field, or the click is dropped.
            case 2: {
                // accessVM != null
                boolean hasAccessVM = false;
                // sharedVM != null
                boolean hasSharedVM = false;
                IPrivorioAccessVM accessVM = mAccessVM;
                IPrivorioSharedVM sharedVM = mSharedVM;
                // sharedVM.getSharedPrivorio()
                ObservableFieldKt<Privorio.Details> sharedPrivorioField = null;
                // sharedVM.getSharedPrivorio().get()
                Privorio.Details sharedPrivorio = null;


                hasAccessVM = (accessVM) != (null);
                hasSharedVM = (sharedVM) != (null);
                if (hasAccessVM && hasSharedVM) {


                    sharedPrivorioField = sharedVM.getSharedPrivorio();

                    if (sharedPrivorioField != null) {
                        sharedPrivorio = sharedPrivorioField.get();


                        // Sends the shared privorio as read at click time, which may be null when
                        // the shared field is empty.
                        accessVM.onPrivorioSelected(sharedPrivorio);
                    }
                }
                break;
            }
            // RFID card button, source 3. Only the access model is required, and the shared model
            // is not consulted.
            case 3: {
                IPrivorioAccessVM accessVM = mAccessVM;
                // accessVM != null
                boolean hasAccessVM = false;



                hasAccessVM = (accessVM) != (null);
                if (hasAccessVM) {


                    accessVM.onManageRfidCardsClicked();
                }
                break;
            }
            // User access button, source 4. It calls onScreenClosed on the access model and is
            // ignored when no model is set.
            case 4: {
                // accessVM != null
                boolean hasAccessVM = false;
                IPrivorioAccessVM accessVM = mAccessVM;



                hasAccessVM = (accessVM) != (null);
                if (hasAccessVM) {


                    accessVM.onScreenClosed();
                }
                break;
            }
        }
    }
    /**
     * The all-ones start value is overwritten with 0x800 by invalidateAll in the constructor
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessVM.loadingVisible
        flag 1 (0x2L): accessVM.isUnlockEnabled
        flag 2 (0x4L): accessVM.isTormeVikActive
        flag 3 (0x8L): accessVM.isTormeVikEnabled
        flag 4 (0x10L): frSetDrivenInstructionsError
        flag 5 (0x20L): accessVM.unlockCableState
        flag 6 (0x40L): accessVM.errorMessage
        flag 7 (0x80L): accessVM.privorioName
        flag 8 (0x100L): accessVM.screenState
        flag 9 (0x200L): sharedVM
        flag 10 (0x400L): accessVM
        flag 11 (0x800L): invalidateAll
    */
}
