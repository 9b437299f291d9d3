/*
 * Pairs an integer code with an optional message and raw string data, both defaulting to null.
 */
package com.jaldarex.privatehour.network.support

data class RawHttpResult(val code:Int,val msg:String? = null,val data:String? = null)
