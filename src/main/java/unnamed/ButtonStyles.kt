package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Material3 ButtonDefaults for the decompiled UI code. */
object ButtonStyles {
    @JvmField
    val contentPadding: PaddingValues = ButtonDefaults.ContentPadding

    /**
     * ButtonDefaults.buttonColors(container, content, disabledContainer, disabledContent). A colour
     * passed as 0L is one the caller left to its default.
     */
    @Composable
    @JvmStatic
    fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = colorOrDefault(containerColor),
            contentColor = colorOrDefault(contentColor),
            disabledContainerColor = colorOrDefault(disabledContainerColor),
            disabledContentColor = colorOrDefault(disabledContentColor),
        )

    private fun colorOrDefault(color: Long) = if (color == 0L) Color.Unspecified else Color(color.toULong())
}
