/*
 * Adds retry and description text on top of the auth contract.
 */
package oneapp.app.ui.evreza.setup.pair

import oneapp.utils.bases.binding.ObservableFieldKt

interface PairingLoadingContract : PairAuthContract {

    val description: ObservableFieldKt<CharSequence>

    fun retry()
}
