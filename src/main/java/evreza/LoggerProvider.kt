/*
 * Supplies an EvreZaFileLogger; logMessage sends text through its logD with the internal flag on.
 */
package evreza

import app.evreza.EvreZaFileLogger

fun interface LoggerProvider {

    fun getLogger(): EvreZaFileLogger

    fun logMessage(message: String) {
        getLogger().logD(LoggerProvider::class.java, message, true)
    }

}
