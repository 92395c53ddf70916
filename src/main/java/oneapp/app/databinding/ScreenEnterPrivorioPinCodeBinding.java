/*
 * Base type for the PIN entry screen binding: it keeps the button container, input field and text
 * view found in the layout, plus the bound model, and leaves the binding logic to its subclass.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Holds the views of the privorio PIN entry screen and the bound model. The Impl subclass does the
 * binding.
 */
public abstract class ScreenEnterPrivorioPinCodeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;

    @NonNull
    public final oneapp.design.widgets.input.OABaseInputField inputField;

    @NonNull
    public final oneapp.design.widgets.text.OATextView textView;

    /**
     * The model that setViewModel stores; a subclass reads it when binding and on clicks. It may
     * be null.
     */
    @Bindable
    protected oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeBindings mViewModel;

    /**
     * The views come in already mapped; _localFieldCount tells ViewDataBinding how many observable
     * slots to reserve.
     */
    protected ScreenEnterPrivorioPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, oneapp.design.widgets.button.OAButtonContainer buttonContainer, oneapp.design.widgets.input.OABaseInputField inputField, oneapp.design.widgets.text.OATextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.inputField = inputField;
        this.textView = textView;
    }

    /**
     * Implemented by the subclass, which must also mark the binding dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeBindings viewModel);

}
