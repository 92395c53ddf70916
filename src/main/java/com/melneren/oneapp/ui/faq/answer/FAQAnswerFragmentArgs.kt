/*
 * Holds the two required string arguments for the FAQ answer screen and rebuilds them from a
 * Bundle, rejecting any bundle in which either one is absent or null.
 */
package com.melneren.oneapp.ui.faq.answer

import android.os.Bundle
import androidx.navigation.NavArgs

data class FAQAnswerFragmentArgs(
    val question: String,
    val answer: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FAQAnswerFragmentArgs {
            // Set before any read, so the bundle unmarshals its contents with this class's loader.
            bundle.setClassLoader(FAQAnswerFragmentArgs::class.java.classLoader)
            val __question : String?
            if (bundle.containsKey("question")) {
                __question = bundle.getString("question")
                // A key that is present but holds null is rejected just like a missing key, so
                // both constructor arguments are non-null.
                if (__question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            val __answer : String?
            if (bundle.containsKey("answer")) {
                __answer = bundle.getString("answer")
                if (__answer == null) {
                    throw IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Both arguments are checked in the same way, question first, so a bundle missing
                // both reports only the question.
                throw IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue")
            }
            return FAQAnswerFragmentArgs(__question, __answer)
        }
    }
}
