package oneapp.utils.providers

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.location.LocationController
import app.provider.ProviderConfig
import app.provider.SettingsCallbacks
import app.provider.SettingsCheck
import app.resources3.StringResourceIds
import bluetooth.BluetoothService
import feature.flags.FeatureFlags
import oneapp.utils.providers.base.ServiceProvider

/**
 * Exposes Bluetooth through the ServiceProvider contract: getRequest asks the user to turn
 * Bluetooth on, getProviderConfig follows Bluetooth being switched on or off until reset.
 * [bluetoothManager] reports whether Bluetooth is on (isEnabled) and present (isAvailable).
 */
class BluetoothServiceProvider(
    private val bluetoothManager: FeatureFlags,
    lifecycle: Lifecycle
) : ServiceProvider(lifecycle), LocationController, BluetoothService {

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var stateReceiver: BroadcastReceiver? = null

    override fun permissions(): ProviderConfig =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ProviderConfig(
                permissions = listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT),
                deniedMessageResId = StringResourceIds.general_bluetooth_permissions_dialog_description,
            )
        } else {
            ProviderConfig.Default
        }

    override fun getRequest(): SettingsCheck =
        SettingsCheck { requestEnable(it.onEnabled, it.onDisabled) }

    override fun request(): SettingsCheck = getRequest()

    override fun getProviderConfig(): SettingsRequestBuilder =
        SettingsRequestBuilder { observeState(it.onEnabled, it.onDisabled) }

    override fun reset() {
        stateReceiver?.let { receiver -> activity?.unregisterReceiver(receiver) }
        stateReceiver = null
    }

    /**
     * The launcher must be registered before the owner is STARTED, so registration happens here.
     */
    override fun onLifecycleCreate(owner: LifecycleOwner) {
        super.onLifecycleCreate(owner)
        val contract = ActivityResultContracts.StartActivityForResult()
        when (owner) {
            is AppCompatActivity -> {
                activity = owner
                activityResultLauncher = owner.registerForActivityResult(contract) { onEnableResult() }
            }
            is Fragment -> {
                activity = owner.activity
                activityResultLauncher = owner.registerForActivityResult(contract) { onEnableResult() }
            }
        }
    }

    override fun onLifecycleDestroy(owner: LifecycleOwner) {
        reset()
        super.onLifecycleDestroy(owner)
    }

    /**
     * If Bluetooth is already on, calls onEnabled without any UI; without Bluetooth hardware it
     * calls onDisabled. Otherwise the system asks the user to turn it on.
     */
    private fun requestEnable(onEnabled: (() -> Unit)?, onDisabled: (() -> Unit)?) {
        when {
            bluetoothManager.isEnabled() -> onEnabled?.invoke()
            !bluetoothManager.isAvailable() -> onDisabled?.invoke()
            else -> {
                val launcher = activityResultLauncher ?: return
                host = SettingsCallbacks(onEnabled, onDisabled)
                launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        }
    }

    private fun onEnableResult() = if (bluetoothManager.isEnabled()) {
        host?.onEnabled?.invoke()
    } else {
        host?.onDisabled?.invoke()
    }

    /**
     * Calls onEnabled or onDisabled each time Bluetooth is switched on or off, until reset.
     */
    private fun observeState(onEnabled: (() -> Unit)?, onDisabled: (() -> Unit)?) {
        val safeActivity = activity ?: return
        reset()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_ON -> onEnabled?.invoke()
                    BluetoothAdapter.STATE_OFF -> onDisabled?.invoke()
                }
            }
        }
        safeActivity.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        stateReceiver = receiver
    }
}
