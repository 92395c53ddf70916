package oneapp.app.ui.privorio.nickname

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentUpdatePrivorioNicknameBinding
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.extensions.getIntentExtras

class UpdatePrivoRioNicknameFragment :
    UIDataBindingFragment<FragmentUpdatePrivorioNicknameBinding>(ViewModelConfig(UpdatePrivoRioNicknameVM::class)) {

    private val viewModel: UpdatePrivoRioNicknameContract by lazy {
        // This must match the class in ViewModelConfig. first() throws NoSuchElementException if
        // no registered view model is an UpdatePrivoRioNicknameVM.
        viewModels.first { it is UpdatePrivoRioNicknameVM } as UpdatePrivoRioNicknameVM
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_update_privorio_nickname
    }

    override fun getMessageResId(): Int = StringResourceIds.calmelio_privorio_nickname

    /**
     * This is null when the fragment has no intent extras. It is computed once and reused after
     * that.
     */
    private val args by lazy {
        getIntentExtras()?.let {
            UpdatePrivoRioNicknameFragmentArgs.fromBundle(it)
        }
    }

    override fun onBindingReady(dataBinding: FragmentUpdatePrivorioNicknameBinding) {
        val privoRioDataString = args?.dataJson
        val privorio = privoRioDataString?.let {
            // Gson returns null for an empty JSON string. In that case, as with missing args, no
            // privorio is set.
            gsonDomain.gson.fromJson(
                privoRioDataString,
                Privorio::class.java
            )
        }
        viewModel.apply {
            // If no privorio is set, saveNickname does nothing and every valid name counts as
            // changed.
            if (privorio != null) {
                setPrivorio(privorio)
            }
        }
        dataBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed.
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                handleEvent(it)
            })
    }

    private fun handleEvent(event: UpdatePrivoRioNicknameContract.Event) {
        when (event) {
            is UpdatePrivoRioNicknameContract.Event.PrivorioUpdated -> {
                // If the fragment is already detached, activity is null and the update event is
                // dropped.
                activity?.apply {
                    val intent = Intent().apply {
                        putExtra("update", true)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    // Finishing returns RESULT_OK with "update" set to true to the caller of
                    // createIntent.
                    finish()
                }
            }
        }
    }
}
