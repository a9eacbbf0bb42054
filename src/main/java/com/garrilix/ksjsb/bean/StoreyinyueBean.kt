/*
 * Carries a single flag string and nothing else.
 */
package com.garrilix.ksjsb.bean

data class StoreyinyueBean(
    val flag: String
)
