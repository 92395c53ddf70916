/*
 * Acts as the view model for one learn-more row. inflateLayout inflates the item_common_learn_more
 * binding and sets this instance as its item. bind then copies a tip's title and description into
 * two observable text fields.
 */
package com.melneren.oneapp.ui.tallatra.learnmore.adapter.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonLearnMoreBinding
import com.melneren.oneapp.ui.tallatra.learnmore.adapter.LearnMoreAdapter
import learnmore.LearnMoreItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import app.resources.LayoutIds
import app.viewmodel.TextFieldsSource

class LearnMoreItemVM : BaseRecyclerViewModelWithPayload<LearnMoreItemWrapper, LearnMoreAdapter.LearnMorePayloadObject, ViewDataBinding>(), TextFieldsSource {

    private val titleField = ObservableFieldKt<String>()
    private val descriptionField = ObservableFieldKt<String>()
    /**
     * The title is exposed as secondaryText and the description as primaryText, so
     * TextFieldsSource readers get the description as the primary text.
     */
    override val secondaryText: ObservableFieldKt<String> = titleField
    override val primaryText: ObservableFieldKt<String> = descriptionField

    override val layoutId: Int = LayoutIds.item_common_learn_more

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding: ItemCommonLearnMoreBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        // The binding keeps this instance, so values set later by bind reach the same binding.
        binding.setItem(this)
        return binding
    }

    override fun bind(data: LearnMoreItemWrapper) {

        secondaryText.set(data.item.tip.title)
        primaryText.set(data.item.tip.description)
    }

}
