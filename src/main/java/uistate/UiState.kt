/*
 * Sealed set of UI states: Idle and Hidden carry no data, and Alert holds an optional title,
 * message, positive and negative button texts and payload, all defaulting to null.
 */
package uistate

import androidx.compose.runtime.internal.StabilityInferred

sealed interface UiState {
    /**
     * Each object is a single shared instance, so a state can be matched with is or ==.
     */
    object Idle : UiState
    object Hidden : UiState


    @StabilityInferred(parameters = 0)
    data class Alert(
        private val title: String? = null,
        private val message: String? = null,
        private val positiveText: String? = null,
        private val negativeText: String? = null,
        private val payload: Any? = null
    ) : UiState{
        fun getTitle(): String? {
            return title
        }

        fun getMessage(): String? {
            return message
        }

        fun getPositiveText(): String? {
            return positiveText
        }

        fun getNegativeText(): String? {
            return negativeText
        }

        fun getPayload(): Any? {
            return payload
        }
    }

}
