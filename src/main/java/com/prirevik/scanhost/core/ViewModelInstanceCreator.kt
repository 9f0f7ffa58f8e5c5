package com.prirevik.scanhost.core

import java.lang.reflect.Constructor
import org.koin.experimental.builder.createInstance

/** Invokes the constructor with resolved arguments; used for timed creation. */
class ViewModelInstanceCreator(private val args: Array<Any>, private val constructor: Constructor<*>): Function0<Any> {
    /**
     * Args must match the constructor's parameter count and order, as getArguments yields them.
     */
    override fun invoke(): Any {
        return createInstance(args, constructor)
    }
}
