/*
 * Turns a map from date strings to message lists into one row per date. The keys are sorted in
 * reverse string order, which puts the newest first only when the dates sort as text.
 */
package com.cylelin.velammalparent.adapters.HealthAdapter.newhealth;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cylelin.velammalparent.adapters.BaseRecyclerAdapter;
import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthMessageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The health messages by date, newest first: a row shows its date and hands its messages to the
 * ClickManager.
 */
public class HealthMessageAdapter extends BaseRecyclerAdapter {

    private final List<String> mDates;

    public HealthMessageAdapter(Context context,
            final HashMap<String, ArrayList<HealthMessageModel>> messages, final ClickManager manager) {
        super(context, null);
        // The keys are copied once, so dates added to the map later get no row. The map itself is
        // kept, and a tap reads its current list for that date.
        mDates = new ArrayList<>(messages.keySet());
        Collections.sort(mDates, Collections.reverseOrder());
        setList(mDates);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps back through mDates to its key, so the ClickManager gets every
                // message for the tapped date.
                manager.onItemClicked(messages.get(mDates.get(position)));
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTextSubject.setText(mDates.get(position));
    }

    public interface ClickManager {
        void onItemClicked(ArrayList<HealthMessageModel> healthMessages);
    }
}
