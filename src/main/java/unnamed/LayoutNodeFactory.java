/*
 * Action that, on every invoke, builds a fresh HostedViewHolder from the stored context, content,
 * policy, data source and layout id, with the anchor view as owner. It returns that holder's
 * layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory implements Action {
    public final Context context;
    public final Function1Lambda content;
    public final int layoutId;
    public final View anchorView;
    public final StateRegistry dataSource;
    public final NodePolicy policy;

    public LayoutNodeFactory(Context context, Function1Lambda content, NodePolicy policy, StateRegistry dataSource, int layoutId, View anchorView) {
        this.context = context;
        this.content = content;
        this.policy = policy;
        this.dataSource = dataSource;
        this.layoutId = layoutId;
        this.anchorView = anchorView;
    }

    @Override
    public final Object invoke() {
        View anchorView = this.anchorView;
        anchorView.getClass();
        // The anchor must be a non-null OwnerView: null fails at getClass, and any other view type
        // fails at this cast.
        OwnerView owner = (OwnerView) anchorView;
        return new HostedViewHolder(this.context, this.content, this.policy, this.dataSource, this.layoutId, owner).getLayoutNode();
    }
}
