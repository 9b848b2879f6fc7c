/*
 * Inflates fragment_base_recycler and keeps its list and progress bar for subclasses. Subclasses
 * set the adapter and layout manager themselves after calling super.onCreateView.
 */
package com.cylelin.velammalparent.baseclass;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.cylelin.velammalparent.R;

/**
 * A fragment that is one list, with a progress bar below it for the next page.
 */
public abstract class BaseRecyclerView extends BaseFragment {

    /**
     * This is null until onCreateView has run.
     */
    protected RecyclerView mBaseRecyclerView;

    /**
     * Subclasses make it visible while a request runs and hide it when the request ends.
     */
    protected ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_recycler, container, false);
        mBaseRecyclerView = view.findViewById(R.id.base_recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        return view;
    }
}
