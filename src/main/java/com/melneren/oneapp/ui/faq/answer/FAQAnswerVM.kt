/*
 * Backs the FAQ answer layout. showAnswer copies a QaItem's answer and question into the two
 * observable fields that the binding reads.
 */
package com.melneren.oneapp.ui.faq.answer

import com.melneren.oneapp.base.vm.UIViewModel
import garage.subscription.analytics.QaItem
import oneapp.utils.bases.binding.ObservableFieldKt

class FAQAnswerVM : UIViewModel(),  FAQAnswerBindings{

    override val questionField: ObservableFieldKt<String> = ObservableFieldKt()

    override val answerField: ObservableFieldKt<String> = ObservableFieldKt()

    fun showAnswer(model: QaItem) {
        answerField.set(model.answer)
        questionField.set(model.question)
    }
}
