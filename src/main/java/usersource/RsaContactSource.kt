/*
 * Fetches RSAContact entries; the list inside the Resource may be null.
 */
package usersource

import oneapp.domain.dto.user.RSAContact
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface RsaContactSource : Source

{
    suspend fun getRsaContacts(): Resource<List<RSAContact>?>

}
