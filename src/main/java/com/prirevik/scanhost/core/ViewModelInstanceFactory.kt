/*
 * Wraps Koin's experimental createInstance in a no-argument function that returns the new object
 * untyped, leaving the cast to the caller.
 */
package com.prirevik.scanhost.core

import java.lang.reflect.Constructor
import org.koin.experimental.builder.createInstance

// Invokes the constructor with the resolved arguments
class ViewModelInstanceFactory(
	private val args: Array<Any>, private val constructor: Constructor<*>
) : Function0<Any?> {
	override fun invoke(): Any? {
		// args must match this constructor's parameter count and order, as
		// ViewModelArgumentsLoader produces for the same constructor.
		return createInstance(
			args, constructor
		)
	}
}
