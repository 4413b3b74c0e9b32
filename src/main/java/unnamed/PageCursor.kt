package unnamed

import com.melvivo.play.feature.backend.Pagination

/** The name PlaybackApi gives the paging position of an episode page: it is [Pagination]. */
typealias PageCursor = Pagination
