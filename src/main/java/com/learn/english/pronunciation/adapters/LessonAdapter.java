/*
 * Maps a mixed list to two row layouts: getItemViewType treats each LessonItem as CONTENT and
 * anything else as AD, onCreateViewHolder inflates the matching layout and wires clicks only for
 * content rows, and onBindViewHolder fills text and extra only for content rows. The adapter keeps
 * the caller's list itself rather than a copy, so all three methods index that same list.
 */
package com.learn.english.pronunciation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.english.pronunciation.R;
import com.learn.english.pronunciation.utils.LessonItem;
import com.learn.english.pronunciation.utils.OnItemClickListener;

import java.util.List;

/**
 * Shows each {@link LessonItem} as a row with its text and extra, and any other item (a native
 * ad) as an ad row. Taps on content rows go to the listener.
 */
public class LessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CONTENT = 0;
    private static final int AD = 1;

    private final Context context;
    private final List<Object> items;
    private final OnItemClickListener listener;

    public LessonAdapter(Context context, List<Object> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry also fails instanceof, so it becomes an ad row.
        return items.get(position) instanceof LessonItem ? CONTENT : AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(viewType == CONTENT ? R.layout.lesson_row : R.layout.ad_row, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        if (viewType == CONTENT) {
            // The position is read at tap time, not captured here, because one holder is reused
            // for many positions; ad rows get no listener, so taps on them are never reported.
            view.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == CONTENT) {
            LessonItem item = (LessonItem) items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.text)).setText(item.getText());
            TextView extra = holder.itemView.findViewById(R.id.extra);
            extra.setText(item.getExtra());
            // Setting VISIBLE again matters because holders are recycled, and a holder that hid
            // the extra for one item would otherwise stay hidden for the next.
            extra.setVisibility(item.getExtra() == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
