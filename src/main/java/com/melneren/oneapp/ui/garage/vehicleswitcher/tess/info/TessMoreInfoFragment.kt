/*
 * Shows the info list. When the binding is ready, the fragment finds its TessMoreInfoVM and hands
 * it a new adapter and the key id read from the intent extras. It then binds the view model and
 * observes its action events, so the website the view model asks for gets opened.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info

import app.intents.IntentLauncher
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenTessMoreInfoLayoutBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessInfoAdapter
import oneapp.utils.extensions.getIntentExtras
import oneapp.utilsnative.extensions.orEmpty

class TessMoreInfoFragment :
    UIDataBindingFragment<ScreenTessMoreInfoLayoutBinding>(ViewModelConfig(TessMoreInfoVM::class)) {

    override fun getLayoutResId(): Int = LayoutIds.screen_tess_more_info_layout

    /**
     * Re-reads the intent extras on every access, and is null when the intent has no extras.
     */
    private val args: TessMoreInfoFragmentArgs?
        get() = getIntentExtras()?.let(TessMoreInfoFragmentArgs::fromBundle)

    override fun onBindingReady(dataBinding: ScreenTessMoreInfoLayoutBinding) = with(dataBinding) {
        // first throws if no view model of this type is in viewModels.
        val stateHolder = viewModels.first { it is TessMoreInfoVM } as TessMoreInfoVM
        val adapter = TessInfoAdapter()
        // Null, absent and blank ids are all passed on here as an empty key.
        val keyId = if (args?.keyId.isNullOrBlank()) {
            ""
        } else {
            args?.keyId.orEmpty()
        }

        // Runs before setViewModel, so items already holds the filled adapter when the binding
        // receives the view model.
        stateHolder.initFromFragment(adapter, keyId)
        setViewModel(stateHolder)

        // The observer is tied to viewLifecycleOwner, so it is removed when the fragment's view is
        // destroyed.
        observeEvents()
    }

    // region Observables
    private fun observeEvents() {
        (viewModels.first { it is TessMoreInfoVM } as TessMoreInfoVM)
            .actionEvent
            .observe(viewLifecycleOwner) { handleAction(it) }
    }
    // endregion

    // region Handlers
    private fun handleAction(action: TessMoreInfoStateHolder.TessMoreInfoAction) = when (action) {
        is TessMoreInfoStateHolder.TessMoreInfoAction.OpenWebsite -> IntentLauncher.openSecureWebsite(context, action.url)
    }

    // endregion
}
