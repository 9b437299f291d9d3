/*
 * Serializable paywall switches, with a lookup by entry id.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

/**
 * Which paywall entries (Feature entry ids) are switched on.
 */
@Serializable
data class PaidOpenBean(val paid_open: List<Entry> = emptyList()) {
    @Serializable
    data class Entry(val entry_id: Int = 0, val open: Boolean = false)

    /**
     * True only when some element has this id with open set. An id not listed, or an empty list,
     * gives false.
     */
    fun isOpen(entryId: Int): Boolean = paid_open.any { it.entry_id == entryId && it.open }
}
