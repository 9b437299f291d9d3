/*
 * A single failure case for vault file operations, carried as an Exception with its message.
 */
package com.jaldarex.privatehour.utils

/** Why a vault file operation failed; handed to MediaCallback.onFailure. */
sealed class OperationError(message: String) : Exception(message) {
    object InsufficientStorage : OperationError("insufficient storage or unreadable source")
}
