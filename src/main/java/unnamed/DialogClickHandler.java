/*
 * A single click listener that branches on type, and type fixes target's class. Type 0 stores the
 * clicked button index in an AtomicInteger, 1 calls b() on an o25, 2 opens a fixed URI with a
 * Context, and 3 passes a cancel message to a kh5. Any other type cancels a JsPromptResult, and a
 * target of the wrong class makes the cast throw.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.JsPromptResult;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The b45 argument is not kept; this constructor always selects type 2.
     */
    public DialogClickHandler(b45 source, Context context) {
        this.type = 2;
        this.target = context;
    }

    public DialogClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                ((AtomicInteger) this.target).set(i);
                break;
            case 1:
                ((o25) this.target).b();
                break;
            case 2:
                Context context = (Context) this.target;
                y57 util = p77.B.c;
                y57.r(context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            case 3:
                ((kh5) this.target).q("User canceled the download.");
                break;
            default:
                ((JsPromptResult) this.target).cancel();
                break;
        }
    }
}
