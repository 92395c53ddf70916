/*
 * Turns an optional compressed string into displayable text: on creation the view model
 * decompresses it in its own coroutine scope and posts the result as an event for an observer of
 * events to pick up.
 */
package oneapp.app.ui.termsofuse

import androidx.lifecycle.viewModelScope
import app.compression.ItemCompressor
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.launch
import oneapp.domain.internal.compress.CompressedItem
import oneapp.utils.bases.binding.SingleLiveEvent

class ShowTermsPrivacyContentVM(
    private val compressedContentToDisplay: CompressedItem<String>?,
    private val compressUtils: ItemCompressor<String>
) : UIViewModel() {

    val events = SingleLiveEvent<TermsPrivacyEvent>()

    init {
        // Decompresses the content once and hands it to the view for display
        viewModelScope.launch {
            // When no content was passed, nothing is posted and the view gets no event.
            compressedContentToDisplay?.let { content ->
                val decompressedContent = compressUtils.decompress(content)
                // A null decompression result is shown as an empty string instead of skipping the
                // event.
                events.postValue(TermsPrivacyEvent.OpenWebView(decompressedContent.orEmpty()))
            }
        }
    }
}
