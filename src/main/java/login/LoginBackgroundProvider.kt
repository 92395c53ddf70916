package login

import app.res.DrawableIds

import com.melneren.oneapp.ui.login.ui.LoginFormState

object LoginBackgroundProvider : LoginFormState {
    /**
     * isValid is always true; errorCount holds one of four login background drawable ids.
     */
    override val isValid get() = true

    // Picks one of the login backgrounds at random on every read.
    override val errorCount
        get() = listOf(
            DrawableIds.oa_login_background_1,
            DrawableIds.oa_login_background_2,
            DrawableIds.oa_login_background_3,
            DrawableIds.oa_login_background_4,
        ).random()
}
