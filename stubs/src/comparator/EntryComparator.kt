// Stands in for the bitmap-pool SDK's entry comparator that orders ExceptionMonitor's two bitmap
// queues: it keeps them in arrival order.
package comparator

class EntryComparator(kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = 0
}
