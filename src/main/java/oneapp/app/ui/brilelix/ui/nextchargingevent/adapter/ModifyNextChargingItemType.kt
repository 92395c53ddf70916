/*
 * Row kinds; each entry's ordinal is also the wrapper's count.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

enum class ModifyNextChargingItemType {
    TIME,
    WEEKDAYS,
    TEXT,
}
