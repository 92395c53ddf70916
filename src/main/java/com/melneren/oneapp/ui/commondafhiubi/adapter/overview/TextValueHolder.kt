/*
 * Exposes a single bindable string text for views to observe.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import oneapp.utils.bases.binding.ObservableFieldKt

interface TextValueHolder {
    val text: ObservableFieldKt<String>
}
