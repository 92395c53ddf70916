/*
 * Dialog handler that by default forwards each config to its next handler, if any.
 */
package app.dialogs

import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig

internal interface ChainedDialogHandler : DialogHandler {
    val next: DialogHandler?
    override fun handle(config: DefaultDialogConfig) {
        next?.handle(config)
    }
}
