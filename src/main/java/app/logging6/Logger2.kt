package app.logging6

import org.koin.core.logger.Level

abstract class Logger2(level: Level) {
    private var minLevel = level

    /**
     * Levels compare by enum order. With a minLevel of INFO, DEBUG is dropped while INFO, WARNING
     * and ERROR pass.
     */
    fun isEnabled(lvl: Level): Boolean = minLevel <= lvl

    abstract fun log(level: Level, msg: String)

    /** Log the message at level [Level.DEBUG] */
    fun debug(msg: String) {
        logIfEnabled(Level.DEBUG, msg)
    }

    /** Log the message at level [Level.ERROR] */
    fun error(msg: String) {
        logIfEnabled(Level.ERROR, msg)
    }

    /** Log the message at level [Level.INFO] */
    fun info(msg: String) {
        logIfEnabled(Level.INFO, msg)
    }

    /** Log the message at level [Level.WARNING] */
    fun warn(msg: String) {
        logIfEnabled(Level.WARNING, msg)
    }

    fun logIfEnabled(lvl: Level, msg: String) {
        if (isEnabled(lvl)) {
            log(lvl, msg)
        }
    }
    /**
     * msg is invoked only when the level is enabled, so filtered messages are never built.
     */
    fun logLazy(lvl: Level, msg: () -> String) {
        if (isEnabled(lvl)) {
            log(lvl, msg())
        }
    }
}
