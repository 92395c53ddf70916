/*
 * Observable question and answer text for the FAQ answer layout.
 */
package com.melneren.oneapp.ui.faq.answer

import oneapp.utils.bases.binding.ObservableFieldKt

interface FAQAnswerBindings {

    val questionField: ObservableFieldKt<String>
    val answerField: ObservableFieldKt<String>
}
