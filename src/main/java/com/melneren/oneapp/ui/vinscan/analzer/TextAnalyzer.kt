/*
 * Looks for VIN-shaped words in camera frames with ML Kit Latin text recognition, passes each
 * qualifying word to onScanResult, and outlines recognised words on an overlay. analyze sets
 * scaleX and scaleY from the frame and runs the recognizer asynchronously. The success listener
 * walks blocks, lines and elements, and toPreviewRect maps each box using the stored scales.
 * isVinCandidate checks the characters, and the length check is done separately.
 */
package com.melneren.oneapp.ui.vinscan.analzer

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.RectF
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import ui.barcode.RoundRectView

class TextAnalyzer(
    private val barcodeBoxView: RoundRectView,
    private val previewViewWidth: Float,
    private val previewViewHeight: Float,
    private val onScanResult: (String) -> Unit,
) : ImageAnalysis.Analyzer {

    private var scaleX = 1f
    private var scaleY = 1f

    /**
     * Created eagerly with the default Latin options and reused for every frame.
     */
    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image ?: return
        // Axes are swapped as in the barcode analyzer. A 1080x1920 preview over a 1280x720 image
        // gives 1.5 on both axes.
        scaleX = previewViewWidth / mediaImage.height
        scaleY = previewViewHeight / mediaImage.width
        val inputImage = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        recognizer.process(inputImage)
            .addOnSuccessListener { visionText ->
                for (block in visionText.textBlocks) {
                    for (line in block.lines) {
                        for (elements in line.elements) {
                            val elementText = elements.text
                            // finds text to be 17 chars long and matches search pattern
                            if (elementText.isNotBlank() && elementText.isVinCandidate()) {
                                val elementLength = elementText.length
                                // The character check ignores length. A word like AB12345678
                                // passes isVinCandidate but is dropped here because it has 10
                                // characters, not 17.
                                if (elementLength == 17) {
                                    onScanResult(elementText)
                                    image.close()
                                }
                            }
                            // A box is drawn for every recognised element, matched or not, so the
                            // overlay ends on the last element of the frame.
                            elements.boundingBox?.let {
                                barcodeBoxView.setRect(it.toPreviewRect())
                            }
                        }
                    }
                }
            }
            .addOnFailureListener { /* Nothing to do. */ }
            .addOnCompleteListener {
                // Runs after either success or failure, so the frame is released whatever the
                // recognition result.
                image.close()
            }
    }

    private fun Rect.toPreviewRect(): RectF {
        return RectF(
            toScaledX(left.toFloat()),
            toScaledY(top.toFloat()),
            toScaledX(right.toFloat()),
            toScaledY(bottom.toFloat())
        )
    }

    private fun toScaledX(x: Float): Float {
        return x * scaleX
    }

    private fun toScaledY(y: Float): Float {
        return y * scaleY
    }


    /**
     * Features:-
     * verifies the VIN is A-Z [a-zA-Z] and 0-9 [0-9]
     *
     * Example:
     * "8036800RBTS310939" is a correct vin candidate format
     * "3T-0808280" is an incorrect vin candidate format
     *
     * */
    fun String.isVinCandidate() =
        ".*[A-Za-z].*".toRegex().matches(this) &&
            ".*[0-9].*".toRegex().matches(this) &&
            "[A-Za-z0-9]*".toRegex().matches(this)
}
