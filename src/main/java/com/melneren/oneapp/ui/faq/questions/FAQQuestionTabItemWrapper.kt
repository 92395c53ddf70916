/*
 * Wraps one question-answer item as a countable entry whose id is the item itself.
 */
package com.melneren.oneapp.ui.faq.questions

import app.counter.CountableIdentifiable
import garage.subscription.analytics.QaItem

data class FAQQuestionTabItemWrapper(val qa: QaItem) : CountableIdentifiable {
    override val id
        get() = qa

    override var count: Int = 0
        private set
}
