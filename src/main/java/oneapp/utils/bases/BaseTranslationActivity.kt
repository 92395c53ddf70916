/*
 * Base activity that routes its context and its resource lookups through an injected translation
 * service.
 */
package oneapp.utils.bases

import android.content.Context
import android.content.res.Resources
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import app.translations4.ContextWrapper2 as TranslationService

abstract class BaseTranslationActivity : ScopeActivity() {
    private val translationService: TranslationService by inject()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(translationService.wrapContext(base))
    }

    override fun getResources(): Resources {
        // This is rebuilt on every call from baseContext, which is already the wrapped context
        // from attachBaseContext.
        return translationService.wrapResources(baseContext)
    }
}
