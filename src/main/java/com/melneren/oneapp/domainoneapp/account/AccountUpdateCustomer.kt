/*
 * Holds a customer's identifiers, names and address array as a mutable Parcelable data class. It
 * overrides equality and hashing so two instances match when their addresses match by contents.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountUpdateCustomer(
    var guid: String,
    var objectId: String,
    var firstName: String,
    var lastName: String,
    var addresses: Array<CustomerAddress> = emptyArray()
) : Parcelable {

    /**
     * Generated data-class equality compares arrays by reference, so this override uses
     * contentEquals for addresses instead. Element order matters, and the other fields are
     * compared with ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AccountUpdateCustomer

        if (guid != other.guid) return false
        if (objectId != other.objectId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (!addresses.contentEquals(other.addresses)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        // contentHashCode keeps hashing consistent with the content-based equals.
        result = 31 * result + addresses.contentHashCode()
        return result
    }
}
