/*
 * Contract with paired onStart and onStop callbacks whose behaviour implementers define.
 */
package events

interface ChangeListener {

    fun onStart()

    fun onStop()
}
