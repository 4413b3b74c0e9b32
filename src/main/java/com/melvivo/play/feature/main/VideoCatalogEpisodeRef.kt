/*
 * Maps a drama and a one-based episode number to a demo video item. It offsets the drama's catalog
 * position by the episode and wraps around the shared URL list, and the item id combines the drama
 * id and the episode.
 */
package com.melvivo.play.feature.main

import com.melvivo.play.framework.player.VideoFormat

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.Drama
import unnamed.DramaCatalog
import unnamed.VideoCatalog
import unnamed.VideoItem

private class VideoCatalogEpisodeRef(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, VideoCatalog::class.java, "episode", "episode(Lcom/melvivo/play/feature/main/Drama;I)Lcom/melvivo/play/framework/player/VideoItem;", 0) {
    operator fun invoke(drama: Drama, i: Int): VideoItem {
        val dramaId = drama.id
        val dramaIndex = DramaCatalog.dramas.indexOfFirst { it.id == dramaId }
        val episodeOffset = i - 1
        // Unknown dramas start at the first URL; the URL list is cycled through.
        val index = (if (dramaIndex < 0) 0 else dramaIndex) + (if (episodeOffset >= 0) episodeOffset else 0)
        val urls = VideoCatalog.videoUrls
        val urlIndex = index % urls.size
        return VideoItem("$dramaId:episode:$i", urls[urlIndex], "demo-v2-$urlIndex", VideoFormat.Mp4, 0L, 0L)
    }
}
