package app.ui.items

import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Interface for View Items that have an accessible title
 */
interface TitledItem {
	/**
	 * Nullable, so an implementer may expose no title.
	 */
	val title: ObservableFieldKt<String?>
}
