// Stands in for ExoPlayer 2's VideoSize, a value a Player.Listener callback carries.
package com.google.android.exoplayer2.video

class VideoSize
