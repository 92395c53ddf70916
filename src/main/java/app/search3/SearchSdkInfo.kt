package app.search3

/** Representation of current SDK version */
object SearchSdkInfo {
    /** Current SDK version String */
    private val VERSION: String = "search-sdk-android/1.0.0-rc.7"

    /**
     * Returns a fixed string that does not vary at runtime.
     */
    fun getVersion(): String = VERSION
}
