package unnamed

import android.net.Uri
import androidx.media3.common.Format
import com.google.common.collect.ImmutableList

/**
 * The HLS content-steering state as R8 left it in DispatchRunnable kind 13, which applies a steering manifest's
 * pathway clones: each entry (a variant) and each rendition of the three rendition groups gets a URI under the
 * clone's pathway id. Media3 1.8 has no content steering, so there is no real class to alias.
 */
interface CloneCoordinator {
    val started: Boolean

    /** The pathway ids known so far. */
    val knownKeys: MutableSet<String>

    val entries: Iterable<Entry>
    val firstGroups: Iterable<Entry>
    val secondGroups: Iterable<Entry>
    val thirdGroups: Iterable<Entry>
    val tracker: Tracker

    /** The pathway ids in the order the manifest prefers them. */
    var keyOrder: List<String>

    fun scheduleRefresh(delayMs: Long)

    /** A variant or rendition: its URI under each pathway id, and its format (the id is its stable id). */
    interface Entry {
        val urisByKey: MutableMap<String, Uri>
        val format: Format
    }

    /** The playlist tracker; state is its TrackerState. */
    interface Tracker {
        val state: Any?
    }

    companion object {
        /** The URI of a clone rewritten from the origin: the replacement host, and the replacement query parameters added. */
        @JvmStatic
        fun rewriteUri(uri: Uri, replacement: CloneManifest.UriReplacement): Uri.Builder {
            val builder = uri.buildUpon()
            replacement.host?.let { builder.authority(it) }
            for ((name, value) in replacement.params) {
                builder.appendQueryParameter(name, value)
            }
            return builder
        }

        /**
         * Adds the clone's URI of each rendition that has one under the clone's source pathway to newUris, and its
         * origin URI to originUris at the same index: the per-rendition URI of the replacement where one is given for
         * the rendition's stable id, else the origin rewritten.
         */
        @JvmStatic
        fun applyClone(
            clone: CloneManifest.Clone,
            groups: Iterable<Entry>,
            newUris: ImmutableList.Builder<Uri>,
            originUris: ImmutableList.Builder<Uri>,
        ) {
            val replacement = clone.replacement
            for (rendition in groups) {
                val origin = rendition.urisByKey[clone.sourceKey] ?: continue
                newUris.add(replacement.uriOverrides[rendition.format.id] ?: rewriteUri(origin, replacement).build())
                originUris.add(origin)
            }
        }
    }
}

/** A content-steering manifest: its pathway clones and its pathway priority. */
interface CloneManifest {
    val clones: Iterable<Clone>
    val keyOrder: List<String>

    /** A pathway clone: the pathway id it copies (sourceKey), its own id (targetKey) and how its URIs are made. */
    interface Clone {
        val sourceKey: String
        val replacement: UriReplacement
        val targetKey: String
    }

    /** A clone's URI replacement: host and query parameters, and whole URIs by stable variant or rendition id. */
    interface UriReplacement {
        val host: String?
        val params: Map<String, String>
        val uriOverrides: Map<String, Uri>
    }
}

/** The playlist tracker's state: the playlist bundle of each URI. */
interface TrackerState {
    val bundlesByUri: MutableMap<Uri, UriBundle>
}

/** A playlist bundle: its entry, the child entry of each URI it is loaded from, and its owner. */
interface UriBundle {
    val entry: CloneCoordinator.Entry
    val childrenByUri: MutableMap<Uri, ChildEntry>
    val owner: Any?
}

/** The playlist of one URI of a bundle, with the pathway ids that use the URI. */
class ChildEntry(@JvmField val owner: Any?, @JvmField val uri: Uri, key: String) {
    @JvmField
    val keys: MutableList<String> = mutableListOf(key)
}
