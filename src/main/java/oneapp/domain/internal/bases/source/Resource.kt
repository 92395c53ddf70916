package oneapp.domain.internal.bases.source

/**
 * Sealed class defining possible responses given a data
 *
 * The different subclasses define the different alternatives of response for an operation to a data source:
 * success ([Success], [SuccessEmpty]) and error ([Error]).
 */
sealed class Resource<out Type> {
    /**
     * Only Success guarantees non-null data; SuccessEmpty and Error always return null here.
     */
    abstract val data: Type?

    abstract val type: DataSource2

    /**
     * Result of a successful operation
     * @param data result of the operation
     */
    data class Success<Type>(
        override val data: Type,
        override val type: DataSource2
    ) : Resource<Type>()

    /**
     * Result of a successful operation that does not return any data
     */
    data class SuccessEmpty<Type>(
        override val type: DataSource2
    ) : Resource<Type>() {
        override val data: Type? = null
    }

    /**
     * An error has occurred
     * @param throwable [Throwable] generated in the error
     */
    data class Error<Type>(
        val throwable: Throwable,
        override val type: DataSource2
    ) : Resource<Type>() {
        override val data: Type? = null

        /**
         * Replaces the data-class default so that logs show the full cause chain; the source type
         * is left out.
         */
        override fun toString(): String {
            return throwable.stackTraceToString()
        }
    }
}
