/*
 * Lets an input-connection wrapper pass rich-content commits, such as images, through to the
 * wrapped connection.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

public class ContentCommitConnection extends DelegatingConnection {

    public ContentCommitConnection(InputConnection inputConnection, EditSession editorState) {
        super(inputConnection, editorState);
    }


    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle bundle) {
        // Reads delegate once into a local. With no delegate, returning false reports the commit
        // as not handled.
        InputConnection inputConnection = this.delegate;
        if (inputConnection != null) {
            return inputConnection.commitContent(contentInfo, flags, bundle);
        }
        return false;
    }
}
