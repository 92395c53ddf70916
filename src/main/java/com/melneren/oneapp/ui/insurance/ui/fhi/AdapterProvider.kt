package com.melneren.oneapp.ui.insurance.ui.fhi

import app.result.DataAdapter
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Provides the observable data adapter for the UI.
 */
interface AdapterProvider {
    /**
     * Exposed as an observable field so bindings react when the adapter is set or replaced.
     */
    val adapter: ObservableFieldKt<DataAdapter<CommonItemWrapper>>
}
