/*
 * Exposes an observable, nullable slot holding the adapter that lists learn-more item wrappers.
 */
package com.melneren.oneapp.ui.tallatra.learnmore

import app.result.DataAdapter

import learnmore.LearnMoreItemWrapper

import oneapp.utils.bases.binding.ObservableFieldKt

interface HasLearnMoreAdapter {
    val adapter: ObservableFieldKt<DataAdapter<LearnMoreItemWrapper>?>
}
