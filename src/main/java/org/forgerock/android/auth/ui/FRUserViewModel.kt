package org.forgerock.android.auth.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import java.util.Stack
import kotlinx.coroutines.launch
import org.forgerock.android.auth.FRUser
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.NodeListener

/**
 * Runs the sign-in or register journey of the sign-in SDK for FRMainActivity and its pages: starts it, submits each
 * node and hands the next node, the result or the error to the observers on the main thread.
 */
class FRUserViewModel(private val dispatchers: CoroutineDispatchers) : ViewModel() {

    /** One node to show, with the node submitted before it. */
    data class NodeEvent(val value: NodeCollector?)

    val isLogin = MutableLiveData<Boolean>()
    var forceToSignIn: Boolean = false
    val enableRefresh = MutableLiveData<Boolean>()
    val refreshDisplay = MutableLiveData<Boolean?>()
    val progressBarDisplay = MutableLiveData<Boolean>()
    val clearPageField = MutableLiveData<Boolean>()
    val deepLinkBack = MutableLiveData<Boolean>()
    private val _deepLinkUri = MutableLiveData<Uri?>()
    val deepLinkUri: LiveData<Uri?> = _deepLinkUri

    // The redirect of an outside identity provider that came back to the app; setting it tells the observers.
    var deepLinkData: Uri?
        get() = _deepLinkUri.value
        set(value) {
            _deepLinkUri.value = value
        }

    // The nodes submitted so far, the latest on top.
    val requestNodeStack = Stack<Node>()
    val nodeLiveData = MutableLiveData<NodeEvent>()
    val resultLiveData = MutableLiveData<FRUser?>()
    val exceptionLiveData = MutableLiveData<Exception>()
    var allowToPushStack: Boolean = true
    var allowToShowProgressbar: Boolean = true

    @JvmName("updateAllowToShowProgressbar")
    fun setAllowToShowProgressbar(displayProgress: Boolean) {
        allowToShowProgressbar = displayProgress
    }

    fun login(context: Context?) {
        context ?: return
        requestNodeStack.clear()
        showProgress()
        FRUser.login(context, nodeListener(null))
    }

    fun register(context: Context?) {
        context ?: return
        requestNodeStack.clear()
        showProgress()
        FRUser.register(context, nodeListener(null))
    }

    fun next(context: Context?, current: Node?) {
        if (context == null || current == null) return
        if (allowToPushStack) {
            requestNodeStack.push(current)
        }
        showProgress()
        current.next(context, nodeListener(current))
    }

    // Pull to refresh starts the journey again.
    fun refreshNode(context: Context) {
        refreshDisplay.value = true
        if (isLogin.value == true) login(context) else register(context)
    }

    private fun showProgress() {
        if (allowToShowProgressbar) {
            progressBarDisplay.value = true
        }
    }

    private fun nodeListener(previous: Node?) = object : NodeListener<FRUser> {
        override fun onCallbackReceived(node: Node) = deliver {
            nodeLiveData.value = NodeEvent(NodeCollector(node, previous))
        }

        override fun onSuccess(result: FRUser?) = deliver { resultLiveData.value = result }

        override fun onException(e: Exception) = deliver { exceptionLiveData.value = e }
    }

    private fun deliver(block: () -> Unit) {
        viewModelScope.launch(dispatchers.mainContext) {
            progressBarDisplay.value = false
            refreshDisplay.value = false
            block()
        }
    }
}
