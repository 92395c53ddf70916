package app.crashlytics2

/** Interface for logging errors and initializing the backing logging infrastructure */
interface Logger2 {
    /** Initializes the crash logging system */
    abstract fun initialize()

    /** Sets the current global user GUID */
    abstract fun setGuid(guid: String)
    /**
     * Takes a GUID string like setGuid, but it is a separate member to implement.
     */
    abstract fun setUserGuid(guid: String)
    /** Logs the exception to a logging framework */
    abstract fun logException(message: String? = null, error: Throwable)
}
