/*
 * Receives the outcome that FRManager reports for a refresh request, success or failure.
 */
package app.auth2

interface ResultCallback {
    fun onResult(result: FRManagerResponse)
}
