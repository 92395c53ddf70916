/*
 * Declares the row view holder that links an item binding to its view model, with
 * FAQQuestionTabItemWrapper as the data type and ItemChangedPayload as the payload type.
 */
package com.melneren.oneapp.ui.faq.questions

import androidx.databinding.ViewDataBinding

import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

/**
 * The view model is accepted with any binding subtype, so FAQQuestionTabItemVM, declared over
 * plain ViewDataBinding, fits.
 */
class FAQQuestionTabItemVH(binding: ViewDataBinding,
                           viewModel: BaseRecyclerViewModelWithPayload<FAQQuestionTabItemWrapper,
                                   FAQQuestionTabAdapter.ItemChangedPayload,
                                   out ViewDataBinding>
) : BindingViewHolderWithPayload<FAQQuestionTabItemWrapper,
        FAQQuestionTabAdapter.ItemChangedPayload,
        ViewDataBinding>(binding, viewModel)
