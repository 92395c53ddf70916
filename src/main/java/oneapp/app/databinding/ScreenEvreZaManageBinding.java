package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.evreza.manage.EvreZaManageView;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

/**
 * Data binding class for the digital key management screen
 */
public abstract class ScreenEvreZaManageBinding extends ViewDataBinding {

	/** Represents the {@link EvreZaManageView} viewModel */
	@Bindable
	protected EvreZaManageView viewModel;

	/** This is the bottom {@link OAButtonContainer} */
	@NonNull
	public final OAButtonContainer buttonContainer;

	/** This is the content layout of the screen */
	@NonNull
	public final LinearLayoutCompat contentLayout;

	/** This is the {@link UniversalRecycler} displaying the shared keys */
	@NonNull
	public final UniversalRecycler recyclerView;

	/**
	 * Stores the three views as public finals. localFieldCount sizes the observable registration
	 * slots; the implementation passes 6, one per observed field.
	 */
	protected ScreenEvreZaManageBinding(Object component, View root, int localFieldCount,
			OAButtonContainer button, LinearLayoutCompat content, UniversalRecycler recycler) {
		super(component, root, localFieldCount);
		this.buttonContainer = button;
		this.contentLayout = content;
		this.recyclerView = recycler;
	}

	/**
	 * Sets the ViewModel of the management screen
	 * @param viewModel represents the {@link EvreZaManageView} the view actions
	 */
	public abstract void setViewModel(@Nullable EvreZaManageView viewModel);
}
