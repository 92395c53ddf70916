/*
 * Drives the user name page: it watches the name field, keeps the button state in line with it and
 * writes each edit into the node's NameCallback. On each new node, parsingNode swaps the field
 * listener for one tied to that node's callback. submitUserName checks the trimmed name, fills in
 * the callbacks and commits.
 */
package org.forgerock.android.auth.ui.page.signin

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Observable
import app.context.CoroutineDispatchers
import app.usecase2.DownloadUseCase
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.NameCallback
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel

/**
 * View model of the user name page: the first step of the sign-in journey.
 */
class InputUsernameViewModel(
    // usecase
    private val debugAccountUC: Lazy<DownloadUseCase>,
    // context
    private val contextProvider: CoroutineDispatchers,
    application: Context
) : FRBaseFragmentViewModel(application) {

    val ui = InputUsernameUI()
    /**
     * Kept so that the next parsingNode can remove this listener, because an old one would keep
     * writing into the previous node's callback.
     */
    private var nameListener: Observable.OnPropertyChangedCallback? = null

    fun fetchPreselectedValues(nodeCollector: NodeCollector?) {
        parsingNode(nodeCollector)
    }

    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        // Null when the node has no NameCallback; in that case the listener only updates the page
        // state.
        val nameCallback = node?.callbacks?.find { it is NameCallback } as NameCallback?
        nameListener?.let { ui.name.removeOnPropertyChangedCallback(it) }
        nameListener = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                ui.error.set("")
                ui.locked.set(false)
                // The button is enabled only when the trimmed name is not empty; a name of only
                // spaces leaves it off.
                ui.btnEnable.set(!TextUtils.isEmpty(ui.name.get()?.trim()))
                nameCallback?.name = ui.name.get()?.trim()
            }
        }.also { ui.name.addOnPropertyChangedCallback(it) }
        // Putting back a name that was already entered fires the new listener, which copies that
        // name into this node's NameCallback.
        if (userName.isNotEmpty()) {
            ui.name.set(userName)
        }
    }

    fun submitUserName() {
        ui.error.set("")
        val name = ui.name.get()?.trim()
        // An empty name shows the error and nothing is committed.
        if (name.isNullOrEmpty()) {
            ui.error.set(translation.loginErrorEmailMobileLabel)
            return
        }
        // Remembered so that a later node can show the same name again through parsingNode.
        userName = name
        (node?.callbacks?.find { it is NameCallback } as NameCallback?)?.name = name
        // Index 0 continues the sign-in branch.
        (node?.callbacks?.find { it is ChoiceCallback } as ChoiceCallback?)?.selectedIndex = 0
        commit()
    }

    fun showNameError() {
        ui.error.set(translation.loginErrorNotKnownAccount)
    }

    fun showLockedAccount() {
        ui.locked.set(true)
    }
}
