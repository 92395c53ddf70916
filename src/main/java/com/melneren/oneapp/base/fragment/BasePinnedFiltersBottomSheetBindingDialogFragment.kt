/*
 * Bottom sheet base that inflates its layout itself, makes the sheet non-cancelable for the user
 * and unbinds its data binding when the view is destroyed.
 */
package com.melneren.oneapp.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.base.base.OAPinnedFiltersBaseBottomSheet
import com.melneren.oneapp.base.vm.UIViewModel
import app.viewmodel2.ViewModelConfig

abstract class BasePinnedFiltersBottomSheetBindingDialogFragment<B : ViewDataBinding>(vararg viewModelsData: ViewModelConfig<out UIViewModel>) :
        OAPinnedFiltersBaseBottomSheet<B>(*viewModelsData) {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutResId, container)
        // Set here so every subclass's sheet ignores back presses and outside taps and must be
        // dismissed in code.
        isCancelable = false
        return view
    }

    override fun onDestroyView() {
        // Runs before super so the binding is released while its views still exist.
        dataBinding.unbind()
        super.onDestroyView()
    }

}
