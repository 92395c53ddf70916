/*
 * Collects a flag and up to three callbacks through chained setters, then hands them as one Data
 * value to the action supplied when the request was created. Nothing happens until dispatch is
 * called, and any callback never set stays null.
 */
package oneapp.utils.providers.base

class PermissionRequest internal constructor(
		private val action: (request: Data) -> Unit
) {
	data class Data(
			val showForceAllowPermissionDialog: Boolean,
			val onGranted: (() -> Unit)?,
			val onDenied: (() -> Unit)?,
			val onDeniedWithoutAsk: (() -> Unit)?
	)

	private var forceAllowDialog = false
	private var onGranted: (() -> Unit)? = null
	private var onDenied: (() -> Unit)? = null
	private var onDeniedWithoutAsk: (() -> Unit)? = null

	/**
	 * Snapshots the current settings, so setters called after a dispatch only affect a later
	 * dispatch.
	 */
	fun dispatch() = action(Data(forceAllowDialog, onGranted, onDenied, onDeniedWithoutAsk))

	fun onGranted(action: () -> Unit): PermissionRequest {
		onGranted = action
		return this
	}

	fun onDenied(action: () -> Unit): PermissionRequest {
		onDenied = action
		return this
	}

	fun onDeniedWithoutAsk(action: () -> Unit): PermissionRequest {
		onDeniedWithoutAsk = action
		return this
	}

	fun forceAllowDialog(force: Boolean): PermissionRequest {
		forceAllowDialog = force
		return this
	}
}
