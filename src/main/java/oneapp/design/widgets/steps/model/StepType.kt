/*
 * Names the five states that a step can be shown in.
 */
package oneapp.design.widgets.steps.model

enum class StepType {
    DONE,
    CURRENT,
    TO_BE_DONE,
    NUMBER,
    PAUSED
}
