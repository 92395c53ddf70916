package config

/**
 * Build settings the app reads at start-up.
 */
object BuildConfig {
    /** Whether the translations SDK loads the pre-release bundle; this build uses the released one. */
    const val LOKALISE_PRE_REELEASE: Boolean = false
}
