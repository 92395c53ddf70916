/*
 * Lets the user add a vehicle by scanning a code with the back camera or by typing an
 * eight-character code, hands the code to QRScanViewModel, and moves to the next screen based on
 * the outcome. onCreate reads the launch flags, initializes the view model, prepares the camera
 * provider future and executor, and starts observing view model commands and result types.
 * onViewCreated asks for camera permission, onResume binds the camera and onPause unbinds it.
 * Frames go to a BarCodeAnalyzer, and a reported code unbinds the camera and is submitted. The
 * view model's result then drives navigation: HangTightActivity on success, or error screens and
 * dialogs chosen by the multimediaLogin, remoteAuth and is21mmVehicle flags.
 */
package com.melneren.oneapp.ui.vinscan

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import analytics.AnalyticsScreenData
import app.permissions.BasePermissionRequirement
import app.resources.AppDefaults
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.google.common.util.concurrent.ListenableFuture
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.component.QRScanHelper.ResultType
import com.melneren.oneapp.databinding.ScreenQrscanBinding
import com.melneren.oneapp.ui.addvehicle.ShowUseMyTBottomSheet
import com.melneren.oneapp.ui.vinscan.VinScanCommands.Command
import com.melneren.oneapp.ui.vinscan.analzer.BarCodeAnalyzer
import com.melneren.oneapp.util.RegistrationErrorType
import oneapp.analytics.flows.AddVehicleAnalyticsFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.extensions.hideKeyboard
import oneapp.utilsnative.extensions.empty
import ui.barcode.RoundRectView
import org.forgerock.android.auth.ui.FRNative
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * viewModel is taken lazily as the first QRScanViewModel in the base class's viewModels, so
 * first() throws if no such instance exists when it is first read.
 */
@StabilityInferred(parameters = 0)
class QRScanFragment : UIDataBindingFragment<ScreenQrscanBinding>(ViewModelConfig(QRScanViewModel::class)) {


  //region Attributes

  private val viewModel: QRScanViewModel by lazy { viewModels.first { it is QRScanViewModel } as QRScanViewModel }

  /**
   * Filled in initCamera during onCreate; onPause calls get() on it, which blocks until the
   * provider is available.
   */
  private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
  /**
   * Single-thread executor that runs the barcode analyzer, shut down in onDestroy.
   */
  private lateinit var cameraExecutor: ExecutorService
  private lateinit var barcodeBoxView: RoundRectView

  /**
   * multimediaLogin comes from the activity's intent extras, while remoteAuth and is21mmVehicle
   * come from fragment arguments; all three are set once in onCreate.
   */
  private var multimediaLogin: Boolean = false
  private var remoteAuth: Boolean = false
  private var is21mmVehicle : Boolean = false

  //endregion

  //<editor-fold desc="Camera permission">
  private fun requestCameraPermission() {
    // Called from onViewCreated and again on Command.Cancel; a grant starts the camera and a
    // rationale callback passes whether the denial is permanent.
    getPermissionsWizard().requestAppPermission(BasePermissionRequirement.CameraPermission)
        .onGranted(::onPermissionGranted)
        .onRationale(::onPermissionDenied)
        .launch()
  }

  private fun onPermissionGranted() {
    startCamera()
  }

  /**
   * Only a permanent denial shows the settings dialog, but every denial sets progressVisible,
   * which getCurrentScreen treats as the manual code entry route.
   */
  private fun onPermissionDenied(isForceDenied: Boolean) {
    if (isForceDenied)
      showForceAllowPermissionDialog(BasePermissionRequirement.CameraPermission)
    viewModel.progressVisible.set(true)
  }
  //</editor-fold>

  //region QR Code Scan start camera and stop camera
  private fun startCamera() {
    // The listener runs on the main executor once the provider is ready, which CameraX needs for
    // binding.
    context?.let {
      val mainExecutor = ContextCompat.getMainExecutor(it)
      // The listener runs only after the future completes, so get() here returns without waiting.
      cameraProviderFuture.addListener({
        bindCameraUseCases(cameraProviderFuture.get())
      }, mainExecutor)
    }
  }

  /**
   * The preview view's width and height are read at the time of binding and passed to the analyzer
   * together with barcodeBoxView; KEEP_ONLY_LATEST drops frames that arrive while an earlier one
   * is still being analyzed.
   */
  private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
    // 1 Initialize preview
    val preview: Preview = Preview.Builder().build()

    // 2 Set surface provider on preview
    preview.setSurfaceProvider(dataBinding.previewView.surfaceProvider)

    // 3 Image analyser
    val imageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()

    // 5 Scan on every frame
    imageAnalysis.setAnalyzer(cameraExecutor, BarCodeAnalyzer(
        barcodeBoxView,
        dataBinding.previewView.width.toFloat(),
        dataBinding.previewView.height.toFloat(),
        onScanResult = { barcode ->
          onBarcodeScanned(cameraProvider, barcode)
        }
    ))

    // 6 Back camera
    val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
        .build()

