package unnamed

import com.melvivo.play.ui.design.FavoriteNotice

/** The favorite notice shown for one series ([dramaId] is its other name). */
data class FavoriteNoticeState(val seriesId: String, val notice: FavoriteNotice) {
    val dramaId: String get() = seriesId
}
