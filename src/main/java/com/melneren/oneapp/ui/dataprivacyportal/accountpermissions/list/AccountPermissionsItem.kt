/*
 * Models the two row kinds of the account permissions list: a toggle row carrying resource ids,
 * text and a checked state, and a section header that is compared by its label only.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list

import android.text.SpannableStringBuilder
import app.counter.Identifiable

sealed class AccountPermissionsItem: Identifiable {

    data class ToggleItem(
        val sectionResId: Int,
        val descriptionResId: Int,
        val additionalContentResId: SpannableStringBuilder,
        val labelResId: Int,
        val isChecked: Boolean
    ): AccountPermissionsItem() {

        /**
         * Every ToggleItem reports the same id, 2, whatever its fields hold, and every SectionItem
         * reports 1.
         */
        override val id: Any get() = 2
    }

    class SectionItem protected constructor(): AccountPermissionsItem() {

        var labelResId: Int = 0
            private set

        override val id: Any get() = 1

        /**
         * Two section items are equal when their labelResId matches, and hashCode uses the same
         * field so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionItem) return false
            return labelResId == other.labelResId
        }

        override fun hashCode(): Int = labelResId.hashCode()

        override fun toString(): String = "SectionItem(labelResId=$labelResId)"
    }
}
