/*
 * Forwards string lookups to StringResources, passing the composer along, and offers Material3's
 * IconButton as a static call for code that holds untyped lambdas.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** String resources and Material3's IconButton. */
object UiKit {
    @JvmStatic
    fun string(composer: Composer, id: Int): String = StringResources.string(composer, id)

    /**
     * The format arguments go through as an array, in the order the resource's placeholders use
     * them.
     */
    @JvmStatic
    fun formatString(id: Int, formatArgs: Array<Any?>, composer: Composer): String = StringResources.format(id, formatArgs, composer)

    /** IconButton(onClick, modifier, enabled, colors, interactionSource) { content }. */
    @Composable
    @JvmStatic
    fun iconButton(
        onClick: Function0<*>,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
        interactionSource: MutableInteractionSource? = null,
        content: @Composable () -> Any?,
    ) {
        // Both lambdas are wrapped so their return values are dropped; unset arguments fall back
        // to IconButton's own defaults: enabled, default colours and no interaction source.
        IconButton({ onClick() }, modifier, enabled, colors, interactionSource) { content() }
    }
}
