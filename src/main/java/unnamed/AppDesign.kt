package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.play.R
import androidx.compose.ui.res.stringResource

// The screens' design tokens and plain text pieces (the values of UiComponents: colorHighlight,
// colorSecondaryText, colorOnAccent, colorOverlay, StyledText and ActionButton).

/** The app's highlight, pink (UiComponents.colorHighlight). */
val Accent = Color(0xFFFF9FB4)

/** Text of lesser weight (UiComponents.colorSecondaryText). */
val TextSecondary = Color(0xFF9999A3)

/** Cards on the dark page (UiComponents.colorOnAccent). */
val CardSurface = Color(0xFF141417)

/** Card outlines and dividers: white at 9% (UiComponents.colorOverlay). */
val BorderColor = Color.White.copy(alpha = 0.09f)

/** The app's text face, regular (400) and bold (700); no font of its own ships, so the system's. */
val AppFontFamily: FontFamily = FontFamily.Default

private val TextPrimary = Color(0xFFF7F7F5)

/** Text in the app's face: [fontSize] sp, bold or regular, line height 1.22 times the size. */
@Composable
fun AppText(
    text: String,
    fontSize: Int = 12,
    color: Color = TextPrimary,
    bold: Boolean = false,
    modifier: Modifier = Modifier,
    letterSpacing: Float = 0f,
) {
    Text(
        text,
        modifier,
        color = color,
        fontSize = fontSize.sp,
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
        fontFamily = AppFontFamily,
        letterSpacing = letterSpacing.sp,
        lineHeight = (fontSize * 1.22f).sp,
    )
}

/** The main action of a screen: white, at least 48 dp tall, corners of 14 dp. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick,
        modifier.heightIn(min = 48.dp),
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color(0xFF0B0B0D)),
        contentPadding = PaddingValues(18.dp, 12.dp, 18.dp, 12.dp),
    ) {
        Text(text, fontFamily = AppFontFamily, fontWeight = FontWeight.Bold)
    }
}

/** A pushed screen's bar: back ("‹") at the start, the title in the middle. */
@Composable
fun ScreenTopBar(title: String, onBack: () -> Unit) {
    val backLabel = stringResource(R.string.back)
    Box(Modifier.fillMaxWidth().heightIn(min = 50.dp)) {
        Box(
            Modifier.align(Alignment.CenterStart)
                .size(48.dp)
                .clickable(role = Role.Button, onClick = onBack)
                .semantics { contentDescription = backLabel },
            contentAlignment = Alignment.Center,
        ) {
            AppText("\u2039", 24)
        }
        AppText(title, 15, bold = true, modifier = Modifier.align(Alignment.Center))
    }
}

/** A tab's heading, large and bold. */
@Composable
fun ScreenHeader(title: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp)) {
        AppText(title, 26, bold = true)
    }
}

/** A section's heading inside a screen. */
@Composable
fun SectionTitle(text: String) {
    AppText(text, 16, bold = true, modifier = Modifier.padding(vertical = 4.dp))
}
