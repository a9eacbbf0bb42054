// Stands in for ExoPlayer 2's Player: its constants, the Listener callbacks and the event set onEvents receives.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/**
 * Only constants and listener types are declared here, unlike ExoPlayer's Player interface, which
 * also declares the player's own calls such as play, pause and getPlaybackState.
 */
interface Player {

    /**
     * Events here keeps only the raw flags and offers size and get, unlike ExoPlayer's
     * Player.Events, which also answers contains and containsAny for given events.
     */
    class Events(private vararg val flags: Int) {
        fun size() = flags.size
        fun get(index: Int) = flags[index]
    }

    class Commands

    class PositionInfo

    interface Listener {
        fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
        fun onAudioSessionIdChanged(audioSessionId: Int) {}
        fun onAvailableCommandsChanged(availableCommands: Commands) {}
        fun onCues(cues: MutableList<Cue>) {}
        fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
        fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        fun onEvents(player: Player, events: Events) {}
        fun onIsLoadingChanged(isLoading: Boolean) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onLoadingChanged(isLoading: Boolean) {}
        fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
        fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
        fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
        fun onMetadata(metadata: Metadata) {}
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        fun onPlaybackStateChanged(state: Int) {}
        fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onPlayerErrorChanged(error: PlaybackException?) {}
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
        fun onPositionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {}
        fun onPositionDiscontinuity(reason: Int) {}
        fun onRenderedFirstFrame() {}
        fun onRepeatModeChanged(repeatMode: Int) {}
        fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
        fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
        fun onSeekProcessed() {}
        fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
        fun onSurfaceSizeChanged(width: Int, height: Int) {}
        fun onTimelineChanged(timeline: Timeline, reason: Int) {}
        fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
        fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
        fun onTracksInfoChanged(tracksInfo: TracksInfo) {}
        fun onVideoSizeChanged(videoSize: VideoSize) {}
        fun onVolumeChanged(volume: Float) {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ONE = 1
        const val REPEAT_MODE_ALL = 2
        const val EVENT_MEDIA_ITEM_TRANSITION = 1
        const val EVENT_PLAYBACK_STATE_CHANGED = 4
        const val EVENT_PLAY_WHEN_READY_CHANGED = 5
        const val EVENT_IS_PLAYING_CHANGED = 7
        const val EVENT_REPEAT_MODE_CHANGED = 8
        const val EVENT_PLAYER_ERROR = 10
    }
}
