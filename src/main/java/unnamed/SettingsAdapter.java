/*
 * Adapter for a settings sub-list with one row per label, inflated from a list-item layout. The
 * check mark shows only on the row at selectedIndex. Each bound row gets an ItemClickListener
 * carrying the adapter and that row's index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvivo.play.R;

public final class SettingsAdapter extends ListAdapter {

    public final HostView host;
    public final String[] labels;
    public final float[] values;
    /**
     * Defaults to 0, so the first row shows as selected until it is changed.
     */
    public int selectedIndex;

    public SettingsAdapter(HostView hostView, String[] labels, float[] values) {
        this.host = hostView;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public final int getItemCount() {
        return labels.length;
    }

    @Override
    public final ViewHolder3 onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(host.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        return new SettingsViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder3 holder, int index) {
        SettingsViewHolder settingsViewHolder = (SettingsViewHolder) holder;
        View check = settingsViewHolder.check;
        View itemView = settingsViewHolder.itemView;
        // Guards against an index past the labels array, which would otherwise throw.
        if (index < labels.length) {
            settingsViewHolder.label.setText(labels[index]);
        }
        // Both branches set the selected state and the check visibility, so a rebound holder never
        // keeps a stale check; INVISIBLE keeps the check's space so labels stay aligned.
        if (index == selectedIndex) {
            itemView.setSelected(true);
            check.setVisibility(View.VISIBLE);
        } else {
            itemView.setSelected(false);
            check.setVisibility(View.INVISIBLE);
        }
        itemView.setOnClickListener(new ItemClickListener(this, index));
    }

}
