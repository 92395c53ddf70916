/*
 * Describes one step row. location and index default to String.empty(), while subtitle is nullable
 * but has no default.
 */
package steps.ui

import oneapp.design.widgets.steps.model.StepType
import oneapp.utilsnative.extensions.empty

data class StepItem(
    val title: String,
    val location: String? = String.empty(),
    val subtitle: String?,
    val type: StepType,
    val isLast: Boolean = false,
    val index: String? = String.empty(),
    val dimmed: Boolean = false
)
