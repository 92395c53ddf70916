/*
 * Keeps chained dialog handlers in a concurrent map keyed by UUID; registering an existing UUID
 * replaces its handler, and an unknown UUID looks up as null.
 */
package app.dialogs

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class DefaultHandlerRegistry : HandlerRegistry {
    private val handlers = ConcurrentHashMap<UUID, ChainedDialogHandler>()

    override fun getHandler(dialogsDefaultUUID: UUID): ChainedDialogHandler? {
        return this.handlers[dialogsDefaultUUID]
    }

    override fun registerHandler(uuid: UUID, handler: ChainedDialogHandler): ChainedDialogHandler {
        this.handlers[uuid] = handler
        return handler
    }
}
