/*
 * Base ViewModel for task scanning screens: it reads three feature flags from default shared
 * preferences when created, and records scans as TaskScanDto rows through Koin-injected
 * repositories. Most write methods change the repository and the in-memory scanItems list of the
 * task item together, so the two stay in step. The taskId field starts at -1 and is set only by
 * refreshProductsAsync, which must run first for findInTask, isSerialAlready and isDone to address
 * a real task.
 */
package com.prirevik.scanhost.core

import android.preference.PreferenceManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.database.repository.ProductRepository
import com.prirevik.scanhost.database.repository.TaskItemRepository
import com.prirevik.scanhost.database.repository.TaskRepository
import com.prirevik.scanhost.database.repository.TaskScanRepository
import com.prirevik.scanhost.dto.SerialNumberDto
import com.prirevik.scanhost.dto.TaskItemDto
import com.prirevik.scanhost.dto.TaskScanDto
import com.prirevik.scanhostcore.scanner.task.FreescanFragmentLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

open class ViewModelBase : ViewModel(), KoinComponent {
    private var isDone: Boolean = false
    open var lastScanned: String? = null
    private val job = Job()
    open val layout: ObservableField<FreescanFragmentLayout> = ObservableField()
    open var isLoading: ObservableBoolean = ObservableBoolean(false)
    open var isUsePhoto: ObservableBoolean = ObservableBoolean(false)
    open var taskId: Long = -1L
    var isUniqueBarcode: ObservableBoolean = ObservableBoolean(false)
    var isUseSerial: ObservableBoolean = ObservableBoolean(false)

    /**
     * Combines the local job with the Main dispatcher.
     */
    open val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    val hostActivity: HostActivity by inject(named("hostActivity"))
    protected val taskItemRepository: TaskItemRepository by inject()
    protected val scanItemRepository: TaskScanRepository by inject()
    protected val productRepository: ProductRepository by inject()
    protected val taskRepository: TaskRepository by inject()

    /**
     * The injected hostActivity serves as the Context for reading preferences; each flag is false
     * when unset.
     */
    init {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(hostActivity)
        isUniqueBarcode.set(sharedPrefs.getBoolean(Constants.SETTING_MANAGEMENT_UNIQUE_ITEMS, false))
        isUseSerial.set(sharedPrefs.getBoolean(Constants.SETTING_MANAGEMENT_USE_SERIAL, false))
        isUsePhoto.set(sharedPrefs.getBoolean(Constants.SETTING_GENERAL_USE_PHOTO, false))
    }

    fun setDone(done: Boolean) {
        this.isDone = done
    }

    /**
     * Asks the repository about the current taskId, not the private isDone field set by setDone.
     */
    fun isDone(): Boolean = taskRepository.isDone(taskId)

    /**
     * With no barcodeOrig this returns null and records nothing. Otherwise a first scan adds a
     * record with quantity 1 and no serial, and a repeat adds 1 in both places; for example,
     * quantity 2 becomes 3. first throws if the product's list lacks that record's id.
     */
    fun onScan(product: TaskItemDto, dbScanItem: TaskScanDto?, barcodeOrig: String? = null): TaskItemDto? {
        if (barcodeOrig != null) {
            if (dbScanItem == null) {
                val scanItem = TaskScanDto(0, product.id, 1, barcodeOrig, null)

                product.scanItems.add(scanItem)
                scanItemRepository.new(scanItem)
            } else {
                scanItemRepository.updateQuantity(dbScanItem.id, dbScanItem.quantity + 1)
                product.scanItems.first { it.id == dbScanItem.id }.quantity++
            }
            return product
        }

        return null
    }

    fun getScanItem(id: Long, barcodeOrig: String): TaskScanDto? = scanItemRepository.get(id, barcodeOrig)

    /**
     * Stores taskId before querying on the IO dispatcher, so later calls use this task.
     */
    open suspend fun refreshProductsAsync(taskId: Long, text: String) = withContext(Dispatchers.IO) {
        this@ViewModelBase.taskId = taskId
        taskItemRepository.getTaskItems(taskId, text)
    }

    /**
     * Runs on IO in viewModelScope, so it returns before the write ends. It overwrites only the
     * last scan record of task item id; with records of quantity 1 and 3, a call with 5 leaves 1
     * and 5. With no records it creates one, with an empty barcode when the item has none.
     */
    open fun updateQuantity(id: Long, quantity: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val item = scanItemRepository.getAll(id).lastOrNull()
            if (item != null) {
                scanItemRepository.updateQuantity(item.id, quantity)
            } else {
                val taskItem = taskItemRepository.get(id)

                scanItemRepository.new(TaskScanDto(0, taskItem.id, quantity, taskItem.barcode
                        ?: "", ""))
            }
        }
    }

    fun findInTask(barcode: String) = taskItemRepository.getByBarcode(taskId, barcode)

    /**
     * serial.id is taken as the task item id. Only the first matching record is deleted from the
     * repository, but every matching one leaves the in-memory list.
     */
    fun removeSerialNumber(serial: SerialNumberDto): TaskItemDto {
        val item = taskItemRepository.get(serial.id)
        val scanItem = item.scanItems.firstOrNull { it.serial == serial.serial }
        if (scanItem != null) {
            scanItemRepository.remove(scanItem.id)
        }

        item.scanItems.removeAll { it.serial == serial.serial }

        return item
    }

    /**
     * Each serial gets its own record with quantity 1 and the item's barcode.
     */
    fun addSerialNumber(taskItemId: Long, serial: String): TaskScanDto {
        val item = taskItemRepository.get(taskItemId)
        val serialDto = TaskScanDto(
                0,
                item.id,
                1,
                item.barcode ?: "",
                serial)

        scanItemRepository.new(serialDto)
        item.scanItems.add(serialDto)

        return serialDto
    }

    /**
     * True when the barcode is known as a product, whether or not it is in the current task.
     */
    fun isProduct(barcode: String) = productRepository.getByBarcode(barcode) != null

    fun isSerialAlready(serial: String): Boolean = taskRepository.isSerialInTask(taskId, serial)
}
