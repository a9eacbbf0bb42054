/*
 * Logs the player's state as it changes by overriding many ExoPlayer Player.Listener callbacks.
 * Each override first calls the interface's default implementation, and most of them then write
 * their arguments to Logcat. Apart from the constant tag, no state is kept between calls, so every
 * callback is independent of the others and their order. The class is open, so a screen or service
 * can subclass it and add behaviour, and an override that calls super keeps the log line. Audio
 * callbacks use a suffixed tag, and the other callbacks use different log levels, so output can be
 * filtered by tag or severity.
 */
package unnamed

import android.util.Log

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

open class PlayerLogListener : Player.Listener {
    /**
     * This is the base Logcat tag. Audio callbacks append "_Audio" to it, so filtering on the
     * exact tag leaves out their lines.
     */
    private val logTag = "Music_Lsn"

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        super.onAudioAttributesChanged(audioAttributes)
        // Like the session id, skip-silence and volume callbacks, this goes to the audio tag at
        // debug level.
        Log.d("${logTag}_Audio", "onAudioAttributesChanged() called with: audioAttributes = $audioAttributes")
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super.onAudioSessionIdChanged(audioSessionId)
        Log.d("${logTag}_Audio", "onAudioSessionIdChanged() called with: audioSessionId = $audioSessionId")
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        super.onAvailableCommandsChanged(availableCommands)
        // Logged at info level, the same as play state, repeat, shuffle and media item changes, so
        // an info filter shows the main playback story.
        Log.i(logTag, "onAvailableCommandsChanged() called with: availableCommands = $availableCommands")
    }

    /**
     * Cue lists are received but nothing is written, so subtitle updates never appear in the log.
     */
    override fun onCues(cues: MutableList<Cue>) {
        super.onCues(cues)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(deviceInfo)
        Log.d(logTag, "onDeviceInfoChanged() called with: deviceInfo = $deviceInfo")
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(volume, muted)
        Log.d(logTag, "onDeviceVolumeChanged() called with: volume = $volume, muted = $muted")
    }

    /**
     * The player calls this after the individual callbacks for the same change, so this line comes
     * after theirs and sums them up.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        // Builds a bracketed list of the integer event flags with a comma after every flag: flags
        // 4 and 7 give "[4,7,]", and an empty set gives "[]".
        val listFlag = StringBuilder()
        listFlag.append("[")
        events.run {
            // Events is indexed from 0 to size() - 1, and get(i) returns the raw flag value, which
            // matches a Player.EVENT_ constant.
            for (i in 0 until size()) {
                listFlag.append(get(i)).append(",")
            }
        }
        listFlag.append("]")
        // Logged at error level even though nothing failed, so it still shows under the strictest
        // level filter.
        Log.e(logTag, "onEvents() called with: player = ${player}, EventFlag = $listFlag")
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        // Verbose level, because loading toggles often during buffering.
        Log.v(logTag, "onIsLoadingChanged() called with: isLoading = $isLoading")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        Log.i(logTag, "onIsPlayingChanged() called with: isPlaying = $isPlaying")
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // This is the deprecated counterpart of onIsLoadingChanged, so one loading change can
        // appear twice at verbose level.
        super.onLoadingChanged(isLoading)
        Log.v(logTag, "onLoadingChanged() called with: isLoading = $isLoading")
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
        Log.d(
            logTag,
            "onMaxSeekToPreviousPositionChanged() called with: maxSeekToPreviousPositionMs = $maxSeekToPreviousPositionMs"
        )
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // mediaItem may be null, and a null item prints as "null"; reason is the raw
        // Player.MEDIA_ITEM_TRANSITION_REASON_ integer.
        Log.i(
            logTag,
            "onMediaItemTransition() 当播放转换到媒体项目或根据当前重复模式开始重复媒体项目时调用 called with: mediaItem = ${mediaItem}, reason = $reason"
        )
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
        Log.i(
            logTag,
            "onMediaMetadataChanged() 当组合的MediaMetadata更改时调用 called with: mediaMetadata = $mediaMetadata"
        )
    }

    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
        Log.d(logTag, "onMetadata() called with: metadata = $metadata")
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // reason is the raw Player.PLAY_WHEN_READY_CHANGE_REASON_ integer, not a readable name.
        Log.d(logTag, "onPlayWhenReadyChanged() called with: playWhenReady = $playWhenReady, reason = $reason")

    }


    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
        Log.d(logTag, "onPlaybackParametersChanged() called with: playbackParameters = $playbackParameters")
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // state is the raw Player.STATE_ integer, for example 1 to 4 for idle, buffering, ready
        // and ended.
        Log.i(logTag, "onPlaybackStateChanged() called with: state = $state")
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        Log.d(
            logTag,
            "onPlaybackSuppressionReasonChanged() called with: playbackSuppressionReason = $playbackSuppressionReason"
        )
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // The message has the numeric code and its readable name, so the kind of failure is clear;
        // no throwable is passed, so no stack trace is printed.
        Log.e(
            logTag,
            "onPlayerError() called with: error = $error errorCode =${error.errorCode} errorCodeName = ${error.errorCodeName}"
        )
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // This also fires with null when the error clears, which logs "error = null" at error
        // level.
        Log.e(logTag, "onPlayerErrorChanged() called with: error = $error")
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // This legacy combined callback repeats what onPlayWhenReadyChanged and
        // onPlaybackStateChanged already log, here at verbose level.
        Log.v(logTag, "已弃用 onPlayerStateChanged() called with: playWhenReady = $playWhenReady, playbackState = $playbackState")
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
        Log.d(logTag, "onPlaylistMetadataChanged() called with: mediaMetadata = $mediaMetadata")
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo,
                                         newPosition: Player.PositionInfo, reason: Int) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // reason is the raw Player.DISCONTINUITY_REASON_ integer, and both positions are printed
        // so the jump can be compared.
        Log.d(logTag, "onPositionDiscontinuity() called with: oldPosition = $oldPosition, newPosition = $newPosition, reason = $reason")
    }

    override fun onPositionDiscontinuity(reason: Int) {
        // This single-argument variant logs nothing, so discontinuities are recorded only by the
        // three-argument overload above.
        super.onPositionDiscontinuity(reason)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        Log.d(logTag, "onRenderedFirstFrame() called")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
        Log.i(logTag, "onRepeatModeChanged() called with: repeatMode = $repeatMode")
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(seekBackIncrementMs)
        Log.d(logTag, "onSeekBackIncrementChanged() called with: seekBackIncrementMs = $seekBackIncrementMs")
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
        Log.d(logTag, "onSeekForwardIncrementChanged() called with: seekForwardIncrementMs = $seekForwardIncrementMs")
    }

    override fun onSeekProcessed() {
        // Calls the default and writes nothing, so completed seeks show only through the
        // discontinuity and event logs.
        super.onSeekProcessed()
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        Log.i(logTag, "onShuffleModeEnabledChanged() called with: shuffleModeEnabled = $shuffleModeEnabled")
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
        // Audio tag at debug level, alongside the other audio-pipeline callbacks.
        Log.d("${logTag}_Audio", "onSkipSilenceEnabledChanged() called with: skipSilenceEnabled = $skipSilenceEnabled")
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
        Log.d(logTag, "onSurfaceSizeChanged() called with: width = $width, height = $height")
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Timeline changes are not logged, so playlist structure updates appear only as flags in
        // the onEvents line.
        super.onTimelineChanged(timeline, reason)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
        Log.d(logTag, "onTrackSelectionParametersChanged() called with: parameters = $parameters")
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray,
                                 trackSelections: TrackSelectionArray) {
        super.onTracksChanged(trackGroups, trackSelections)
        // Logged at info level with both arrays, while onTracksInfoChanged below writes nothing
        // for track changes.
        Log.i(logTag, "onTracksChanged() 可用或选定的曲目发生更改时调用 called with: trackGroups = $trackGroups, trackSelections = $trackSelections")
    }

    override fun onTracksInfoChanged(tracksInfo: TracksInfo) {
        super.onTracksInfoChanged(tracksInfo)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        Log.d(logTag, "onVideoSizeChanged() called with: videoSize = $videoSize")
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        // This is the player's own float volume, from 0 to 1, and is separate from the device
        // volume logged by onDeviceVolumeChanged.
        Log.d("${logTag}_Audio", "onVolumeChanged() called with: volume = $volume")
    }
}
