/*
 * Wraps a sheet state as a suspend function of a coroutine scope, so hiding can be passed wherever
 * such a block is expected.
 */
package oneapp.app.ui.rewards

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Coroutine body that collapses the rewards bottom sheet.
@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetHider(private val bottomSheetState: SheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the Material3 sheet finishes its hide animation.
        bottomSheetState.hide()
    }
}
