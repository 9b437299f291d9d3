/*
 * A no-op action that holds a private integer kind and does nothing when invoked.
 */
package functions

/**
 * Close action of a window whose router already closes it: nothing more to do.
 */
class SimpleAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
