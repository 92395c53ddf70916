package oneapp.utils.bases.views

import androidx.appcompat.app.AppCompatDialogFragment
import app.context.CoroutineDispatchers
import json.GsonDomain
import org.koin.android.ext.android.inject

/**
 * Abstract base dialog fragment that lazily injects a [CoroutineDispatchers] instance
 * and a [GsonDomain] instance, both synchronized for thread-safe initialization.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    private val domain: CoroutineDispatchers by inject()
    /**
     * Resolved through Koin on first access rather than at construction.
     */
    protected val gsonDomain: GsonDomain by inject()
}
