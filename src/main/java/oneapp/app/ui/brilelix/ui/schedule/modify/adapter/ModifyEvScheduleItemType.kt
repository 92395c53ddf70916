/*
 * Declaration order matters, because the wrapper uses each ordinal as its count.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

enum class ModifyEvScheduleItemType {
    HEADER,
    TIME,
    TOGGLE,
    WEEKDAYS
}
