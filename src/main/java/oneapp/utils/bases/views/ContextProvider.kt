/*
 * Supplies a nullable Context to its implementers' helpers, such as DialogHost.
 */
package oneapp.utils.bases.views

import android.content.Context

interface ContextProvider {
    fun provideContext(): Context?
}
