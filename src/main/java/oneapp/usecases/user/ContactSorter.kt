/*
 * Returns a new list of the contacts sorted by their order value in ascending order, leaving the
 * input list unchanged.
 */
package oneapp.usecases.user

import oneapp.domain.dto.user.RSAContact

internal fun sortContacts(list: List<RSAContact>) = list.sortContactList()

private fun List<RSAContact>.sortContactList() =
    this.sortedWith { f, l -> compareValues(f.order, l.order) }
