package com.prirevik.scanhost.core

import android.os.Build
import com.prirevik.scanhost.core.export.ExportManager
import com.prirevik.scanhost.core.update.UpdateService
import com.prirevik.scanhost.database.DataContext
import com.prirevik.scanhost.database.repository.CompanyRepository
import com.prirevik.scanhost.database.repository.MeasurementRepository
import com.prirevik.scanhost.database.repository.ProductRepository
import com.prirevik.scanhost.database.repository.TaskItemRepository
import com.prirevik.scanhost.database.repository.TaskRepository
import com.prirevik.scanhost.database.repository.TaskScanRepository
import com.prirevik.scanhost.database.repository.WarehouseRepository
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
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The vendor check runs once, when this module is built, so only one IScannerService binding is
 * ever registered. Names must equal Build.MANUFACTURER exactly, and any other value falls back to
 * AndroidScanService.
 */
val IocModule =
    module {
        // The scanner implementation depends on the device vendor
        when (Build.MANUFACTURER) {
            "UBX" -> factory<IScannerService> { UbxScanService() }
            "Urovo" -> factory<IScannerService> { UrovoScanService() }
            "Honeywell" -> factory<IScannerService> { HoneywellScanService() }
            "M3Mobile" -> factory<IScannerService> { M3MobileScanService() }
            else -> factory<IScannerService> { AndroidScanService() }
        }
        // A single is created on first request and then shared for the life of the Koin context.
        single { DataContext() }
        single { ExportManager() }
        single { ProductRepository() }
        single { FreeScanRepository() }
        single { TaskItemRepository() }
        single { TaskScanRepository() }
        single { MeasurementRepository() }
        single { CompanyRepository() }
        single { TaskRepository() }
        single { WarehouseRepository() }
        single { UpdateService() }
        // Task import is one shared instance, while product import and SMB below are factories
        // that build a new instance on every request.
        single<ITaskImportService> { taskImportService(androidContext()) }
        factory<IProductImportService> { productImportService(androidContext()) }
        factory<ISmbService> { smbService() }

        // Each get() is resolved by the type of its constructor parameter. A type with no
        // definition in the loaded modules fails when the view model is first requested, not at
        // startup.
        viewModel { ProductsViewModel(androidApplication(), get(), get()) }
        viewModel { AssigmentViewModel(androidApplication()) }
        viewModel {
            SettingSharedFolderViewModel(androidApplication(), get())
        }
        viewModel { TaskCreateViewModel(context = androidApplication()) }
        viewModel { FreeScanViewModel(androidApplication(), get()) }
        viewModel { ProductOutViewModel(androidApplication()) }
        viewModel { ProductInViewModel(androidApplication()) }
        viewModel { InventViewModel(androidApplication()) }
        viewModel { TasksViewModel(androidApplication()) }
        viewModel { MeasurementViewModel(androidApplication()) }
        viewModel { CreateMeasurementViewModel(androidApplication()) }
        viewModel { CompanyViewModel(androidApplication()) }
        viewModel { WarehouseViewModel(androidApplication()) }
        viewModel { TaskDetailsViewModel(androidApplication()) }
        viewModel { SettingsEmailViewModel(androidApplication()) }
        viewModel { SettingsWebHookViewModel(androidApplication()) }
        // Each get() here is resolved on its own from its parameter's type, so the two may yield
        // different dependencies.
        viewModel {
            SettingsManagementViewModel(
                androidApplication(),
                get(),
                get()
            )
        }
        viewModel { SettingScanHostServerViewModel() }
    }
