/*
 * Splits a string into a list with a TextSplitter and returns the shared empty list for a null
 * string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class ListUtils {
    public static final EmptyList EMPTY = EmptyList.INSTANCE;

    static {
        // Forces initialization of ColorKt.
        int i = ColorKt.defaultValue;
    }

    public static final List splitToList(String str) {
        if (str == null) {
            return EMPTY;
        }
        TextSplitter trim = new TextSplitter(18);
        ArrayList it = (ArrayList) trim.parts;
        // The splitter's parts list is created if absent or cleared if present, so splitInto
        // always fills an empty list.
        if (it == null) {
            it = new ArrayList();
            trim.parts = it;
        } else {
            it.clear();
        }
        trim.splitInto(str, it);
        // The result is the splitter's own ArrayList, not a copy.
        ArrayList l = (ArrayList) trim.parts;
        if (l != null) {
            return l;
        }
        return EmptyList.INSTANCE;
    }
}
