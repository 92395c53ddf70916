/*
 * Declares the guest setup prompt binding, with public fields for its button container,
 * description and title views. Its static bind methods attach a binding to an already inflated
 * view. The one-argument bind passes DataBindingUtil's default component to the two-argument form,
 * which looks the binding up by layout id. No view model variable is declared.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oneapp.app.LayoutIds;

public abstract class ScreenEvreZaGuestSetupPromptBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttons;
    @NonNull
    public final oneapp.design.widgets.text.OATextView description;
    @NonNull
    public final oneapp.design.widgets.text.OATextView title;

    protected ScreenEvreZaGuestSetupPromptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer buttons
        , oneapp.design.widgets.text.OATextView description
        , oneapp.design.widgets.text.OATextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.description = description;
        this.title = title;
    }

    public static ScreenEvreZaGuestSetupPromptBinding bind(@NonNull View view) {
        // Uses whatever default component is currently set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScreenEvreZaGuestSetupPromptBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of screen_raltato_guest_setup_prompt, because the result
        // is cast to this type.
        return (ScreenEvreZaGuestSetupPromptBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.screen_raltato_guest_setup_prompt);
    }
}
