// Stands in for ExoPlayer 2's Cue, a value a Player.Listener callback carries.
package com.google.android.exoplayer2.text

class Cue
