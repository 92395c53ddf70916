/*
 * Passes the activity's base context and its Resources through a ContextWrapper2 resolved from the
 * dependency scope, so MVP screens read resources through that wrapper.
 */
package com.melneren.oneapp.ui

import android.content.Context
import android.content.res.Resources
import app.koin2.getScope
import elbenex.commonlib.mvpcore.EXMVPBasePresenter
import app.translations4.ContextWrapper2

@Deprecated("Created here only because we have a lot of Depracated code that still needs to be handled")
abstract class BaseTranslationActivity<P : EXMVPBasePresenter<*>> : MVPBaseActivity<P>() {
    /**
     * Resolved on first use, which happens in attachBaseContext before the activity is fully
     * created.
     */
    private val translationManager: ContextWrapper2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getScope(this).get<ContextWrapper2>()
    }

    private val translator: ContextWrapper2
        get() = translationManager


    override fun attachBaseContext(base: Context) =
        super.attachBaseContext(translator.wrapContext(base))

    /**
     * Builds the wrapped Resources from baseContext on every call instead of caching them.
     */
    override fun getResources(): Resources =
        translator.wrapResources(baseContext)
}
