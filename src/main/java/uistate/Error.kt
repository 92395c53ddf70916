/*
 * Error UiState holding an optional title, description and button text, each exposed by a getter;
 * payload has no getter and only counts in data-class equality.
 */
package uistate

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Error(
    private val payload: Any? = null,
    private val title: String? = null,
    private val description: String? = null,
    private val buttonText: String? = null
) : UiState{
    fun getTitle(): String? {
        return title
    }

    fun getDescription(): String? {
        return description
    }

    fun getButtonText(): String? {
        return buttonText
    }
}
