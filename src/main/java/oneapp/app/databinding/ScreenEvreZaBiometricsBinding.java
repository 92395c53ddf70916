package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.evreza.setup.biometrics.EvreZaBiometricsActions;
import oneapp.design.widgets.button.OAButtonContainer;

/**
 * Base binding for the digital key biometrics setup screen. It exposes the button container.
 */
public abstract class ScreenEvreZaBiometricsBinding extends ViewDataBinding {

    /**
     * OAButtonContainer bindable.
     */
    @NonNull
    public final OAButtonContainer buttonContainer;

    /**
     * Protected ScreenEvreZaBiometricsBinding Constructor.
     * @param _bindingComponent {@link DataBindingComponent}
     * @param _root {@link View}
     * @param _localFieldCount int
     * @param buttonContainer {@link OAButtonContainer}
     */
    protected ScreenEvreZaBiometricsBinding(final Object _bindingComponent,
                                                final View _root,
                                                final int _localFieldCount,
                                                final OAButtonContainer buttonContainer) {
        // _localFieldCount sets how many observables can be registered. The implementation passes
        // 1 for the button text.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
    }
    /**
     * setViewModel.
     * @param viewModel {@link EvreZaBiometricsActions}
     */
    public abstract void setViewModel(@Nullable final EvreZaBiometricsActions viewModel);

    /**
     * Bindable adapter mapping.
     */
    @Bindable
    protected EvreZaBiometricsActions viewModel;

}
