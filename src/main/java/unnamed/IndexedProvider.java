/*
 * Returns the paragraph information stored at the given index.
 */
package unnamed;

public interface IndexedProvider {
    ParagraphInfo paragraph(int index);
}
