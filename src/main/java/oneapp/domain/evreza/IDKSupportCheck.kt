package oneapp.domain.evreza

/**
 * Interface providing available to check if DK is supported
 *
 * @see isAvailable
 * @see isSupported
 */
interface IDKSupportCheck {

    /**
     *  The function check if DK is available
     */
    fun isAvailable(): Boolean

    /**
     * Status of DK available
     */
    enum class DKSupportStatus {
        /**
         * isSupported has a third outcome, so a when over it must also handle NEED_RESTART.
         */
        ENABLED,
        DISABLED,

        /**
         * The App restart is required.
         */
        NEED_RESTART
    }

    /**
     * Status for DK support
     */
    fun isSupported(): DKSupportStatus
}
