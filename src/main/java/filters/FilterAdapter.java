/*
 * Shows each FilterItem as a row and forwards slider moves to one FilterSelectListener. setData
 * keeps the caller's list itself and rebinds every row. Each bind writes the item's stored value
 * into the SeekBar and attaches a listener that writes moves back into that item. A recycled row
 * therefore always shows its own item's value.
 */
package filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvarix.sketch.photo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per FilterItem with its name and a 0..100 slider; every change of a slider is passed to the
 * listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private List<FilterItem> items = new ArrayList<>();
    private FilterSelectListener listener;

    public interface FilterSelectListener {
        void onValueChanged(FilterItem filterItem, float val);
    }

    public void setData(List<FilterItem> items, FilterSelectListener listener) {
        this.items = items;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FilterItem item = items.get(position);
        holder.name.setText(item.getName());
        // The listener is set after the progress, so binding a row does not count as a change.
        holder.seekBar.setOnSeekBarChangeListener(null);
        holder.seekBar.setProgress(item.value);
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                item.value = progress;
                // Before setData the list is empty, so no row is bound and this runs only after
                // setData has supplied a listener.
                listener.onValueChanged(item, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        SeekBar seekBar;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.filter_name);
            seekBar = itemView.findViewById(R.id.filter_seekbar);
        }
    }
}
