package com.cylelin.velammalparent.baseclass;

import android.os.Bundle;
import android.view.MenuItem;

/**
 * A page of one record opened from the list of menu screen menuId, or from a notification: the
 * toolbar's home goes back to the list, or leaves a screen opened from a notification.
 */
public abstract class DescriptionFragment extends BaseFragment {

    private final int menuId;

    protected DescriptionFragment(int menuId) {
        this.menuId = menuId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setCommunicationBackNavigation(menuId);
            return true;
        }
        return false;
    }
}
