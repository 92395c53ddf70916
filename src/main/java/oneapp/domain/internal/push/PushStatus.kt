package oneapp.domain.internal.push

import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * [PushStatus] represents the possible states of push operation in the backend API.
 */
enum class PushStatus(val status: String) {
	COMPLETED("completed"), // Push operation is completed
	ERROR("error"), // Error occurred during push operation
	TERMINATED("terminated"), // Push was terminated
	TIMEOUT("timeout"), // Push timed out
	INTERRUPTED("interrupted"), // Push was interrupted
	IN_PROGRESS("in_progress"), // Push is in progress/pending state
	/**
	 * POPUP_REQUIRED is the only status left out of interruptingStatusesList.
	 */
	POPUP_REQUIRED("popup_required"); // Additional user interaction required

	companion object {
		/**
		 * Matches case-insensitively. Null or unrecognised input yields null, not a default
		 * status.
		 */
		fun fromStatus(input: String?): PushStatus? = values().firstOrNull { it.status.equalsIgnoreCase(input) }

		/**
		 * Status values which are considered interrupting for a push operation.
		 */
		val interruptingStatusesList = listOf(IN_PROGRESS, COMPLETED, TERMINATED, TIMEOUT, INTERRUPTED, ERROR)
	}
}
