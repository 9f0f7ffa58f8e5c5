/*
 * Wraps a reflective constructor call on already resolved arguments as a no-argument function, so
 * its duration can be measured.
 */
package com.prirevik.scanhost.core

import org.koin.experimental.builder.createInstance
import java.lang.reflect.Constructor

class TaskCreateInstanceSupplier(
    private val args: Array<Any>,
    private val constructor: Constructor<out Any>,
) : Function0<Any?> {
    override operator fun invoke(): Any? =
        createInstance(args, constructor)
}
