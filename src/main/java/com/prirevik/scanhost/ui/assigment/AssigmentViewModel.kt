/*
 * Holds the state of the screen that assigns a scanned barcode to a product: the screen starts in
 * StartScan, showProducts switches it to List and reorders the products, selectProduct records the
 * chosen product and whether the barcode equals its part number, and confirm either asks the user
 * first on a mismatch or goes straight to processConfirm. processConfirm saves the barcode on the
 * product, resets the observable fields back to StartScan, disables the back callback and records
 * the scan against the task.
 */
package com.prirevik.scanhost.ui.assigment

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.prirevik.scanhost.core.DialogManager
import com.prirevik.scanhost.core.ViewModelBase
import com.prirevik.scanhost.database.dao.ProductDao
import com.prirevik.scanhost.dto.TaskDto

class AssigmentViewModel : ViewModelBase() {

    lateinit var onBackPressedCallback : OnBackPressedCallback
    var products : List<ProductDao> = listOf()
    val viewLayout = ObservableField<AssigmentViewState>()
    var selectedProduct = ObservableField<ProductDao>()
    val isShowComfirm = ObservableBoolean(false)
    val isProductSuccess = ObservableBoolean(false)
    val useSerial = ObservableBoolean(false)
    var barcode = ObservableField<String>()

    init {
        viewLayout.set(AssigmentViewState.StartScan)
    }

    fun refresh(taskId: Long): TaskDto? {
        return taskRepository.get(taskId)
    }

    fun showProducts(term : String = "") {
        // The sort key is negated because false sorts before true. sortedBy is stable, so each
        // group keeps the repository's order, and the default empty term matches every name, which
        // leaves the list as returned.
        viewLayout.set(AssigmentViewState.List)
        // Products whose barcode, part number or name contain the term come first
        products = productRepository.getAll().sortedBy { !( (it.barcode?.contains(term) ?: false) || it.partnumber?.contains(term) ?: false || it.name.contains(term)) }
    }

    fun confirm() {
        // On a mismatch the work happens only from the dialog's first lambda; the trailing empty
        // lambda takes no action and leaves all state unchanged.
        if(!isProductSuccess.get()) {
            DialogManager.confirmationDialog(hostActivity,
                "Внимание!",
                "Штрихкод не совпадает с артикулом, назначить в любом случае ?",
                {
                    processConfirm()
                }){}
        } else {
            processConfirm()
        }
    }

    private fun processConfirm() {
        // The barcode is saved only when the product, its id and the id's value are all non-null,
        // and barcode.get()!! throws if barcode holds null.
        selectedProduct.get()?.let {
            it.id?.let {
                it.value?.let { it1 ->
                    productRepository.updateBarcode(it1, barcode.get()!!, useSerial.get())
                }
            }
        }

        barcode.set("")
        viewLayout.set(AssigmentViewState.StartScan)
        isProductSuccess.set(false)
        isShowComfirm.set(false)
        onBackPressedCallback.isEnabled = false
        // selectedProduct is not cleared by the resets above, so this call still receives the
        // product just assigned.
        taskItemRepository.addOrUpdateWithScanItem(taskId, selectedProduct.get())
        useSerial.set(false)
    }


    fun selectProduct(position: Int) {

        // position indexes the list built by the last showProducts call, so it must match that
        // sorted order; an index out of range throws IndexOutOfBoundsException.
        val product = products[position]
        selectedProduct.set(product)
        isShowComfirm.set(true)
        // This is plain string equality, so a null part number counts as a match only when barcode
        // is also null.
        isProductSuccess.set(barcode.get() == product.partnumber)
        useSerial.set(product.useSerial ?: false)
    }

}
