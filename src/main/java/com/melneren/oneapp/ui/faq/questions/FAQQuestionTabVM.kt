/*
 * Holds the tab's adapter and question list and turns row clicks into one-shot navigation events.
 * attachAdapter must run before any items can show, because publishItems writes only through the
 * stored adapter.
 */
package com.melneren.oneapp.ui.faq.questions

import com.melneren.oneapp.base.vm.UIViewModel

import garage.subscription.analytics.QaItem
import app.result.DataAdapter
import app.rowlist.RowItem

import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

class FAQQuestionTabVM : UIViewModel(),
        FAQQuestionTabEvents {

    val events: SingleLiveEvent<FAQQuestionTabEvents.Event> = SingleLiveEvent()

    override val adapter: ObservableFieldKt<DataAdapter<FAQQuestionTabItemWrapper>> =
            ObservableFieldKt()

    private fun publishItems(qa: List<QaItem>?) {
        // should be in some qa item to vm item mapper
        val items = qa?.map {
            FAQQuestionTabItemWrapper(it)
        }
        // A null list is skipped, and so is any list while no adapter is set.
        items?.also {
            adapter.get()?.setList(it)
        }
    }

    fun attachAdapter(qa: List<QaItem>?,
                      adapter: DataAdapter<FAQQuestionTabItemWrapper>) {
        this.adapter.set(adapter)
        publishItems(qa)
    }

    fun onItemResult(obj: RowItem<FAQQuestionTabItemWrapper>) {
        // Clicks that carry no item are ignored.
        obj.item?.also {
            events.postValue(FAQQuestionTabEvents.Event.NavigateToAnswer(it.qa))
        }
    }

}
