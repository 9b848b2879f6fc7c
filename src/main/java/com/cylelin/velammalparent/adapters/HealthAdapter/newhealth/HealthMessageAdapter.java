package com.cylelin.velammalparent.adapters.HealthAdapter.newhealth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthMessageModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plain form: the health messages grouped by date (a later job); shows no rows yet.
 */
public class HealthMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public HealthMessageAdapter(Context context,
            HashMap<String, ArrayList<HealthMessageModel>> messages, ClickManager manager) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface ClickManager {
        void onItemClicked(ArrayList<HealthMessageModel> mHealthMassage);
    }
}
