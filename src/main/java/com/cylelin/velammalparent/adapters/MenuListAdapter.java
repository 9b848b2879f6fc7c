/*
 * Shows menu entries in a RecyclerView, each with a name, an icon resource and a push-count badge,
 * and forwards row taps to an AdapterView.OnItemClickListener. A tap travels from the row view to
 * MenuViewHolder.onClick, then to the adapter's onItemHolderClick. That method calls the listener
 * registered through setOnItemClickListener, if one is set. Items are read by position from the
 * list passed to the constructor, which the adapter keeps as the same object.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.entity.MenuItem;

import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MenuViewHolder> {


    private Context mContext;
    private int menuType;
    public AdapterView.OnItemClickListener mFragmentCommunicationOnItemClickListener;
    private List<MenuItem> mCommunicationListItem;


    public MenuListAdapter(Context mContext, List<MenuItem> mCommunicationListItem, int menuType) {
        this.mContext = mContext;
        this.mCommunicationListItem = mCommunicationListItem;
        this.menuType = menuType;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_communication_singleitem, parent, false);
        return new MenuViewHolder(v, this);
    }


    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {

        MenuItem listItem = mCommunicationListItem.get(position);
        holder.mTextMenuName.setText(listItem.getmName());

        holder.mImageMenuIcon.setImageResource(listItem.getmIcon());
        // A count of 0 uses INVISIBLE rather than GONE, so the badge keeps its space in the
        // layout. Any other count, e.g. 3, is shown as the text "3".
        if(listItem.getmPushCount() == 0){
            holder.mTextCount.setVisibility(View.INVISIBLE);

        }else{
            holder.mTextCount.setVisibility(View.VISIBLE);
            holder.mTextCount.setText(listItem.getmPushCount() + "");
        }

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
        mFragmentCommunicationOnItemClickListener = clickListener;
    }

    /**
     * The parent argument is null because there is no AdapterView. The position is the holder's
     * current adapter position, which can be RecyclerView.NO_POSITION while an update is pending.
     * The id is RecyclerView.NO_ID because getItemId is not overridden.
     */
    private void onItemHolderClick(MenuViewHolder itemHolder) {

        if (mFragmentCommunicationOnItemClickListener != null) {
            mFragmentCommunicationOnItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }

    }

    @Override
    public int getItemCount() {
        return mCommunicationListItem.size();
    }

    /**
     * Follows List.get, so a position outside the list throws IndexOutOfBoundsException.
     */
    public MenuItem getItem(int position) {
        return mCommunicationListItem.get(position);
    }

    /**
     * Being static, the holder keeps the adapter explicitly so that it can reach
     * onItemHolderClick. The whole row view is the click target.
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mTextMenuName;
        public TextView mTextCount;
        public ImageView mImageMenuIcon;
        MenuListAdapter madapter;

        public MenuViewHolder(View itemView, MenuListAdapter adapter) {
            super(itemView);
            this.madapter = adapter;
            itemView.setOnClickListener(this);

            mTextMenuName = itemView.findViewById(R.id.txt_communication_name);
            mTextCount = itemView.findViewById(R.id.txt_push_count);
            mImageMenuIcon = itemView.findViewById(R.id.imv_communication_item);

        }

        @Override
        public void onClick(View v) {
            madapter.onItemHolderClick(MenuViewHolder.this);
        }
    }
}
