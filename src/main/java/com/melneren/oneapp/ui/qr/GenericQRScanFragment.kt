/*
 * Runs a CameraX QR scan screen whose texts, toolbar, validators and analytics data come from a
 * ScanScreenConfig, looked up in the Koin scope under the intent's "config" extra. onCreate hands
 * that config to GenericQRScanVM and starts observing its events. onViewCreated then prepares the
 * camera state and asks for the camera permission; once it is granted, preview and frame analysis
 * are bound to the fragment's lifecycle. A detected code unbinds the camera and goes to the view
 * model for validation. The resulting event either sets the activity result and finishes, or, for
 * an invalid code, shows a toast and rebinds the camera after a delay.
 */
package com.melneren.oneapp.ui.qr

import analytics.AnalyticsScreenData
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import ui.barcode.RoundRectView
import com.google.common.util.concurrent.ListenableFuture
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenGenericQrscanBinding
import com.melneren.oneapp.ui.vinscan.analzer.BarCodeAnalyzer
import org.koin.core.qualifier.named
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.ToolbarController
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable
import app.permissions.BasePermissionRequirement
import app.resources.AppDefaults
import app.resources.LayoutIds
import app.scanner.ScanScreenConfig
import app.koin2.getScope
import app.viewmodel2.ViewModelConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared QR scan screen driven by a [ScanScreenConfig] resolved from the
 * dependency scope via the [named] qualifier. Provides camera-based QR scanning
 * using CameraX, permission handling, and navigation back to the previous screen.
 *
 * The caller specifies which config to use by passing its key as the
 * `config` extra on the launching [Intent].
 *
 * ToolbarConfig is read directly from [ScanScreenConfig.toolbarResources].
 */
