package org.forgerock.android.auth.ui.page.signin

import app.usecase2.SimpleUseCase

/**
 * The use case that clears the debug account, as the password page takes it. SimpleUseCase adds
 * no members to UseCase and the page calls none, so it has nothing of its own.
 */
class ClearDebugAccountUC : SimpleUseCase
