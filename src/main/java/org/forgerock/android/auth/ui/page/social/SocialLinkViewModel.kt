package org.forgerock.android.auth.ui.page.social

import android.content.Context
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel

/**
 * View model of the page that links a social sign-in to an existing account.
 */
class SocialLinkViewModel(application: Context) : FRBaseFragmentViewModel(application)
