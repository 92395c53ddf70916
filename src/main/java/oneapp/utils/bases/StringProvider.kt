package oneapp.utils.bases

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.android.ext.android.get
import app.strings.StringResolver

/*
we should only use this in views. we MUST inject StringResolver in ViewModel/Presenter (!)
 */
fun Context.stringProvider(): StringResolver {
    // Application implements ComponentCallbacks, so the cast holds and Koin resolves
    // StringResolver from its global container.
    return (applicationContext as ComponentCallbacks).get()
}
