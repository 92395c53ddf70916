/*
 * Declares the adapter field the screen binds to, and the one action the view model can emit,
 * which is opening a URL.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info

import app.garage.tess.TessItemWrapper
import app.result.DataAdapter
import oneapp.utils.bases.binding.ObservableFieldKt

interface TessMoreInfoStateHolder {
    val items: ObservableFieldKt<DataAdapter<TessItemWrapper>>

    sealed class TessMoreInfoAction {
        data class OpenWebsite(val url: String) : TessMoreInfoAction()
    }

}
