/*
 * Supplies Koin with a fresh FreeScanRepository on every call, using neither the scope nor the
 * definition parameters.
 */
package com.prirevik.scanhost.core

import com.prirevik.scanhost.ui.free_scan.FreeScanRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FreeScanRepositoryDefinition : Function2<Scope, DefinitionParameters, FreeScanRepository> {
	override fun invoke(scope: Scope, params: DefinitionParameters): FreeScanRepository = FreeScanRepository()
}
