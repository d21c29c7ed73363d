/*
 * Lists a question's answer options as cards and passes a tapped card to the listener, which
 * decides what the choice changes. Each card's colour is worked out from its item's state on every
 * bind, so a state change shows only after the adapter is notified.
 */
package com.brirotro.edu.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirotro.anjares.R;
import com.brirotro.edu.beans.OptionItem;

import java.util.List;

/** One CardView per option; an option whose state is 1 shows as chosen. */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.ViewHolder> {
    private final Context context;
    private final List<OptionItem> items;
    private final OptionSelectListener listener;

    public interface OptionSelectListener {
        void onOptionSelected(OptionItem item, int position, View view);
    }

    public OptionAdapter(Context context, List<OptionItem> items, OptionSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OptionItem item = items.get(position);
        // The item layout's root must be a CardView, since itemView is cast to one below; state 1
        // paints it purple and any other state the normal option colour.
        holder.optionText.setText(item.option);
        ((CardView) holder.itemView).setCardBackgroundColor(context.getResources().getColor(item.state == 1 ? R.color.purple : R.color.option_normal));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right if rows have moved since binding.
                listener.onOptionSelected(item, holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView optionText;

        ViewHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.option_text);
        }
    }
}
