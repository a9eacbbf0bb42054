// Stands in for ExoPlayer 2's AudioAttributes, a value a Player.Listener callback carries.
package com.google.android.exoplayer2.audio

class AudioAttributes
