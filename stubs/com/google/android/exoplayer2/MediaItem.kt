// Stands in for ExoPlayer 2's MediaItem: an item that carries the URI it plays.
package com.google.android.exoplayer2

import android.net.Uri

class MediaItem private constructor(val localConfiguration: LocalConfiguration?) {

    class LocalConfiguration(val uri: Uri)

    class Builder {
        private var uri: Uri? = null

        fun setUri(uri: String?) = apply { this.uri = uri?.let(Uri::parse) }

        fun build() = MediaItem(uri?.let(::LocalConfiguration))
    }
}
