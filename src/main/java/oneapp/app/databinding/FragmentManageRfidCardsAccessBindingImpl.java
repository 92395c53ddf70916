/*
 * Binds the RFID card management screen: a card list with a swipe callback, an add-card button
 * container with a serial number caption, a group shown when there are no cards, and an included
 * retry error layout. Setters and the observed fields raise bits in one dirty mask under this
 * object's lock; executeBindings takes and clears it and redoes only the views whose mask overlaps
 * the changes. The content and no-cards groups combine the shared card count with the screen
 * state, so those paths read both view models. Item events and button clicks come back through two
 * listener objects into onObjectChanged and handleClick, which call the card view model.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import listeners.ClickListener;
import listeners.ObjectIndexListener;

import app.resources.LayoutIds;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;

import kotlin.jvm.functions.Function0;

import app.result.DataAdapter;
import app.result.ItemActionListener;

import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsViewModel;
import oneapp.app.ui.wallbox.helpers.ScreenState;
import oneapp.domain.dto.privorio.Privorio;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.listitems.RfidCardItemWrapper;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

/**
 * Implements both listener callbacks itself, so the listener objects built in the constructor call
 * back into this binding with their source id.
 */
public class FragmentManageRfidCardsAccessBindingImpl extends FragmentManageRfidCardsAccessBinding implements ObjectIndexListener.IndexedObjectCallback, ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_retry_error, whose binding lands in array slot 9; the
        // no-cards image has only an id, so the id table puts it at slot 10, for 11 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_retry_error"},
            new int[] {9},
            new int[] {LayoutIds.layout_retry_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oneapp.app.ViewIds.no_cards_image, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final ItemActionListener mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mboundView2;

    /**
     * Maps the root and its tagged and id-bearing views into an 11-slot array for the private
     * constructor.
     */
    public FragmentManageRfidCardsAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentManageRfidCardsAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local slots: 0 retryErrorBinding, 1 rfidCards, 2 sharedPrivorio, 3 isBusy, 4
        // screenState, 5 serialNumber.
        super(bindingComponent, root, 6
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[6]
            , (com.melneren.oneapp.databinding.LayoutRetryErrorBinding) bindings[9]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (oneapp.design.widgets.image.OAImageView) bindings[10]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            );
        // Each tagged view's binding tag is cleared once mapping has found it.
        this.buttonContainer.setTag(null);
        // Makes this binding the container of the included retry binding, so the child's rebind
        // requests go through this binding.
        setContainedBinding(this.retryErrorBinding);
        this.factoryRfidDescription.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noRfidCardsDescription.setTag(null);
        this.noCardsGroup.setTag(null);
        this.noRfidCardsTitle.setTag(null);
        this.contentGroup.setTag(null);
        this.cardsRecycler.setTag(null);
        this.accessDescription.setTag(null);

        setRootTag(root);
        // listeners
        this.mboundView1 = new ObjectIndexListener(this, 1);
        this.mboundView2 = new ClickListener(this, 2);
        // Schedules the first full bind with only the invalidate bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100 alone because every mask tested in executeBindings contains it, so
                // all paths run; the included binding is invalidated too, so its views are redone
                // in the same pass.
                mDirtyFlags = 0x100L;
        }
        retryErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included retry layout counts as well, since its bindings run inside
        // this binding's pass.
        if (retryErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same lifecycle owner, so any LiveData it binds follows the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        retryErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 56: sharedVM, 66: rfidCardVM
        if (56 == variableId) {
            setSharedVM((IPrivorioSharedVM) variable);
        }
        else if (66 == variableId) {
            setRfidCardVM((ManageRfidCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedVM(@Nullable IPrivorioSharedVM SharedVM) {
        this.sharedVM = SharedVM;
        synchronized(this) {
            // 0x40 falls only in mask 0x1d4, so a new shared view model recomputes the card count
            // and the two group visibilities and nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRfidCardVM(@Nullable ManageRfidCardsViewModel RfidCardVM) {
        this.rfidCardVM = RfidCardVM;
        synchronized(this) {
            // 0x80 is in every mask tested except the 0x100-only setup blocks, so a new card view
            // model rebinds everything apart from the one-time texts and styling.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 5 are registered in executeBindings to the view models' current fields; each
        // handler below returns true only for field id 0, the whole-value change, and raises the
        // bit that selects the affected paths.
        switch (localFieldId) {
            case 0 :
                return onChangeRetryErrorBinding((com.melneren.oneapp.databinding.LayoutRetryErrorBinding) object, fieldId);
            case 1 :
                return onChangeCardsList((ObservableFieldKt<DataAdapter<RfidCardItemWrapper>>) object, fieldId);
            case 2 :
                return onChangePrivorioState((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.privorio.Privorio.Details>) object, fieldId);
            case 3 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeScreenStateField((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.app.ui.wallbox.helpers.ScreenState>) object, fieldId);
            case 5 :
                return onChangeCaptionText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRetryErrorBinding(com.melneren.oneapp.databinding.LayoutRetryErrorBinding RetryErrorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardsList(ObservableFieldKt<DataAdapter<RfidCardItemWrapper>> CardsList, int fieldId) {
        if (fieldId == 0) {
            // Example: a new adapter raises 0x2, which is only in masks 0x1ba and 0x182, so only
            // the recycler's adapter is rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivorioState(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.privorio.Privorio.Details> PrivorioState, int fieldId) {
        if (fieldId == 0) {
            // 0x4 is only in 0x1d4, so new privorio details recompute the card count and the two
            // groups and, through the count bits, re-read the screen state below.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is in 0x188 and 0x1ba, so the button is rebound with the new busy flag.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateField(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.app.ui.wallbox.helpers.ScreenState> ScreenStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is in 0x1d4, 0x1ba and 0x190: the group visibilities, the button
                    // visibility and the retry view all follow the new state.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptionText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> CaptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is in 0x1a0 and 0x1ba, so only the button caption is reset.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the mask under the lock so that changes arriving during this pass raise
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IPrivorioSharedVM sharedVM = this.sharedVM;
        ManageRfidCardsViewModel rfidCardVM = this.rfidCardVM;
        int androidStringCalmelioManageRfidCardAccessDescriptionStringResourceIdsCalmelioManageRfidCardAccessDescription = 0;
        int androidStringCalmelioFactoryRfidDescriptionStringResourceIdsCalmelioFactoryRfidDescription = 0;
        int androidStringCalmelioNoRfidCardsTitleStringResourceIdsCalmelioNoRfidCardsTitle = 0;
        int androidStringCalmelioNoRfidCardsDescriptionStringResourceIdsCalmelioNoRfidCardsDescription = 0;
        ObservableFieldKt<Privorio.Details> sharedVMSharedWallet = null;
        Privorio.Details sharedVMSharedWalletGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxRfidCardsCountSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxRfidCardsCountSizeGreaterThan0 = false;
        int manage_rfid_cards_access_add_rfid_cardAndroidStringCalmelioManageRfidCardsAccessAddRfidCard = 0;
        Function0 rfidCardVMOnRetry = null;
        ObservableFieldKt<DataAdapter<RfidCardItemWrapper>> rfidCardVMRfidCards = null;
        DataAdapter<RfidCardItemWrapper> androidxDatabindingViewDataBindingSafeUnboxRfidCards = null;
        ObservableBoolean rfidCardVMIsBusy = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        ObservableFieldKt<ScreenState> rfidCardVMScreenState = null;
        ScreenState rfidCardVMScreenStateGetValue = null;
        boolean rfidCardVMScreenStateERROR = false;
        boolean rfidCardVMScreenStateCONTENT = false;
        int rfidCardVMScreenStateCONTENTContentGroupVISIBLEContentGroupGONE = 0;
        ObservableFieldKt<String> rfidCardVMSerialNumber = null;
        String rfidCardVMSerialNumberGetValue = null;
        boolean hasCardsOrError = false;
        int sharedVMRfidCardsCountSizeViewVISIBLEViewGONE = 0;
        int noCardsGroupVISIBLENoCardsGroupGONE = 0;

        // String resource ids are constants, so they are read and applied only on a full
        // invalidate.
        if ((dirtyFlags & 0x100L) != 0) {
            // read manage_rfid_card_access_description
            androidStringCalmelioManageRfidCardAccessDescriptionStringResourceIdsCalmelioManageRfidCardAccessDescription = StringResourceIds.calmelio_manage_rfid_card_access_description;
            // read factory_rfid_description
            androidStringCalmelioFactoryRfidDescriptionStringResourceIdsCalmelioFactoryRfidDescription = StringResourceIds.calmelio_factory_rfid_description;
            // read no_rfid_cards_title
            androidStringCalmelioNoRfidCardsTitleStringResourceIdsCalmelioNoRfidCardsTitle = StringResourceIds.calmelio_no_rfid_cards_title;
            // read no_rfid_cards_description
            androidStringCalmelioNoRfidCardsDescriptionStringResourceIdsCalmelioNoRfidCardsDescription = StringResourceIds.calmelio_no_rfid_cards_description;
        }
        // 0x1d4 covers sharedPrivorio, screenState, both VMs and invalidate-all, because both group
        // visibilities mix the card count with the screen state.
        if ((dirtyFlags & 0x1d4L) != 0) {


            if (sharedVM != null) {
                // read sharedVM.sharedPrivorio
                sharedVMSharedWallet = sharedVM.getSharedPrivorio();
            }
            // Follows the current sharedPrivorio field at slot 2; a null shared view model
            // registers null and stops watching the old field.
            updateRegistration(2, sharedVMSharedWallet);


            if (sharedVMSharedWallet != null) {
                // read sharedVM.sharedPrivorio.get()
                sharedVMSharedWalletGetValue = sharedVMSharedWallet.get();
            }
            // Null privorio details count as zero cards.
            if (sharedVMSharedWalletGetValue != null) {
                // read sharedVM.sharedPrivorio.get().rfIdCardsCount
                androidxDatabindingViewDataBindingSafeUnboxRfidCardsCountSize = sharedVMSharedWalletGetValue.getRfIdCardsCount();
            }

            androidxDatabindingViewDataBindingSafeUnboxRfidCardsCountSizeGreaterThan0 = (androidxDatabindingViewDataBindingSafeUnboxRfidCardsCountSize) > (0);
            if((dirtyFlags & 0x1d4L) != 0) {
                // with cards the CONTENT state decides, without cards the ERROR state
                if(androidxDatabindingViewDataBindingSafeUnboxRfidCardsCountSizeGreaterThan0) {
                        // These bits exist only in this local copy; 0x400 (part of 0x1400) makes
                        // the block below compute the CONTENT comparison, and 0x800 (part of
                        // 0xa00) the ERROR comparison.
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
        }
        // The add-card text id is a constant, but it is re-read whenever the button is rebound
        // (mask 0x188) because the binding call below needs it together with the busy flag.
        if ((dirtyFlags & 0x188L) != 0) {
            // read manage_rfid_cards_access_add_rfid_card
            manage_rfid_cards_access_add_rfid_cardAndroidStringCalmelioManageRfidCardsAccessAddRfidCard = StringResourceIds.calmelio_add_rfid_card;
        }
        if ((dirtyFlags & 0x1baL) != 0) {

            // The retry action is read only on a new view model or a full invalidate; a null view
            // model passes null to the retry layout.
            if ((dirtyFlags & 0x180L) != 0 && rfidCardVM != null) {
                // read rfidCardVM.onRetry
                rfidCardVMOnRetry = rfidCardVM.getRetryAction();
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (rfidCardVM != null) {
                    // read rfidCardVM.rfidCards
                    rfidCardVMRfidCards = rfidCardVM.getRfidCards();
                }
                // Follows the current cards field at slot 1; a null field leaves the adapter null
                // for the recycler.
                updateRegistration(1, rfidCardVMRfidCards);


                if (rfidCardVMRfidCards != null) {
                    // read rfidCardVM.rfidCards.get()
                    androidxDatabindingViewDataBindingSafeUnboxRfidCards = rfidCardVMRfidCards.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (rfidCardVM != null) {
                    // read rfidCardVM.isBusy
                    rfidCardVMIsBusy = rfidCardVM.isBusy();
                }
                // A null view model or busy field leaves loading false.
                updateRegistration(3, rfidCardVMIsBusy);


                if (rfidCardVMIsBusy != null) {
                    // read rfidCardVM.isBusy.get()
                    androidxDatabindingViewDataBindingSafeUnboxLoading = rfidCardVMIsBusy.get();
                }
            }
            // Slot 4 follows the current screen state field, and a null state makes both
            // comparisons false; this block computes the button container's visibility from the
            // raw CONTENT state, before the card count is applied further down.
            if ((dirtyFlags & 0x190L) != 0) {

                if (rfidCardVM != null) {
                    // read rfidCardVM.screenState
                    rfidCardVMScreenState = rfidCardVM.getScreenState();
                }
                updateRegistration(4, rfidCardVMScreenState);


                if (rfidCardVMScreenState != null) {
                    // read rfidCardVM.screenState.get()
                    rfidCardVMScreenStateGetValue = rfidCardVMScreenState.get();
                }

                // read rfidCardVM.screenState.get() == ScreenState.ERROR
                rfidCardVMScreenStateERROR = (rfidCardVMScreenStateGetValue) == (oneapp.app.ui.wallbox.helpers.ScreenState.ERROR);
                // read rfidCardVM.screenState.get() == ScreenState.CONTENT
                rfidCardVMScreenStateCONTENT = (rfidCardVMScreenStateGetValue) == (oneapp.app.ui.wallbox.helpers.ScreenState.CONTENT);
            if((dirtyFlags & 0x190L) != 0) {
                if(rfidCardVMScreenStateCONTENT) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read rfidCardVM.screenState.get() == ScreenState.CONTENT ? View.VISIBLE : View.GONE
                rfidCardVMScreenStateCONTENTContentGroupVISIBLEContentGroupGONE = ((rfidCardVMScreenStateCONTENT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (rfidCardVM != null) {
                    // read rfidCardVM.serialNumber
                    rfidCardVMSerialNumber = rfidCardVM.getSerialNumber();
                }
                // Slot 5 follows the serial number field; a null field or value leaves the caption
                // null.
                updateRegistration(5, rfidCardVMSerialNumber);


                if (rfidCardVMSerialNumber != null) {
                    // read rfidCardVM.serialNumber.get()
                    rfidCardVMSerialNumberGetValue = rfidCardVMSerialNumber.get();
                }
            }
        }
        // Runs when the count path ran even if the 0x190 block did not, for example when only
        // sharedPrivorio changed (0x4). The screen state is fetched here so both groups use the
        // current value.
        if ((dirtyFlags & 0xc00L) != 0) {
            // With a null view model this falls back to the field from the 0x190 block, which is
            // then null too, so slot 4 is unregistered; registering the same field again keeps the
            // existing listener.
            ObservableFieldKt<ScreenState> rfidCardVMScreenStateField = rfidCardVM != null ? rfidCardVM.getScreenState() : rfidCardVMScreenState;
            updateRegistration(4, rfidCardVMScreenStateField);
            if (rfidCardVMScreenStateField != null) {
                // read rfidCardVM.screenState.get()
                rfidCardVMScreenStateGetValue = rfidCardVMScreenStateField.get();
            }

            // Only one of 0x800 and 0x400 was raised above, so only the comparison the
            // visibilities need for this card count is refreshed; the other keeps the 0x190
            // block's value or false.
            if ((dirtyFlags & 0x800L) != 0) {
                // read rfidCardVM.screenState.get() == ScreenState.ERROR
                rfidCardVMScreenStateERROR = (rfidCardVMScreenStateGetValue) == (oneapp.app.ui.wallbox.helpers.ScreenState.ERROR);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // read rfidCardVM.screenState.get() == ScreenState.CONTENT
                rfidCardVMScreenStateCONTENT = (rfidCardVMScreenStateGetValue) == (oneapp.app.ui.wallbox.helpers.ScreenState.CONTENT);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (rfidCardVMScreenStateCONTENT) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Example: 0 cards in the CONTENT state gives content GONE and, with no error, the
        // no-cards group VISIBLE; 3 cards in the ERROR state gives content GONE and no-cards GONE.
        if ((dirtyFlags & 0x1d4L) != 0) {
            // the content group needs cards and the CONTENT state
            if (!androidxDatabindingViewDataBindingSafeUnboxRfidCardsCountSizeGreaterThan0) {
                // The button container's visibility int was already computed, so forcing this
                // false affects only the content group, not the button.
                rfidCardVMScreenStateCONTENT = false;
            }
            // the no-cards group hides when there are cards or on error
            hasCardsOrError = androidxDatabindingViewDataBindingSafeUnboxRfidCardsCountSizeGreaterThan0 ? true : rfidCardVMScreenStateERROR;
            if((dirtyFlags & 0x1d4L) != 0) {
                if(rfidCardVMScreenStateCONTENT) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x1d4L) != 0) {
                if(hasCardsOrError) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            sharedVMRfidCardsCountSizeViewVISIBLEViewGONE = ((rfidCardVMScreenStateCONTENT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            noCardsGroupVISIBLENoCardsGroupGONE = ((hasCardsOrError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The button container and the retry layout follow the raw screen state and ignore the
        // card count, unlike the two groups.
        if ((dirtyFlags & 0x190L) != 0) {
            this.buttonContainer.setVisibility(rfidCardVMScreenStateCONTENTContentGroupVISIBLEContentGroupGONE);
            this.retryErrorBinding.setVisible(rfidCardVMScreenStateERROR);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Redone when the serial number or the view model changes; a null value clears the
            // caption.
            this.buttonContainer.setCaptionText(rfidCardVMSerialNumberGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Fixed button styling, the three static texts and the swipe callback are applied once
            // per full invalidate.
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            TextBindingAdapters.setTextViewText(this.factoryRfidDescription, androidStringCalmelioFactoryRfidDescriptionStringResourceIdsCalmelioFactoryRfidDescription);
            TextBindingAdapters.setTextViewText(this.noRfidCardsDescription, androidStringCalmelioNoRfidCardsDescriptionStringResourceIdsCalmelioNoRfidCardsDescription);
            TextBindingAdapters.setTextViewText(this.noRfidCardsTitle, androidStringCalmelioNoRfidCardsTitleStringResourceIdsCalmelioNoRfidCardsTitle);
            // mboundView1 routes item events to onObjectChanged.
            RecyclerViewBindings.bindSwipeCallback(this.cardsRecycler, (boolean) true, (boolean) true, null, this.mboundView1, null, null, (boolean) true);
            TextBindingAdapters.setTextViewText(this.accessDescription, androidStringCalmelioManageRfidCardAccessDescriptionStringResourceIdsCalmelioManageRfidCardAccessDescription);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // mboundView2 routes the button click to handleClick; the isBusy
            // value is passed with it.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, manage_rfid_cards_access_add_rfid_cardAndroidStringCalmelioManageRfidCardsAccessAddRfidCard, null, 1, this.mboundView2, null, androidxDatabindingViewDataBindingSafeUnboxLoading, null, null, null, null, null);
        }
        // A null view model passes a null retry action to the included layout.
        if ((dirtyFlags & 0x180L) != 0) {
            this.retryErrorBinding.setRetryAction(rfidCardVMOnRetry);
        }
        if ((dirtyFlags & 0x1d4L) != 0) {
            this.noCardsGroup.setVisibility(noCardsGroupVISIBLENoCardsGroupGONE);
            this.contentGroup.setVisibility(sharedVMRfidCardsCountSizeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Rebinds the recycler on a new cards value or a new view model; a null adapter is
            // passed as is.
            RecyclerViewBindings.bindTestableAdapter(this.cardsRecycler, androidxDatabindingViewDataBindingSafeUnboxRfidCards);
        }
        // Runs the included layout's pending bindings now so that its visibility and retry action
        // from above take effect in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(retryErrorBinding);
    }
    // callback impls
    @Override
    public final void onObjectChanged(int sourceId , int index, java.lang.Object item) {
        // localize variables for thread safety
        // rfidCardVM
        ManageRfidCardsViewModel rfidCardVM = this.rfidCardVM;
        // rfidCardVM != null
        boolean rfidCardVMJavaLangObjectNull = false;



        rfidCardVMJavaLangObjectNull = (rfidCardVM) != (null);
        if (rfidCardVMJavaLangObjectNull) {



            // Item events are dropped while no card view model is set; the index and item are
            // passed on unchanged, and sourceId is ignored since only one listener feeds this
            // callback.
            rfidCardVM.onItemClicked(index, item);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // rfidCardVM != null
        boolean rfidCardVMJavaLangObjectNull = false;
        // rfidCardVM
        ManageRfidCardsViewModel rfidCardVM = this.rfidCardVM;



        rfidCardVMJavaLangObjectNull = (rfidCardVM) != (null);
        if (rfidCardVMJavaLangObjectNull) {


            // A click with no card view model set does nothing; addRfidCard takes no arguments
            // from the click.
            rfidCardVM.addRfidCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: retryErrorBinding
        0x2L: rfidCardVM.rfidCards
        0x4L: sharedVM.sharedPrivorio
        0x8L: rfidCardVM.isBusy
        0x10L: rfidCardVM.screenState
        0x20L: rfidCardVM.serialNumber
        0x40L: sharedVM
        0x80L: rfidCardVM
        0x100L: invalidate all
    flag mapping end*/
}
