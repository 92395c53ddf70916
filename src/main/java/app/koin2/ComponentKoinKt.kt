/*
 * Returns the component's own Koin when it is a KoinComponent, and otherwise the global Koin
 * instance.
 */
package app.koin2

import android.content.ComponentCallbacks
import org.koin.core.component.KoinComponent as DependencyComponent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

val ComponentCallbacks.koinContainer: Koin get() = if (this is DependencyComponent) this.getKoin() else GlobalContext.get()
