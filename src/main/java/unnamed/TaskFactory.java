/*
 * Single-method contract that turns an AnnotatedString into a TransformedText.
 */
package unnamed;

public interface TaskFactory {
    androidx.compose.ui.text.input.TransformedText execute(androidx.compose.ui.text.AnnotatedString udVar);
}
