/*
 * Checks whether the device location settings are satisfied and reports the outcome through
 * callbacks. When the settings fail in a resolvable way, it shows the system prompt instead.
 * getRequest wraps checkSettings in a SettingsCheck. checkSettings asks the Play services settings
 * client about a low-power location request and calls onEnabled or onDisabled. For a resolvable
 * failure, navigate stores the callbacks in host and launches the prompt with a launcher that
 * onLifecycleCreate registers for the owning activity or fragment, so onLifecycleCreate has to run
 * before any resolution is attempted.
 */
package app.location

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import oneapp.utils.providers.base.ServiceProvider
import oneapp.utilsnative.extensions.logThrowable
import app.provider.ProviderConfig
import app.provider.SettingsCallbacks
import app.provider.SettingsCheck

class LocationServiceProvider(lifecycle: Lifecycle) : ServiceProvider(lifecycle),
    LocationAvailability2 {

    private val settingsSource: ProviderConfig =
        ProviderConfig.Default

    /**
     * Assigned only in onLifecycleCreate when the owner is an AppCompatActivity or a Fragment;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun getRequest(): SettingsCheck {
        return SettingsCheck {
            checkSettings(it.onEnabled, it.onDisabled)
        }
    }

    private fun checkSettings(onEnabled: (() -> Unit)?, onDisabled: (() -> Unit)?) {

        val activity = this.activity
        // With no activity attached, neither callback is invoked.
        if (activity != null) {

            val locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_LOW_POWER
            val builder =
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            builder.setAlwaysShow(true)

            LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
                .addOnSuccessListener { onEnabled?.invoke() }
                .addOnFailureListener { e ->
                    if (e is ResolvableApiException) {
                        try {
                            // Resolvable failures prompt the user; if launching the prompt throws,
                            // it is logged and reported as disabled.
                            navigate(e.resolution, onEnabled, onDisabled)
                        } catch (sendEx: Throwable) {
                            // A failed resolution prompt is logged and reported as disabled
                            logThrowable(javaClass, sendEx)
                            onDisabled?.invoke()
                        }
                    } else {
                        logThrowable(javaClass, e)
                        onDisabled?.invoke()
                    }
                }
        }
    }

    private fun navigate(resolution: PendingIntent, onEnabled: (() -> Unit)?, onDisabled: (() -> Unit)?) {
        val intentSenderRequest: IntentSenderRequest =
            IntentSenderRequest.Builder(resolution).build()
        // host is set before launching so the result callback registered in onLifecycleCreate can
        // find this request's callbacks; a later navigate overwrites it.
        host = SettingsCallbacks(onEnabled, onDisabled)
        activityResultLauncher.launch(intentSenderRequest)
    }

    /**
     * A missing activity or service yields false. API 28 and above read the overall location
     * switch, while older versions check only the GPS provider.
     */
    override val isLocationEnabled: Boolean
        get() =
            activity?.getSystemService(Context.LOCATION_SERVICE)?.let {
                val locationManager: LocationManager = it as LocationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    locationManager.isLocationEnabled
                } else {
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
            } == true

    override fun permissions(): ProviderConfig {
        return settingsSource
    }


    override fun onLifecycleCreate(owner: LifecycleOwner) {

        super.onLifecycleCreate(owner)

        val callback: ActivityResultCallback<ActivityResult> =
            ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // RESULT_OK notifies onEnabled; a declined prompt notifies onDisabled.
                    host?.onEnabled?.invoke()
                } else {
                    host?.onDisabled?.invoke()
                }
            }

        // Other owner types register no launcher, so for them navigate throws, and a resolvable
        // failure is reported through onDisabled.
        when (owner) {
            is AppCompatActivity -> {
                val activity: AppCompatActivity = owner
                setActivity(activity)
                // Registration happens during create because AndroidX requires result launchers to
                // be registered before the owner is started.
                activityResultLauncher = activity.registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                    callback
                )
            }
            is Fragment -> {
                val fragment: Fragment = owner
                setActivity(fragment.activity)
                activityResultLauncher = fragment.registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                    callback
                )
            }
        }
    }
}
