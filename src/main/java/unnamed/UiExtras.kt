package unnamed

import androidx.compose.ui.Modifier

object UiExtras {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = TestTags.testTag(modifier, tag)
}
