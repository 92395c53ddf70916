package app.logging4

import app.logging6.Logger2
import org.koin.core.logger.Level

class SilentKoinLogger(
    level : Level
): Logger2(level) {

    // Drops every message regardless of its level.
    override fun log(level: Level, msg: String) {
    }
}
