/*
 * Builds a CompanyViewModel for Koin by reflection. The first public constructor found is passed
 * to ViewModelArgumentsLoader, which fills its parameters from the scope. The argument array and
 * that same constructor then go to ViewModelInstanceFactory. When the logger is at DEBUG, argument
 * loading and instance creation are each timed and their durations logged.
 */
package com.prirevik.scanhost.core

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.ui.dictionaries.company.list.CompanyViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.time.measureDurationForResult
import org.koin.ext.getFullName

object CompanyViewModelDefinition : Function2<Scope, DefinitionParameters, ViewModel> {
	override fun invoke(scope: Scope, args: DefinitionParameters): ViewModel {
		scope.logger.debug("!- creating class:" + CompanyViewModel::class.getFullName())
		val clazz = CompanyViewModel::class.java
		// Java lists public constructors in no fixed order, so a class with several public
		// constructors gets whichever comes first. If there is none, the call stops with
		// IllegalStateException.
		val constructor = clazz.constructors.firstOrNull()
			?: error("No constructor found for class '${CompanyViewModel::class.getFullName()}'")
		val arguments = ViewModelArgumentsLoader(
			constructor, scope
		).let { argumentsLoader ->
			if (scope.logger.isAt(
					Level.DEBUG
				)
			) { measureDurationForResult<Array<Any>> { argumentsLoader() }.also { scope.logger.debug("!- got arguments in ${it.second} ms") }.first } else argumentsLoader()
		}
		// The untyped result is cast, so a null or a differently typed object fails here.
		return ViewModelInstanceFactory(
			arguments, constructor
		).let { instanceFactory ->
			if (scope.logger.isAt(
					Level.DEBUG
				)
			) { measureDurationForResult<Any?> { instanceFactory() }.also { scope.logger.debug("!- created instance in ${it.second} ms") }.first } else instanceFactory()
		} as CompanyViewModel
	}
}
