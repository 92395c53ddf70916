/*
 * Functional interface that receives push data as a map of string keys to string values.
 */
package evreza

fun interface PushDataHandler {

    fun onPushData(data: Map<String, String>)

}
