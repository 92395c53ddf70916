/*
 * Exposes one bindable integer, named icon, for views to observe.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableInt

interface IntValueHolder {
    val icon: ObservableInt
}
