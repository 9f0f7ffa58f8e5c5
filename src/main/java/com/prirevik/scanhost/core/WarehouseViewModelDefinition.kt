/*
 * Builds a WarehouseViewModel for Koin by reflection. A public constructor is taken from the
 * class. ViewModelArgumentsLoader resolves its parameters from the scope, and
 * ViewModelInstanceFactory then calls that same constructor with them. Loading the arguments must
 * come before creating the instance. At DEBUG level both steps are timed and their durations
 * logged.
 */
package com.prirevik.scanhost.core

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.ui.dictionaries.warehouse.WarehouseViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.time.measureDurationForResult
import org.koin.ext.getFullName

object WarehouseViewModelDefinition : Function2<Scope, DefinitionParameters, ViewModel> {
	override fun invoke(scope: Scope, args: DefinitionParameters): ViewModel {
		scope.logger.debug("!- creating class:" + WarehouseViewModel::class.getFullName())
		val clazz = WarehouseViewModel::class.java
		// Public constructors come back unordered, so with several of them any one may be chosen.
		// With none, error throws IllegalStateException.
		val constructor = clazz.constructors.firstOrNull()
			?: error("No constructor found for class '${WarehouseViewModel::class.getFullName()}'")
		val arguments = ViewModelArgumentsLoader(
			constructor, scope
		).let { argumentsLoader ->
			if (scope.logger.isAt(
					Level.DEBUG
				)
			) { measureDurationForResult<Array<Any>> { argumentsLoader() }.also { scope.logger.debug("!- got arguments in ${it.second} ms") }.first } else argumentsLoader()
		}
		// A null result or an object of another type fails this cast.
		return ViewModelInstanceFactory(
			arguments, constructor
		).let { instanceFactory ->
			if (scope.logger.isAt(
					Level.DEBUG
				)
			) { measureDurationForResult<Any?> { instanceFactory() }.also { scope.logger.debug("!- created instance in ${it.second} ms") }.first } else instanceFactory()
		} as WarehouseViewModel
	}
}
