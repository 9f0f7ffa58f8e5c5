package com.prirevik.scanhost.core

import java.lang.reflect.Constructor
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

/** Resolves the constructor's arguments from the scope; used for timed resolution. */
class ViewModelArgumentsProvider(private val constructor: Constructor<*>, private val scope: Scope): Function0<Array<Any>> {
    /**
     * Wrapped as a no-argument function so measureDurationForResult can time resolution.
     */
    override fun invoke(): Array<Any> {
        return getArguments(constructor, scope)
    }
}
