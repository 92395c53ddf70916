/*
 * Holds the current authentication node for a page and passes it to an AuthHandler to advance the
 * flow. parsingNode loads the node from a NodeCollector. setAuthHandler must be called before
 * commit, because commit does nothing while the handler is null. encrypt rewrites the node's
 * password callback in place, so it has to finish before commit for the encrypted value to be
 * sent.
 */
package org.forgerock.android.auth.ui.page

import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oneapp.utils.bases.binding.vm.BaseViewModel
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.callback.PasswordCallback
import org.forgerock.android.auth.ui.AuthHandler
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.IFRTranslation
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.extension.FRUtils

open class FRBaseFragmentViewModel(application: Context) : BaseViewModel() {
    /**
     * Held weakly so the view model does not keep a UI context alive. The context getter falls
     * back to the application context once it is cleared.
     */
    private var weakContext: WeakReference<Context>? = null
    private val applicationContext = application.applicationContext
    private var authHandler: AuthHandler? = null
    var node: Node? = null
    var previousPreviousNode: Node? = null
    fun commit() {
        authHandler?.next(node)
    }

    /**
     * Submits the given node instead of the stored one.
     */
    fun commit(node: Node?) {
        authHandler?.next(node)
    }

    open fun parsingNode(nodeCollector: NodeCollector?) {
        this.node = nodeCollector?.node
        this.previousPreviousNode = nodeCollector?.previousNode
    }

    fun setAuthHandler(
        context: Context = applicationContext,
        authHandler: AuthHandler?
    ) {
        weakContext = WeakReference(context)
        this.authHandler = authHandler
    }

    // The password prompt carries the encryption key after the last '#'.
    suspend fun encrypt(string: String) {
        // Only the first PasswordCallback is used. Without one, or without '#' in its prompt, the
        // password is left unchanged.
        val passwordCallback = node?.callbacks?.firstOrNull {
            it is PasswordCallback
        } as PasswordCallback?
        passwordCallback?.apply {
            val promptmsg = prompt
            if (promptmsg?.contains("#") == true) {
                // For example, a prompt "Enter#abc" yields the key "abc".
                val key = promptmsg.split("#").last()
                val encrypted = withContext(Dispatchers.IO) {
                    FRUtils.encrypt(
                        string, key, System.currentTimeMillis().toString()
                    )
                }
                passwordCallback.setPassword(encrypted.toCharArray())
            }
        }
    }

    /**
     * Throws if FRNative.translationHelper has not been set.
     */
    val translation: IFRTranslation get() = FRNative.translationHelper!!
    val context: Context
        get() = weakContext?.get() ?: applicationContext

    fun getString(resId: Int): String = context.getString(resId)

    companion object {
        var userName: String = ""
    }
}
