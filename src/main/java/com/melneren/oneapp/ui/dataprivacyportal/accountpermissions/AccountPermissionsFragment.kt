/*
 * Shows the account permissions screen with data binding. It wires a new AccountPermissionsAdapter
 * into AccountPermissionsVM and opens a website whenever the view model emits an OpenUrl event.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions

import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentAccountPermissionsBinding
import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsAdapter
import app.intents.IntentLauncher
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class AccountPermissionsFragment :UIDataBindingFragment<FragmentAccountPermissionsBinding>(ViewModelConfig(AccountPermissionsVM::class))
{

    override fun getLayoutResId(): Int = LayoutIds.fragment_account_permissions

    override fun getMessageResId(): Int = StringResourceIds.dataprivacyportal_accountpermissions_title

    override fun onBindingReady(dataBinding:FragmentAccountPermissionsBinding) {

        // Picks the AccountPermissionsVM from the fragment's view models; first throws if none
        // matches.
        val viewModel = viewModels.first { it is AccountPermissionsVM } as AccountPermissionsVM


        val adapter = AccountPermissionsAdapter()

        viewModel.initFromFragment(adapter)

        dataBinding.setViewModel(viewModel)


        // Observed with viewLifecycleOwner so that events stop reaching a destroyed view. When the
        // fragment has no context, the URL is dropped.
        viewModel.getEvent().observe(viewLifecycleOwner) { event ->
            when (event) {
                is AccountPermissionsVM.Event.OpenUrl -> {
                    context?.let { IntentLauncher.openWebsite(it, event.url) }
                }
            }
        }
    }

    companion object
}
