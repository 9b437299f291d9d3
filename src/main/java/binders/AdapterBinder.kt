/*
 * Casts the adapter and listener to Any item types so a router can attach one listener to several
 * adapters. Generics are erased, so the cast never fails here; a listener written for the wrong
 * item type fails only when an item is clicked.
 */
package binders

import com.chad.library.adapter4.BaseQuickAdapter

/** Sets an item click listener written for any item type (a router serving several adapters). */
object AdapterBinder {
    @Suppress("UNCHECKED_CAST")
    fun setItemClickListener(adapter: BaseQuickAdapter<*, *>, listener: BaseQuickAdapter.OnItemClickListener<*>) {
        (adapter as BaseQuickAdapter<Any, *>).setOnItemClickListener(listener as BaseQuickAdapter.OnItemClickListener<Any>)
    }
}
