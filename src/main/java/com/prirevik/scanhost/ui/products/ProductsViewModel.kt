package com.prirevik.scanhost.ui.products

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.database.Products
import com.prirevik.scanhost.database.dao.ProductDao
import com.prirevik.scanhost.database.repository.ProductRepository
import org.jetbrains.exposed.sql.deleteAll
import org.jetbrains.exposed.sql.transactions.transaction

class ProductsViewModel (val repository: ProductRepository) : ViewModel() {

    lateinit var products: List<ProductDao>
    var showProducts: ObservableBoolean = ObservableBoolean()
    var productsCount: ObservableField<String> = ObservableField()

    /**
     * Обновить данные о продуктах
     */
    fun refreshProductsAsync() : List<ProductDao> {
        // Must run before searchAsync, remove or clearProducts, which read the lateinit products
        // and throw if it is unset.
        products = repository.getAll()
        productsCount.set("Товаров " + products.size)
        return products
    }

    /**
     * Отфильтровать список товаров
     */
    fun searchAsync(text: String) : MutableList<ProductDao> {
        // Case-sensitive substring match on barcode, name or part number. A blank barcode never
        // matches, and an empty text matches every product through the name.
        return products.filter {
            if (it.barcode != null) {
                if (it.barcode!!.isNotBlank() && it.barcode!!.contains(text)) {
                    return@filter true
                }
            }
            if (it.name.contains(text)) {
                return@filter true
            }
            if (it.partnumber?.contains(text) == true) {
                return@filter true
            }
            return@filter false
        }.toMutableList()
    }

    fun remove(p: ProductDao) {
        transaction {
            p.delete()
        }
        // The fragment's adapter shares the cached list (unless it shows a search result) and has
        // already taken the row out of it; the cached list drops it here in either case.
        products = products - p
        productsCount.set("Товаров "+products.size)
    }

    fun clearProducts() {
        transaction {
            Products.deleteAll()
            showProducts.set(false)
        }
        products = listOf()
        productsCount.set("Товаров "+products.size)
    }
}
