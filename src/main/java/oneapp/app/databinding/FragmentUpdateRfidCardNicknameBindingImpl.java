/*
 * Binds the RFID card nickname screen's inputField and buttonContainer to the
 * UpdateRfidCardNicknameViewModel held in rfidCard. setRfidCard sets dirty bit 0x8, and the
 * observers in slots 0 (card), 1 (busy) and 2 (nickname) set 0x1, 0x2 and 0x4. Each bit requests a
 * rebind. executeBindings snapshots the bits, reads only what the masks select and updates the
 * input and button. A click on the button arrives through mCallback2 at handleClick, which submits
 * the typed text. setSharedVM only stores its argument and plays no part in that flow.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonContainerBindings;
import app.privorio.model.RfidCard;
import app.resources3.StringResourceIds;

/**
 * It acts as the click callback target for mCallback2, so the button click returns here through
 * handleClick.
 */
public class FragmentUpdateRfidCardNicknameBindingImpl extends FragmentUpdateRfidCardNicknameBinding implements listeners.ClickListener.ClickCallback {

    /**
     * There are no included layouts and no id-only views; mapBindings locates the three views by
     * binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * ClickListener with source id 1; it is handed to the button only through bindTextResources in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty bits: 0x1 card, 0x2 busy, 0x4 nickname, 0x8 view model, 0x20 everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 3: index 0 the root, 1 inputField and 2 buttonContainer.
     */
    public FragmentUpdateRfidCardNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateRfidCardNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 provides slots 0 to 2 for the card, busy and nickname
        // observables.
        super(bindingComponent, root, 3
            , (oneapp.design.widgets.input.OABaseInputField) bindings[1]
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask used in executeBindings (0x20, 0x29, 0x28, 0x2a,
                // 0x2c), so a full pass needs no other bit.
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
        // Id 66 routes to setRfidCard and id 56 to setSharedVM; any other id returns false.
        if (66 == variableId) {
            setRfidCard((oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel) variable);
        }
        else if (56 == variableId) {
            setSharedVM((oneapp.app.ui.wallbox.access.IPrivorioSharedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRfidCard(@Nullable oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel Rfidcard) {
        this.rfidCard = Rfidcard;
        synchronized(this) {
            // 0x8 matches 0x29, 0x28, 0x2a and 0x2c but not 0x20, so a new view model refreshes
            // every dynamic value and leaves the static label, helper text and padding alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSharedVM(@Nullable oneapp.app.ui.wallbox.access.IPrivorioSharedVM SharedVM) {
        // The value is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads sharedVM.
        this.sharedVM = SharedVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRfidCard((oneapp.utils.bases.binding.ObservableFieldKt<RfidCard>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeError((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-value change, marks the card dirty; other ids return false and
     * cause no rebind.
     */
    private boolean onChangeRfidCard(oneapp.utils.bases.binding.ObservableFieldKt<RfidCard> RfidCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The source id is ignored since only one callback exists. Nothing is submitted while rfidCard
     * is null.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // rfidCard
        oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel rfidCard = this.rfidCard;
        // inputField
        oneapp.design.widgets.input.OABaseInputField inputField = this.inputField;
        // inputField.getText
        java.lang.String inputFieldGetText = null;

        boolean rfidCardNotNull = false;



        rfidCardNotNull = (rfidCard) != (null);
        if (rfidCardNotNull) {

            if (inputField != null) {
                // read inputField.getText
                inputFieldGetText = inputField.getText();


                // Submits the live input text at click time, not the label last bound from the
                // card.
                rfidCard.submitNickname(inputField.getText());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set during this pass survive for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // rfidCard
        oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel rfidCard = this.rfidCard;
        // rfidCard.getNickname()
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> rfidCardNickname = null;
        // rfidCard.getNickname().get()
        java.lang.String rfidCardNicknameGet = null;
        // rfidCard.getRfidCard()
        oneapp.utils.bases.binding.ObservableFieldKt<RfidCard> rfidCardRfidCard = null;
        // rfidCard.isBusy()
        androidx.databinding.ObservableBoolean rfidCardIsBusy = null;
        // inputField
        oneapp.design.widgets.input.OABaseInputField inputField = this.inputField;
        // rfidCard.getNicknameChangeListener()
        kotlin.jvm.functions.Function1 rfidCardNicknameChangeListener = null;
        // rfidCard.getRfidCard().get()
        RfidCard rfidCardRfidCardGet = null;
        // rfidCard.getRfidCard().get().getLabel()
        java.lang.String rfidCardRfidCardGetLabel = null;
        // buttonContainer
        oneapp.design.widgets.button.OAButtonContainer buttonContainer = this.buttonContainer;
        // rfidCard.isBusy().get()
        boolean rfidCardIsBusyGet = false;

        boolean dirtyFlagsAny0 = false;
        int stringResourceIdsCalmelioRfidCardNicknameValidationMessage = 0;
        int stringResourceIdsCalmelioRfidCardNickname = 0;

        // These string ids are constant, so they are read only on a full pass.
        dirtyFlagsAny0 = (dirtyFlags & 0x20L) != 0L;
        if (dirtyFlagsAny0) {
            // read StringResourceIds.calmelio_rfid_card_nickname_validation_message
            stringResourceIdsCalmelioRfidCardNicknameValidationMessage = StringResourceIds.calmelio_rfid_card_nickname_validation_message;

            // read StringResourceIds.calmelio_rfid_card_nickname
            stringResourceIdsCalmelioRfidCardNickname = StringResourceIds.calmelio_rfid_card_nickname;
        }
        // 0x29 covers a full pass, a new view model or a card change. Each null link (view model,
        // observable, card) leaves the label null, which clears the input text at 699.
        dirtyFlagsAny0 = (dirtyFlags & 0x29L) != 0L;
        if (dirtyFlagsAny0) {

            if (rfidCard != null) {
                // read rfidCard.getRfidCard()
                rfidCardRfidCard = rfidCard.getRfidCard();
            }
            // Registering even a null observable releases slot 0 from a previous view model's
            // card.
            updateRegistration(0, rfidCardRfidCard);


            if (rfidCardRfidCard != null) {
                // read rfidCard.getRfidCard().get()
                rfidCardRfidCardGet = rfidCardRfidCard.get();
            }


            if (rfidCardRfidCardGet != null) {
                // read rfidCard.getRfidCard().get().getLabel()
                rfidCardRfidCardGetLabel = rfidCardRfidCardGet.getLabel();
            }
        }
        // The null check is folded into the test, so the listener stays null without a view model,
        // and 714 then installs null.
        if (((dirtyFlags & 0x28L) != 0) && (rfidCard != null)) {
            // read rfidCard.getNicknameChangeListener()
            rfidCardNicknameChangeListener = rfidCard.getNicknameChangeListener();
        }
        dirtyFlagsAny0 = (dirtyFlags & 0x2aL) != 0L;
        if (dirtyFlagsAny0) {

            if (rfidCard != null) {
                // read rfidCard.isBusy()
                rfidCardIsBusy = rfidCard.isBusy();
            }
            // Slot 1 follows the busy observable; the flag stays false when the view model or
            // observable is null.
            updateRegistration(1, rfidCardIsBusy);


            if (rfidCardIsBusy != null) {
                // read rfidCard.isBusy().get()
                rfidCardIsBusyGet = rfidCardIsBusy.get();
            }
        }
        dirtyFlagsAny0 = (dirtyFlags & 0x2cL) != 0L;
        if (dirtyFlagsAny0) {

            if (rfidCard != null) {
                // read rfidCard.getNickname()
                rfidCardNickname = rfidCard.getNickname();
            }
            // Slot 2 follows the nickname observable, so its changes set 0x4 and rerun the block
            // at 701.
            updateRegistration(2, rfidCardNickname);


            if (rfidCardNickname != null) {
                // read rfidCard.getNickname().get()
                rfidCardNicknameGet = rfidCardNickname.get();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Runs on any card change and overwrites text the user has typed with the card label.
            inputField.setEditTextText(rfidCardRfidCardGetLabel);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            inputField.setError(rfidCardNicknameGet);
        }
        // Label, helper text, padding and shadow are applied only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            inputField.setLabelText(stringResourceIdsCalmelioRfidCardNickname);
            inputField.setHelperText(stringResourceIdsCalmelioRfidCardNicknameValidationMessage);
            buttonContainer.setNeedDefaultPadding(true);
            buttonContainer.setWithShadow(true);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            inputField.setOnTextChangeListener(rfidCardNicknameChangeListener);
        }
        // 0x2a covers a full pass, a new view model or a busy change. For example, if only busy
        // flips, dirtyFlags is 0x2 and 0x2 & 0x2a is non-zero, so the button is rebuilt.
        if ((dirtyFlags & 0x2aL) != 0) {

            // The save string id is read directly here instead of being cached; mCallback2 goes
            // along so clicks reach handleClick.
            ButtonContainerBindings.bindTextResources(buttonContainer, StringResourceIds.general_save, null, 0x1, mCallback2, null, rfidCardIsBusyGet, null, null, null, null, null);
        }
    }
}
