/*
 * Base type for the serial code screen binding: it holds the mapped heading, description, input,
 * image and button views and the bound model. Subclasses set the model through setViewModel and do
 * the actual view updates.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Holds the views of the privorio serial code screen: heading, description, input, image and add
 * button. The Impl subclass adds the spinner and the binding.
 */
public abstract class ScreenEnterPrivorioSerialCodeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;

    @NonNull
    public final oneapp.design.widgets.input.OABaseInputField inputField;

    @NonNull
    public final oneapp.design.widgets.image.OAImageView imageView;

    @NonNull
    public final oneapp.design.widgets.text.OATextView descriptionView;

    @NonNull
    public final oneapp.design.widgets.text.OATextView headingView;

    /**
     * The model stored by setViewModel and read by the subclass during binding and in its
     * callbacks; it may be null.
     */
    @Bindable
    protected oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeBindings mViewModel;

    /**
     * The caller passes views already mapped from the layout; _localFieldCount reserves that many
     * observable slots in ViewDataBinding.
     */
    protected ScreenEnterPrivorioSerialCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, oneapp.design.widgets.button.OAButtonContainer buttonContainer, oneapp.design.widgets.input.OABaseInputField inputField, oneapp.design.widgets.image.OAImageView imageView, oneapp.design.widgets.text.OATextView descriptionView, oneapp.design.widgets.text.OATextView headingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.inputField = inputField;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.headingView = headingView;
    }

    /**
     * Implementations must store the model and request a rebind so that the views pick it up.
     */
    public abstract void setViewModel(@Nullable oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeBindings viewModel);

}
