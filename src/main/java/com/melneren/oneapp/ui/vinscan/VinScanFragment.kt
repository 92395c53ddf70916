/*
 * Shows a back-camera preview and runs either a text or a barcode analyser on its frames. It
 * finishes the host activity with a valid VIN as an OK result. onCreate obtains the camera
 * provider future and a single-thread analysis executor, creates the overlay view and subscribes
 * to the view model's Action events. onBindingReady then starts text scanning. Each mode switch
 * rebinds the camera through startScanning, which waits for the provider future on the main
 * thread. The torch event needs cameraControl, which is assigned only by a successful bind.
 */
package com.melneren.oneapp.ui.vinscan

import analytics.AnalyticsScreenData
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import ui.barcode.RoundRectView
import com.google.common.util.concurrent.ListenableFuture
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenScanVinBinding
import com.melneren.oneapp.ui.vinscan.analzer.BarCodeAnalyzer
import com.melneren.oneapp.ui.vinscan.analzer.TextAnalyzer
import oneapp.analytics.flows.AddVehicleAnalyticsFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isValidVin
import app.resources.LayoutIds
import oneapp.utils.extensions.hideKeyboard
import app.viewmodel2.ViewModelConfig
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VinScanFragment : UIDataBindingFragment<ScreenScanVinBinding>(ViewModelConfig(VinScanViewModel::class)) {

    override fun getLayoutResId() = LayoutIds.screen_scan_vin

    /**
     * Assigned in bindCamera after bindToLifecycle succeeds. The ShowFlashClicked branch of
     * handleControlEvent reads it.
     */
    private lateinit var cameraControl: CameraControl
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Both analysers use this one thread, so frames are analysed one at a time. onDestroy shuts it
     * down.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * The same overlay instance is handed to every analyser bindCamera creates, so it survives
     * mode switches.
     */
    private lateinit var barcodeBoxView: RoundRectView

    override fun onBindingReady(dataBinding: ScreenScanVinBinding) {
        // Scanning starts in text mode here, after binding exists, because bindCamera reads
        // dataBinding.cameraPreview.
        dataBinding.setViewModel(viewModels.first { it is Any } as VinScanControls)
        startScanning(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraProviderFuture = context?.let { ProcessCameraProvider.getInstance(it) } as ListenableFuture<ProcessCameraProvider>
        cameraExecutor = Executors.newSingleThreadExecutor()
        barcodeBoxView = context?.let { RoundRectView(it) }!!
        (viewModels.first { it is VinScanViewModel } as VinScanViewModel).events.observe(this, ::handleControlEvent)
    }

    private fun startScanning(textScan: Boolean) {
        context?.let {
            val mainExecutor: Executor = ContextCompat.getMainExecutor(it)
            // A listener added after the future has completed still runs. So every mode switch
            // binds again, on the main thread.
            cameraProviderFuture.addListener({ bindCamera(textScan) }, mainExecutor)
        }
    }

    private fun bindCamera(textScan: Boolean) {
        // get() does not wait here, because this runs only from the future's completion listener.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(dataBinding.cameraPreview.surfaceProvider)
        }

        // KEEP_ONLY_LATEST drops frames that arrive while the analyser is busy, so each analysis
        // works on the newest frame.
        val imageAnalysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // Reads the preview's pixel size at bind time and hands it, with the overlay, to whichever
        // analyser is created.
        val width = dataBinding.cameraPreview.width.toFloat()
        val height = dataBinding.cameraPreview.height.toFloat()

        // true selects TextAnalyzer and false selects BarCodeAnalyzer. onBindingReady and TextMode
        // pass true; BarcodeMode passes false.
        if (textScan) {
            imageAnalysis.setAnalyzer(
                cameraExecutor,
                TextAnalyzer(barcodeBoxView, width, height, onScanResult = ::onTextScanned)
            )
        } else {
            // The barcode callback also captures cameraProvider, so onBarcodeScanned can unbind on
            // a valid VIN. Text results never unbind.
            imageAnalysis.setAnalyzer(
                cameraExecutor,
                BarCodeAnalyzer(barcodeBoxView, width, height, onScanResult = { onBarcodeScanned(cameraProvider, it)})
            )
        }

        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

        try {
            // unbindAll runs first so that a mode switch replaces the old preview and analyser
            // instead of adding to them. Binding to this fragment's lifecycle ties the camera to
            // it. After binding, flashAvailable is set from hasFlashUnit.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
            cameraControl = camera.cameraControl

            (viewModels.first { it is VinScanViewModel } as VinScanViewModel).flashAvailable.set(camera.cameraInfo.hasFlashUnit())

        } catch (exc: Exception) {
            // A failed bind is only printed. cameraControl and flashAvailable then keep whatever
            // the last successful bind set.
            exc.printStackTrace()
        }
    }

    private fun onTextScanned(result: String?) {
        // A null result is replaced before the VIN check in finishWithVin. Text that is not a
        // valid VIN leaves scanning running.
        finishWithVin(result ?: String.empty())
    }

    private fun onBarcodeScanned(provider: ProcessCameraProvider, result: String?) {
        // All use cases are unbound once a valid VIN is found, so no further frames are
        // analysed.
        if ((result ?: String.empty()).isValidVin()) provider.unbindAll()
        finishWithVin(result ?: String.empty())
    }

    private fun handleControlEvent(event: VinScanControls.Action) {
        // TextMode and BarcodeMode rebind through startScanning. ShowFlashClicked applies the
        // torch state the view model already toggled. Close finishes the activity without setting
        // a result here.
        when (event) {
            is VinScanControls.Action.ShowFlashClicked -> cameraControl.enableTorch(event.flashStatus)
            is VinScanControls.Action.Close -> requireActivity().finish()
            is VinScanControls.Action.TextMode -> startScanning(true)
            is VinScanControls.Action.BarcodeMode -> startScanning(false)
        }
    }

    private fun finishWithVin(result: String) {
        // Only a valid VIN ends the screen. The keyboard is hidden, then the activity receives
        // RESULT_OK with the VIN under SCANNED_VIN and finishes. Any other input does nothing.
        if (result.isValidVin()) {
            context?.let { it.hideKeyboard() }
            Intent().apply {
                putExtra("SCANNED_VIN", result)
                activity?.setResult(Activity.RESULT_OK, this)
                activity?.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analysis thread. The camera use cases are bound to this fragment's lifecycle
        // and are released through it.
        cameraExecutor.shutdown()
    }

    /**
     * Reports this screen to analytics as the add-vehicle scan-VIN route.
     */
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.AddVehicleScreen(AddVehicleAnalyticsFlow.AddVehicleRoute.ScanVinRoute))
}
