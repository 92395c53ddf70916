/*
 * Listener contract with one callback for becoming ready and one for being cleared.
 */
package callbacks2

interface ReadyListener {
    fun onReady()
    fun onCleared()
}
