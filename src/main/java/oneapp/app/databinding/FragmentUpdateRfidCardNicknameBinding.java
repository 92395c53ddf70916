/*
 * Declares what a nickname-update layout binding exposes: the input field and button container are
 * fixed at construction, and an UpdateRfidCardNicknameViewModel and an IPrivorioSharedVM are
 * supplied later through abstract setters.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.input.OABaseInputField;

public abstract class FragmentUpdateRfidCardNicknameBinding extends ViewDataBinding {
    @NonNull
    public final OABaseInputField inputField;
    @NonNull
    public final OAButtonContainer buttonContainer;

    @Bindable
    protected UpdateRfidCardNicknameViewModel rfidCard;
    @Bindable
    protected IPrivorioSharedVM sharedVM;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observable registration slots from
     * it; the two views arrive already resolved from the layout.
     */
    protected FragmentUpdateRfidCardNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    OABaseInputField inputField, OAButtonContainer buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setSharedVM(@Nullable IPrivorioSharedVM viewModel);

    public abstract void setRfidCard(@Nullable UpdateRfidCardNicknameViewModel viewModel);
}
