/*
 * Routes dialogs through the hosting activity, keyed by a per-fragment UUID. The lookup succeeds
 * only when the activity implements UuidLookup; otherwise no dialog manager is found.
 * showDiscardChangesDialog builds a two-button discard-changes dialog and passes it to that
 * manager.
 */
package com.melneren.oneapp.base.fragment.compose

import android.content.Context
import com.melneren.oneapp.base.vm.UIViewModel
import app.ui.state2.UuidLookup
import app.dialogs.DialogHandler
import java.util.UUID
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

abstract class BaseDialogControlComposeFragment(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseConfirmationDialogComposeFragment(*viewModelsData), UuidLookup {

    /**
     * A fresh random id is created for each fragment instance. It serves both as the key for the
     * activity lookup and as the dialogId.
     */
    open val instanceId: UUID = UUID.randomUUID()

    /**
     * Null when the fragment is detached or when the activity does not implement UuidLookup.
     */
    private fun findActivityDialogController(): DialogHandler? =
        (activity as? UuidLookup)?.getDialogManager(instanceId)

    /**
     * The uuid argument is ignored; the lookup always uses instanceId.
     */
    override fun getDialogManager(uuid: UUID): DialogHandler? {
        return findActivityDialogController()
    }

    /**
     * Null whenever the fragment is not attached.
     */
    override fun provideContext(): Context? = context

    /**
     * The [positiveButtonCallback] will be invoked on a positive button click.
     */
    fun showDiscardChangesDialog(positiveButtonCallback: (() -> Unit)?) {
        // When no manager is found, no dialog is shown and the callback never runs. Only the START
        // ("yes") button invokes it; the END button has no callback.
        getDialogManager(instanceId)?.handle(
            DefaultDialogConfig(
                dialogId = instanceId,
                information = DefaultDialogConfig.DialogInformation.BasicInformation(
                    titleResId = StringResourceIds.general_discard_changes,
                    title = null,
                    messageResId = StringResourceIds.general_discard_changes_description,
                    message = null,
                    cancelable = true,
                    messageWithHtml = false,
                ),
                buttons = listOf(
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.START,
                        labelResId = StringResourceIds.general_yes,
                        label = null,
                        callback = { _, _ ->
                            positiveButtonCallback?.invoke()
                        },
                    ),
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.END, labelResId = StringResourceIds.general_no, label = null, callback = null,
                    ),
                ),
            )
        )
    }
}
