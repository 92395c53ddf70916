package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oneapp.app.ViewIds;
import oneapp.design.widgets.button.OAExpandableListButton;
import oneapp.design.widgets.text.OATextView;

/**
 * {@link ViewBinding} class for the digital key "how to" screen, whose root is a NestedScrollView.
 */
public final class ScreenEvreZaHowToBinding implements ViewBinding {

	/** Root view of the layout */
	@NonNull
	private final NestedScrollView rootView;

	/** This is the {@link OATextView} containing the engine section text */
	@NonNull
	public final OATextView engineContent;

	/** This is the {@link OAExpandableListButton} of the engine section */
	@NonNull
	public final OAExpandableListButton engineSection;

	/** This is the {@link OATextView} containing the general bullets */
	@NonNull
	public final OATextView generalBullets;

	/** This is the {@link OATextView} containing the general section text */
	@NonNull
	public final OATextView generalContent;

	/** This is the {@link OAExpandableListButton} of the general section */
	@NonNull
	public final OAExpandableListButton generalSection;

	/** This is the {@link OATextView} containing the locking section text */
	@NonNull
	public final OATextView lockingContent;

	/** This is the {@link OAExpandableListButton} of the locking section */
	@NonNull
	public final OAExpandableListButton lockingSection;

	/** This is the {@link OATextView} containing the sharing section text */
	@NonNull
	public final OATextView sharingContent;

	/** This is the {@link OAExpandableListButton} of the sharing section */
	@NonNull
	public final OAExpandableListButton sharingSection;

	/**
	 * Class constructor
	 * @param rootView the root view of the layout, must not be null
	 * @param engineContent the engine section text, must not be null
	 * @param engineSection the engine section button, must not be null
	 * @param generalBullets the general bullets text, must not be null
	 * @param generalContent the general section text, must not be null
	 * @param generalSection the general section button, must not be null
	 * @param lockingContent the locking section text, must not be null
	 * @param lockingSection the locking section button, must not be null
	 * @param sharingContent the sharing section text, must not be null
	 * @param sharingSection the sharing section button, must not be null
	 */
	private ScreenEvreZaHowToBinding(@NonNull NestedScrollView rootView, @NonNull OATextView engineContent,
			@NonNull OAExpandableListButton engineSection, @NonNull OATextView generalBullets,
			@NonNull OATextView generalContent, @NonNull OAExpandableListButton generalSection,
			@NonNull OATextView lockingContent, @NonNull OAExpandableListButton lockingSection,
			@NonNull OATextView sharingContent, @NonNull OAExpandableListButton sharingSection) {
		// Only stores references; bind() is the one caller and has already null-checked every
		// child.
		this.rootView = rootView;
		this.engineContent = engineContent;
		this.engineSection = engineSection;
		this.generalBullets = generalBullets;
		this.generalContent = generalContent;
		this.generalSection = generalSection;
		this.lockingContent = lockingContent;
		this.lockingSection = lockingSection;
		this.sharingContent = sharingContent;
		this.sharingSection = sharingSection;
	}

	/**
	 * Binds a new {@link ViewBinding} object to the provided view
	 * @param view the non null root {@link View} of the layout
	 * @return a new ScreenEvreZaHowToBinding holding the view children
	 * @throws NullPointerException if a required child view is missing
	 */
	@NonNull
	public static ScreenEvreZaHowToBinding bind(@NonNull View view) {
		// id is reassigned before each lookup, so when a lookup returns null it still holds that
		// view's id for the error message below.
		int id = ViewIds.dk_howto_engine_content;
		OATextView engineContent = ViewBindings.findChildViewById(view, id);

		// Lookups run in a fixed order and stop at the first missing child, so only the first
		// absent id is reported even if several are missing.
		if (engineContent != null) {
			id = ViewIds.dk_howto_engine_section;
			OAExpandableListButton engineSection = ViewBindings.findChildViewById(view, id);

			if (engineSection != null) {
				id = ViewIds.dk_howto_general_bullets;
				OATextView generalBullets = ViewBindings.findChildViewById(view, id);

				if (generalBullets != null) {
					id = ViewIds.dk_howto_general_content;
					OATextView generalContent = ViewBindings.findChildViewById(view, id);

					if (generalContent != null) {
						id = ViewIds.dk_howto_general_section;
						OAExpandableListButton generalSection = ViewBindings.findChildViewById(view, id);

						if (generalSection != null) {
							id = ViewIds.dk_howto_locking_content;
							OATextView lockingContent = ViewBindings.findChildViewById(view, id);

							if (lockingContent != null) {
								id = ViewIds.dk_howto_locking_section;
								OAExpandableListButton lockingSection = ViewBindings.findChildViewById(view, id);

								if (lockingSection != null) {
									id = ViewIds.dk_howto_sharing_content;
									OATextView sharingContent = ViewBindings.findChildViewById(view, id);

									if (sharingContent != null) {
										id = ViewIds.dk_howto_sharing_section;
										OAExpandableListButton sharingSection = ViewBindings.findChildViewById(view, id);

										if (sharingSection != null) {
											// Assumes the passed root is itself the
											// NestedScrollView; any other root type fails here
											// with ClassCastException, not the
											// NullPointerException below.
											return new ScreenEvreZaHowToBinding((NestedScrollView) view,
													engineContent, engineSection, generalBullets, generalContent,
													generalSection, lockingContent, lockingSection, sharingContent,
													sharingSection);
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when a lookup returned null; the resource name is more readable in the
		// message than the raw int id.
		String missingId = view.getResources().getResourceName(id);
		// Thrown as NullPointerException, as the javadoc of bind() declares, so callers catching
		// that type keep working.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Returns the same view that was passed to bind(), cast to its scroll view type.
	 */
	@NonNull
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}
}
