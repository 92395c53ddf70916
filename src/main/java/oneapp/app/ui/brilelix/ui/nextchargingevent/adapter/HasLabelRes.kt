package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import androidx.databinding.ObservableInt

/**
 * An interface that provides binding information for a text resource.
 */
interface HasLabelRes {
    /**
     * The resource identifier of the text.
     */
    val labelResId: ObservableInt
}
