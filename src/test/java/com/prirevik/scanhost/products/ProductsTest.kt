/*
 * Tests the products screen: the list and its count label, typed and scanned search, import from
 * the shared folder in CSV, JSON and XML, swipe-to-delete, clear, and rows that follow the photo
 * and quantity settings. The extension properties read state from the fragment. rows maps the
 * adapter's backing products to names, and count reads the label text. Any products.* file written
 * into the share directory is an import input, and it is deleted after each test.
 */
package com.prirevik.scanhost.products

import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.AppTest
import com.prirevik.scanhost.HostActivity
import com.prirevik.scanhost.R
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.core.export.XmlFileWriter
import com.prirevik.scanhost.database.repository.ProductRepository
import com.prirevik.scanhost.ui.products.ProductsAdapter
import com.prirevik.scanhost.ui.products.ProductsFragment
import com.prirevik.scanhostcore.scanner.IProductImportService
import com.prirevik.scanhostcore.scanner.IScannerService
import com.prirevik.scanhostcore.scanner.ScanData
import com.prirevik.scanhostcore.scanner.export.ExportType
import com.prirevik.scanhostcore.scanner.model.Product
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.exposed.sql.transactions.transaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProductsTest : AppTest() {
    /**
     * The import reads products.<extension> from this directory, which backs the shared folder
     * that format() configures.
     */
    private val share = File("/srv/scanhost")

    @After
    fun removeFiles() {
        // listFiles returns null when the directory cannot be listed, and the safe call then skips
        // the cleanup.
        share.listFiles { f -> f.name.startsWith("products.") }?.forEach { it.delete() }
    }

    /** The shared folder (samba here) and the file format. */
    private fun HostActivity.format(format: ExportType) = PreferenceManager.getDefaultSharedPreferences(this).edit()
        .putString(Constants.SETTING_SHARED_FOLDER_PATH, "127.0.0.1/Docs")
        .putString(Constants.SETTING_SHARED_FOLDER_USER, "user")
        .putString(Constants.SETTING_SHARED_FOLDER_PWD, "password")
        .putInt(Constants.SETTING_FORMAT_FILE, format.ordinal).apply()

    /** Licensed screen: opened directly. */
    private fun HostActivity.openProducts(format: ExportType = ExportType.CSV): ProductsFragment {
        format(format)
        findNavController(R.id.nav_host_fragment).navigate(R.id.nav_products)
        idle()
        return screen() as ProductsFragment
    }

    private val ProductsFragment.list get() = view!!.findViewById<RecyclerView>(R.id.products_recycler_view)
    /**
     * Rows come from the adapter's product list rather than the laid-out views, so they show the
     * filtered or updated list even for rows not on screen; each name is read inside an Exposed
     * transaction.
     */
    private val ProductsFragment.rows get() = (list.adapter as ProductsAdapter).products.map { transaction { it.name } }
    /**
     * The label is compared as a whole string, such as "Товаров 2".
     */
    private val ProductsFragment.count get() = view!!.findViewById<TextView>(R.id.products_count_text).text.toString()

    private fun repo() = GlobalContext.get().get<ProductRepository>()

    @Test
    fun productsListSearchScanImportDeleteClear() {
        val host = startHost()
        // Products are inserted before the screen opens and are listed in insertion order, as the
        // next assertion expects.
        repo().insertOrUpdate("Молоко", "P1", "4601", "шт", null, null)
        repo().insertOrUpdate("Хлеб", "P2", "4602", "шт", null, null)
        val f = host.openProducts()
        waitFor { f.count == "Товаров 2" }
        assertEquals(listOf("Молоко", "Хлеб"), f.rows)

        // typed search
        shadowOf(host).clickMenuItem(R.id.action_products_search)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.searchToolbar).visibility)
        val search = host.findViewById<AppCompatEditText>(R.id.searchEditText)
        search.setText("Хле")
        waitFor { f.rows == listOf("Хлеб") }

        // a scan, with the line break a scanner may add
        val d = ProductsFragment::class.java.getDeclaredField("scannerService\$delegate").apply { isAccessible = true }
        val scanner = (d.get(f) as Lazy<*>).value as IScannerService
        // The scan is sent on the Main dispatcher. With search open, it fills the search field
        // with the line break removed and filters the list instead of counting.
        GlobalScope.launch(Dispatchers.Main) { scanner.channel.send(ScanData("4601\n", "")) }
        waitFor { f.rows == listOf("Молоко") }
        assertEquals("4601", search.text.toString())
        // The back arrow closes search, which restores the full list of two and the main app bar.
        host.findViewById<View>(R.id.ivBackArrow).performClick()
        waitFor { f.rows.size == 2 }
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.mainAppBar).visibility)

        // import: P1 updated by part number, new one inserted
        File(share, "products.csv").writeBytes(
            "PartNumber;Barcode;Name;Measurement;Quantity;FKID\nP1;4601;Молоко 1л;шт;5;a1\nP3;4603;Сыр;кг;2;a3\n"
                .toByteArray(charset("Windows-1251"))
        )
        shadowOf(host).clickMenuItem(R.id.action_products_import)
        waitFor { f.count == "Товаров 3" }
        assertEquals(listOf("Молоко 1л", "Хлеб", "Сыр"), f.rows)

        // swipe the first row
        val helper = (0 until f.list.itemDecorationCount).map { f.list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Measuring and laying out the list creates view holders; without this,
        // findViewHolderForAdapterPosition(0) would be null.
        f.list.measure(0, 0); f.list.layout(0, 0, 1000, 2000)
        // A left swipe on row 0 removes "Молоко 1л" from the list and from the repository, and
        // updates the count to 2.
        callback.onSwiped(f.list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idle()
        assertEquals(listOf("Хлеб", "Сыр"), f.rows)
        assertEquals(2, repo().getAll().size)
        assertEquals("Товаров 2", f.count)

        shadowOf(host).clickMenuItem(R.id.action_products_clear)
        waitFor { repo().getAll().isEmpty() }
        waitFor { f.count == "Товаров 0" }
        assertEquals(listOf<String>(), f.rows)
    }

    /**
     * Each product becomes partnumber|barcode|name|quantity|measurement|fkid, so a whole row can
     * be compared as one string.
     */
    private fun stored() = transaction {
        repo().getAll().map { "${it.partnumber}|${it.barcode}|${it.name}|${it.quantity}|${it.measurement}|${it.fkid}" }
    }

    @Test
    fun importUpdatesKnownByPartNumberElseBarcode() {
        val host = startHost()
        repo().insertOrUpdate("Молоко", "P1", "4601", "шт", null, null)
        repo().insertOrUpdate("Хлеб", "P2", "4602", "шт", null, null)
        val import = GlobalContext.get().get<IProductImportService>()
        host.format(ExportType.JSON)
        File(share, "products.json").writeText(
            """[{"PartNumber":"P1","Barcode":["4611","4612"],"Name":"Молоко 1л","Measurement":"л","Quantity":5,"FKID":"f1"},
               {"PartNumber":"","Barcode":["4602"],"Name":"Хлеб белый","Quantity":3},
               {"PartNumber":"P3","Barcode":["4603"],"Name":"Сыр","Quantity":2},
               {"PartNumber":"","Barcode":[],"Name":"Соль","Quantity":1}]"""
        )
        // The import service is called directly and not through the screen; runBlocking waits for
        // the suspending sync.
        runBlocking { import.sync() }
        assertEquals(listOf("P1|4611|Молоко 1л|5|л|f1", "|4602|Хлеб белый|3||", "P3|4603|Сыр|2||", "||Соль|1||"), stored())

        host.format(ExportType.XML)
        // XmlFileWriter builds the XML import file. "Сыр" is matched by barcode 4603, so its name
        // and quantity change and its part number P3 becomes empty; "Чай" is new and becomes the
        // fifth product.
        File(share, "products.xml").writeBytes(XmlFileWriter().write(listOf(Product(0, "4603", "Сыр твёрдый", 7), Product(0, "4604", "Чай", 1))))
        runBlocking { import.sync() }
        assertEquals(listOf("P1|4611|Молоко 1л|5|л|f1", "|4602|Хлеб белый|3||", "|4603|Сыр твёрдый|7||", "||Соль|1||", "|4604|Чай|1||"), stored())

        // no file in the shared folder: the read error is shown
        File(share, "products.xml").delete()
        // The screen is opened with XML selected, so its import looks for products.xml, which has
        // just been deleted.
        host.openProducts(ExportType.XML)
        shadowOf(host).clickMenuItem(R.id.action_products_import)
        waitFor { ShadowToast.getLatestToast() }
        // The toast text is the smb URL of the missing file, and no product is removed by the
        // failed import.
        assertEquals("smb://127.0.0.1/Docs/products.xml", ShadowToast.getTextOfLatestToast())
        assertEquals(5, repo().getAll().size)
    }

    @Test
    fun rowsFollowPhotoAndQuantitySwitches() {
        val host = startHost()
        repo().insertOrUpdate("Молоко", "P1", "4601", "шт", null, null)
        // mListeners is TextView's private list of TextWatchers; its size is read by reflection
        // each time the screen opens.
        val listeners = TextView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
        val watchers = mutableListOf<Int>()
        // Each pair is (use photo, show quantity); the second pair flips both settings.
        val shown = listOf(true to false, false to true).map { (photo, quantity) ->
            PreferenceManager.getDefaultSharedPreferences(host).edit()
                .putBoolean(Constants.SETTING_GENERAL_USE_PHOTO, photo)
                .putBoolean(Constants.SETTING_GENERAL_USE_QUANTITY, quantity).apply()
            // The screen is left for the tasks screen and then reopened, so each pass builds the
            // products screen again under the new settings.
            host.open(R.id.nav_tasks)
            val f = host.openProducts()
            waitFor { f.count == "Товаров 1" }
            f.list.measure(0, 0); f.list.layout(0, 0, 1000, 2000)
            val row = f.list.getChildAt(0) as ViewGroup
            idle()
            watchers += (listeners.get(host.findViewById(R.id.searchEditText)) as List<*>).size
            // The photo view is found by id, but the quantity view is taken as the row's fifth
            // child, so this check depends on the order of the row layout.
            listOf(row.findViewById<View>(R.id.product_photo), row.getChildAt(4)).map { it.visibility == View.VISIBLE }
        }
        assertEquals(listOf(listOf(true, false), listOf(false, true)), shown)
        // the search field's watchers: the screen opened again adds none
        assertEquals(watchers[0], watchers[1])
    }
}
