package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Material3's CircularProgressIndicator as a button shows it (Java can't pass its Dp and Color). */
object ProgressIndicators {
    /** A white 20 dp spinner with a 2 dp stroke. */
    @Composable
    @JvmStatic
    fun small() {
        CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
    }
}
