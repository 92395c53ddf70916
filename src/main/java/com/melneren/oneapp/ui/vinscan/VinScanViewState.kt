/*
 * Declares bindable state for a status view: icon, title and description ints, a styled message,
 * an OAStateView icon state and a visibility flag. It also has dismiss and refresh callbacks and
 * Visible/Hidden change events.
 */
package com.melneren.oneapp.ui.vinscan

import android.text.Spanned
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.design.widgets.views.OAStateView
import oneapp.utils.bases.binding.ObservableFieldKt

interface VinScanViewState {
    sealed class StateChange {
        object Visible : StateChange()

        object Hidden : StateChange()
    }

    fun onDismiss()

    val icon: ObservableInt

    val description: ObservableInt

    val stateView: ObservableFieldKt<OAStateView.IconState?>

    val visible: ObservableBoolean

    val message: ObservableFieldKt<Spanned?>

    val title: ObservableInt

    fun onRefresh()
}
