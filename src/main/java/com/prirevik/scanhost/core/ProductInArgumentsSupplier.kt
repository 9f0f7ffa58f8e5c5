/*
 * Wraps Koin's reflective lookup of constructor arguments in a scope as a no-argument function, so
 * a timing helper can call and measure it.
 */
package com.prirevik.scanhost.core

import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import java.lang.reflect.Constructor

class ProductInArgumentsSupplier(
    private val constructor: Constructor<out Any>,
    private val scope: Scope,
) : Function0<Array<Any>> {
    override operator fun invoke(): Array<Any> =
        getArguments(constructor, scope)
}
