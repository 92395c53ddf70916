/*
 * Shows the social-link stage of the journey. The fragment inflates its binding and gives the view
 * model its auth handler and node before the binding receives that view model. The binding follows
 * the view's lifecycle.
 */
package org.forgerock.android.auth.ui.page.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.databinding.FragmentSocialLinkBinding
import org.forgerock.android.auth.ui.page.PageFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Page of the journey stage that links a social sign-in to an existing account.
 */
class SocialLinkPageFragment : PageFragment() {

    /**
     * Resolved lazily through Koin from the factory registered in viewModelModule.
     */
    private val viewModel: SocialLinkViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentSocialLinkBinding>(
            inflater, R.layout.fragment_social_link, container, false
        )
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        // The node is parsed before the binding is handed the view model.
        viewModel.parsingNode(nodeCollector)
        binding.viewModel = viewModel
        // Uses the view's lifecycle so that observers stop when the view is destroyed, even though
        // the fragment may still exist.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
