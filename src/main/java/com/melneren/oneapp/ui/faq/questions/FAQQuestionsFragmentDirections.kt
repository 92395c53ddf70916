/*
 * Builds navigation directions from the questions screen to the answer screen, putting the
 * question and answer strings into a Bundle.
 */
package com.melneren.oneapp.ui.faq.questions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ViewIds

public class FAQQuestionsFragmentDirections private constructor() {
  private data class ActionFaqQuestionsFragmentToFaqAnswerFragment(
    public val question: String,
    public val answer: String
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_faqQuestionsFragment_to_faqAnswerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question", this.question)
        result.putString("answer", this.answer)
        return result
      }
  }

  public companion object {
    public fun actionFaqAnswer(question: String, answer: String): NavDirections =
        ActionFaqQuestionsFragmentToFaqAnswerFragment(question, answer)
  }
}
