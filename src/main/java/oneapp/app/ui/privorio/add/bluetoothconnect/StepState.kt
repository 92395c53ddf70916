/*
 * Turns a step's StepStatus into the display state shown for that step.
 */
package oneapp.app.ui.privorio.add.bluetoothconnect

import oneapp.framework.btmanager.StepStatus

enum class StepState {
    LOADING, SUCCESS, FAIL, DISABLED;

    companion object {
        fun fromStatus(isSuccessFull: StepStatus): StepState {
            return when (isSuccessFull) {
                StepStatus.SUCCESS -> SUCCESS
                StepStatus.FAIL -> FAIL
                else -> LOADING
            }
        }
    }
}
