/*
 * Row kinds, whose ordinals are the adapter's viewType values.
 */
package oneapp.app.ui.brilelix.ui.schedule.list.adapter

enum class EvScheduleItemType {
    LABEL,
    ITEM,
    ;
}
