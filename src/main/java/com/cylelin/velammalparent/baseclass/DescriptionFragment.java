package com.cylelin.velammalparent.baseclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylelin.velammalparent.R;

/**
 * A page of one record (fragment_description) opened from the list of menu screen menuId, or from
 * a notification: the toolbar's home goes back to the list, or leaves a screen opened from a
 * notification.
 */
public abstract class DescriptionFragment extends BaseFragment {

    private static final int[] TEXT_IDS = {R.id.description_title, R.id.description_subject,
            R.id.description_date, R.id.description_text};

    private final int menuId;

    protected DescriptionFragment(int menuId) {
        this.menuId = menuId;
    }

    /** Title, subject, date and description of the record in the arguments, or null when they hold none. */
    protected abstract String[] texts(Bundle arguments);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container, false);
        String[] texts = getArguments() == null ? null : texts(getArguments());
        if (texts != null) {
            for (int i = 0; i < TEXT_IDS.length; i++) {
                ((TextView) view.findViewById(TEXT_IDS[i])).setText(texts[i]);
            }
        }
        return view;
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
