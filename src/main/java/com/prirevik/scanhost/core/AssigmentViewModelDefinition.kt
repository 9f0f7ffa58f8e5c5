/*
 * Builds an AssigmentViewModel for Koin by reflection. It picks a constructor, has
 * ViewModelArgumentsLoader resolve that constructor's parameters from the scope, and then hands
 * the resulting array to ViewModelInstanceFactory. Both helpers must get the same constructor, and
 * the arguments must be resolved first. At DEBUG log level each of the two steps is timed and its
 * duration is logged.
 */
package com.prirevik.scanhost.core

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.ui.assigment.AssigmentViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.time.measureDurationForResult
import org.koin.ext.getFullName

object AssigmentViewModelDefinition : Function2<Scope, DefinitionParameters, ViewModel> {
	override fun invoke(scope: Scope, args: DefinitionParameters): ViewModel {
		scope.logger.debug("!- creating class:" + AssigmentViewModel::class.getFullName())
		val clazz = AssigmentViewModel::class.java
		// The constructors array holds only public constructors, in no guaranteed order, so any
		// public constructor may be picked. An empty array raises an IllegalStateException through
		// error.
		val constructor = clazz.constructors.firstOrNull()
			?: error("No constructor found for class '${AssigmentViewModel::class.getFullName()}'")
		val arguments = ViewModelArgumentsLoader(
			constructor, scope
		).let { argumentsLoader ->
			if (scope.logger.isAt(
					Level.DEBUG
				)
			) { measureDurationForResult<Array<Any>> { argumentsLoader() }.also { scope.logger.debug("!- got arguments in ${it.second} ms") }.first } else argumentsLoader()
		}
		// Fails with a cast exception if the created object is null or not an AssigmentViewModel.
		return ViewModelInstanceFactory(
			arguments, constructor
		).let { instanceFactory ->
			if (scope.logger.isAt(
					Level.DEBUG
				)
			) { measureDurationForResult<Any?> { instanceFactory() }.also { scope.logger.debug("!- created instance in ${it.second} ms") }.first } else instanceFactory()
		} as AssigmentViewModel
	}
}
