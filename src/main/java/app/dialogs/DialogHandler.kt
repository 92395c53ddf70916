/*
 * Single-method contract for code that handles a default dialog config.
 */
package app.dialogs

import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig

interface DialogHandler {
    fun handle(config: DefaultDialogConfig)
}
