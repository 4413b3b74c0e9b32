package unnamed

import androidx.compose.ui.BiasAlignment

// Names under which AppHelper builds Compose's alignments. The code uses VerticalBias values as a Column's
// horizontal alignment and HorizontalBias values as a Row's vertical alignment, so VerticalBias is
// BiasAlignment.Horizontal and HorizontalBias is BiasAlignment.Vertical.

typealias BiasPoint = BiasAlignment

typealias VerticalBias = BiasAlignment.Horizontal

typealias HorizontalBias = BiasAlignment.Vertical
