package oneapp.app.ui.privorio.add.bluetoothconnect

import kotlinx.coroutines.flow.StateFlow
import oneapp.utils.bases.binding.SingleLiveEvent

/**
 * What the privorio Bluetooth connect screen reads from its view model.
 */
interface PrivoRioLoadingMarker {
    fun getNavigationEvent(): SingleLiveEvent<NavigationType?>

    fun getStateFlowValue(): StateFlow<PrivorioLoadingState>
}
