/*
 * Produces TaskDetailsViewModel instances for Koin through reflection rather than a direct
 * constructor call. The class's first public constructor is read, its parameters are looked up in
 * the given scope, and the constructor is invoked with the result. At DEBUG log level,
 * ViewModelArgumentsProvider and ViewModelInstanceCreator wrap those two calls so that each one is
 * timed.
 */
package com.prirevik.scanhost.core

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.ui.tasks.details.TaskDetailsViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.time.measureDurationForResult
import org.koin.experimental.builder.createInstance
import org.koin.experimental.builder.getArguments
import org.koin.ext.getFullName

/** Koin definition that builds [TaskDetailsViewModel] through its first public constructor. */
class TaskDetailsViewModelFactory : Function2<Scope, DefinitionParameters, ViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ViewModel {
        val clazz = TaskDetailsViewModel::class
        scope.logger.debug("!- creating class:${clazz.getFullName()}")
        val constructor = clazz.java.constructors.firstOrNull()
            ?: error("No constructor found for class '${clazz.getFullName()}'")

        // The level is checked before each step, so with DEBUG off no timing happens, only the
        // plain Koin calls.
        val args = if (scope.logger.isAt(Level.DEBUG)) {
            val (result, duration) = measureDurationForResult(ViewModelArgumentsProvider(constructor, scope))
            scope.logger.debug("!- got arguments in $duration ms")
            result
        } else getArguments(constructor, scope)

        val instance = if (scope.logger.isAt(Level.DEBUG)) {
            val (result, duration) = measureDurationForResult(ViewModelInstanceCreator(args, constructor))
            scope.logger.debug("!- created instance in $duration ms")
            result
        } else createInstance(args, constructor)
        // createInstance returns Any. The cast to the concrete type matches the constructor's own
        // class, and the value is then returned as a ViewModel.
        return instance as TaskDetailsViewModel
    }
}
