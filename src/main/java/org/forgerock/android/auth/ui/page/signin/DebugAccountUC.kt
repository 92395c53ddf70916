package org.forgerock.android.auth.ui.page.signin

import app.usecase2.DownloadUseCase

/**
 * The debug account use case the user name and password pages take. DownloadUseCase adds no
 * members to UseCase and the pages call none, so it has nothing of its own.
 */
class DebugAccountUC : DownloadUseCase
