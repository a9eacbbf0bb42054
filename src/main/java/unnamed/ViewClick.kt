/*
 * Shorthand for setting a click listener from a lambda on any view.
 */
package unnamed

import android.view.View

fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }
