/*
 * Menu click listener whose behavior depends on kind. Kind 0 runs a menu entry's onClick with the
 * holder's item; every other kind performs a text classification action using a Context.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Object target;
    public final int kind;
    public final Object argument;

    public MenuClickListener(Object target, int kind, Object argument) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Object target = this.target;
        Object argument = this.argument;
        int kind = this.kind;
        switch (kind) {
            case 0:
                MenuEntry entry = (MenuEntry) target;
                MenuItemHolder holder = (MenuItemHolder) argument;
                entry.onClick.invoke(holder.item);
                // Both branches return true, so the click is always reported as handled.
                return true;
            default:
                TextClassificationActions.perform((Context) target, (TextClassification) argument);
                return true;
        }
    }
}
