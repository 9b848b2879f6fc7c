/*
 * Shows a gallery's images in a three-column grid. onCreate reads a serialized list of gallery
 * items from the launching intent under "key" and gives the image list of the first item to a
 * GalleryAdapter, which fills the RecyclerView.
 */
package com.cylelin.velammalparent.webActivities.gallery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.data.response.webgallery.GalleryModelListItem;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private int numberofColumns = 3;
    private GridLayoutManager gridLayoutManager;
    private List<GalleryModelListItem> galleryModelListItems = new ArrayList<>();
    private GalleryAdapter galleryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        recyclerView = findViewById(R.id.rv_gallery_images);
        if (getIntent() != null) {
            // The unchecked cast assumes the sender put a serializable List of
            // GalleryModelListItem under "key"; the extra replaces the empty list set at
            // declaration.
            galleryModelListItems = (List<GalleryModelListItem>) getIntent().getSerializableExtra("key");
        }
        gridLayoutManager = new GridLayoutManager(this, numberofColumns);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Only item 0's folder images are shown, so the passed list must hold at least one item or
        // get(0) throws.
        galleryAdapter = new GalleryAdapter(this, galleryModelListItems.get(0).getFolderImageList());
        recyclerView.setAdapter(galleryAdapter);


    }
}
