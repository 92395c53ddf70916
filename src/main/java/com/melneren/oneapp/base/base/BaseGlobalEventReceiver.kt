/*
 * Turns re-authentication events into a biometric prompt shown through the registered dialog
 * controller. A reauth-dialog action asks the controller to open a dialog, which hands back a
 * biometric service. The service's request then either builds the prompt or ends without one. A
 * successful prompt dispatches a local authenticate-success event. An atomic flag allows one
 * prompt request at a time; each outcome handler clears it. Events that arrive before setCallback
 * open nothing.
 */
package com.melneren.oneapp.base.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import events.EventHandler
import java.security.Signature
import java.util.concurrent.atomic.AtomicBoolean
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.providers.AuthResult
import oneapp.utils.providers.BiometricServiceProvider
import oneapp.utilsnative.NativeConstants
import app.resources3.StringResourceIds

class BaseGlobalEventReceiver(
    private val localEventsManager: EventHandler
) : BroadcastReceiver(), EventHandler.Receiver, BiometricHost {

    /**
     * While false, onReceive returns at once and drops every intent; only disableListening and
     * enableListening change it.
     */
    private val isReceiving = AtomicBoolean(true)
    private val isPromptShowing = AtomicBoolean(false)
    /**
     * Supplied by setCallback; the reauth actions reach it through safe calls.
     */
    private var callback: BiometricHost.DialogController? = null

    fun disableListening() {
        isReceiving.set(false)
    }

    fun enableListening() {
        isReceiving.set(true)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!isReceiving.get()) return

        when (intent?.action) {
            NativeConstants.BaseGlobalEvents.DK_REAUTH_DIALOG.eventAction -> {
                // getAndSet(true) tests and claims the flag in one atomic step. If two reauth
                // broadcasts arrive close together, the first sees false and opens the dialog, and
                // the second sees true and is skipped.
                if (!isPromptShowing.getAndSet(true)) {
                    callback?.openDialog { service -> showBiometricPrompt(service) }
                }
            }

            NativeConstants.BaseGlobalEvents.DK_REAUTH_FAILED.eventAction -> {
                callback?.dismissDialog()
            }
        }

    }

    override fun setCallback(callback: BiometricHost.DialogController) {
        this.callback = callback
    }

    private fun showBiometricPrompt(service: BiometricServiceProvider) {
        // onEnabled builds the prompt, while the disabled and cancel paths only release the prompt
        // flag.
        service.getRequest()
            .onEnabled { buildBiometricDialog(service) }
            .onDisabled { onBiometricCancelled() }
            .onCancel { onBiometricFailed() }
            .dispatch()
    }

    private fun buildBiometricDialog(service: BiometricServiceProvider) {
        service.getProvider()
            .setTitle(
                DialogTextModel(
                    StringResourceIds.evreza_security_lock_message
                )
            )
            .setDescription(
                DialogTextModel(
                    StringResourceIds.evreza_security_lock_unlock_reason
                )
            )
            .setCancelButton(
                DialogTextModel(
                    StringResourceIds.general_cancel
                )
            )
            .setOnSuccess { signature -> onSignatureAuthenticated(signature) }
            .setOnError { info -> onBiometricError(info) }
            .setOnFailed { onBiometricNegative() }
            .build()
    }

    /**
     * Sends the success action through the local events manager, then clears the flag so a later
     * reauth action can prompt again.
     */
    private fun onSignatureAuthenticated(signature: Signature?) {
        val action = NativeConstants.EvreZaEvents.AUTHENTICATE_FROM_ADVICE_DIALOG_SUCCESS.eventAction
        localEventsManager.dispatch(EventHandler.Event(action))
        isPromptShowing.set(false)
    }

    private fun onBiometricError(info: AuthResult) {
        isPromptShowing.set(false)
    }

    private fun onBiometricNegative() {
        isPromptShowing.set(false)
    }

    private fun onBiometricCancelled() {
        isPromptShowing.set(false)
    }

    private fun onBiometricFailed() {
        isPromptShowing.set(false)
    }
}
