package com.melneren.oneapp.ui.qr

import androidx.databinding.ObservableInt
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import app.scanner.QrValidator
import app.scanner.ScanScreenConfig
import app.strings.StringResolver

/**
 * Shared ViewModel implementation for generic QR scan screens.
 *
 * Presentation strings and icon come from a [ScanScreenConfig]; the strings
 * are resolved through the injected [StringResolver].
 */
class GenericQRScanVM(
    private val stringProvider: StringResolver,
) : UIViewModel(), IGenericQRScanVM {

    val qrScanEvents = SingleLiveEvent<IGenericQRScanVM.QrScanEvent>()

    override val statusText = ObservableFieldKt<String>()
    override val inputText = ObservableFieldKt<String>()
    override val titleRes = ObservableInt()

    fun notifyPermissionDenied() {
        qrScanEvents.value = IGenericQRScanVM.QrScanEvent.PermissionDenied
    }

    /**
     * Validates a scanned QR code against the provided [validators].
     *
     * The code is accepted when any of the validators accepts it.
     */
    fun onCodeScanned(data: String, validators: List<QrValidator>) {

        // With an empty validator list, `any` is false, so every code is rejected and the screen
        // keeps restarting the scanner.
        val isValidData = validators.any { it.isValid(data) }

        val event = if (isValidData) {
            IGenericQRScanVM.QrScanEvent.QrFound(data)
        } else {
            IGenericQRScanVM.QrScanEvent.ShowInvalidCodeError
        }

        qrScanEvents.value = event
    }

    /**
     * Resolves display strings from the given [config] using the string
     * resolver. Does nothing when [config] is null.
     */
    fun bindConfig(config: ScanScreenConfig?) {
        // With a null config, the observable fields keep their defaults: no text and 0.
        if (config == null) return

        statusText.set(stringProvider.getLabel(config.description))
        inputText.set(stringProvider.getLabel(config.bottomAction))
        // titleRes holds the config's targetDrawable value.
        titleRes.set(config.targetDrawable)
    }

    override fun onBackPressed() {
        // Back press maps to EnterManual rather than CloseClicked, so the fragment finishes with
        // MANUAL_CLICKED.
        qrScanEvents.value = IGenericQRScanVM.QrScanEvent.EnterManual
    }
}
