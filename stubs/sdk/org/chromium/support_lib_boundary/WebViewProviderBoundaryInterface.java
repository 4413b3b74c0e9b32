// Stand-in of androidx.webkit's boundary interfaces (org.chromium.support_lib_boundary), which the build does
// not have: the app names this type only in a WebView provider factory that always throws.
package org.chromium.support_lib_boundary;

/** The WebView APK's provider behind one WebView. */
public interface WebViewProviderBoundaryInterface {
}
