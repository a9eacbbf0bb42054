// Stands in for ExoPlayer 2's value types that Player.Listener callbacks carry; nothing here fills them.
package com.google.android.exoplayer2

class DeviceInfo

class MediaMetadata

class PlaybackParameters

class Timeline

class TracksInfo
