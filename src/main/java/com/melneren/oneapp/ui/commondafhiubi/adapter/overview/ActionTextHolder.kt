/*
 * Exposes bindable string text together with an action callback for views.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import oneapp.utils.bases.binding.ObservableFieldKt

interface ActionTextHolder {
    val text: ObservableFieldKt<String>
    fun onAction()
}
