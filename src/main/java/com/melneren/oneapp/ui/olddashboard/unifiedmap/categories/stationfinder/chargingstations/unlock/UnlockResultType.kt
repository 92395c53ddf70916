/*
 * Outcomes of the unlock flow; the activity reports CANCEL on back.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

enum class UnlockResultType {
    FINISH,
    RETRY,
    CANCEL,
}
