/*
 * An activity base that sets its content view through data binding from getLayoutId and makes
 * itself the binding's lifecycle owner. It then calls onBindingCreated with the saved state.
 */
package com.melneren.oneapp.ui.baseclasses

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

@Deprecated("Use UIActivity chain instead for new / refactored screens")
abstract class DataBindingBaseActivity<VB : ViewDataBinding> : UiBaseActivity() {
    protected open lateinit var binding: VB

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        binding = DataBindingUtil.setContentView<VB>(this, getLayoutId()).apply {
            lifecycleOwner = this@DataBindingBaseActivity
        }
        // The binding is assigned before this hook runs, so subclasses can read it there.
        onBindingCreated(savedInstance)
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun onBindingCreated(savedInstance: Bundle?)
}
