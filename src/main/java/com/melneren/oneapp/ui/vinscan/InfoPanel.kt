/*
 * Declares a bindable info panel contract: observable title, subtitle and content text, an integer
 * image value and one action callback, plus Expand and Dismiss events.
 */
package com.melneren.oneapp.ui.vinscan

import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface InfoPanel {
    sealed class PanelEvent {
        object Expand : PanelEvent()
        object Dismiss : PanelEvent()
    }

    val title: ObservableFieldKt<String?>

    val content: ObservableFieldKt<String?>

    val image: ObservableInt

    val subtitle: ObservableFieldKt<String?>

    fun onAction()
}
