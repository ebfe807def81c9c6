/*
 * Shows saved tries in a RecyclerView. The constructor takes the list and a Context, and
 * onCreateViewHolder inflates one history_item row and lets ViewHolder find its three text views.
 * onBindViewHolder then copies the number, time and app of the entry at that position into them.
 * Rows follow the list's own order, so element 0 is position 0.
 */
package com.example.instantwhatsapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.instantwhatsapp.Helper.WhatsAppModal;
import com.example.instantwhatsapp.R;

import java.util.ArrayList;

/**
 * One row per saved try: its number, time and app.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    /**
     * Kept as the caller's list itself, not a copy, and getItemCount reads its size on every call.
     */
    private final ArrayList<WhatsAppModal> arrayList;
    private final Context context;

    public HistoryAdapter(ArrayList<WhatsAppModal> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WhatsAppModal modal = arrayList.get(position);
        holder.number.setText(modal.getNumber());
        holder.time.setText(modal.getTime());
        holder.app.setText(modal.getApp());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView number, time, app;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.historyNumber);
            time = itemView.findViewById(R.id.historyTime);
            app = itemView.findViewById(R.id.historyApp);
        }
    }
}
