/*
 * Exposes one bindable integer title for views to observe.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableInt

interface TitleHolder {
    val title: ObservableInt
}
