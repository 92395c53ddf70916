/*
 * Looks up a DialogHandler by UUID; the result may be null.
 */
package app.ui.state2

import app.dialogs.DialogHandler
import java.util.UUID

interface UuidLookup {
    fun getDialogManager(uuid: UUID): DialogHandler?
}
