/*
 * Exposes one bindable integer title that views bind to.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableInt

interface TitleOwner {
    val title: ObservableInt
}
