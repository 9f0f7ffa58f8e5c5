/*
 * Supplies Koin with a SettingsWebHookViewModel built by reflection. The steps run in a fixed
 * order: pick the first public constructor, resolve its arguments from the scope, then call the
 * constructor with them, because creation needs the resolved array. Each step is timed and logged
 * only when the scope's logger is at DEBUG.
 */
package com.prirevik.scanhost.core

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.ui.settings.exportFormat.webhook.SettingsWebHookViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.time.measureDurationForResult
import org.koin.experimental.builder.createInstance
import org.koin.experimental.builder.getArguments
import org.koin.ext.getFullName

/** Koin definition that builds [SettingsWebHookViewModel] through its first public constructor. */
class SettingsWebHookViewModelFactory : Function2<Scope, DefinitionParameters, ViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ViewModel {
        val clazz = SettingsWebHookViewModel::class
        scope.logger.debug("!- creating class:${clazz.getFullName()}")
        // A class with no public constructor stops here with an IllegalStateException.
        val constructor = clazz.java.constructors.firstOrNull()
            ?: error("No constructor found for class '${clazz.getFullName()}'")

        val args = if (scope.logger.isAt(Level.DEBUG)) {
            val (result, duration) = measureDurationForResult(ViewModelArgumentsProvider(constructor, scope))
            scope.logger.debug("!- got arguments in $duration ms")
            result
        } else getArguments(constructor, scope)

        // measureDurationForResult hands back the created object together with its duration. The
        // pair is destructured so that only the object leaves the branch.
        val instance = if (scope.logger.isAt(Level.DEBUG)) {
            val (result, duration) = measureDurationForResult(ViewModelInstanceCreator(args, constructor))
            scope.logger.debug("!- created instance in $duration ms")
            result
        } else createInstance(args, constructor)
        return instance as SettingsWebHookViewModel
    }
}
