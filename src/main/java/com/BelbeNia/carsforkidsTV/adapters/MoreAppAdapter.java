/*
 * Shows a list of Devdata entries in a RecyclerView as bare TextViews holding each entry's name,
 * and starts an ACTION_VIEW activity for the entry's link when a row is tapped. The list and
 * Context are kept as given, so each bind and count reads the caller's list as it is at that
 * moment.
 */
package com.BelbeNia.carsforkidsTV.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BelbeNia.carsforkidsTV.models.Devdata;

import java.util.ArrayList;

/** The developer's apps by name. A tap opens the app's link. */
public class MoreAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Devdata> data;
    private Context context;

    public MoreAppAdapter(ArrayList<Devdata> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Devdata devdata = data.get(position);
        ((TextView) holder.itemView).setText(devdata.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(devdata.getLink()));
                // Required when the stored context is not an Activity, since starting an activity
                // from such a context without this flag throws.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
