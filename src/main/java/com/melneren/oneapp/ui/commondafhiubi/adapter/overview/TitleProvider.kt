/*
 * Supplies a single bindable integer title for data-bound views.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableInt

interface TitleProvider {
    val title: ObservableInt
}
