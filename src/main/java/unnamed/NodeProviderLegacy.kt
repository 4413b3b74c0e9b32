package unnamed

import android.view.accessibility.AccessibilityNodeProvider

/**
 * The platform node provider androidx.core's AccessibilityNodeProviderCompat builds below API 26 (its own is
 * package-private). The compat object here (TypedDelegate kind 1) answers no node, focus or action, which is what
 * the platform provider answers by default.
 */
@Suppress("UNUSED_PARAMETER")
class NodeProviderLegacy(compat: TypedDelegate) : AccessibilityNodeProvider()
