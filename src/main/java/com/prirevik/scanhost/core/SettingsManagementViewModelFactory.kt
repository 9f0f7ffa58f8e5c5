/*
 * Creates a SettingsManagementViewModel when Koin asks for one, without a hand-written constructor
 * call. The first public constructor of the class is found by reflection, each of its parameters
 * is resolved from the scope, and the constructor is invoked with those values. With DEBUG logging
 * on, the lookup and the invocation are each timed and their milliseconds logged.
 */
package com.prirevik.scanhost.core

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.ui.settings.management.SettingsManagementViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.time.measureDurationForResult
import org.koin.experimental.builder.createInstance
import org.koin.experimental.builder.getArguments
import org.koin.ext.getFullName

/** Koin definition that builds [SettingsManagementViewModel] through its first public constructor. */
class SettingsManagementViewModelFactory : Function2<Scope, DefinitionParameters, ViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ViewModel {
        val clazz = SettingsManagementViewModel::class
        scope.logger.debug("!- creating class:${clazz.getFullName()}")
        val constructor = clazz.java.constructors.firstOrNull()
            ?: error("No constructor found for class '${clazz.getFullName()}'")

        // The timed path goes through ViewModelArgumentsProvider because measureDurationForResult
        // takes a function; its result is the same array that getArguments returns.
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
        // This cast cannot fail, because the constructor was taken from
        // SettingsManagementViewModel itself.
        return instance as SettingsManagementViewModel
    }
}
