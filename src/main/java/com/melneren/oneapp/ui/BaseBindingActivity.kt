/*
 * Activity base that inflates a data-binding layout in onCreate and hands it to the subclass, and
 * gives each UUID its own dialog handler. The handler registry and one bottom-sheet dialog handler
 * are created on first use. Every per-UUID session wraps that one shared handler, so all sessions
 * show dialogs through the same fragment manager. The constructor's view model configs are
 * resolved against this activity when viewModels is first read.
 */
package com.melneren.oneapp.ui

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.dialogs.ChainedDialogHandler
import app.dialogs.DefaultHandlerRegistry
import app.dialogs.DelegatingDialogHandler
import app.dialogs.DialogHandler
import app.dialogs.HandlerRegistry
import app.screens.NavHostConfig
import app.ui.state2.UuidLookup
import app.viewmodel2.ViewModelConfig
import viewmodelresolver.ViewModelResolver
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.design.widgets.dialogs.bottomsheet.handler.BottomSimpleDialogHandlerImpl
import oneapp.utils.permissions.PermissionsWizard
import elbenex.commonlib.mvpcore.EXMVPBasePresenter
import java.util.UUID

@Deprecated("Created here only because we have a lot of Depracated " +
        "code that still needs to be handled")
abstract class BaseBindingActivity<P : EXMVPBasePresenter<*>, B : ViewDataBinding>(
    private vararg var viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseTranslationActivity<P>(), UuidLookup {

    /**
     * A new session delegates to the shared handler and carries the uuid that tags its dialogs.
     */
    private fun createDialogSession(
        uuid: UUID
    ): ChainedDialogHandler = DelegatingDialogHandler(getDialogHandler(), uuid)

    private fun getDialogHandler(): DialogHandler = dialogHandlerLazy.value

    private fun getHandlerRegistry(): HandlerRegistry = dialogManagerLazy.value

    /**
     * Created on first use and then kept for the life of the activity.
     */
    private val dialogManagerLazy: Lazy<HandlerRegistry> = lazy { createDialogManager() }

    private val dialogHandlerLazy: Lazy<BottomSimpleDialogHandlerImpl> = lazy { createDialogHandler() }

    private fun createDialogManager(): DefaultHandlerRegistry = DefaultHandlerRegistry()

    private fun createDialogHandler(): BottomSimpleDialogHandlerImpl =
        BottomSimpleDialogHandlerImpl(this, supportFragmentManager)

    protected lateinit var dataBinding: B
    private val permissions =
        PermissionsWizard(this)

    override fun provideContext(): Context = this

    private val viewModels: Lazy<List<UIViewModel>> = lazy { createViewModels() }

    private fun createViewModels(): List<UIViewModel> =
        viewModelsData.map {
            ViewModelResolver.resolve(
                this,
                it,
                null
            )
        }

    /**
     * Returns the registered handler for uuid. On the first request for a uuid, it builds a
     * delegating session, registers it and returns what registerHandler gives back, so later calls
     * with that uuid get the same handler.
     */
    override fun getDialogManager(uuid: UUID): DialogHandler =
        getHandlerRegistry().getHandler(uuid) ?: getHandlerRegistry().registerHandler(uuid, createDialogSession(uuid))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is built after the base onCreate has run, so the subclass sets up views on a
        // fully created activity.
        initBinding()
    }

    abstract fun setupBinding(dataBinding: B)

    abstract fun getLayout(): NavHostConfig

    /**
     * setContentView inflates the layout and attaches it to the activity. Setting lifecycleOwner
     * lets LiveData expressions in the layout update. setupBinding runs last, so the subclass gets
     * a wired binding. Reading dataBinding before this runs throws, since it is lateinit.
     */
    fun initBinding() {
        dataBinding = DataBindingUtil.setContentView(this, getLayout().layoutRes)
        dataBinding.lifecycleOwner = this
        setupBinding(dataBinding)
    }
}
