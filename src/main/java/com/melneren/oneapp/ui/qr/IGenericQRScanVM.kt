/*
 * Declares what a QR-scan view model exposes: observable status, input and title fields for
 * binding, a back-press hook, and a closed set of parcelable events it can emit.
 */
package com.melneren.oneapp.ui.qr

import android.os.Parcelable
import androidx.databinding.ObservableInt
import kotlinx.parcelize.Parcelize
import oneapp.utils.bases.binding.ObservableFieldKt

interface IGenericQRScanVM {

  val statusText    : ObservableFieldKt<String>
  val inputText     : ObservableFieldKt<String>
  val titleRes      : ObservableInt

  fun onBackPressed()

  sealed class QrScanEvent : Parcelable {

    @Parcelize
    object CloseClicked : QrScanEvent()

    @Parcelize
    object EnterManual : QrScanEvent()

    @Parcelize
    object PermissionDenied : QrScanEvent()

    @Parcelize
    object ShowInvalidCodeError : QrScanEvent()

    // This is the only event that carries data, the scanned text.
    @Parcelize
    data class QrFound(val data: String) : QrScanEvent()
  }
}
