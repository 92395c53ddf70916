/*
 * Hosts one FAQ question tab. It reads its question list from a JSON fragment argument and hands
 * it, with a new adapter, to FAQQuestionTabVM. It forwards row clicks to that view model and turns
 * its NavigateToAnswer events into navigation to the answer screen.
 */
package com.melneren.oneapp.ui.faq.questions

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

import com.google.gson.reflect.TypeToken
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentFaqQuestionTabBinding

import garage.subscription.analytics.QaItem

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView

class FAQQuestionTabFragment : UIDataBindingFragment<FragmentFaqQuestionTabBinding>(
        ViewModelConfig(FAQQuestionTabVM::class)
) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_faq_question_tab

    override fun onBindingReady(dataBinding: FragmentFaqQuestionTabBinding) {
        // first throws if no FAQQuestionTabVM is among the configured view models.
        val vm = viewModels.first { it is FAQQuestionTabVM } as FAQQuestionTabVM

        val adapter = FAQQuestionTabAdapter()
        // A missing argument leaves qa null, so the view model publishes no items. The TypeToken
        // keeps the List<QaItem> element type that generic erasure would otherwise lose.
        vm.attachAdapter(
                qa = arguments?.getString(FAQ_TAB_ARG_QA)?.let { json ->
                    gsonDomain.gson.fromJson<List<QaItem>>(
                            json, object : TypeToken<List<QaItem>>() {}.type
                    )
                },
                adapter = adapter
        )
        // The flow is collected in the view lifecycle scope, so click handling stops when the view
        // is destroyed.
        FlowRecyclerView
                .onItemClick(adapter = adapter)
                .onEach { vm.onItemResult(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

        dataBinding.setViewModel(vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vm = viewModels.first { it is FAQQuestionTabVM } as FAQQuestionTabVM

        // Tied to the view lifecycle owner, so no events are delivered after the view is
        // destroyed.
        vm.events.observe(viewLifecycleOwner) {
            when (it) {
                is FAQQuestionTabEvents.Event.NavigateToAnswer -> {
                    findNavController().navigate(
                            FAQQuestionsFragmentDirections.actionFaqAnswer(
                                    question = it.qa.question,
                                    answer = it.qa.answer
                            )
                    )
                }
            }
        }
    }

    companion object {
        const val FAQ_TAB_ARG_QA: String = "FAQ_TAB_ARG_QA"
    }

}
