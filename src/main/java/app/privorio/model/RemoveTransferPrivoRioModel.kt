/*
 * Wraps a single nullable email, with nothing else carried alongside it.
 */
package app.privorio.model

data class RemoveTransferPrivoRioModel(val email: String?)
