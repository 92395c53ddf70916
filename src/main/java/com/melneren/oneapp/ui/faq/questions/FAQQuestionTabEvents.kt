package com.melneren.oneapp.ui.faq.questions

import app.result.DataAdapter
import garage.subscription.analytics.QaItem
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * The question list of one FAQ tab and the event a tapped question sends.
 */
interface FAQQuestionTabEvents {
    sealed class Event {
        data class NavigateToAnswer(val qa: QaItem) : Event()
    }

    val adapter: ObservableFieldKt<DataAdapter<FAQQuestionTabItemWrapper>>
}
