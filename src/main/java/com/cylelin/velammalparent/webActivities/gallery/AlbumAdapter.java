/*
 * Holds the album list the fragment hands over and turns each album into a cover card. setList
 * copies the given albums into the adapter's own list and then redraws; onBindViewHolder reads
 * that list by position for the name and the Picasso cover. The click listener made at bind time
 * carries the bound album into the Intent for ImageViewActivity. getItemCount and onBindViewHolder
 * both read mAlbums, so it should change only through setList, which notifies after changing it.
 */
package com.cylelin.velammalparent.webActivities.gallery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.data.response.webgallery.GalleryModelListItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums: each shows its first photo and its name, and opens ImageViewActivity with "key" = a
 * list holding that album.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private final Context mContext;
    /**
     * Owned by the adapter: setList copies into it rather than keeping the caller's list, so later
     * changes to that list cannot reach the RecyclerView unnoticed.
     */
    private final List<GalleryModelListItem> mAlbums = new ArrayList<>();

    public AlbumAdapter(Context context) {
        mContext = context;
    }

    /** A null list keeps the current albums. */
    public void setList(List<GalleryModelListItem> albums) {
        if (albums == null) {
            return;
        }
        mAlbums.clear();
        mAlbums.addAll(albums);
        // A full refresh, since the new albums can differ from the old in count and order.
        notifyDataSetChanged();
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gallery_album, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        final GalleryModelListItem album = mAlbums.get(position);
        holder.mName.setText(album.getFolderName());
        // An album without photos gets a null path, for which Picasso shows the placeholder.
        Picasso.with(mContext).load(album.getFolderImageList().isEmpty() ? null : album.getFolderImageList().get(0)).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.mCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ArrayList selects putExtra's Serializable overload, so ImageViewActivity
                // reads "key" back as a list even when only this one album is sent.
                ArrayList<GalleryModelListItem> albums = new ArrayList<>();
                albums.add(album);
                mContext.startActivity(new Intent(mContext, ImageViewActivity.class).putExtra("key", albums));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAlbums.size();
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {

        final ImageView mCover;
        final TextView mName;

        AlbumViewHolder(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.img_album);
            mName = itemView.findViewById(R.id.tv_album_name);
        }
    }
}
