/*
 * Supplies a view pager with one PhotoViewFragment per string in the list given at construction,
 * and passes that string to the fragment under the "image" argument key. As a
 * FragmentStatePagerAdapter, it may destroy pages far from the current one and keep only their
 * saved state.
 */
package com.cylelin.velammalparent.webActivities.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> imageshow;

    public GalleryPagerAdapter (FragmentManager fragmentManager,List<String> imageshow) {
        super(fragmentManager);
        this.imageshow = imageshow;
    }


    @Override
    public Fragment getItem(int position) {

        Fragment fragment = new PhotoViewFragment ();
        Bundle args = new Bundle ();
        args.putString ("image", imageshow.get (position));
        fragment.setArguments (args);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count is read from the list at each call, so the list must not be null; an
        // empty list shows no pages.
        return imageshow.size ();
    }




}
