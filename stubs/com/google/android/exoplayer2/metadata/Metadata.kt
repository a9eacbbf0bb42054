// Stands in for ExoPlayer 2's Metadata, a value a Player.Listener callback carries.
package com.google.android.exoplayer2.metadata

class Metadata
