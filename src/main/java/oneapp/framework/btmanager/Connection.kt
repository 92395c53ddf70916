/*
 * Handle to an open link that callers can close with disconnect.
 */
package oneapp.framework.btmanager

interface Connection {
  fun disconnect()
}
