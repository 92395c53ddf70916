/*
 * Shows one FAQ answer. The fragment reads the question and answer from its navigation arguments,
 * passes them to its FAQAnswerVM, and then attaches that view model to the data binding.
 */
package com.melneren.oneapp.ui.faq.answer

import androidx.navigation.fragment.navArgs
import garage.subscription.analytics.QaItem
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentFaqAnswerBinding

class FAQAnswerFragment : UIDataBindingFragment<FragmentFaqAnswerBinding>(ViewModelConfig(FAQAnswerVM::class)) {
    override fun getLayoutResId(): Int = LayoutIds.fragment_faq_answer

    private val args by navArgs<FAQAnswerFragmentArgs>()

    override fun getMessageResId(): Int = StringResourceIds.faq_title_faq_details

    override fun onBindingReady(dataBinding: FragmentFaqAnswerBinding) {
        // first throws NoSuchElementException if no FAQAnswerVM is among viewModels, so the cast
        // after it cannot fail.
        viewModels.first { it is FAQAnswerVM }.let {
            (it as FAQAnswerVM).run {
                showAnswer(QaItem(args.question, args.answer))
                dataBinding.setViewModel(this)
            }
        }
    }
}
