/*
 * Tags the three list entry kinds; shouldUpdate reacts only to ROW.
 */
package oneapp.app.ui.evreza.manage.adapter

enum class EvreZaShareItemType {
    EMPTY,
    ROW,
    INFO
}