    // unbindAll comes before binding so that repeated startCamera calls from onResume and the
    // permission grant do not bind the same use cases twice; a bind failure is only printed, which
    // leaves the preview empty.
    try {

      // 7 Unbind all use cases
      cameraProvider.unbindAll()

      // 8 Bind all use cases
      cameraProvider.bindToLifecycle(
          this,
          cameraSelector,
          preview,
          imageAnalysis
      )

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Unbinding stops further frames so later detections are not submitted; a null code is sent as
   * an empty string.
   */
  private fun onBarcodeScanned(cameraProvider: ProcessCameraProvider, barcode: String?) {
      cameraProvider.unbindAll()
      submitCode(barcode ?: String.empty())
  }
  //endregion

  //region Lifecycle methods

  @SuppressLint("UseRequireInsteadOfGet")
  private fun initCamera() {
    // Must run before startCamera and onPause, which use these lateinit fields; the !! throws if
    // the fragment has no context.
    cameraExecutor = Executors.newSingleThreadExecutor()
    barcodeBoxView = context?.let { RoundRectView(it) }!!
    cameraProviderFuture = context?.let { ProcessCameraProvider.getInstance(it) } as ListenableFuture<ProcessCameraProvider>
  }

  private fun observeViewModel() {
    // Observers use the fragment as lifecycle owner, so they stay active until onDestroy; a null
    // resultType value throws because of the !!.
    viewModel.commands.observe(this, Observer { handleViewEvent(it) })
    viewModel.resultType.observe(this, Observer { onScanResult(it!!) })
  }


  private fun handleViewEvent(event: Command) {
    when (event) {
      Command.Skip -> showInvalidCodeError()
      Command.Submit -> {
        activity?.let {
          (it.supportFragmentManager.findFragmentByTag("MYT_BOTTOMSHEET") as ShowUseMyTBottomSheet?)?.dismiss()
          ShowUseMyTBottomSheet.newInstance().show(it.supportFragmentManager, "MYT_BOTTOMSHEET")
        }
      }
      Command.Help -> {
        context?.let {
          startActivity(navigator.showAddVehicleErrorIntent(it, RegistrationErrorType.INVALID_QR_CODE))
        }
      }
      // Refresh and Retry finish this activity after opening the next screen, so back does not
      // return to the scanner.
      Command.Refresh -> {
        context?.let {
          startActivity(navigator.showRegistrationError(it, RegistrationErrorType.TOU_SCANNED))
        }
        activity?.finish()
      }
      is Command.Retry -> {
        context?.let {
          startActivity(navigator.showAddVehicleIntent(it))
        }
        activity?.finish()
      }
      Command.Next -> {
        activity?.let {
          (it.supportFragmentManager.findFragmentByTag("SHOW_QRSCAN_BOTTOMSHEET") as? ShowQrScanHelpBottomSheet)?.dismiss()
          ShowQrScanHelpBottomSheet.newInstance().show(it.supportFragmentManager, "SHOW_QRSCAN_BOTTOMSHEET")
        }
      }
      // Cancel logs the current screen and asks for camera permission again; Confirm only logs.
      Command.Cancel -> {
        logScreen(getCurrentScreen())
        requestCameraPermission()
      }
      Command.Confirm -> {
        logScreen(getCurrentScreen())
      }
    }
  }
  private fun onScanResult(result: ResultType) {
    handleScanResult(result)
  }

  private fun handleScanResult(result: ResultType) {
    when (result) {
      ResultType.SUCCESS -> {
        // With is21mmVehicle set, success just closes the activity without opening
        // HangTightActivity.
        if(is21mmVehicle){
            activity?.finish()
        }
        else {
          // is_manual_code carries progressVisible, which is true once the flow has switched to
          // manual code entry.
          val hangTightIntent = Intent(context, HangTightActivity::class.java)
            .putExtra("remote_activation", remoteAuth)
            .putExtra("multimedia_login", multimediaLogin)
            .putExtra("is_manual_code", viewModel.progressVisible.get())
          startActivity(hangTightIntent)
          activity?.finish()
        }
      }
      // For multimedia login the activity closes after the error screen opens; otherwise it stays
      // underneath the error screen.
      ResultType.QR_AUTH_FAILED -> {
        if (multimediaLogin){
          context?.let {
            startActivity(navigator.showAddVehicleErrorIntent(it, RegistrationErrorType.MM_LOGIN_FAILURE, multimediaLogin))
          }
          activity?.finish()
        }
        else{
          context?.let {
            startActivity(navigator.showAddVehicleErrorIntent(it, if(remoteAuth) RegistrationErrorType.REMOTE_ACTIVATION_FAILURE else RegistrationErrorType.QR_SCAN))
          }
        }
      }
      ResultType.INVALID_QR -> {
        showInvalidCodeError()
      }
      // The three IDP outcomes all show the same generic error dialog.
      ResultType.IDP_VALIDATION_FAILED -> {
        showDefaultErrorDialog(message = DialogTextModel(StringResourceIds.error_error_occurred))
      }

      ResultType.IDP_TAMPERED_LOGIN -> {
        showDefaultErrorDialog(message = DialogTextModel(StringResourceIds.error_error_occurred))
      }
      ResultType.IDP_VALIDATION_CANCELLED -> {
        showDefaultErrorDialog(message = DialogTextModel(StringResourceIds.error_error_occurred))
      }
    }
  }
  /**
   * A code arriving while the fragment has no context is dropped.
   */
  private fun submitCode(resultCode : String) {
    context?.let {
      viewModel.handleScanResult(it, resultCode)
    }
  }

  /**
   * Shared by Command.Skip and ResultType.INVALID_QR; only the multimedia login path closes the
   * activity.
   */
  private fun showInvalidCodeError() {
    if (multimediaLogin){
        context?.let {
            startActivity(navigator.showAddVehicleErrorIntent(it, RegistrationErrorType.MM_LOGIN_FAILURE, multimediaLogin))
        }
        activity?.finish()
    }else {
        context?.let {
            startActivity(navigator.showAddVehicleErrorIntent(it, RegistrationErrorType.INVALID_USER_CODE))
        }
    }
  }


  override fun getLayoutResId(): Int = LayoutIds.screen_qrscan

  /**
   * Set up our view to be bound to the -specialized- ViewModel instance.
   */
  override fun onBindingReady(dataBinding: ScreenQrscanBinding) {
    // Bold is used for one brand value of AppDefaults.DEFAULT_BRAND and the default typeface for
    // every other.
    val typeface =
    when (AppDefaults.DEFAULT_BRAND) {
      AppBrand.SUBARU -> Typeface.DEFAULT_BOLD
      else -> Typeface.DEFAULT
    }
    dataBinding.setViewModel(viewModel)
    dataBinding.enterCodeButton.paintFlags = dataBinding.enterCodeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    dataBinding.enterCodeButton.typeface = typeface
    dataBinding.scanTitle.paintFlags = dataBinding.scanTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    dataBinding.scanTitle.typeface = typeface
    dataBinding.manualCodeEdit.setOnCodeChangedListener { onSetOnCodeChangedListener(dataBinding, it) }
  }


  /**
   * The pair holds the typed code and whether to hide the keyboard. A code is sent only when it is
   * exactly eight characters, not masked and not the error marker; for example, entering ABCD1234
   * sends it once, and a later change back to ABCD1234 is not sent again because lastScannedCode
   * already holds it.
   */
  private fun onSetOnCodeChangedListener(dataBinding: ScreenQrscanBinding, codeValue : Pair<String, Boolean>) {
    val code = codeValue.first
    val hideKeyboard = codeValue.second
    if (code.length == 8 && !dataBinding.manualCodeEdit.maskTheCode && code != dataBinding.manualCodeEdit.codeErrorChar) {
      if (hideKeyboard)
        activity?.hideKeyboard()
      if (code != lastScannedCode) {
        lastScannedCode = code
        context?.let {
          viewModel.handleUserCode(it, code)
        }
      }
    }
  }

  override fun onCreate(savedInstance: Bundle?) {
    super.onCreate(savedInstance)
    // Arguments are read before viewModel.initialize so the flags and progressVisible are set
    // first, and initCamera runs before startCamera can be reached from onResume.
    val argument = arguments
    context?.let { FRNative.initResultLauncher(it) }
    argument?.let {
      // showQrScreen defaults to true; false starts directly in manual entry by setting
      // progressVisible.
      showQrScreen = it.getBoolean("show_qr_screen", true)
      remoteAuth = it.getBoolean("remote_auth", false)
      is21mmVehicle = it.getBoolean("21mm_vehicle", false)
    }
    multimediaLogin = activity?.intent?.extras?.getBoolean("multimedia_login", false) ?: false

    if (!showQrScreen) {
      viewModel.progressVisible.set(true)
    }
    // When not in remote authentication, the view model's remote auth state is reset before
    // initialization.
    if(!remoteAuth){
      viewModel.resetRemoteAuth()
    }
    viewModel.initialize()
    initCamera()
    observeViewModel()
  }

  override fun onPause() {
    super.onPause()
    // get() blocks the main thread if the provider is not ready yet; unbinding releases the camera
    // while paused.
    cameraProviderFuture.get().unbindAll()
  }

  override fun onResume() {
    super.onResume()
    // Pairs with the unbind in onPause so the camera is bound again each time the fragment
    // resumes.
    startCamera()
  }

  override fun onDestroy() {
    super.onDestroy()
    cameraExecutor.shutdown()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Permission is requested once the view exists, since binding needs the preview view's surface
    // provider.
    requestCameraPermission()
  }
  //endregion

  private var showQrScreen = true

  /**
   * Last manual code passed to the view model, used to skip resubmitting the same code.
   */
  private var lastScannedCode = String.empty()

  /**
   * The screen reported for analytics follows progressVisible: true reports the manual code entry
   * route, false the scan route.
   */
  override fun getCurrentScreen(): AnalyticsScreenData {
      return if (viewModel.progressVisible.get()) {
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.AddVehicleScreen(AddVehicleAnalyticsFlow.AddVehicleRoute.ManualCodeEntryRoute))
      }
      else {
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.AddVehicleScreen(AddVehicleAnalyticsFlow.AddVehicleRoute.ScanQrCodeRoute))
      }
    }
}
