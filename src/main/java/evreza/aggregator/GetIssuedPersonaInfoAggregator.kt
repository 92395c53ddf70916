package evreza.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue

/**
 * Evaluates Get Issued Personal Aggregator for both sources
 *
 * @property sdkSource source from SDK of type Digital Key Persona Info
 * @property localSource source from Local of type Digital Key Persona Info
 * */
data class GetIssuedPersonaInfoAggregator(
    private val sdkSource: Resource<EvreZaPersonaInfo>,
    private val localSource: Resource<EvreZaPersonaInfo>
) : SourceActionAggregator() {


    /*
    * Collects errors from the SDK source
    *
    * @returns List of Resource Errors [EvreZaPersonaInfo]
    * */
    override fun collectSources() =
        filterAggregators(sdkSource)

    /*
     * Uses the SDK persona when it is complete, otherwise falls back to the local one
     *
     * @returns an instance of EvreZaPersonaInfo
     * */
    fun getActivePersona() =
        if (sdkSource.data?.isComplete.isTrue()) {
            // The SDK persona is used only when its data is present and complete; null data or
            // incomplete data falls back to the local persona. Local errors never reach
            // collectSources, which checks the SDK source only.
            sdkSource.data
        } else localSource.data

}
