/*
 * Hands out one dialog handler per UUID. All of them delegate to a single bottom-sheet handler
 * bound to this activity and its supportFragmentManager. On a miss, getDialogManager registers a
 * delegating handler carrying that UUID. The registry and the shared handler are both created
 * lazily, so the fragment manager is first read on the first dialog request, not while the
 * activity is being constructed.
 */
package com.melneren.oneapp.base.activity

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.dialogs.ChainedDialogHandler
import app.dialogs.DefaultHandlerRegistry
import app.dialogs.DelegatingDialogHandler
import app.dialogs.DialogHandler
import app.dialogs.HandlerRegistry

import app.ui.state2.UuidLookup

import java.util.UUID

import oneapp.design.widgets.dialogs.bottomsheet.handler.BottomSimpleDialogHandlerImpl

@StabilityInferred(parameters = 0)
abstract class BaseDialogControlActivity : BaseConfigActivity(), UuidLookup {

    private val instanceId = UUID.randomUUID()

    private val dialogFactory by lazy { createDialogFactory() }

    private val dialogHandler by lazy { createDialogHandler(this) }

    /**
     * Creates a new dialog controller for the given UUID
     */
    private fun newDialogController(uuid: UUID): ChainedDialogHandler {
        return DelegatingDialogHandler(
            dialogHandler,
            uuid
        )
    }

    /**
     * Returns the dialog controller registered for the UUID, registering a new one if there is none
     */
    override fun getDialogManager(uuid: UUID): DialogHandler {
        // Later calls with the same UUID return the handler already registered, so only the first
        // call for a UUID creates one.
        return dialogFactory.getHandler(uuid) ?: dialogFactory.registerHandler(
            uuid,
            newDialogController(uuid)
        )
    }

    override fun provideContext(): Context = this

    companion object {
        /**
         * Creates instance of dialog factory
         */
        @JvmStatic
        private fun createDialogFactory(): HandlerRegistry {
            return DefaultHandlerRegistry()
        }

        /**
         * Creates dialog handler
         */
        @JvmStatic
        private fun createDialogHandler(activity: BaseDialogControlActivity): BottomSimpleDialogHandlerImpl {
            return BottomSimpleDialogHandlerImpl(
                activity,
                activity.supportFragmentManager
            )
        }
    }
}
