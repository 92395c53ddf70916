/*
 * Pairs one tab title with the question-answer items shown under it.
 */
package com.melneren.oneapp.ui.faq.questions

import app.tabs3.TabInfo
import garage.subscription.analytics.QaItem

class FAQTabItem(tabTitle: String, val qa: List<QaItem>) : TabInfo(tabTitle)
