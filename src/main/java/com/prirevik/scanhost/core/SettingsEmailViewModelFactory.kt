/*
 * Builds a SettingsEmailViewModel for Koin by reflection. It takes the class's first public
 * constructor, resolves that constructor's arguments from the given scope, and then invokes it.
 * When the scope's logger is at DEBUG level, both steps go through the ViewModelArgumentsProvider
 * and ViewModelInstanceCreator wrappers so their durations can be measured and logged; otherwise
 * the same Koin helpers are called directly.
 */
package com.prirevik.scanhost.core

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.ui.settings.exportFormat.email.SettingsEmailViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.time.measureDurationForResult
import org.koin.experimental.builder.createInstance
import org.koin.experimental.builder.getArguments
import org.koin.ext.getFullName

/** Koin definition that builds [SettingsEmailViewModel] through its first public constructor. */
class SettingsEmailViewModelFactory : Function2<Scope, DefinitionParameters, ViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ViewModel {
        val clazz = SettingsEmailViewModel::class
        scope.logger.debug("!- creating class:${clazz.getFullName()}")
        // Only public constructors are listed here; if the class has none, error throws an
        // IllegalStateException that names the class.
        val constructor = clazz.java.constructors.firstOrNull()
            ?: error("No constructor found for class '${clazz.getFullName()}'")

        // The timed path wraps the same getArguments call, so both branches produce identical
        // arguments.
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
        return instance as SettingsEmailViewModel
    }
}
