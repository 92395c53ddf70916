/*
 * Holds seven optional strings describing a remote user record and compares, hashes and prints
 * them by value: equals and hashCode cover the same seven fields in the same order, and toString
 * prints them under the label DRemoteUser.
 */
package subscription

class RemoteUser2(
    val remoteUserAuthDate: String? = null,
    val remoteUserGuid: String? = null,
    val createSource: String? = null,
    val updateDate: String? = null,
    val updateSource: String? = null,
    val remoteAuthChannel: String? = null,
    val createDate: String? = null
) {
    /**
     * All fields default to null, so two instances built with no arguments are equal; a null field
     * only matches another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteUser2) return false

        if (remoteUserAuthDate != other.remoteUserAuthDate) return false
        if (remoteUserGuid != other.remoteUserGuid) return false
        if (createSource != other.createSource) return false
        if (updateDate != other.updateDate) return false
        if (updateSource != other.updateSource) return false
        if (remoteAuthChannel != other.remoteAuthChannel) return false
        if (createDate != other.createDate) return false

        return true
    }

    /**
     * Starts from remoteUserAuthDate, or 0 if it is null, then applies result = 31 * result + hash
     * for each later field; an all-null instance therefore hashes to 0.
     */
    override fun hashCode(): Int {
        var result = remoteUserAuthDate?.hashCode() ?: 0
        result = 31 * result + (remoteUserGuid?.hashCode() ?: 0)
        result = 31 * result + (createSource?.hashCode() ?: 0)
        result = 31 * result + (updateDate?.hashCode() ?: 0)
        result = 31 * result + (updateSource?.hashCode() ?: 0)
        result = 31 * result + (remoteAuthChannel?.hashCode() ?: 0)
        result = 31 * result + (createDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DRemoteUser(remoteUserAuthDate=$remoteUserAuthDate, remoteUserGuid=$remoteUserGuid, createSource=$createSource, updateDate=$updateDate, updateSource=$updateSource, remoteAuthChannel=$remoteAuthChannel, createDate=$createDate)"
    }

}
