/*
 * Binds the charging-time screen: a time picker button, a save button and fixed texts, with the
 * picker's time text and the save button's enabled state kept current. executeBindings reads the
 * view model and uses a four-bit dirty mask to decide which views to touch. Changes to the
 * observable fields arrive through onFieldChange, which sets one bit, so the next pass reruns only
 * the affected part. Save clicks go through a ClickListener to handleClick, which calls
 * onSaveClick on whichever view model is set at that moment.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import listeners.ClickListener;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

public class ScreenChargingTimeBindingImpl extends ScreenChargingTimeBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null, so all five slots are located through layout tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.text.OATextView disclaimerText;
    /**
     * Given to the button container in executeBindings; it reports clicks with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ScreenChargingTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the description, 2 the picker button, 3 the disclaimer and
        // 4 the button container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ScreenChargingTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 watches the time text field and 1 the enabled flag, and
        // updateRegistration uses these same indices.
        super(bindingComponent, root, 2
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (oneapp.design.widgets.button.OADateTimePickerListButton) bindings[2]
            );
        this.buttonContainer.setTag(null);
        this.descriptionText.setTag(null);
        this.timePickerButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.disclaimerText = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.disclaimerText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets only the constant flag 0x8, yet the first pass still reaches every block, because
        // the masks 0xc, 0xd and 0xe all include 0x8.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot index: 0 is the time text and 1 the enabled flag; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onTimeTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTimeTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ObservableTimeText, int fieldId) {
        // Only field id 0, the value-change notification, marks 0x1 and returns true; other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ObservableEnabled, int fieldId) {
        // Same rule as for the time text, but it marks 0x2 for the enabled flag.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the only variable id accepted; any other id returns false.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.brilelix.ui.chargingtime.ChargingTimeContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.brilelix.ui.chargingtime.ChargingTimeContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks 0x4; every partial mask (0xc, 0xd, 0xe) includes it, so a new view model
            // refreshes the callback, the time text and the button state together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change raised during this pass sets a bit for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presenterOATimePickerTimeValue = null;
        java.lang.Integer presenterOATimePickerButtonText = null;
        int presenterGeneralTimeIntervalDisclaimer = 0;
        int presenterGeneralSave = 0;
        oneapp.app.ui.brilelix.ui.chargingtime.ChargingTimeContract presenter = this.viewModel;
        // Stays false when there is no view model or no enabled field, so the save button is bound
        // disabled in that case.
        boolean presenterEnabledValue = false;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> presenterTimeText = null;
        oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback presenterWrappedCallback = null;
        androidx.databinding.ObservableBoolean presenterEnabled = null;

        // 0xf covers all four flags, so this outer block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xc means the view model changed or this is a constant pass; an observable bit
                // alone never re-reads the picker callback.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (presenter != null) {
                            // read presenter::getTimePickerCallback
                            presenterWrappedCallback = presenter.getPickerListener();
                        }
                }
                // 0xd covers a time text change, a new view model or a constant pass. For example,
                // a time text change sets 0x1: 0x1 & 0xd is 1, while 0x1 & 0xc and 0x1 & 0xe are
                // both 0, so only the time text is re-read and pushed to the picker.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (presenter != null) {
                            // read presenter::getTimeText
                            presenterTimeText = presenter.getTimeText();
                        }

                        // Points slot 0 at the current field, even when it is null, so later
                        // changes to that field reach onFieldChange with local id 0.
                        updateRegistration(0, presenterTimeText);


                        if (presenterTimeText != null) {
                            // read presenter.timeText.get()
                            presenterOATimePickerTimeValue = presenterTimeText.get();
                        }
                }
                // The save label uses the same mask as the enabled flag because both feed the
                // single bindTextResources call below.
                if ((dirtyFlags & 0xeL) != 0) {
                        presenterGeneralSave = StringResourceIds.general_save;
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (presenter != null) {
                            // read presenter::isEnabled
                            presenterEnabled = presenter.getButtonEnabled();
                        }

                        // Points slot 1 at the current enabled field, so its later changes arrive
                        // with local id 1.
                        updateRegistration(1, presenterEnabled);


                        if (presenterEnabled != null) {
                            // read presenter.isEnabled.get()
                            presenterEnabledValue = presenterEnabled.get();
                        }
                }
        }
        // The fixed texts and the picker's label are set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
                presenterGeneralTimeIntervalDisclaimer = StringResourceIds.general_time_interval_disclaimer;
                presenterOATimePickerButtonText = StringResourceIds.chargemanagement_charging_time_start;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            TextBindingAdapters.setTextViewText(this.descriptionText, StringResourceIds.chargemanagement_charging_time_description);
            // The picker label is a boxed Integer resource id; it is null on passes without 0x8,
            // but this call runs only when 0x8 is set.
            this.timePickerButton.setText(presenterOATimePickerButtonText);
            this.timePickerButton.setShowDateCTA(false);
            TextBindingAdapters.setTextViewText(this.disclaimerText, presenterGeneralTimeIntervalDisclaimer);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Rebinds the label, the click listener with id 1 and the enabled state together. For
            // example, an enabled change sets 0x2, and 0x2 & 0xe is 2, so this call runs with the
            // fresh value.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, presenterGeneralSave, null, 1, this.clickListener, null, presenterEnabledValue, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Null when there is no view model.
            this.timePickerButton.setCallback(presenterWrappedCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Null when the view model or its time text field is missing.
            this.timePickerButton.setTimeText(presenterOATimePickerTimeValue);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time; a click with no view model set is ignored.
        oneapp.app.ui.brilelix.ui.chargingtime.ChargingTimeContract presenter = this.viewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onSaveClick();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.timeText
        flag 1 (0x2L): presenter.enabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
