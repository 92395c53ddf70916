package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.brilelix.ui.chargingtime.ChargingTimeContract;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.button.OADateTimePickerListButton;
import oneapp.design.widgets.text.OATextView;

/**
 * Base binding for the charging time screen. It exposes the save button container, the description
 * text and the time picker button.
 */
public abstract class ScreenChargingTimeBinding extends ViewDataBinding {

    /**
     * OAButtonContainer bindable.
     */
    @NonNull
    public final OAButtonContainer buttonContainer;

    /**
     * OATextView bindable.
     */
    @NonNull
    public final OATextView descriptionText;

    /**
     * OADateTimePickerListButton bindable.
     */
    @NonNull
    public final OADateTimePickerListButton timePickerButton;

    /**
     * Protected ScreenChargingTimeBinding Constructor.
     * @param _bindingComponent {@link DataBindingComponent}
     * @param _root {@link View}
     * @param _localFieldCount int
     * @param buttonContainer {@link OAButtonContainer}
     * @param descriptionText {@link OATextView}
     * @param timePickerButton {@link OADateTimePickerListButton}
     */
    protected ScreenChargingTimeBinding(final Object _bindingComponent,
                                        final View _root,
                                        final int _localFieldCount,
                                        final OAButtonContainer buttonContainer,
                                        final OATextView descriptionText,
                                        final OADateTimePickerListButton timePickerButton) {
        // _localFieldCount is how many observables the implementation may register. The charging
        // time implementation passes 2, one slot for the time text and one for the enabled flag.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.descriptionText = descriptionText;
        this.timePickerButton = timePickerButton;
    }
    /**
     * setViewModel.
     * @param viewModel {@link ChargingTimeContract}
     */
    public abstract void setViewModel(@Nullable final ChargingTimeContract viewModel);

    /**
     * Bindable adapter mapping.
     */
    @Bindable
    protected ChargingTimeContract viewModel;

}
