/*
 * Registers the app's dependencies in Koin: scanner drivers keyed by ScannerDeviceType, the data
 * context, repositories, import, export, update and sync services, and view models. Definitions
 * marked single yield one shared instance for the app's lifetime, while factory definitions build
 * a fresh object on every request. Koin resolves definitions lazily at first use, so their order
 * inside the module does not matter. Every androidContext() call needs Koin to have been started
 * with an Android context.
 */
package com.prirevik.scanhost.core

import android.content.Context
import com.prirevik.scanhost.core.export.ExportManager
import com.prirevik.scanhost.core.import_.TaskImportService
import com.prirevik.scanhost.core.update.UpdateService
import com.prirevik.scanhost.core.util.SmbService
import com.prirevik.scanhost.database.DataContext
import com.prirevik.scanhost.database.repository.CompanyRepository
import com.prirevik.scanhost.database.repository.MeasurementRepository
import com.prirevik.scanhost.database.repository.ProductRepository
import com.prirevik.scanhost.database.repository.TaskItemRepository
import com.prirevik.scanhost.database.repository.TaskRepository
import com.prirevik.scanhost.database.repository.TaskScanRepository
import com.prirevik.scanhost.database.repository.WarehouseRepository
import com.prirevik.scanhost.scanner.ScannerServiceCamera
import com.prirevik.scanhost.scanner.ScannerServiceHoneywell
import com.prirevik.scanhost.scanner.ScannerServiceM3
import com.prirevik.scanhost.scanner.ScannerServiceUrovo
import com.prirevik.scanhost.sync.ProductImportService
import com.prirevik.scanhost.sync.SyncService
import com.prirevik.scanhost.ui.products.ProductsViewModel
import com.prirevik.scanhost.ui.settings.exportFormat.server.SettingScanHostServerViewModel
import com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel
import com.prirevik.scanhostcore.scanner.IProductImportService
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ISmbService
import com.prirevik.scanhostcore.scanner.ITaskImportService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

// ─────────────────────────────────────────────────────────────────────────────
// IocManager.kt  —  Scanhost Dependency Injection module  (Koin)
// ─────────────────────────────────────────────────────────────────────────────

val IocModule = module {

    // ── Scanner Services (scanhostcore.scanner.IScannerService) ──────────────
    // Each device gets its own named qualifier so they can all coexist.

    factory<IScannerService> (named(ScannerDeviceType.M3))           { ScannerServiceM3()        }
    // Scanners are factories, so each injection point gets its own driver instance and no scanner
    // state is shared between screens.
    factory<IScannerService> (named(ScannerDeviceType.HONEYWELL))    { ScannerServiceHoneywell() }
    factory<IScannerService> (named(ScannerDeviceType.UROVO))        { ScannerServiceUrovo()     }
    // UROVO_2 maps to the same ScannerServiceUrovo class as UROVO, so both qualifiers resolve to
    // identical behaviour.
    factory<IScannerService> (named(ScannerDeviceType.UROVO_2))      { ScannerServiceUrovo()     }
    factory<IScannerService> (named(ScannerDeviceType.CAMERA))       { ScannerServiceCamera()    }

    // ── Core Singletons ──────────────────────────────────────────────────────

    /** Data context — single shared instance */
    single { DataContext(androidContext()) }

    single { ExportManager(androidContext()) }

    // The get() argument is looked up by type among these definitions at first use, and the one
    // repository is also handed to ProductsViewModel.
    single { ProductRepository(get()) }

    single { SyncService(androidContext()) }

    // ── Repositories ─────────────────────────────────────────────────────────

    /** TaskItemRepository receives TaskScanRepository via Koin injection. */
    single { TaskItemRepository(get<TaskScanRepository>()) }

    // This is declared after TaskItemRepository, which needs it; lazy resolution makes that work.
    // Being single, the instance inside TaskItemRepository is the same one other consumers
    // receive.
    single { TaskScanRepository() }
    single { MeasurementRepository() }
    single { CompanyRepository() }
    single { TaskRepository() }
    single { WarehouseRepository() }

    // ── App-specific Services ─────────────────────────────────────────────────

    single { UpdateService(androidContext()) }

    // Only the interface type is registered, so callers must request ITaskImportService rather
    // than TaskImportService.
    single<ITaskImportService> { TaskImportService(androidContext()) }

    // A new ProductImportService is built per request, so no state survives from one import to the
    // next.
    factory<IProductImportService> { ProductImportService(androidContext()) }

    factory<ISmbService> { SmbService() }

    // ── ViewModels ───────────────────────────────────────────────────────────
    // viewModel {} automatically handles lifecycle and survives config changes.

    viewModel { ProductsViewModel(get<ProductRepository>()) }
    viewModel { SettingSharedFolderViewModel(get<ExportManager>()) }

    // get<Context>() returns the context registered at Koin startup, not an Activity.
    viewModel { SettingScanHostServerViewModel(get<Context>())}
}
