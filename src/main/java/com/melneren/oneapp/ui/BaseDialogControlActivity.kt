/*
 * Activity base that gives each UUID its own dialog handler. The registry and one bottom-sheet
 * dialog handler are created on first use, and each UUID's session is a delegating wrapper around
 * that shared handler. A session is built and registered the first time its UUID is asked for.
 */
package com.melneren.oneapp.ui

import android.content.Context
import app.dialogs.ChainedDialogHandler
import app.dialogs.DefaultHandlerRegistry
import app.dialogs.DelegatingDialogHandler
import app.dialogs.DialogHandler
import app.dialogs.HandlerRegistry
import app.ui.state2.UuidLookup
import oneapp.design.widgets.dialogs.bottomsheet.handler.BottomSimpleDialogHandlerImpl
import elbenex.commonlib.mvpcore.EXMVPBasePresenter
import java.util.UUID

@Deprecated("Created here only because we have a lot of Depracated " +
        "code that still needs to be handled")
abstract class BaseDialogControlActivity<P : EXMVPBasePresenter<*>> :
    BaseTranslationActivity<P>(), UuidLookup {

    private fun createDialogSession(
        uuid: UUID
    ): ChainedDialogHandler = DelegatingDialogHandler(getDialogHandler(), uuid)

    private fun getDialogHandler(): DialogHandler = dialogHandlerLazy.value

    private fun getHandlerRegistry(): HandlerRegistry = dialogManagerLazy.value

    private val dialogManagerLazy: Lazy<HandlerRegistry> = lazy { createDialogManager() }


    /**
     * One handler per activity, bound to this activity's supportFragmentManager; every session
     * shares it.
     */
    private val dialogHandlerLazy: Lazy<BottomSimpleDialogHandlerImpl> =
        lazy { createDialogHandler() }


    private fun createDialogManager(): DefaultHandlerRegistry = DefaultHandlerRegistry()


    private fun createDialogHandler(): BottomSimpleDialogHandlerImpl =
        BottomSimpleDialogHandlerImpl(this, supportFragmentManager)

    private val sessionId = UUID.randomUUID()


    override fun provideContext(): Context = this

    /**
     * Returns the handler already registered for uuid. Otherwise it registers a new delegating
     * session and returns what registerHandler gives back, so a uuid gets a session only once.
     */
    override fun getDialogManager(uuid: UUID): DialogHandler =
        getHandlerRegistry().getHandler(uuid) ?: getHandlerRegistry().registerHandler(uuid, createDialogSession(uuid))

}
