/*
 * Shows an album's photo URLs as a grid and hands the whole list to PhotoPagerActivity on a tap.
 * The constructor takes a private copy, and each bound cell loads its URL with Picasso. The click
 * sends that copy with the tapped index, so the pager opens on that photo and can still swipe to
 * the others.
 */
package com.cylelin.velammalparent.webActivities.gallery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylelin.velammalparent.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of an album's photos; a photo opens PhotoPagerActivity on it.
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final ArrayList<String> mImages;

    public GalleryAdapter(Context context, List<String> images) {
        mContext = context;
        // Copied into an ArrayList because putStringArrayListExtra takes only that type; the copy
        // also fixes the list the grid shows.
        mImages = new ArrayList<>(images);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the layout's
        // root must be an ImageView for the cast in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gallery_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Picasso.with(mContext).load(mImages.get(position)).placeholder(R.drawable.no_image).error(R.drawable.no_image).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PhotoPagerActivity.class)
                        .putStringArrayListExtra("images", mImages)
                        .putExtra("position", holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }
}
