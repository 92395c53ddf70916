/*
 * Supplies the pager adapter with tabs of question-answer pairs and tracks the selected tab.
 * initFromFragment stores the adapter, then subscribes to a feature stream for two feature keys.
 * On each emitted state, it turns every topic into a tab, resolves the questions and answers
 * through the string resolver, and pushes the tab list to the adapter. Errors are only logged. The
 * page-change listener writes the current page into selectedTab.
 */
package com.melneren.oneapp.ui.faq.questions

import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import com.melneren.oneapp.base.vm.UIViewModel
import features.FeatureStreamUseCase
import garage.subscription.analytics.QaItem
import app.strings.StringResolver
import app.context.CoroutineDispatchers
import oneapp.domain.appfeatures.FeatureKey
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class FAQVM(
    private val getFAQTopicsAndAnswersUC: FeatureStreamUseCase,
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), FAQVMMarker {

    val adapter = ObservableFieldKt<FAQViewPagerAdapter>()

    val selectedTab = ObservableInt()

    fun initFromFragment(adapter: FAQViewPagerAdapter) {
        this.adapter.set(adapter)

        launchSubscribeState(
            { getFAQTopicsAndAnswersUC.featureStream(FeatureKey.RALTATO, FeatureKey.HOME_CHARGING) },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { state ->
                adapter.onDataChanged(state.getTopics().mapNotNull { topicData ->
                    val qaList = topicData.questionsSortedList.mapNotNull { questionKey ->
                        topicData.questionsAndAnswersMap[questionKey]?.let { answerKey ->
                            QaItem(
                                question = stringProvider.getStringOrKey(questionKey),
                                answer = stringProvider.getStringOrKey(answerKey)
                            )
                        }
                    }
                    // hide tabs with empty items
                    if (qaList.isEmpty()) {
                        null
                    } else {
                        FAQTabItem(
                            tabTitle = stringProvider.getStringOrKey(topicData.topic),
                            qa = qaList
                        )
                    }
                })


                this@FAQVM.adapter.setWithoutCompare(adapter)
            }
        )
    }

    val onPageChangeListener: (ViewPager2, Int) -> Unit = { _, position ->
        selectedTab.set(position)
    }
}
