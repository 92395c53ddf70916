package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding2.ButtonContainerBindings;
import app.binding4.TextBindingAdapters;
import app.resources3.StringResourceIds;
import listeners.ClickListener;

import oneapp.app.ui.evreza.setup.introduction.EvreZaIntroductionActions;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.text.OATextView;

/**
 * Data binding implementation for the digital key setup introduction screen, whose root is a
 * {@link ConstraintLayout}.
 */
public class ScreenEvreZaIntroductionBindingImpl extends ScreenEvreZaIntroductionBinding implements
		ClickListener.ClickCallback {

	/**
	 * Both tables stay null because every bound view is found by mapBindings alone, with no
	 * included layouts or id-only views.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Starts with all bits set so everything counts as pending; the constructor's invalidateAll
	 * then narrows it to 2. Bit 1 marks the view model, bit 2 the static texts.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout mainLayout;

	@Nullable
	private final View.OnClickListener clickListener;

	@NonNull
	private final OATextView subtitleText;

	@NonNull
	private final OATextView descriptionText;

	/**
	 * Constructor method assigned for data binding items creation
	 * @param component the DataBindingComponent used for the binding
	 * @param rootView the root view of the layout, must not be null
	 */
	public ScreenEvreZaIntroductionBindingImpl(@Nullable DataBindingComponent component, @NonNull View rootView) {
		// 4 is the size of the bindings array; the private constructor reads indices 0 to 3.
		this(component, rootView, mapBindings(component, rootView, 4, sIncludes, sViewsWithIds));
	}

	/**
	 * Constructor method assigned for internal data binding items creation
	 * @param component the DataBindingComponent used for the binding
	 * @param rootView the root view of the layout
	 * @param bindings the views mapped from the layout
	 */
	private ScreenEvreZaIntroductionBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
		// The indices must match the layout order: 0 root, 1 subtitle, 2 description, 3 button
		// container.
		super(component, rootView, 0, (OAButtonContainer) bindings[3]);
		// Each view's tag is cleared once the view is held in a field; setRootTag then marks only
		// the root.
		this.buttonContainer.setTag(null);
		this.mainLayout = (ConstraintLayout) bindings[0];
		this.mainLayout.setTag(null);
		this.subtitleText = (OATextView) bindings[1];
		this.subtitleText.setTag(null);
		this.descriptionText = (OATextView) bindings[2];
		this.descriptionText.setTag(null);
		setRootTag(rootView);

		// listeners
		this.clickListener = new ClickListener(this, 1);

		// Sets the static-text bit so the first executeBindings pass applies the texts and the
		// click listener.
		invalidateAll();
	}

	/**
	 * Calls {@link EvreZaIntroductionActions#onContinueClick()} when the button of the
	 * OAButtonContainer is clicked.
	 * @param sourceId the id of the listener that received the click
	 * @param view the clicked view
	 */
	@Override
	public final void handleClick(int sourceId, View view) {
		// Read once into a local so the null check and the call see the same object; a click with
		// no view model is ignored.
		EvreZaIntroductionActions viewModel = this.viewModel;

		if (viewModel != null) {
			// sourceId is not checked because only one listener, with id 1, is created.
			viewModel.requestPermission();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;

		// Flags are taken and cleared under the lock, so a change made during binding sets new
		// bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}

		int subtitleTextId = 0;
		int continueTextId = 0;
		int descriptionTextId = 0;
		boolean setTextProperties = false;

		// Only the static bit (2) applies views. Setting the view model (bit 1) alone changes
		// nothing here, since the click handler reads the view model at click time.
		if ((dirtyFlags & 2L) != 0L) {
			setTextProperties = true;
			subtitleTextId = StringResourceIds.evreza_setup_intro_subtitle;
			continueTextId = StringResourceIds.general_continue;
			descriptionTextId = StringResourceIds.evreza_setup_intro_description;
		}

		if (setTextProperties) {
			this.buttonContainer.setNeedDefaultPadding(true);
			this.buttonContainer.setWithShadow(true);
			// The click listener is attached only in this static pass, so it is set once, not on
			// every view model change.
			ButtonContainerBindings.bindTextResources(this.buttonContainer, continueTextId, null,
					1, this.clickListener, null, null, null, null, null, null, null);
			TextBindingAdapters.setTextViewText(this.subtitleText, subtitleTextId);
			TextBindingAdapters.setTextViewText(this.descriptionText, descriptionTextId);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Plain assignment replaces any pending bits. Dropping bit 1 loses nothing, because
			// bit 2 does all the view work.
			mDirtyFlags = 2L;
		}

		requestRebind();
	}

	/**
	 * Callback when an observed field changes; this binding observes no field, so it always returns
	 * <code>false</code>
	 * @param localFieldId the local id of the observed field
	 * @param obj the changed observable
	 * @param fieldId the changed property id
	 * @return <code>false</code>
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		// No observable is ever registered, so there is no field change to react to.
		return false;
	}

	/**
	 * Sets the ViewModel of the introduction screen
	 * @param viewModel represents the {@link EvreZaIntroductionActions} the view actions
	 */
	@Override
	public void setViewModel(@Nullable EvreZaIntroductionActions viewModel) {
		this.viewModel = viewModel;

		synchronized (this) {
			mDirtyFlags |= 1L;
		}

		// 66 is the variable id that setVariable maps to the view model.
		notifyPropertyChanged(66);
		super.requestRebind();
	}

	/**
	 * Sets a layout variable by its id; only the view model variable is supported
	 * @param id the id of the variable
	 * @param obj the {@link EvreZaIntroductionActions} to configure the view
	 * @return <code>true</code> if the variable was set, otherwise <code>false</code>
	 */
	@Override
	public boolean setVariable(int id, @Nullable Object obj) {
		boolean variableSet = true;

		// Other ids return false without change. For id 66, obj must be a
		// EvreZaIntroductionActions or null, or the cast throws ClassCastException.
		if (66 == id) {
			setViewModel((EvreZaIntroductionActions) obj);
		} else {
			variableSet = false;
		}

		return variableSet;
	}
}