class GenericQRScanFragment :
    UIDataBindingFragment<ScreenGenericQrscanBinding>(
        ViewModelConfig(
            viewModelClass = GenericQRScanVM::class,
        )
    ) {

    /**
     * Set by the second callback of the force-allow dialog; onResume rechecks the camera
     * permission only while this is true.
     */
    private var permissionDenied = false

    /**
     * Assigned in initCamera, so these must not be touched before onViewCreated; the executor runs
     * frame analysis off the main thread.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var barcodeBoxView: RoundRectView

    /**
     * Posts the delayed scanner restart after an invalid-code toast.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so the intent extra is read on first access, which happens in onCreate when the
     * activity is already attached.
     */
    private val scanConfig: ScanScreenConfig by lazy {
        resolveScanConfig()
    }

    // region Camera and permission logic

    private fun requestCameraPermission() {
        // A grant starts the camera at once; the rationale callback forwards its boolean to
        // onPermissionResult.
        getPermissionsWizard()
            .requestAppPermission(BasePermissionRequirement.CameraPermission)
            .onGranted { onPermissionNotRequired() }
            .onRationale { onPermissionResult(it) }
            .launch()
    }

    private fun onPermissionNotRequired() {
        startCamera()
    }

    private fun onPermissionResult(granted: Boolean) {
        // A false value does nothing, leaving the screen without a camera.
        if (granted) {
            showForceAllowPermissionDialog(
                BasePermissionRequirement.CameraPermission,
                { notifyViewModelPermissionDenied() },
                { markPermissionDenied() }
            )
        }
    }

    private fun notifyViewModelPermissionDenied() {
        // first() throws NoSuchElementException if no GenericQRScanVM is among viewModels; the
        // same holds for every lookup of this form below.
        viewModels.filterIsInstance<GenericQRScanVM>().first().notifyPermissionDenied()
    }

    private fun markPermissionDenied() {
        permissionDenied = true
    }

    private fun handleBackPressed() {
        activity?.onBackPressed()
    }

    private fun startCamera() {
        // With no context attached, nothing is started.
        context?.let { ctx ->
            val executor = ContextCompat.getMainExecutor(ctx)

            // The listener runs on the main executor after the future completes, so get() returns
            // without blocking and bindCamera can touch views.
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()
                this.bindCamera(cameraProvider)

            }, executor)
        }
    }

    private fun bindCamera(cameraProvider: ProcessCameraProvider) {

        val previewBuilder = Preview.Builder().build()

        val previewSurfaceProvider = dataBinding.scanPreview.surfaceProvider
        previewBuilder.setSurfaceProvider(previewSurfaceProvider)

        // STRATEGY_KEEP_ONLY_LATEST drops older frames while the analyzer is still busy, so a slow
        // decode never builds a queue.
        val imageAnalyzer = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // The preview's size at bind time is handed to the analyzer together with the overlay
        // view.
        val previewWidth = dataBinding.scanPreview.width.toFloat()
        val previewHeight = dataBinding.scanPreview.height.toFloat()

        imageAnalyzer.setAnalyzer(
            cameraExecutor,
            BarCodeAnalyzer(
                barcodeBoxView = barcodeBoxView,
                previewViewWidth = previewWidth,
                previewViewHeight = previewHeight,
                scanTypeList = scanConfig.qrTypeList,
                ignoreRules = scanConfig.qrIgnoreRules,
                onScanResult = { qrData ->
                    onQrDetected(cameraProvider, qrData)
                }
            )
        )

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        try {
            // Unbinding first lets a restart after an invalid code rebind the same use cases
            // without a conflict.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                previewBuilder,
                imageAnalyzer,
            )
        } catch (exc: Exception) {
            // A failed bind is only logged; the screen stays open without preview or scanning.
            logThrowable(GenericQRScanFragment::class.java, exc)
        }

    }

    private fun onQrDetected(cameraProvider: ProcessCameraProvider, qrData: String?) {
        // Stopping the camera here means each camera run sends at most one code for validation;
        // restartScanner resumes scanning.
        cameraProvider.unbindAll()

        // A null result becomes an empty string. With an empty validator list, any() is false, so
        // every code is reported as invalid.
        viewModels.filterIsInstance<GenericQRScanVM>().first().onCodeScanned(
            qrData ?: String.empty(), scanConfig.qrValidators
        )
    }

    private fun initCamera() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        context?.let {
            barcodeBoxView = RoundRectView(it)
        }
        cameraProviderFuture =
            context?.let { ProcessCameraProvider.getInstance(it) } as ListenableFuture<ProcessCameraProvider>
        // Requested last, because a grant calls startCamera, which needs the executor and provider
        // future set just above.
        requestCameraPermission()
    }

    // endregion

    private fun observeViewModelEvents() {
        // The fragment is the lifecycle owner, so events are delivered only while it is at least
        // started.
        viewModels.filterIsInstance<GenericQRScanVM>().first().qrScanEvents.observe(this) {
            handleQrScanEvent(it)
        }
    }

    private fun handleQrScanEvent(event: IGenericQRScanVM.QrScanEvent) {

        // Example: QrFound("ABC") sets result_code SUCCESS and result_data "ABC", then falls
        // through to finish().
        when (event) {
            is IGenericQRScanVM.QrScanEvent.PermissionDenied -> {
                activity?.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("result_code", ResultType.PERMISSION_DENIED)
                )
            }

            is IGenericQRScanVM.QrScanEvent.QrFound -> {
                activity?.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("result_code", ResultType.SUCCESS)
                        .putExtra("result_data", event.data)
                )
            }

            // This branch returns early, so the screen stays open and the camera is rebound after
            // errorResources.duration milliseconds.
            IGenericQRScanVM.QrScanEvent.ShowInvalidCodeError -> {
                toastManager?.showToast(
                    OAToast(
                        OAToast.Type.ERROR,
                        DialogTextModel(scanConfig.errorResources.message)
                    )
                )
                //Restart scanner after show error toast
                mainHandler.postDelayed(
                    { restartScanner() },
                    scanConfig.errorResources.duration
                )
                return
            }

            is IGenericQRScanVM.QrScanEvent.EnterManual -> {
                activity?.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("result_code", ResultType.MANUAL_CLICKED)
                )
            }

            is IGenericQRScanVM.QrScanEvent.CloseClicked -> {
                activity?.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("result_code", ResultType.CANCEL)
                )
            }
        }

        activity?.finish()
    }

    private fun restartScanner() {
        // Clearing all pending callbacks first keeps repeated errors from stacking several
        // restarts.
        mainHandler.removeCallbacksAndMessages(null)
        startCamera()
    }

    /**
     * Resolves the active [ScanScreenConfig] from the dependency scope using
     * the tag built from the `config` extra of the launching [Intent].
     */
    private fun resolveScanConfig(): ScanScreenConfig {
        val rawKey = activity?.intent?.getStringExtra("config") ?: String.empty()
        val tag = named(rawKey)
        // Koin throws if no ScanScreenConfig is defined under this tag.
        return getScope(this).get<ScanScreenConfig>(tag)
    }

    // region UIDataBindingFragment contract

    override fun getLayoutResId(): Int = LayoutIds.screen_generic_qrscan

    override fun onBindingReady(dataBinding: ScreenGenericQrscanBinding) {
        // The first view model is cast to the interface the layout binds against.
        dataBinding.setViewModel(viewModels.first() as IGenericQRScanVM)
        // OR-ing the flag adds underlining while keeping the existing paint flags.
        dataBinding.titleText.paintFlags = dataBinding.titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Bold only when the default brand matches the one compared here; otherwise the default
        // typeface.
        dataBinding.titleText.typeface =
            if (AppDefaults.DEFAULT_BRAND == AppBrand.SUBARU) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // This first access to scanConfig triggers its resolution; the strings are bound before
        // events are observed.
        viewModels.filterIsInstance<GenericQRScanVM>().first().bindConfig(scanConfig)
        observeViewModelEvents()
    }

    override fun onResume() {
        super.onResume()
        // Only after a denial through the dialog does returning to the screen retry, starting the
        // camera if the permission was granted meanwhile.
        if (!permissionDenied) return

        if (getPermissionsWizard().isPermissionGranted(android.Manifest.permission.CAMERA)) {
            startCamera()
        } else {
            viewModels.filterIsInstance<GenericQRScanVM>().first().notifyPermissionDenied()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Camera setup waits for the view, since bindCamera reads the preview from dataBinding.
        initCamera()
        applyToolbarConfig(getToolbarConfig())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // shutdown() accepts no new frames but lets a running analysis finish.
        cameraExecutor.shutdown()
    }

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
        val config = scanConfig.toolbarResources
        // The navigation icon is shown exactly when the config provides one.
        return ToolbarController.ToolbarConfig(
            visibility = config.visibility,
            resIdTitle = config.resIdTitle,
            navigationIcon = config.navigationIcon,
            showNavigationIcon = config.navigationIcon != null,
            backgroundColor = config.backgroundColor,
            textColor = config.textColor,
            navigationIconTint = config.navigationIconTint,
            navigationClickListener = { handleBackPressed() }
        )
    }
    // endregion

    override fun getCurrentScreen(): AnalyticsScreenData? = scanConfig.analyticsScreenData
}
