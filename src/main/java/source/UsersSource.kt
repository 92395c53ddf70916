/*
 * Declares a source with one suspending call that returns FAQ topics wrapped in a Resource.
 */
package source

import faq.FaqTopicData
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface UsersSource : Source {

    suspend fun getTopics(): Resource<List<FaqTopicData>>
}
