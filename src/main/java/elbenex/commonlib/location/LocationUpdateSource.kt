/*
 * Contract for a location feed: set a listener, then start and stop.
 */
package elbenex.commonlib.location

interface LocationUpdateSource {

    fun start()

    fun stop()

    fun setCallback(callBack: LocationUpdateListener)

}
