/*
 * Builds a FreeScanViewModel for Koin by reflection. It picks a constructor, resolves each of that
 * constructor's parameters from the given scope, then invokes it with those values. When debug
 * logging is on, both steps run through the FreeScan supplier objects inside
 * measureDurationForResult, so each step's time in milliseconds is logged. Otherwise the same two
 * Koin calls run directly without timing.
 */
package com.prirevik.scanhost.core

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.ui.free_scan.FreeScanViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.time.measureDurationForResult
import org.koin.ext.getFullName

class FreeScanViewModelCreator : Function2<Scope, DefinitionParameters, ViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ViewModel {
        val cls = FreeScanViewModel::class
        scope.logger.debug("!- creating class:${cls.getFullName()}")
        // Takes the first public constructor that reflection reports; a class with no public
        // constructor makes error() throw IllegalStateException.
        val constructor = cls.java.constructors.firstOrNull()
            ?: error("No constructor found for class '${cls.getFullName()}'")
        val args: Array<Any>
        if (scope.logger.isAt(Level.DEBUG)) {
            // measureDurationForResult returns the supplier's result paired with the elapsed
            // milliseconds, which are unpacked here.
            val (result, time) = measureDurationForResult(FreeScanArgumentsSupplier(constructor, scope))
            args = result
            scope.logger.debug("!- got arguments in $time ms")
        } else {
            args = org.koin.experimental.builder.getArguments(constructor, scope)
        }
        // The arguments must already be resolved at this point; this check only decides whether
        // the construction step is timed.
        if (scope.logger.isAt(Level.DEBUG)) {
            val (result, time) = measureDurationForResult(FreeScanInstanceSupplier(args, constructor))
            scope.logger.debug("!- created instance in $time ms")
            return result as FreeScanViewModel
        } else {
            return org.koin.experimental.builder.createInstance(args, constructor) as FreeScanViewModel
        }
    }
}
