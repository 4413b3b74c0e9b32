package unnamed

import androidx.compose.ui.BiasAlignment

// Names under which AppHelper builds Compose's alignments: HorizontalBias values are a Column's
// horizontal alignment and VerticalBias values a Row's vertical alignment.

typealias BiasPoint = BiasAlignment

typealias HorizontalBias = BiasAlignment.Horizontal

typealias VerticalBias = BiasAlignment.Vertical
