package oneapp.domain.internal.bases.source

/**
 * Defines the possible sources or input/output nodes in a call process, so that we know from where a result comes
 * or we reference to
 */
sealed class DataSource2 {
    /**
     * Tag is part of data-class equality, so Remote() equals Remote() but not Remote("x"); compare
     * with `is` to match only the kind.
     */
    abstract val tag: Any?

    /** Local database */
    data class Local(override val tag: Any? = null) : DataSource2()

    /** Server */
    data class Remote(override val tag: Any? = null) : DataSource2()

    /** SDK */
    data class SDK(override val tag: Any? = null) : DataSource2()

    /** Repository in charge of the web service and local database consumption */
    data class Repository(override val tag: Any? = null) : DataSource2()

    /** Used if it is a background job */
    data class BackgroundJob(override val tag: Any? = null) : DataSource2()

    /** UseCase that has been called */
    data class UseCase(override val tag: Any? = null) : DataSource2()

    /** ViewModel that has made a call */
    data class ViewModel(override val tag: Any? = null) : DataSource2()

    /** Not further specified by the caller */
    data class Generic(override val tag: Any? = null) : DataSource2()

    /** Default source used when the caller names none */
    data class Default(override val tag: Any? = null) : DataSource2()

    /** Inside the app (no server, database or SDK involved) */
    data class Internal(override val tag: Any? = null) : DataSource2()

    /** A failed operation whose source is not known */
    data class Failure(override val tag: Any? = null) : DataSource2()

    /** Source is not known */
    data class Unknown(override val tag: Any? = null) : DataSource2()

    /** Source is not specified */
    data class Unspecified(override val tag: Any? = null) : DataSource2()

    /** Runtime of the app */
    data class Runtime(override val tag: Any? = null) : DataSource2()

    /** Any other source */
    data class Other(override val tag: Any? = null) : DataSource2()
}
