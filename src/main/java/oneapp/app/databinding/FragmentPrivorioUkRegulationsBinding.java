/*
 * Declares the fields that a data-binding implementation fills for the accept screen: an accept
 * button and two text views. It also holds a bindable UkRegulationsActions model, which subclasses
 * store in setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.add.ukregulations.UkRegulationsActions;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.text.OATextView;

public abstract class FragmentPrivorioUkRegulationsBinding extends ViewDataBinding {
    @NonNull
    public final OAButtonContainer acceptButton;
    @NonNull
    public final OATextView firstText;
    @NonNull
    public final OATextView secondText;
    @Bindable
    protected UkRegulationsActions viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass can register.
     */
    protected FragmentPrivorioUkRegulationsBinding(Object bindingComponent, View root, int localFieldCount, final OAButtonContainer acceptButton,
                                                  final OATextView firstText, final OATextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setViewModel(@Nullable UkRegulationsActions viewModel);
}
