/*
 * Base for providers that ask for runtime permissions on behalf of a host activity. Construction
 * registers a lifecycle observer, whose create step builds the permissions wizard and whose
 * destroy step drops the activity and host references and unregisters. Each permissionRequest read
 * yields a new request whose dispatch runs requestPermissions, which routes the outcome to the
 * matching callback. The wizard only exists once the lifecycle has reached create, so dispatching
 * earlier while permissions are needed hits an uninitialized property.
 */
package oneapp.utils.providers.base

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.permissions.PermissionDialogs
import app.permissions.PermissionRequirement
import oneapp.utils.permissions.PermissionsWizard
import app.provider.ProviderConfig
import app.provider.ProviderListener
import app.provider.SettingsCallbacks

abstract class ServiceProvider(private val lifecycle: Lifecycle) : ProviderListener, PermissionDialogs {
	private val lifecycleObserver = object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) {
			super.onCreate(owner)
			onLifecycleCreate(owner)
		}

		override fun onDestroy(owner: LifecycleOwner) {
			super.onDestroy(owner)
			onLifecycleDestroy(owner)
		}
	}

	private lateinit var permissionWizard: PermissionsWizard
	/**
	 * Renames the generated property setter so it does not clash on the JVM with the open
	 * setActivity function below.
	 */
	@set:JvmName("setActivityField")
	protected var activity: FragmentActivity? = null
	protected var host: SettingsCallbacks? = null

	abstract fun permissions(): ProviderConfig

	@CallSuper
	open fun onLifecycleCreate(owner: LifecycleOwner) {
		permissionWizard = PermissionsWizard(owner)
	}

	@CallSuper
	open fun onLifecycleDestroy(owner: LifecycleOwner) {
		setActivity(null)
		this.host = null
		lifecycle.removeObserver(lifecycleObserver)
	}

	init {
		lifecycle.addObserver(lifecycleObserver)
	}

	open fun setActivity(activity: FragmentActivity?) {
		this.activity = activity
	}

	override fun showPermissionDialog(requirement: PermissionRequirement, onGranted: () -> Unit, onDenied: () -> Unit) {
		super.showPermissionDialog(requirement, onGranted, onDenied)
	}

	override val permissionRequest: PermissionRequest
		get() = PermissionRequest {
			requestPermissions(it.showForceAllowPermissionDialog, it.onGranted, it.onDenied, it.onDeniedWithoutAsk)
		}

	override fun getHostActivity(): FragmentActivity? =
		activity

	private fun requestPermissions(showForceAllowPermissionDialog: Boolean, onPermissionGranted: (() -> Unit)?, onPermissionDenied: (() -> Unit)?, onPermissionDeniedWithoutAsk: (() -> Unit)?) {
		// When no permissions are required, onGranted runs synchronously and the wizard is never
		// touched.
		if (!permissions().needsPermissions()) {
			onPermissionGranted?.invoke()
			return
		}

		permissionWizard.requestPermissions(*permissions().permissionList().toTypedArray())
				.onGranted {
					onPermissionGranted?.invoke()
				}
				.onRationale { denyWithoutAsk ->
					if (denyWithoutAsk) {
						// If the denial came without a prompt, the force-allow dialog appears
						// first when requested, then onDeniedWithoutAsk runs; an ordinary denial
						// calls onDenied instead.
						if (showForceAllowPermissionDialog) {
							showForceAllowPermissionDialog(permissions())
						}
						onPermissionDeniedWithoutAsk?.invoke()
					} else {
						onPermissionDenied?.invoke()
					}
				}.launch()
	}
}
