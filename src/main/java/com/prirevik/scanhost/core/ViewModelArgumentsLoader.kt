/*
 * Wraps Koin's experimental getArguments in a no-argument function, so callers can either invoke
 * it directly or run it inside a timing block.
 */
package com.prirevik.scanhost.core

import java.lang.reflect.Constructor
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

// Resolves the constructor's parameters from the scope
class ViewModelArgumentsLoader(
	private val constructor: Constructor<*>, private val scope: Scope
) : Function0<Array<Any>> {
	override fun invoke(): Array<Any> {
		// Lookups happen only when invoked, so the caller decides when scope resolution runs.
		return getArguments(
			constructor, scope
		)
	}
}
