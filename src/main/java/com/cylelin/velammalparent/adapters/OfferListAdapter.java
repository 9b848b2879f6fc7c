/*
 * Shows offers in a RecyclerView with a title, place, discount percent, tinted star rating, like
 * label and an image loaded by Picasso. Taps leave the adapter by two routes. A tap on the row
 * goes through ViewHolder.onClick and onItemHolderClick to the optional
 * AdapterView.OnItemClickListener. Taps on the like and unlike images go to the ClickManager given
 * at construction. The adapter never changes like state itself, so the receiver has to update the
 * item and notify the adapter before a change shows.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.entity.OfferItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.ViewHolder> {

    /**
     * The constructor replaces this initial empty list with the caller's list, so the adapter
     * reads that list directly.
     */
    public List<OfferItem> mOfferList = new ArrayList<>();
    /**
     * Scratch field reassigned at the start of every bind, so it holds only the item of the most
     * recent bind.
     */
    OfferItem mOfferItem;
    public AdapterView.OnItemClickListener itemclick;
    Context context;
    public ClickManager manager;

    public OfferListAdapter(Context context, List<OfferItem> mOfferList, ClickManager manager) {
        this.mOfferList = mOfferList;
        this.context = context;
        this.manager = manager;
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
        itemclick = clickListener;
    }

    /**
     * The parent argument is null because there is no AdapterView. The position can be
     * RecyclerView.NO_POSITION during a pending update. The id is RecyclerView.NO_ID because
     * getItemId is not overridden.
     */
    private void onItemHolderClick(OfferListAdapter.ViewHolder itemHolder) {

        if (itemclick != null) {
            itemclick.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }

    }

    @Override
    public OfferListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offers, parent, false);
        return new ViewHolder(view, OfferListAdapter.this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        mOfferItem = mOfferList.get(position);

        holder.mTitle.setText(mOfferItem.getmTitle());
        holder.mPlace.setText(mOfferItem.getmPlace());
        holder.mPercent.setText(mOfferItem.getmPercent() + "%");
        holder.mRatingCount.setText("(" + mOfferItem.getmRatingsCount() + ")");
        holder.mLikesCount.setTag(position);
        // A liked item shows the filled image, and the label counts the user separately: a total
        // of 1 gives "You Like", 2 gives "You and 1 Like", and 5 gives "You and 4 Likes".
        if (mOfferItem.ismIsLike()) {
            holder.unLikeImg.setVisibility(View.GONE);
            holder.likeImg.setVisibility(View.VISIBLE);
            if (mOfferList.get(position).ismIsLike()) {
                if (mOfferList.get(position).getmTotalLikes() == 1) {
                    holder.mLikesCount.setText("You Like");
                } else if (mOfferList.get(position).getmTotalLikes() == 2) {
                    holder.mLikesCount.setText("You and " + (mOfferList.get(position).getmTotalLikes() - 1) + " Like");
                } else {
                    holder.mLikesCount.setText("You and " + (mOfferList.get(position).getmTotalLikes() - 1) + " Likes");
                }
            } else {
                if (mOfferList.get(position).getmTotalLikes() == 0) {
                    holder.mLikesCount.setText("You Like");
                } else if (mOfferList.get(position).getmTotalLikes() == 1) {
                    holder.mLikesCount.setText("You and " + mOfferList.get(position).getmTotalLikes() + " Like");
                } else {
                    holder.mLikesCount.setText("You and " + mOfferList.get(position).getmTotalLikes() + " Likes");
                }
            }
        } else {
            // An item that is not liked shows the empty image, and the label is the plain total: 1
            // gives "1 Like", while 0 and 3 give "0 Likes" and "3 Likes".
            holder.unLikeImg.setVisibility(View.VISIBLE);
            holder.likeImg.setVisibility(View.GONE);
            if (mOfferList.get(position).ismIsLike()) {
                if (mOfferList.get(position).getmTotalLikes() == 2) {
                    holder.mLikesCount.setText((mOfferList.get(position).getmTotalLikes() - 1) + " Like");
                } else {
                    holder.mLikesCount.setText((mOfferList.get(position).getmTotalLikes() - 1) + " Likes");
                }
            } else {
                if (mOfferList.get(position).getmTotalLikes() == 1) {
                    holder.mLikesCount.setText(mOfferList.get(position).getmTotalLikes() + " Like");
                } else {
                    holder.mLikesCount.setText(mOfferList.get(position).getmTotalLikes() + " Likes");
                }
            }
        }

        // Listeners are set again on every bind, so a recycled holder does not keep the previous
        // item's handler. The position they report is the index captured at bind time, and it is
        // sent along with the whole list. Tapping the filled image requests an unlike (false).
        holder.likeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager != null)
                    manager.onOfferItemClicked(false, position, mOfferList);
            }
        });

        // Tapping the empty image requests a like (true). With a null manager, neither image
        // reacts to taps.
        holder.unLikeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager != null)
                    manager.onOfferItemClicked(true, position, mOfferList);

            }
        });

        // Tint the filled and empty star layers of the rating bar
        LayerDrawable stars = (LayerDrawable) holder.mRatings.getProgressDrawable();
        // The cast requires the progress drawable to be a LayerDrawable with at least three
        // layers; otherwise the bind throws. Layer 2 gets yellow, and layers 0 and 1 get dark
        // gray.
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(context.getResources().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_ATOP);

        holder.mRatings.setRating((float) mOfferItem.getmRatings());


        // fit() waits until the ImageView has been measured and resizes the image to it.
        // centerCrop() then fills the view and crops any overflow.
        Picasso.with(context).load(mOfferItem.getmImages()).fit().centerCrop().into(holder.mImage);
    }


    @Override
    public int getItemCount() {
        return mOfferList.size();
    }

    /**
     * This holder is an inner class, yet it still receives the adapter explicitly and routes row
     * taps through it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTitle, mPlace, mPercent, mRatingCount, mLikesCount;
        public ImageView mImage, likeImg, unLikeImg;
        public RatingBar mRatings;
        OfferListAdapter madapter;

        public ViewHolder(View itemView, OfferListAdapter adapter) {
            super(itemView);
            this.madapter = adapter;
            itemView.setOnClickListener(this);
            mTitle = itemView.findViewById(R.id.offer_title);
            mPlace = itemView.findViewById(R.id.offer_place);
            mPercent = itemView.findViewById(R.id.off_percent);
            mImage = itemView.findViewById(R.id.offer_image);
            likeImg = itemView.findViewById(R.id.like);
            unLikeImg = itemView.findViewById(R.id.unlike);
            mRatings = itemView.findViewById(R.id.offer_ratings);
            mRatingCount = itemView.findViewById(R.id.rating_count);
            mLikesCount = itemView.findViewById(R.id.likes_count);

        }

        @Override
        public void onClick(View v) {
            madapter.onItemHolderClick(ViewHolder.this);
        }
    }

    /**
     * isLike is true when a like is requested and false for an unlike. The whole list is
     * passed so the receiver can update the item at that position.
     */
    public interface ClickManager {
        void onOfferItemClicked(boolean isLike, int position, List<OfferItem> offers);

    }
}
