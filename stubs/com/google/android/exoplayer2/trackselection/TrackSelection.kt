// Stands in for ExoPlayer 2's track selection values that Player.Listener callbacks carry.
package com.google.android.exoplayer2.trackselection

class TrackSelectionArray

class TrackSelectionParameters
