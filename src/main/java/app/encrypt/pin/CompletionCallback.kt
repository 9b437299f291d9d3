package app.encrypt.pin

/**
 * Called once a folder operation of FileMoverViewModel has finished.
 */
typealias CompletionCallback = () -> Unit
