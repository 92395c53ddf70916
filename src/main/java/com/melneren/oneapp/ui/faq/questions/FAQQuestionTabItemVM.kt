/*
 * Backs one FAQ question row. The binding it inflates points back to it, bind shows the question
 * text and keeps the wrapper, and onReload hands that wrapper out again as a RowItem.
 */
package com.melneren.oneapp.ui.faq.questions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.resources.LayoutIds
import app.rowlist.RowItem

import com.melneren.oneapp.databinding.ItemFaqQuestionBinding

import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth

class FAQQuestionTabItemVM : BaseRecyclerViewModelWithPayload<FAQQuestionTabItemWrapper,
        FAQQuestionTabAdapter.ItemChangedPayload, ViewDataBinding>(),
        FAQQuestionsContract {

    override val layoutId: Int = LayoutIds.item_faq_question

    override val title: ObservableFieldKt<String> = ObservableFieldKt()

    /**
     * Set only by bind, so reading it before any bind, as onReload does, throws.
     */
    lateinit var wrapper: FAQQuestionTabItemWrapper

    /**
     * attachToParent is false because the RecyclerView attaches row views itself.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
            DataBindingUtil.inflate<ItemFaqQuestionBinding>(
                    LayoutInflater.from(pParent.context), layoutId, pParent, false
            ).apply {
                setViewModel(this@FAQQuestionTabItemVM)
            }!!

    /**
     * Rebinds from the new data and always answers true.
     */
    override fun shouldUpdate(data: FAQQuestionTabItemWrapper,
                                 payload: FAQQuestionTabAdapter.ItemChangedPayload
    ): Boolean =
            true.also { bind(data) }

    override fun bind(data: FAQQuestionTabItemWrapper) {
        title.set(data.qa.question)
        wrapper = data
    }

    override fun onReload() {
        // Passes the holder's size, the current wrapper and true to actionCallback as a RowItem.
        letBoth(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, true))
        }
    }

}
