// Stands in for ExoPlayer 2's TrackGroupArray, a value a Player.Listener callback carries.
package com.google.android.exoplayer2.source

class TrackGroupArray
