package com.melvivo.play.feature.backend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The cards of the viewer's library lists. */
object EpisodeCards {
    /**
     * A watched series: its cover ([thumbnail]), title, the episode reached ([subtitle]) and how far
     * into it ([fraction], 0 to 1). While [editing] the card shows whether it is [selected]; a tap
     * goes to [onClick] either way.
     */
    @JvmStatic
    @Composable
    fun episodeCard(
        thumbnail: @Composable () -> Unit,
        title: String,
        subtitle: String,
        fraction: Float,
        editing: Boolean,
        selected: Boolean,
        onClick: () -> Unit,
    ) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (editing) Checkbox(checked = selected, onCheckedChange = null)
            thumbnail()
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
                LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
