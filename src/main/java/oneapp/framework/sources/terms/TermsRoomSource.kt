/*
 * Reads and writes the terms-of-use to product consent mapping in the local database through
 * ConsentDAOWrapper, wrapping each operation in executeRequest tagged as a local source. Reads
 * turn all stored entities into a ProductConsentList, and writes flatten a list back into
 * entities.
 */
package oneapp.framework.sources.terms

import app.terms2.TermsOfUseSource
import consent2.ProductConsentList
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.wrapper.ConsentDAOWrapper
import oneapp.framework.transformations.toAllConsentEntities
import oneapp.framework.transformations.toProductConsentList

class TermsRoomSource(private val consentDAO: ConsentDAOWrapper) : TermsOfUseSource {
    override suspend fun getTermsOfUseAndProductMapping(): Resource<ProductConsentList> = executeRequest(DataSource2.Local()) {
        consentDAO.findAll().toProductConsentList()
    }

    override suspend fun updateTermsOfUseAndProductMapping(termsOfUseAndProductMapping: ProductConsentList): Resource<Unit> = executeRequest(DataSource2.Local()) {
        // The entities come from toAllConsentEntities on the whole list. The block's result is
        // what the Resource carries, so it holds Unit.
        consentDAO.saveConsents(termsOfUseAndProductMapping.toAllConsentEntities())
    }
}
