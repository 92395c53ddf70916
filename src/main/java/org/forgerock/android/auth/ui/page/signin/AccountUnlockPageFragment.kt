/*
 * Shows the account-unlock step of the sign-in flow and logs an analytics event when its view is
 * created. It inflates a data-bound layout, gives the auth handler and current node to
 * AccountUnlockViewModel, and binds that model to the layout with the view's lifecycle. Once the
 * view exists, the three buttons use this fragment as their click listener. It routes each click
 * by id: continue submits the unlock, back returns to the previous node, and back-to-login clears
 * the back stack and starts login again.
 */
package org.forgerock.android.auth.ui.page.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.forgerock.android.auth.ui.FRAnalyticsEvent
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.databinding.FragmentAccountUnlockBinding
import org.forgerock.android.auth.ui.page.PageFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountUnlockPageFragment : PageFragment(),
    View.OnClickListener {

    private val viewModel: AccountUnlockViewModel by viewModel()

    /**
     * Each of these is looked up again from the current view on every access, so it is null before
     * onCreateView returns and after the view is destroyed.
     */
    private val btContinue
        get() = view?.findViewById<View?>(R.id.btContinue)
    private val ivBack
        get() = view?.findViewById<View?>(R.id.ivBack)
    private val btBackToLogin
        get() = view?.findViewById<View?>(R.id.btBackToLogin)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btContinue -> viewModel.submitAccountUnlock()
            R.id.ivBack -> {
                nodeBack()
            }
            R.id.btBackToLogin -> {
                clearBackStack()
                userViewModel.login(requireContext())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_LOGIN_PAGE.value)
        val binding = DataBindingUtil.inflate<FragmentAccountUnlockBinding>(inflater,
            R.layout.fragment_account_unlock,
            container, false)
        // The handler and the parsed node reach the model before it is bound, so the layout sees
        // the node's callbacks on its first bind.
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        viewModel.parsingNode(nodeCollector)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here rather than in onCreateView because the getters above read
        // view, which is only set once onCreateView has returned.
        btContinue?.setOnClickListener(this)
        ivBack?.setOnClickListener(this)
        btBackToLogin?.setOnClickListener(this)
    }


    override fun onAuthenticationError(error: String?, errorType: String?,
        errorMessage: String?) {
    }

}
