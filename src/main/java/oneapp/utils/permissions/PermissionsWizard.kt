/*
 * Runs Android runtime permission requests for an activity or fragment, which it holds weakly and
 * observes through its lifecycle. In onCreate it registers two RequestMultiplePermissions
 * launchers and gives one to each request object, so launch works only between onCreate and
 * onDestroy. Callers take the shared builder, chain callbacks on it and call launch. The result
 * map goes through dispatchMultiple, which adds a rationale flag for each permission, and then
 * into handleResults, which runs the callbacks and clears the builder. onDestroy drops the
 * callbacks, the launchers, the observer and the owner reference.
 */
package oneapp.utils.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.permissions.PermissionRequirement
import java.lang.ref.WeakReference

class PermissionsWizard(lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {

    /**
     * Both request objects live as long as the wizard and are reused; handleResults and reset
     * clear them for the next request.
     */
    private val singleRequest = EachPermissionRequest()
    private val multipleRequest = PermissionRequestBuilder()
    private lateinit var permissionSingleCheck: ActivityResultLauncher<Array<String>>
    private lateinit var permissionMultipleCheck: ActivityResultLauncher<Array<String>>
    private val ownerRef: WeakReference<LifecycleOwner> = WeakReference(lifecycleOwner)

    init {
        // This runs after the properties above are set, since initializers run in declaration
        // order. addObserver replays missed events at once, so onCreate may run here.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    companion object {
        const val MAX_BATCH_SIZE = 10

        /**
         * True only when every named permission is granted. A null context fails each check and
         * gives false, while an empty vararg gives true, because all is true for no items.
         */
        fun hasPermissions(context: Context?, vararg permission: String): Boolean {
            return permission.all {
                context?.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }
        }

        /**
         * These are extensions inside the companion so they can reach the wizard's private
         * requests and shouldShowRationale; each builds a rationale flag for every permission in
         * the result before passing both maps on.
         */
        private fun PermissionsWizard.dispatchMultiple(grantResults: Map<String, Boolean>) {
            val rationaleResults = grantResults.keys.associateWith(this::shouldShowRationale)
            multipleRequest.handleResults(grantResults, rationaleResults)
        }

        private fun PermissionsWizard.dispatchSingle(resultMap: Map<String, Boolean>) {
            val rationaleResults = resultMap.keys.associateWith(this::shouldShowRationale)
            singleRequest.handleResults(resultMap, rationaleResults)
        }
    }

    /**
     * Walk Context chain to find the nearest AppCompatActivity
     */
    private fun findActivity(context: Context): AppCompatActivity? = when (context) {
        is AppCompatActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    /** Check if should show rationale for a specific permission */
    private fun shouldShowRationale(permission: String): Boolean {
        // A cleared owner or an activity that cannot be found gives false.
        return ownerRef.get()?.let {
            getActivity(it)?.shouldShowRequestPermissionRationale(permission)
        } ?: false
    }

    /**
     * Obtains the AppCompatActivity associated with the given lifecycle owner.
     */
    private fun getActivity(owner: LifecycleOwner): AppCompatActivity? {
        // Every caller passes in the stored owner, so the test matches it; a fragment that is not
        // attached has a null context, which yields null.
        return when (ownerRef.get() is Fragment) {
            true -> (owner as? Fragment)?.context?.let { findActivity(it) }
            else -> owner as? AppCompatActivity
        }
    }

    fun isPermissionGranted(permission: String): Boolean {
        // A cleared owner or a missing activity makes the left side null, which never equals
        // PERMISSION_GRANTED, so the result is false.
        return ownerRef.get()?.let {
            getActivity(it)?.checkSelfPermission(permission)
        } == PackageManager.PERMISSION_GRANTED
    }

    /**
     * All three entry points return the one shared builder and add to whatever is already pending;
     * callbacks chained after a later call replace the earlier ones.
     */
    fun requestPermissionList(permissions: List<String>) =
        multipleRequest.permissions(*permissions.toTypedArray())

    fun requestAppPermission(appPermission: PermissionRequirement) =
        multipleRequest.from(appPermission)

    fun requestPermissions(vararg permissions: String) =
        multipleRequest.permissions(*permissions)

    override fun onCreate(owner: LifecycleOwner) {
        // registerForActivityResult must run before the owner reaches STARTED, so registration
        // happens here. Any owner that is not an AppCompatActivity is cast to Fragment, so other
        // owner types throw ClassCastException.
        permissionSingleCheck = when (owner is AppCompatActivity) {
            true -> (owner as AppCompatActivity)
                .registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result -> dispatchSingle(result) }

            else -> (owner as Fragment)
                .registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result -> dispatchSingle(result) }
        }

        permissionMultipleCheck = when (owner is AppCompatActivity) {
            true -> (owner as AppCompatActivity)
                .registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result -> dispatchMultiple(result) }

            else -> (owner as Fragment)
                .registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result -> dispatchMultiple(result) }
        }
        singleRequest.setLauncher(permissionSingleCheck)
        multipleRequest.setLauncher(permissionMultipleCheck)
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This drops callbacks, pending permissions and launchers, so a later launch throws
        // instead of reaching a dead owner. After clear(), isPermissionGranted and
        // shouldShowRationale both return false.
        singleRequest.reset()
        multipleRequest.reset()
        ownerRef.get()?.lifecycle?.removeObserver(this)
        ownerRef.clear()
        super.onDestroy(owner)
    }

    /**
     * Abstract class to represent permission request
     */
    abstract class PermissionRequester {
        private var launcher: ActivityResultLauncher<Array<String>>? = null
        protected val pendingPermissions = mutableListOf<String>()
        open fun launch() {
            // Sends an array copy of the pending list. Before setLauncher, or after reset, the
            // launcher is null and this throws.
            launcher?.launch(pendingPermissions.toTypedArray())
                ?: throw IllegalStateException(
                    "ActivityResultLauncher not initialized , " +
                            "please request for permissions after onCreate()"
                )
        }

        fun reset() {
            onReset()
            launcher = null
        }

        protected abstract fun onReset()

        fun setLauncher(permissionCheck: ActivityResultLauncher<Array<String>>) {
            this.launcher = permissionCheck
        }
    }

    class PermissionRequestBuilder : PermissionRequester() {

        /**
         * True by default and after every reset; only from changes it, copying the requirement's
         * isRequired flag.
         */
        private var requireRationale = true
        private var onRationale: ((Boolean) -> Unit)? = null
        private var onGranted: (() -> Unit)? = null
        private var onDenied: (() -> Unit)? = null

        override fun launch() {
            // A permission that is not required counts as granted at once. handleResults then
            // does not call onGranted again.
            if (!requireRationale)
                onGranted?.invoke()
            super.launch()
        }

        override fun onReset() {
            requireRationale = true
            onRationale = null
            onGranted = null
            onDenied = null
            pendingPermissions.clear()
        }

        fun handleResults(
            grantResults: Map<String, Boolean>,
            rationaleResults: Map<String, Boolean>
        ) {
            // Empty results, as when the request is cancelled, count as granted. Any denial runs
            // onDenied, then onRationale with true when no permission offers a rationale any more.
            if (requireRationale && (grantResults.isEmpty() || grantResults.values.all { it }))
                // When requireRationale is false, onGranted has already run in launch, so a later
                // denial still runs onDenied after it.
                onGranted?.invoke()
            if (grantResults.values.all { it }) {
                // Clearing before returning lets each result fire the callbacks at most once and
                // starts the next request with no pending permissions.
                onReset()
                return
            }
            // Example: CAMERA=true, RECORD_AUDIO=false fails the all check, so onDenied runs; with
            // rationale flags CAMERA=false, RECORD_AUDIO=true, none is false and onRationale gets
            // false.
            onDenied?.invoke()
            onRationale?.invoke(rationaleResults.values.none { it })
            onReset()
        }

        fun onDenied(action: () -> Unit): PermissionRequestBuilder {
            onDenied = action
            return this
        }

        fun onRationale(action: (Boolean) -> Unit): PermissionRequestBuilder {
            onRationale = action
            return this
        }

        fun onGranted(action: () -> Unit): PermissionRequestBuilder {
            onGranted = action
            return this
        }

        /**
         * Adds the requirement's permissions to any already pending and overwrites
         * requireRationale, so the last call to from decides it.
         */
        fun from(appPermission: PermissionRequirement): PermissionRequestBuilder {
            requireRationale = appPermission.isRequired
            pendingPermissions.addAll(appPermission.permissions)
            return this
        }

        fun permissions(vararg permissions: String): PermissionRequestBuilder {
            permissions.forEach {
                pendingPermissions.add(it)
            }
            return this
        }
    }

    class EachPermissionRequest : PermissionRequester() {

        private var onGrantedEach: ((String) -> Unit)? = null
        private var onDeniedEach: ((String, showSettings: Boolean) -> Unit)? = null

        override fun onReset() {
            onDeniedEach = null
            onGrantedEach = null
            pendingPermissions.clear()
        }

        fun handleResults(
            grantResults: Map<String, Boolean>,
            rationaleResults: Map<String, Boolean>
        ) {
            // Each entry fires exactly one callback. Example: CAMERA denied with a rationale flag
            // of false calls onDeniedEach("CAMERA", true).
            grantResults.forEach { (name, granted) ->
                when (granted) {
                    true -> onGrantedEach?.invoke(name)
                    else -> {
                        // A permission missing from rationaleResults gives showSettings false.
                        onDeniedEach?.invoke(name, rationaleResults[name]?.let { !it } ?: false)
                    }
                }
            }
            onReset()
        }
    }
}
