package unnamed

import kotlinx.coroutines.flow.Flow

/** What the player reports back to its screen: [progress] names the video whose progress changed (null for none). */
class PlaybackInteractions(val progress: Flow<VideoItem?>)
