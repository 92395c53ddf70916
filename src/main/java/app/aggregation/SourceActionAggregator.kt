package app.aggregation

import oneapp.domain.internal.bases.source.Resource

abstract class SourceActionAggregator {
    abstract fun collectSources(): List<Resource.Error<*>>

    /**
     * Calls collectSources again on every check; true when at least one source is an error.
     */
    fun hasSources(): Boolean = collectSources().isNotEmpty()

    /**
     * The error sources as collectSources gives them, collected again on every read.
     */
    val errors: List<Resource.Error<*>>
        get() = collectSources()

    /** Keeps only the sources that are [Resource.Error]. */
    protected fun filterAggregators(vararg sources: Resource<*>): List<Resource.Error<*>> =
        sources.mapNotNull { source ->
            source as? Resource.Error<*>
        }

    /** The same check for a single source, called on it. */
    protected fun Resource<*>.filterAggregators(): List<Resource.Error<*>> = filterAggregators(this)
}
