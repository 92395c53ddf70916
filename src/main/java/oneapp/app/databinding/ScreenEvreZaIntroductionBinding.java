package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.evreza.setup.introduction.EvreZaIntroductionActions;
import oneapp.design.widgets.button.OAButtonContainer;

/**
 * Data binding class for the digital key setup introduction screen.
 */
public abstract class ScreenEvreZaIntroductionBinding extends ViewDataBinding {

	/** Represents the {@link EvreZaIntroductionActions} viewModel */
	@Bindable
	protected EvreZaIntroductionActions viewModel;

	/** This is the {@link OAButtonContainer} */
	@NonNull
	public final OAButtonContainer buttonContainer;

	/**
	 * Class constructor
	 * @param component the DataBindingComponent used for the binding
	 * @param rootView the root view of the layout
	 * @param localFieldCount the number of observable fields tracked by the binding
	 * @param buttonContainer the {@link OAButtonContainer} that we must bind
	 */
	protected ScreenEvreZaIntroductionBinding(Object component, View rootView, int localFieldCount,
			OAButtonContainer buttonContainer) {
		// localFieldCount sizes the parent's table of observable registrations; the implementation
		// passes 0 because it observes no fields.
		super(component, rootView, localFieldCount);
		// Stored once and public, so callers can reach the container without going through the
		// view model.
		this.buttonContainer = buttonContainer;
	}

	/**
	 * Sets the ViewModel of the introduction screen
	 * @param viewModel represents the {@link EvreZaIntroductionActions} the view actions
	 */
	public abstract void setViewModel(@Nullable EvreZaIntroductionActions viewModel);
}
