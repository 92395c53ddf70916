/*
 * Fetches RSA contacts through AccountApi and maps the response to domain contacts with
 * toContacts, run inside executeRequest and tagged as a remote source.
 */
package oneapp.framework.sources.user

import app.network.api.AccountApi
import oneapp.domain.dto.user.RSAContact
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toContacts
import usersource.RsaContactSource

class RSARetrofitSource(
    private val aggregatorUserServices: AccountApi
) : RsaContactSource {
    override suspend fun getRsaContacts(): Resource<List<RSAContact>> = executeRequest(DataSource2.Remote()) {
        aggregatorUserServices.getRsaContacts().toContacts()
    }
}
