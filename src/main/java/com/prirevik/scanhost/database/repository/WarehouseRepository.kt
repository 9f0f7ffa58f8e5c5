/*
 * An empty class that extends ViewModel and implements IRepositoryBase, adding no members.
 */
package com.prirevik.scanhost.database.repository

import androidx.lifecycle.ViewModel

class WarehouseRepository : ViewModel(), IRepositoryBase {
}
