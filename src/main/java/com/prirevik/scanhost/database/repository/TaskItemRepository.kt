/*
 * Builds task item DTOs from Exposed DAOs inside transactions. Each DTO carries its product's
 * name, measurement and serial flag, and its scans are fetched through the injected
 * TaskScanRepository. The list queries read a task's items, optionally filtered by text, and sort
 * them by id. Single lookups go by item id, or by barcode within a task. addOrUpdateWithScanItem
 * either rewrites the barcode of the first scan on the task's existing item for a product, or
 * creates a new item with one scan.
 */
package com.prirevik.scanhost.database.repository

import com.prirevik.scanhost.database.TaskItems
import com.prirevik.scanhost.database.dao.ProductDao
import com.prirevik.scanhost.database.dao.TaskDao
import com.prirevik.scanhost.database.dao.TaskItemDao
import com.prirevik.scanhost.database.dao.TaskScanDao
import com.prirevik.scanhost.dto.TaskItemDto
import com.prirevik.scanhost.dto.TaskScanDto
import org.jetbrains.exposed.dao.load
import org.jetbrains.exposed.sql.and
import org.jetbrains.exposed.sql.transactions.transaction

/**
 * The scan repository supplies each DTO's scans and creates the first scan of a new item.
 */
class TaskItemRepository(val taskScanRepository: TaskScanRepository) {

    fun getTaskItems(taskId: Long): MutableList<TaskItemDto> {

        return transaction {

           // load eager-loads the scans and their items, yet scanItems below are fetched again per
           // item by item id; the result is sorted by item id.
           TaskDao.get(taskId).load(TaskItemDao::scanedItems, TaskScanDao::taskItem).items.map {

               val sd = TaskItemDto(it.id.value, taskId, it.quantity, it.partnumber, it.barcode);
               sd.name = it.product?.name;
               sd.mesuarement = it.product?.measurement

               sd.scanItems = taskScanRepository.getAll(sd.id).map { sc ->
                   TaskScanDto(sc.id, sd.id, sc.quantity, sc.barcode, sc.serial );
               }.toMutableList()
               // A missing product yields name and measurement null and useSerial false.
               sd.useSerial = it.product?.useSerial ?: false
               sd
           }.sortedBy{ it.id }.toMutableList()
       }
    }
    fun getTaskItems(taskId: Long, text: String): MutableList<TaskItemDto> {

        // Since && binds tighter than ||, the barcode test requires a non-blank barcode; matching
        // is case-sensitive, and an empty text keeps every item with a non-blank barcode, product
        // name or part number.
        return transaction {

            // Matches the text against barcode, product name or part number
            TaskDao.get(taskId).load(TaskItemDao::scanedItems, TaskScanDao::taskItem).items.filter { it.barcode.isNullOrBlank().not() && it.barcode?.contains(text) == true || it.product?.name?.contains(text) == true || it.partnumber?.contains(text) == true }.map {

                val sd = TaskItemDto(it.id.value, taskId, it.quantity, it.partnumber, it.barcode);
                sd.name = it.product?.name;
                sd.mesuarement = it.product?.measurement

                sd.scanItems = taskScanRepository.getAll(sd.id).map { sc ->
                    TaskScanDto(sc.id, sd.id, sc.quantity, sc.barcode, sc.serial );
                }.toMutableList()
                sd.useSerial = it.product?.useSerial ?: false
                sd
            }.sortedBy{ it.id }.toMutableList()
        }
    }
    /**
     * TaskItemDao.get throws when no item has this id.
     */
    fun get(id: Long) : TaskItemDto {

        return  transaction {
            val item = TaskItemDao.get(id);
            // Unlike the list methods, the task id is read from the item's own task reference.
            val sd =  TaskItemDto(item.id.value, item.task.id.value, item.quantity, item.partnumber, item.barcode);
            sd.name = item.product?.name;
            sd.mesuarement = item.product?.measurement
            sd.scanItems = taskScanRepository.getAll(sd.id).map { sc ->
                TaskScanDto(sc.id, sd.id, sc.quantity, sc.barcode, sc.serial );
            }.toMutableList()
            sd.useSerial = item.product?.useSerial ?: false

            return@transaction sd;

        }
    }

    fun getByBarcode(taskId: Long, barcode: String) : TaskItemDto? {

        return  transaction {
            // Every match is mapped, scans included, before firstOrNull picks one; with duplicate
            // barcodes in a task the pick follows unordered query order, and no match gives null.
            val items = TaskItemDao.find { (TaskItems.barcode eq barcode) and (TaskItems.task eq taskId ) }.map {

                val sd =  TaskItemDto(it.id.value, taskId, it.quantity, it.partnumber, it.barcode);
                sd.name = it.product?.name;
                sd.mesuarement = it.product?.measurement
                sd.scanItems = taskScanRepository.getAll(sd.id).map { sc ->
                    TaskScanDto(sc.id, sd.id, sc.quantity, sc.barcode, sc.serial );
                }.toMutableList()
                sd.useSerial = it.product?.useSerial ?: false
                sd
            }

            return@transaction items.firstOrNull();

        }
    }


    /**
     * id is a task id; a null product changes nothing, though commit still runs.
     */
    fun addOrUpdateWithScanItem(id: Long, product: ProductDao?) {
        transaction {
            product?.let {


             // Reread, so the barcode just stored on the product is the one used below.
             product.refresh()
             // When a task item of this task already references this product, only the barcode of
             // its first scan is updated and no new item or scan is created.
             val scanItem =   TaskItemDao.find { (TaskItems.product eq product.id) and (TaskItems.task eq id) }.firstOrNull();

                if (scanItem != null) {

                    scanItem.scanedItems.firstOrNull()?.let {
                        // A product without a barcode leaves "", as a new scan below would.
                        it.barcode = product.barcode ?: "";
                    }

                } else {
                  // A new item starts at quantity 1 and copies barcode, part number and fkid from
                  // the product.
                  val item =   TaskItemDao.new {
                        barcode = product.barcode;
                        partnumber = product.partnumber;
                        quantity = 1;
                        fkid = product.fkid;
                        this.product = product;
                        task = TaskDao.get(id);
                    }
                    // The scan gets id 0, quantity 1 and an empty serial.
                    val ti = TaskScanDto(0, item.id.value, 1, product.barcode ?: "", "" );

                    taskScanRepository.new(ti);
                }
            }
            // Writes the changes now; the transaction block commits again on exit.
            commit();
        }
    }
}
