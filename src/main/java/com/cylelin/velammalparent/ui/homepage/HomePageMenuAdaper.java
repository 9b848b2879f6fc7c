/*
 * Lists navigation menu entries, each with a name and an icon, and passes taps on a whole row to a
 * NavMenuClickManager. setDataList replaces the internal list, and the holder reads it both to
 * bind rows and to resolve a tap by its current adapter position.
 */
package com.cylelin.velammalparent.ui.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.entity.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class HomePageMenuAdaper extends RecyclerView.Adapter<HomePageMenuAdaper.HomeViewHolder> {

    private Context context;
    private NavMenuClickManager clickManager;
    /**
     * Owned by the adapter; its contents change only through setDataList.
     */
    private List<MenuItem> nevigationMenuItemList;
    private LayoutInflater inflater;

    public HomePageMenuAdaper(Context context, NavMenuClickManager clickManager) {
        this.context = context;
        this.clickManager = clickManager;
        this.nevigationMenuItemList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list keeps the current items; an empty list clears them. Any change redraws all rows.
     */
    public void setDataList(List<MenuItem> dataList) {
        if (dataList == null)
            return;
        nevigationMenuItemList.clear();
        nevigationMenuItemList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(inflater.inflate(R.layout.layout_nav_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        holder.setData(nevigationMenuItemList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return nevigationMenuItemList.size();
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView menuName;
        private ImageView menuIcon;

        /**
         * Views are looked up once per holder, so rebinding only changes text and image.
         */
        public HomeViewHolder(View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.tv_name);
            menuIcon = itemView.findViewById(R.id.img_icon);
            // The holder listens on the whole row, so a tap anywhere in it counts.
            itemView.setOnClickListener(this);
        }

        public void setData(MenuItem data, int position) {

            menuName.setText(data.getmName());
            menuIcon.setImageResource(data.getmIcon());
        }

        @Override
        public void onClick(View v) {
            // With no manager, taps do nothing.
            if (clickManager == null)
                return;
            int position = getAdapterPosition();
            // no position while the list is being laid out again
            if (position < 0)
                return;
            // The item is read at tap time, so the report reflects the list's current contents.
            clickManager.onMenuItemClickListener(nevigationMenuItemList.get(position), position);
        }
    }

    /**
     * Receives the tapped item and its adapter position.
     */
    public interface NavMenuClickManager {
        void onMenuItemClickListener(MenuItem menuItem, int position);
    }

}
