/*
 * Three-state outcome of a step: succeeded, failed, or still loading.
 */
package oneapp.framework.btmanager

enum class StepStatus {
    SUCCESS, FAIL, LOADING
}
