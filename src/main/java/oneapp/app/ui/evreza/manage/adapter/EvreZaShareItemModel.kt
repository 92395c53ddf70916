/*
 * Models the three kinds of entries in the share list: a fixed info entry, one row per persona
 * holding name, phone and status, and a fixed empty entry. Each kind reports its
 * EvreZaShareItemType through getItemType.
 */
package oneapp.app.ui.evreza.manage.adapter

import oneapp.domain.dto.evreza.EvreZaPersonaGeneral

sealed class EvreZaShareItemModel {
    object InfoItem : EvreZaShareItemModel() {
        override fun getItemType(): EvreZaShareItemType = EvreZaShareItemType.INFO
        /**
         * Equality is by type, and the fixed hash code keeps every instance hashing alike.
         */
        override fun equals(other: Any?): Boolean = other is InfoItem
        override fun hashCode(): Int = -105411156
        override fun toString(): String = "Info"
    }

    /**
     * As a data class, equality covers all four fields, so a changed status makes a row unequal to
     * its older copy.
     */
    data class RowItem(
        val personaId: String,
        val name: String,
        val phoneNumber: String,
        val status: EvreZaPersonaGeneral.Status
    ) : EvreZaShareItemModel() {
        override fun getItemType(): EvreZaShareItemType = EvreZaShareItemType.ROW
        override fun toString(): String =
            "Row(personaId=$personaId, name=$name, phoneNumber=$phoneNumber, status=$status)"
    }

    object EmptyItem : EvreZaShareItemModel() {
        override fun getItemType(): EvreZaShareItemType = EvreZaShareItemType.EMPTY
        override fun equals(other: Any?): Boolean = other is EmptyItem
        override fun hashCode(): Int = 1023507471
        override fun toString(): String = "Empty"
    }

    abstract fun getItemType(): EvreZaShareItemType
}
