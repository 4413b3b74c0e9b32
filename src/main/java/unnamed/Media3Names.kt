/*
 * Local aliases for Media3's timeline, media period id, decoder counters, audio track
 * configuration and assertion types, so code can name them without the library's package paths.
 */
package unnamed

import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.MediaSource

// Shrunk names of Media3 types.

/** The event of Media3's MediaSourceEventListener.EventDispatcher.dispatchEvent, given each listener. */
typealias EventConsumer = Consumer<StreamEventListener>

typealias MediaTimeline = Timeline

typealias TimelineWindow = Timeline.Window

typealias TimelinePeriod = Timeline.Period

typealias PeriodId = MediaSource.MediaPeriodId

/**
 * Written in full because the alias has the same simple name as the type it stands for.
 */
typealias DecoderCounters = androidx.media3.exoplayer.DecoderCounters

typealias TrackConfig = AudioSink.AudioTrackConfig

typealias Checks = Assertions
