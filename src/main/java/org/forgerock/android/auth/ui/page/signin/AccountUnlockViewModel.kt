/*
 * Holds the callbacks of the account-unlock node. parsingNode lets the base class set node, then
 * keeps its first TextOutputCallback and first ConfirmationCallback, and either is null when
 * absent. submitAccountUnlock picks option 0 on the confirmation callback and commits the node.
 */
package org.forgerock.android.auth.ui.page.signin

import android.content.Context
import org.forgerock.android.auth.callback.ConfirmationCallback
import org.forgerock.android.auth.callback.TextOutputCallback
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel

class AccountUnlockViewModel(
    application: Context
) : FRBaseFragmentViewModel(application) {

    val ui = InputUsernameUI()

    var textOutputCallback: TextOutputCallback? = null

    var confirmationCallback: ConfirmationCallback? = null

    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        textOutputCallback = node?.callbacks?.find {
            it is TextOutputCallback
        } as? TextOutputCallback
        confirmationCallback = node?.callbacks?.find {
            it is ConfirmationCallback
        } as? ConfirmationCallback
    }

    fun submitAccountUnlock() {
        // With no confirmation callback the selection is skipped, but commit still runs.
        confirmationCallback?.setSelectedIndex(0)
        commit()
    }
}
