package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.evreza.setup.completed.CompletedScreenContract;
import oneapp.design.widgets.button.OAButtonContainer;

/**
 * Base binding for the digital key setup completed screen. It exposes the button container.
 */
public abstract class ScreenEvreZaCompletedBinding extends ViewDataBinding {

    /**
     * OAButtonContainer bindable.
     */
    @NonNull
    public final OAButtonContainer buttonContainer;

    /**
     * Protected ScreenEvreZaCompletedBinding Constructor.
     * @param _bindingComponent {@link DataBindingComponent}
     * @param _root {@link View}
     * @param _localFieldCount int
     * @param buttonContainer {@link OAButtonContainer}
     */
    protected ScreenEvreZaCompletedBinding(final Object _bindingComponent,
                                               final View _root,
                                               final int _localFieldCount,
                                               final OAButtonContainer buttonContainer) {
        // _localFieldCount is passed through from the implementing class.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
    }
    /**
     * setViewModel.
     * @param viewModel {@link CompletedScreenContract}
     */
    public abstract void setViewModel(@Nullable final CompletedScreenContract viewModel);

    /**
     * Bindable adapter mapping.
     */
    @Bindable
    protected CompletedScreenContract mViewModel;

}
