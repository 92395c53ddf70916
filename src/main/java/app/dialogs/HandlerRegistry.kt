/*
 * Contract for storing chained dialog handlers by UUID and looking them up.
 */
package app.dialogs

import java.util.UUID

internal interface HandlerRegistry {
    fun getHandler(dialogsDefaultUUID: UUID): ChainedDialogHandler?
    fun registerHandler(uuid: UUID, handler: ChainedDialogHandler): ChainedDialogHandler
}
