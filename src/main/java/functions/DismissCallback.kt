/*
 * A no-op action object that only carries an integer kind.
 */
package functions

/** An action that does nothing more: the window that runs it has already been dismissed. */
class DismissCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
