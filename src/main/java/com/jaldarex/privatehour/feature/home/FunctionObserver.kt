/*
 * Adapts a one-argument Kotlin function into a LiveData Observer: each change is forwarded to the
 * wrapped function, and identity is defined by that function rather than by the wrapper. Because
 * equals and hashCode both go through getFunctionDelegate, two wrappers around the same function
 * compare equal and hash alike, so lookups that rely on equals treat them as one observer. The
 * kind value picks a branch in every method, but all branches do the same thing, so kind never
 * changes behaviour.
 */
package com.jaldarex.privatehour.feature.home

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * kind is read by every method yet never alters a result; function receives each value LiveData
 * dispatches, including null.
 */
class FunctionObserver(val kind: Int, val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality ignores the other object's kind and class: any Observer that also implements
     * FunctionAdapter and returns an equal delegate matches, e.g. FunctionObserver(0, f) equals
     * FunctionObserver(5, f). The cast only runs after both is checks pass, so a plain Observer
     * without FunctionAdapter gives false.
     */
    override fun equals(o: Any?): Boolean {
        when (kind) {
            0 -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
            1 -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
            2 -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
            3 -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
            4 -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
            5 -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
            6 -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
            7 -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
            8 -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
            else -> {
                return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
            }
        }
    }

    /**
     * Returns the wrapped function itself, which equals and hashCode both use as the identity key.
     */
    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            0 -> {
                return function
            }
            1 -> {
                return function
            }
            2 -> {
                return function
            }
            3 -> {
                return function
            }
            4 -> {
                return function
            }
            5 -> {
                return function
            }
            6 -> {
                return function
            }
            7 -> {
                return function
            }
            8 -> {
                return function
            }
            else -> {
                return function
            }
        }
    }

    /**
     * Hashes the delegate so that wrappers equal under equals share a hash, keeping the
     * equals/hashCode contract for hash-based collections.
     */
    override fun hashCode(): Int {
        when (kind) {
            0 -> {
                return getFunctionDelegate().hashCode()
            }
            1 -> {
                return getFunctionDelegate().hashCode()
            }
            2 -> {
                return getFunctionDelegate().hashCode()
            }
            3 -> {
                return getFunctionDelegate().hashCode()
            }
            4 -> {
                return getFunctionDelegate().hashCode()
            }
            5 -> {
                return getFunctionDelegate().hashCode()
            }
            6 -> {
                return getFunctionDelegate().hashCode()
            }
            7 -> {
                return getFunctionDelegate().hashCode()
            }
            8 -> {
                return getFunctionDelegate().hashCode()
            }
            else -> {
                return getFunctionDelegate().hashCode()
            }
        }
    }

    /**
     * Called by LiveData on each new value; the value goes to function untouched, with no null
     * filtering, so function must accept null.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                function.invoke(value)
            }
            1 -> {
                function.invoke(value)
            }
            2 -> {
                function.invoke(value)
            }
            3 -> {
                function.invoke(value)
            }
            4 -> {
                function.invoke(value)
            }
            5 -> {
                function.invoke(value)
            }
            6 -> {
                function.invoke(value)
            }
            7 -> {
                function.invoke(value)
            }
            8 -> {
                function.invoke(value)
            }
            else -> {
                function.invoke(value)
            }
        }
    }
}
