/*
 * A Runnable base for the tasks TaskHelper posts to the main thread.
 */
package unnamed

abstract class DelayedTask : Runnable
