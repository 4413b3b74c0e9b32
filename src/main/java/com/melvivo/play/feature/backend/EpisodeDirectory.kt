package com.melvivo.play.feature.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import unnamed.PageRequest

/**
 * The episodes of series [seriesId] by number (from 1): the id of each number, read page by page
 * from [playback]'s episode list, the title a jump brought for it, the position to start it at,
 * and the media URL its playback resolved to.
 */
class EpisodeDirectory(private val playback: PlaybackApi, private val seriesId: String) {
    private val ids = ConcurrentHashMap<Int, String>()
    private val titles = ConcurrentHashMap<Int, String>()
    private val startPositions = ConcurrentHashMap<Int, Long>()
    private val streams = ConcurrentHashMap<Int, String>()
    private val pages = Mutex()

    /** The next page of the episode list to read; null once the last page was read. */
    private var next: PageRequest? = PageRequest("", 1, PAGE_SIZE)

    /** Forgets the stream resolved for the episode on pager page [index], so the next resolve asks again. */
    fun retry(index: Int, episodeId: String) {
        val number = index + 1
        if (episodeId.isNotBlank()) ids[number] = episodeId
        streams.remove(number)
    }

    fun putTitle(number: Int, title: String) {
        titles[number] = title
    }

    /** The id of episode [number], reading further pages of the list until it appears; null when the list ends without it. */
    suspend fun loadEpisodeId(number: Int): String? {
        ids[number]?.let { return it }
        if (number < 1) return null
        return pages.withLock {
            while (ids[number] == null) {
                val request = next ?: break
                val page = playback.episodes(seriesId, request)
                page.items.forEach { ids[it.number] = it.id }
                val cursor = page.nextCursor
                next = if (cursor.hasMore && cursor.nextCursor.isNotBlank()) PageRequest(cursor.nextCursor, request.page + 1, PAGE_SIZE) else null
            }
            ids[number]
        }
    }

    /** The position to start episode [number] at, as the progress gives it: {"position_ms": …}. */
    fun setStartPosition(number: Int, positionJson: String) {
        val position = runCatching { JSONObject(positionJson).optLong("position_ms") }.getOrDefault(0L)
        if (position > 0L) startPositions[number] = position else startPositions.remove(number)
    }

    /**
     * The media URL of episode [number], from its playback lease (gate, ticket and manifest); a
     * start position set for it rides along as a media fragment, #t=<seconds>.
     */
    suspend fun resolveStream(number: Int): String {
        val url = streams[number] ?: run {
            val id = loadEpisodeId(number) ?: throw IllegalArgumentException("Episode $number of $seriesId was not found.")
            playback.playback(id).mediaUrl.also { streams[number] = it }
        }
        val start = startPositions[number] ?: return url
        return "$url#t=${start / 1000.0}"
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
