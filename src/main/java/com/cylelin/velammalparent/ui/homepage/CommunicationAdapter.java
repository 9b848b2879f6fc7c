/*
 * Shows a grid or list of communication menu entries, each with an icon, a name and an unread
 * count, and reports card taps to a CommunicationClickManager. setDateList copies the caller's
 * items into an internal list. The holder reads that list at bind time and again at click time,
 * using the holder's current adapter position.
 */
package com.cylelin.velammalparent.ui.homepage;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.entity.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class  CommunicationAdapter extends RecyclerView.Adapter<CommunicationAdapter.CommunicationViewHolder> {

    private Context context;
    private CommunicationClickManager clickManager;
    /**
     * An owned list: callers replace its contents through setDateList and never hold it directly.
     */
    private List<MenuItem> navigationMenuItemList;
    private LayoutInflater inflater;

    public CommunicationAdapter(Context context, CommunicationClickManager clickManager) {
        this.context = context;
        this.clickManager = clickManager;
        this.navigationMenuItemList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * A null list is ignored and the old items stay, while an empty list clears the screen. The
     * full refresh redraws every row.
     */
    public void setDateList(List<MenuItem> dateList) {
        if (dateList == null)
            return;
        navigationMenuItemList.clear();
        navigationMenuItemList.addAll(dateList);
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped item and its current adapter position.
     */
    public interface CommunicationClickManager {
        void onCommunicationMenuClickListener(MenuItem menuItem, int position);
    }

    @Override
    public CommunicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommunicationViewHolder(inflater.inflate(R.layout.item_communication_page, parent, false));
    }

    @Override
    public void onBindViewHolder(CommunicationViewHolder holder, int position) {
        holder.setDataView(navigationMenuItemList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return navigationMenuItemList.size();
    }

    public class CommunicationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_communication_menu)
        ImageView imgCommunicationMenu;
        @BindView(R.id.tv_communication_menu_name)
        TextView tvCommunicationMenuName;
        @BindView(R.id.card_commmunication)
        CardView cardCommmunication;
        @BindView(R.id.txt_push_count)
        TextView tvPushCount;

        public CommunicationViewHolder(View itemView) {
            super(itemView);
            // Looks up the matching ViewBinding to fill the @BindView fields and attach the
            // onClicked handler.
            ButterKnife.bind(this, itemView);
        }

        public void setDataView(MenuItem data, int position) {
            imgCommunicationMenu.setImageResource(data.getmIcon());
            tvCommunicationMenuName.setText(data.getmName());
            // INVISIBLE hides a zero count but keeps its space, so names stay aligned across rows.
            if (data.getmPushCount() == 0) {
                tvPushCount.setVisibility(View.INVISIBLE);
            } else {
                tvPushCount.setVisibility(View.VISIBLE);
                // The count is turned into a String because setText(int) would treat the number as
                // a resource id.
                tvPushCount.setText(data.getmPushCount() + "");
            }
        }

        @OnClick(R.id.card_commmunication)
        public void onClicked() {

            // getAdapterPosition is -1 (NO_POSITION) while the item is removed or the list is
            // re-laid out, and such taps are dropped.
            int position = getAdapterPosition();
            if (position < 0)
                return;
            if (clickManager != null)
                clickManager.onCommunicationMenuClickListener(navigationMenuItemList.get(position), position);

        }
    }
}
