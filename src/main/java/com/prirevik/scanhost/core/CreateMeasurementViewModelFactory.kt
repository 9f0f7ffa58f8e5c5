/*
 * Supplies a factory, shaped as the Koin definition function that takes a Scope and parameters,
 * which builds a CreateMeasurementViewModel by reflection. Invoke picks a constructor, asks Koin
 * to resolve one dependency from the scope for each constructor parameter, then calls the
 * constructor with those values. Each step is logged at debug level, and the two steps are timed
 * only when the scope's logger is at DEBUG level.
 */
package com.prirevik.scanhost.core

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.ui.dictionaries.measurement.create.CreateMeasurementViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.time.measureDurationForResult
import org.koin.experimental.builder.createInstance
import org.koin.experimental.builder.getArguments
import org.koin.ext.getFullName

/**
 * Builds [CreateMeasurementViewModel] through its first public constructor, resolving the arguments from the scope.
 */
class CreateMeasurementViewModelFactory : (Scope, DefinitionParameters) -> ViewModel
{
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ViewModel {

        val clazz = CreateMeasurementViewModel::class
        scope.logger.debug("!- creating class:" + clazz.getFullName())
        // Throws IllegalStateException when the class has no public constructor. If it has
        // several, the one used depends on the order reflection returns them in.
        val constructor =
            clazz.java.constructors.firstOrNull() ?: error("No constructor found for class '${clazz.getFullName()}'")
        val constructorArgs: Array<Any> = if (scope.logger.isAt(Level.DEBUG)) {
            val (args, duration) = measureDurationForResult {
                getArguments(constructor, scope)
            }
            scope.logger.debug("!- got arguments in $duration ms")
            args
        } else getArguments(constructor, scope)
        val type = if (scope.logger.isAt(Level.DEBUG)) {
            val (instance, duration) = measureDurationForResult {createInstance(constructorArgs, constructor)}
            scope.logger.debug("!- created instance in $duration ms")
            instance
        } else createInstance(constructorArgs, constructor)
        return type as CreateMeasurementViewModel
    }
}
