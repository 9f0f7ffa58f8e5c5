/*
 * Builds the app's Koin dependency graph as a single module, binding the barcode scanner service,
 * the database context, repositories, import, export and update services, and the screens' view
 * models. A single binding is created on first request and then shared, a factory binding gives a
 * new object on every injection, and a viewModel binding gives one instance per ViewModel owner.
 * Each get() argument is resolved from the loaded graph by the constructor parameter's type.
 * androidContext() and androidApplication() only resolve once a context has been supplied when
 * Koin is started.
 */
package com.prirevik.scanhost.core

import android.os.Build
import com.prirevik.scanhost.core.export.ExportManager
import com.prirevik.scanhost.core.import_.TaskImportService
import com.prirevik.scanhost.core.update.UpdateService
import com.prirevik.scanhost.core.util.SmbService
import com.prirevik.scanhost.core.util.TestService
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
import com.prirevik.scanhost.ui.assigment.AssigmentViewModel
import com.prirevik.scanhost.ui.dictionaries.company.list.CompanyViewModel
import com.prirevik.scanhost.ui.dictionaries.measurement.MeasurementViewModel
import com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementViewModel
import com.prirevik.scanhost.ui.dictionaries.warehouse.WarehouseViewModel
import com.prirevik.scanhost.ui.free_scan.FreeScanRepository
import com.prirevik.scanhost.ui.free_scan.FreeScanViewModel
import com.prirevik.scanhost.ui.inTask.ProductInViewModel
import com.prirevik.scanhost.ui.outTask.ProductOutViewModel
import com.prirevik.scanhost.ui.products.ProductsViewModel
import com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel
import com.prirevik.scanhost.ui.settings.exportFormat.server.SettingScanHostServerViewModel
import com.prirevik.scanhost.ui.settings.exportFormat.shared_folder.SettingSharedFolderViewModel
import com.prirevik.scanhost.ui.settings.exportFormat.webhook.SettingsWebHookViewModel
import com.prirevik.scanhost.ui.settings.management.SettingsManagementViewModel
import com.prirevik.scanhost.ui.tasks.create.TaskCreateViewModel
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel
import com.prirevik.scanhost.ui.tasks.invent.InventViewModel
import com.prirevik.scanhost.ui.tasks.list.TasksViewModel
import com.prirevik.scanhostcore.scanner.IProductImportService
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ISmbService
import com.prirevik.scanhostcore.scanner.ITaskImportService
import com.prirevik.scanhostcore.scanner.integration.ITestService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The vendor check runs once, when this module is built, so only one IScannerService binding is
 * ever registered. Names must equal Build.MANUFACTURER exactly, and any other value falls back to
 * ScannerServiceCamera.
 */
val iocModule =
    module {
        // The scanner implementation depends on the device vendor
        when (Build.MANUFACTURER) {
            "UBX" -> factory<IScannerService> { ScannerServiceUrovo() }
            "Urovo" -> factory<IScannerService> { ScannerServiceUrovo() }
            "Honeywell" -> factory<IScannerService> { ScannerServiceHoneywell() }
            "M3Mobile" -> factory<IScannerService> { ScannerServiceM3() }
            else -> single<IScannerService> { ScannerServiceCamera() }
        }
        // Created once from the startup context, so every class that injects DataContext shares
        // the same instance.
        single { DataContext(androidContext()) }
        single { ExportManager(androidContext()) }
        // The argument is resolved lazily, on the first request for ProductRepository, so the
        // order of declarations in this module does not matter.
        single { ProductRepository(get()) }
        single { FreeScanRepository() }
        single { TaskItemRepository(get()) }
        // These repositories take no constructor arguments but are still singletons, so any state
        // they keep lasts as long as the Koin container.
        single { TaskScanRepository() }
        single { MeasurementRepository() }
        single { CompanyRepository() }
        single { TaskRepository() }
        single { WarehouseRepository() }
        single { UpdateService(androidContext()) }
        // Registered as a singleton, so every consumer shares one TaskImportService and whatever
        // state it holds.
        single<ITaskImportService> { TaskImportService(androidContext()) }
        // Registered as a factory, so each injection gets a new ProductImportService and no state
        // is shared between consumers, unlike the task import service above.
        factory<IProductImportService> { ProductImportService(androidContext()) }
        // Also a factory: each consumer gets its own SmbService instance.
        factory<ISmbService> { SmbService() }
        single<ITestService> { TestService() }

        // The get() argument is resolved when the view model is first created for its owner, and
        // that instance is reused while the owner lives.
        viewModel { ProductsViewModel(get()) }
        viewModel { AssigmentViewModel() }
        viewModel {
            SettingSharedFolderViewModel(get())
        }
        viewModel { TaskCreateViewModel() }
        // Receives the Application object instead of a plain Context, plus one dependency resolved
        // by type from this graph.
        viewModel { FreeScanViewModel(androidApplication(), get()) }
        viewModel { ProductOutViewModel() }
        viewModel { ProductInViewModel() }
        viewModel { InventViewModel() }
        viewModel { TasksViewModel(get()) }
        viewModel { MeasurementViewModel() }
        viewModel { CreateMeasurementViewModel() }
        viewModel { CompanyViewModel() }
        viewModel { WarehouseViewModel() }
        // androidContext() passes the Context given to Koin at startup, not the screen that
        // requests the view model.
        viewModel { TaskDetailsViewModel(get(), androidContext()) }
        viewModel { SettingsEmailViewModel(get()) }
        viewModel { SettingsWebHookViewModel() }
        viewModel {
            SettingsManagementViewModel()
        }
        // This view model only needs the startup Context and resolves nothing else from the graph.
        viewModel { SettingScanHostServerViewModel(androidContext()) }
    }
