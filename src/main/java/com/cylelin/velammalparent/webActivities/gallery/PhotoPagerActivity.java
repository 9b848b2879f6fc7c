/*
 * Takes the photo list and start index from GalleryAdapter's Intent, gives the list to a
 * GalleryPagerAdapter and moves the ViewPager to that index.
 */
package com.cylelin.velammalparent.webActivities.gallery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.cylelin.velammalparent.R;

/**
 * The pager of an album's photos ("images"), opened on the tapped one ("position").
 */
public class PhotoPagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        ViewPager pager = findViewById(R.id.vp_photos);
        pager.setAdapter(new GalleryPagerAdapter(getSupportFragmentManager(), getIntent().getStringArrayListExtra("images")));
        // Set after the adapter so that the page exists; without the extra the pager opens on the
        // first photo.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
