/*
 * Chained handler whose next handler is the one given at construction.
 */
package app.dialogs

import java.util.UUID

internal class DelegatingDialogHandler(
    private var simpleHandler: DialogHandler?,
    private val dialogsDefaultUUID: UUID,
) : ChainedDialogHandler {
    override val next: DialogHandler?
        get() = simpleHandler
}
