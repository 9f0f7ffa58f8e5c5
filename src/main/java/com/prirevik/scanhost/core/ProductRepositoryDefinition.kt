/*
 * Supplies Koin with a ProductRepository built around the DataContext that the same scope resolves
 * at the moment of each call.
 */
package com.prirevik.scanhost.core

import com.prirevik.scanhost.database.DataContext
import com.prirevik.scanhost.database.repository.ProductRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProductRepositoryDefinition : Function2<Scope, DefinitionParameters, ProductRepository> {
	/**
	 * The two nulls request the DataContext with no qualifier and no parameters. If no such
	 * definition exists, Koin's lookup throws.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters): ProductRepository = scope.get<DataContext>(
		DataContext::class, null, null
	).let { dataContext -> ProductRepository(dataContext) }
}
