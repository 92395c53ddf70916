/*
 * Scans camera frames for barcodes with ML Kit, reports each decoded value that no ignore rule
 * matches, and draws its box on an overlay. analyze first sets scaleX and scaleY from the current
 * frame and then hands the frame to one reused scanner. The asynchronous success listener maps
 * bounding boxes through toPreviewRect, which reads those stored scales. The frame is closed in
 * the completion listener, so CameraX can deliver the next frame once the scan ends.
 */
package com.melneren.oneapp.ui.vinscan.analzer

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.RectF
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.barcode.BarcodeMatcher
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import ui.barcode.RoundRectView

class BarCodeAnalyzer(
    private val barcodeBoxView: RoundRectView,
    private val previewViewWidth: Float,
    private val previewViewHeight: Float,
    private val scanType: Int = Barcode.FORMAT_QR_CODE,
    private val scanTypeList: List<Int> = listOf(),
    private val ignoreRules: List<BarcodeMatcher> = listOf(),
    private val onScanResult: (String) -> Unit,
) : ImageAnalysis.Analyzer {

    /**
     * Both scales are rewritten at the start of each analyze call and read later in the success
     * listener. They hold 1f only until the first frame arrives.
     */
    private var scaleX = 1f
    private var scaleY = 1f

    // One scanner is built from scanType plus any extra formats in scanTypeList and reused for every frame.
    private val scanner by lazy {
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(scanType, *scanTypeList.toIntArray()).build()
        BarcodeScanning.getClient(options)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        // A frame without an underlying media image is skipped.
        val mediaImage = image.image ?: return
        // Width is divided by the image height and height by the image width, swapping axes as for
        // a frame turned a quarter turn from the preview. For example, a 1080x1920 preview and a
        // 1280x720 image give scaleX 1080/720 = 1.5 and scaleY 1920/1280 = 1.5.
        scaleX = previewViewWidth / mediaImage.height
        scaleY = previewViewHeight / mediaImage.width
        val inputImage = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        scanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                if(barcodes.isNotEmpty()) {
                    barcodes.forEach { barcode ->
                        if (ignoreRules.all { !it.matches(barcode.rawValue.orEmpty()) }) {
                            onScanResult(barcode.rawValue.orEmpty())
                            barcode.boundingBox?.let {
                                barcodeBoxView.setRect(it.toPreviewRect())
                            }
                        }
                    }
                } else {
                    // clear previous rect
                    barcodeBoxView.setRect(RectF())
                }
            }
            .addOnFailureListener { /* Nothing to do. */ }
            .addOnCompleteListener {
                // Runs after either success or failure, so the frame is released whatever the scan
                // result.
                image.close()
            }
    }

    /**
     * Each corner is scaled on its own axis with the factors stored for the latest frame.
     */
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


}
