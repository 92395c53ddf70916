/*
 * Fragment base that, each time its view is created, sets the options menu from the activity
 * helper and installs a progress dialog before the superclass builds the view.
 */
package com.melneren.oneapp.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melneren.oneapp.base.vm.UIViewModel
import dialogs.DialogHelper
import app.viewmodel2.ViewModelConfig

abstract class BaseViewBindingFragment(vararg viewModelsData: ViewModelConfig<out UIViewModel>) : BaseDialogControlFragment(*viewModelsData) {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The options-menu flag follows isRedirectToLogin(). With no activity helper, the previous
        // setting is kept.
        var isOptionMenuVisible = this.getActivityHelper()?.isRedirectToLogin()
        if (isOptionMenuVisible != null) {
            setHasOptionsMenu(isOptionMenuVisible)
        }
        setDialog(DialogHelper.createProgressDialog(activity))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
