/*
 * Declares a bindable, nullable title string and a reload callback.
 */
package com.melneren.oneapp.ui.faq.questions

import oneapp.utils.bases.binding.ObservableFieldKt

interface FAQQuestionsContract {
    val title: ObservableFieldKt<String?>

    fun onReload()
}
