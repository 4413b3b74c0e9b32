package unnamed

import com.melvivo.play.feature.backend.Pagination

/** One page of the viewer's favorites. */
data class FavoritesPage(val items: List<FavoriteEntry>, val pageInfo: Pagination)
