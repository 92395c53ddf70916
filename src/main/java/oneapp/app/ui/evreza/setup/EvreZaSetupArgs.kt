/*
 * Carries the setup launch arguments (optional VIN, flow and navigation type) across an Intent.
 * The enums are written by name and rebuilt with valueOf.
 */
package oneapp.app.ui.evreza.setup

import android.os.Parcel
import android.os.Parcelable
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.evreza.EvreZaSetupNavigationType

data class EvreZaSetupArgs(
    val vehicleVin: String?,
    val flow: EvreZaFlow,
    val navigationType: EvreZaSetupNavigationType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvreZaSetupArgs> = ArgsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as three strings in a fixed order, and createFromParcel reads them in
     * that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicleVin)
        dest.writeString(flow.name)
        dest.writeString(navigationType.name)
    }

    class ArgsCreator : Parcelable.Creator<EvreZaSetupArgs> {
        override fun createFromParcel(source: Parcel): EvreZaSetupArgs {
            return EvreZaSetupArgs(
                vehicleVin = source.readString(),
                flow = EvreZaFlow.valueOf(source.readString()!!),
                navigationType = EvreZaSetupNavigationType.valueOf(
                    source.readString()!!
                )
            )
        }

        override fun newArray(size: Int): Array<EvreZaSetupArgs?> {
            return arrayOfNulls(size)
        }
    }
}
