package oneapp.app.ui.evreza.manage

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import oneapp.domain.internal.evreza.EvreZaFlow

/**
 * Arguments for the Digital Key manage screen.
 *
 * @property vehicleVin the VIN of the vehicle whose Digital Keys are managed.
 */
@Parcelize
data class EvreZaManageArgs(val vehicleVin: String?, val flow: EvreZaFlow) : Parcelable
