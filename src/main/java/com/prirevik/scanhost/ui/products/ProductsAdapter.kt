/*
 * Shows a list of ProductDao rows in a RecyclerView, one data-bound list item per row. Each time a
 * view holder is created, the adapter rereads the photo and quantity switches from default shared
 * preferences. Binding then turns those switches into visibility values and passes them to the
 * item along with the product. setList, removeAt and clear change the backing list and notify the
 * RecyclerView.
 */
package com.prirevik.scanhost.ui.products

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prirevik.scanhost.core.Constants
import com.prirevik.scanhost.database.dao.ProductDao
import com.prirevik.scanhost.databinding.ListItemProductsBinding

class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.ProductItemViewHolder>() {

    var products: MutableList<ProductDao> = mutableListOf()
    var usePhoto: Boolean = false
    var useQuantity: Boolean = false
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder {
        // The context is only set once the RecyclerView has asked for its first holder.
        context = parent.context
        // The flags are adapter-wide fields refreshed on every holder creation, so every later
        // bind, for any holder, uses the latest stored values.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        usePhoto = sharedPref.getBoolean(Constants.SETTING_GENERAL_USE_PHOTO, false)
        useQuantity = sharedPref.getBoolean(Constants.SETTING_GENERAL_USE_QUANTITY, false)
        val binding =
            ListItemProductsBinding.inflate(
                LayoutInflater.from(context), parent,
                false
            )
        return ProductItemViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        // Each flag becomes a View visibility constant for the binding: true gives VISIBLE, false
        // gives GONE, so hidden parts take no layout space.
        if (usePhoto)
            holder.binding!!.usePhoto = View.VISIBLE
        else
            holder.binding!!.usePhoto = View.GONE
        if (useQuantity) {
            holder.binding!!.useQuantity = View.VISIBLE
        } else {
            holder.binding!!.useQuantity = View.GONE
        }
        holder.binding!!.product = products[position]
    }

    class ProductItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ListItemProductsBinding? = DataBindingUtil.bind(view)
    }

    fun setList(products: MutableList<ProductDao>) {
        // The passed list is kept by reference, not copied, so removeAt and clear also change the
        // caller's list.
        this.products = products
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) : ProductDao {
        val element = products[position]
        products.removeAt(position)
        // notifyItemRemoved updates just this row instead of rebinding the whole list, and the
        // removed product is handed back to the caller.
        notifyItemRemoved(position)
        return element
    }

    fun clear() {
        products.clear()
        notifyDataSetChanged()
    }
}
