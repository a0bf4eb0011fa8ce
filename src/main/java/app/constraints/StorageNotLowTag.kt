/*
 * Holds a file-private logger tag and an integer constant.
 */
package app.constraints

import app.work2.Logger2

private val TAG = Logger2.makeTag("StorageNotLowTracker")

private const val DEFAULT_VALUE = 0
