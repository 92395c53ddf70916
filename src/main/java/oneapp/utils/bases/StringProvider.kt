package oneapp.utils.bases

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.android.ext.android.get
import app.strings.StringResolver

/*
we should only use this in views. we MUST inject StringResolver in ViewModel/Presenter (!)
 */
fun Context.getStringProvider(): StringResolver {
    // Application implements ComponentCallbacks, so the cast holds and Koin resolves
    // StringResolver from its global container.
    return (applicationContext as ComponentCallbacks).get()
}

/**
 * The same lookup for callers that pass the context as an argument.
 */
@JvmName("getStringProviderOf")
fun getStringProvider(context: Context): StringResolver = context.getStringProvider()
