package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The small pieces the dark screens are built of.

/** One line of the app's text: [size] in sp, [color] or the theme's primary text, bold or regular. */
@Composable
fun AppText(text: String, size: Int, color: Color = DarkTheme.primaryText, bold: Boolean = false, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = size.sp,
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
        fontFamily = DarkTheme.fontFamily,
    )
}

/** The app's mark: a [size] dp tile in the highlight colour, its corners rounded by [iconSize] dp, with a play triangle. */
@Composable
fun AppLogo(size: Int, iconSize: Int) {
    Box(
        Modifier
            .size(size.dp)
            .clip(RoundedCornerShape(iconSize.dp))
            .background(DarkTheme.highlight),
    ) {
        Canvas(Modifier.size((size / 2).dp).align(Alignment.Center)) {
            val triangle = Path().apply {
                moveTo(this@Canvas.size.width * 0.2f, 0f)
                lineTo(this@Canvas.size.width, this@Canvas.size.height / 2)
                lineTo(this@Canvas.size.width * 0.2f, this@Canvas.size.height)
                close()
            }
            drawPath(triangle, DarkTheme.onHighlight)
        }
    }
}

/** A round 36 dp button showing [symbol], read out as [contentDescription]. */
@Composable
fun SymbolButton(symbol: String, contentDescription: String, onClick: () -> Unit) {
    Box(
        Modifier
            .size(36.dp)
            .clip(CircleShape)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { this.contentDescription = contentDescription }
            .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppText(symbol, 22, DarkTheme.primaryText)
    }
}
