/*
 * Gives each fragment instance its own random dialog id and shows dialogs through a handler owned
 * by the hosting activity. getDialogManager asks the activity, when it implements UuidLookup, for
 * the handler that matches getDialogId(). showDiscardChangesDialog builds a yes/no confirmation
 * and hands it to that handler. Because the lookup goes through activity, nothing is shown while
 * the fragment is detached or hosted by an activity without UuidLookup.
 */
package com.melneren.oneapp.base.fragment

import android.content.Context
import com.melneren.oneapp.base.vm.UIViewModel
import app.dialogs.DialogHandler
import app.ui.state2.UuidLookup
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import java.util.UUID

abstract class BaseDialogControlFragment(vararg viewModelsData: ViewModelConfig<out UIViewModel>) : BaseConfirmationDialogFragment(*viewModelsData),
                                                                                                    UuidLookup {

    /**
     * Generated once per instance, so two fragments of the same class do not share an id, and a
     * recreated fragment instance gets a new one.
     */
    private val uuid = UUID.randomUUID()

    open fun getDialogId(): UUID = uuid

    override fun provideContext(): Context? = context

    /**
     * Answers with the activity's handler for getDialogId(), whatever uuid the caller passes.
     */
    override fun getDialogManager(uuid: UUID): DialogHandler? = findActivityDialogController()

    private fun findActivityDialogController(): DialogHandler? =
            (activity as? UuidLookup)?.getDialogManager(getDialogId())

    /**
     * Displays confirmation dialog asking user whether it wants discard changes or not
     *
     * @param positiveButtonCallback callback executed when the user confirms discarding changes
     */
    fun showDiscardChangesDialog(positiveButtonCallback: (() -> Unit)?) {
        // When no handler is found the call returns without showing anything, so
        // positiveButtonCallback is not run.
        getDialogManager(getDialogId())?.apply {
            // The START button, labelled yes, runs positiveButtonCallback if one was given. The
            // END button, labelled no, has no callback. Neither button sets preventClose, and the
            // dialog is cancelable.
            handle(DefaultDialogConfig(
                    dialogId = getDialogId(),
                    information = DefaultDialogConfig.DialogInformation.BasicInformation(
                            titleResId = StringResourceIds.general_discard_changes,
                            null,
                            messageResId = StringResourceIds.general_discard_changes_description,
                            message = null,
                            cancelable = true,
                            messageWithHtml = false
                    ),
                    null,
                    null,
                    buttons = listOf(
                            DefaultDialogConfig.ButtonInformation(buttonType = DefaultDialogConfig.ButtonType.START,
                                                                  labelResId = StringResourceIds.general_yes,
                                                                  label = null,
                                                                  callback = { _: Boolean,
                                                                               _: DefaultDialogConfig.ButtonType ->
                                                                      positiveButtonCallback?.invoke()
                                                                  },
                                                                  preventClose = false),
                            DefaultDialogConfig.ButtonInformation(buttonType = DefaultDialogConfig.ButtonType.END,
                                                                  labelResId = StringResourceIds.general_no,
                                                                  label = null,
                                                                  callback = null,
                                                                  preventClose = false)
                    ),
                    0)
            )
        }
    }
}
