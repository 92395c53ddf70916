/*
 * Declares two Koin modules. One provides GenericQRScanVM bound to IGenericQRScanVM. The other
 * provides two ScanScreenConfig factories told apart by qualifier name. Both are exported together
 * in modules.
 */
package app.qr.di

import com.melneren.oneapp.ui.qr.GenericQRScanVM
import com.melneren.oneapp.ui.qr.IGenericQRScanVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import app.scanner.ChargingStationScanConfig
import app.scanner.CalmeLioScanConfig
import app.scanner.ScanScreenConfig

private val genericQrScanViewModelModule = module {
    viewModel { GenericQRScanVM(get()) } bind IGenericQRScanVM::class
}

private val qrScannerConfigModule = module {
    // Both factories share the ScanScreenConfig type, so callers must name this exact qualifier; a
    // factory builds a new config on every lookup.
    factory<ScanScreenConfig>(named("qr.scanner.unlock.config")) {
        ChargingStationScanConfig()
    }
    factory<ScanScreenConfig>(named("qr.scanner.privorio.config")) {
        CalmeLioScanConfig()
    }
}

val modules = arrayOf(genericQrScanViewModelModule, qrScannerConfigModule)
