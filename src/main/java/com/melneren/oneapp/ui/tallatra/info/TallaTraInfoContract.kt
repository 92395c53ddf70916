/*
 * Declares what the info screen binds to: four observable ints, a readiness flag, a title event
 * holding a string resource, and initFromFragment to start loading.
 */
package com.melneren.oneapp.ui.tallatra.info

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

interface TallaTraInfoContract {

    val firstValue: ObservableInt
    val secondValue: ObservableInt
    val thirdValue: ObservableInt
    val fourthValue: ObservableInt
    val dataReady: ObservableBoolean

    fun initFromFragment()

    sealed class ViewEvent {
        data class SetTitle(@StringRes val title: Int): ViewEvent()
    }
}
