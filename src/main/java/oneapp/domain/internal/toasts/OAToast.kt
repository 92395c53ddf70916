/*
 * Describes a toast with a type, a message, optional links, a dismiss callback and whether a timer
 * dismisses it; isSameAs compares toasts but ignores the callback.
 */
package oneapp.domain.internal.toasts

import app.info.ResourceResolver
import oneapp.domain.internal.dialogs.DialogTextModel
import textlink.TextLink

data class OAToast(
	val type: Type,
	val message: DialogTextModel,
	// Optional text links shown with the toast message.
	val links: Links? = null,
	val onDismiss: ((triggeredByTimer: Boolean) -> Unit)? = null,
	val autoDismissTimer: Boolean = true
) {
	fun isSameAs(other: Any?): Boolean {
		// A null or non-OAToast argument goes to Any.equals, a reference check, so it yields
		// false.
		val otherToast = other as? OAToast ?: return super.equals(other)

		if (otherToast.type != this.type) return false
		if (otherToast.autoDismissTimer != this.autoDismissTimer) return false
		if (otherToast.message != this.message) return false
		if (otherToast.links != this.links) return false
		return true
	}

	data class Links(val resourceProvider: ResourceResolver, val textLink: TextLink, val secondaryTextLink: TextLink? = null)

	enum class Type { SUCCESS, INFO, WARNING, ERROR }
}
