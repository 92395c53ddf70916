package com.melneren.oneapp.base.activity

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.melneren.oneapp.component.receiver.NetworkStateReceiver
import events.EventHandler
import oneapp.utils.bases.getStringProvider
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources3.StringResourceIds

/**
 * A base activity that monitors the device's network connectivity state.
 *
 * This class extends [BaseErrorHandlerActivity] and adds the ability to track
 * connectivity changes while the activity is running. It presents visual feedback
 * to the user using a [Snackbar] whenever the connection is lost,
 * and hides it when connection is restored.
 */
abstract class BaseNetworkStateMonitoringActivity : BaseErrorHandlerActivity() {

    /**
     * Snackbar used to display warning messages when connection is lost.
     */
    private lateinit var snackBarView: Snackbar

    /**
     * Broadcast receiver that listens to connectivity changes.
     */
    private lateinit var networkStateReceiver: NetworkStateReceiver

    /**
     * Internal callback invoked by [NetworkStateReceiver] when
     * the connectivity state changes.
     *
     * Triggers either a UI update or a connection-restored behavior.
     */
    private val networkStateCallback = object : NetworkStateReceiver.NetworkStateChangeListener {
        // A lost connection reported with isFromAPICheck set shows no warning, so the snackbar
        // appears only for losses that don't come from the API check. A restored connection
        // dismisses it whatever the source.
        override fun onNetworkStateChanged(isConnected: Boolean, isFromAPICheck: Boolean) {
            if (isConnected) {
                onNetworkConnected(this@BaseNetworkStateMonitoringActivity)
            } else {
                if (!isFromAPICheck) {
                    showWarningSnackBar(this@BaseNetworkStateMonitoringActivity, DrawableIds.ic_warning)
                }
            }
        }

    }

    /**
     * Creates the base Snackbar instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Snackbar.make needs the content view, so the single reused snackbar is built after
        // super.onCreate.
        createSnackBar()
    }

    /**
     * Unregisters the network receiver when the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        // The receiver is released from both places onResume registered it with. Pause and resume
        // pair up, so a receiver is registered only while the activity is resumed.
        biometricRegistry.unregister(networkStateReceiver)
        unregisterReceiver(networkStateReceiver)
    }

    /**
     * Registers the network receiver when the activity is resumed.
     *
     * Listens for the receiver's check-network action
     * and general connectivity changes.
     */
    override fun onResume() {
        super.onResume()
        val categories = listOf("android.intent.category.DEFAULT")
        val actions = listOf(
            "com.melneren.oneapp.component.receiver.NetworkStateReceiver.CHECK_NETWORK_ACTION",
            ConnectivityManager.CONNECTIVITY_ACTION
        )
        // A new receiver is made on every resume. The lateinit field holds the instance that the
        // next onPause has to unregister.
        networkStateReceiver = NetworkStateReceiver(networkStateCallback)
        val intentFilter = IntentFilter().apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            actions.forEach { action -> addAction(action) }
        }
        // The same receiver is registered with the system and with the in-app registry, so
        // broadcasts on either path reach networkStateCallback.
        ContextCompat.registerReceiver(this, networkStateReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
        biometricRegistry.register(networkStateReceiver, EventHandler.ReceiverFilter(actions, categories))
    }

    /**
     * Shows the error Snackbar with a warning icon.
     *
     * Called internally when the connection is lost.
     */
    private fun showWarningSnackBar(icons: Int) {
        val view = snackBarView.view as Snackbar.SnackbarLayout
        val textView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icons, 0, 0, 0)
        textView.compoundDrawablePadding = textView.resources.getDimensionPixelOffset(DimenIds.lineSpace_big)
        // Assigning the params back to the view makes the TOP gravity take effect. The cast
        // assumes the snackbar sits in FrameLayout params.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        view.layoutParams = params
        snackBarView.show()
    }

    /**
     * Dismisses the existing warning Snackbar.
     */
    private fun dismissSnackBar() {
        snackBarView.dismiss()
    }

    /**
     * Creates the Snackbar shown while the connection is lost.
     *
     * The snack bar remains visible (infinite duration) until it is dismissed.
     */
    private fun createSnackBar() {
        snackBarView = Snackbar.make(
            findViewById(android.R.id.content),
            getStringProvider().getStringValue(StringResourceIds.general_connection_lost),
            Snackbar.LENGTH_INDEFINITE
        )
        snackBarView.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
    }

    /**
     * Dismisses the Snackbar after a short delay when connectivity is restored.
     */
    private fun dismissSnackBarDelayed() {
        val activity = this
        // This is posted on the main looper, so the dismiss runs on the UI thread after a fixed
        // 200 ms, whichever thread reported the change.
        Handler(Looper.getMainLooper()).postDelayed({ activity.dismissSnackBar() }, 200)
    }

    /**
     * Called when the device is connected to the network.
     *
     * It will hide the warning Snackbar with a short delay.
     */
    private fun onNetworkConnected(activity: BaseNetworkStateMonitoringActivity) = activity.dismissSnackBarDelayed()

    /**
     * Called when the device loses network connectivity.
     *
     * It will display a warning Snackbar with the given icon.
     */
    private fun showWarningSnackBar(activity: BaseNetworkStateMonitoringActivity, icon: Int) = activity.showWarningSnackBar(icon)
}
