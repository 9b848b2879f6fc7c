/*
 * Reads every stored school into mSchools and shows their names in a ListView built in code, one
 * simple_list_item_1 row per school, in the same order. A tap uses the row position to index
 * mSchools, marks that school as selected, opens HomePageActivity and finishes the host. The row
 * positions must therefore keep matching mSchools.
 */
package com.cylelin.velammalparent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.ui.homepage.HomePageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored schools; the one picked becomes the selected school and home opens for it.
 */
public class SchoolListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private List<SchoolListModels> mSchools = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field outlives the view. Without this clear, recreating the view would append the
        // schools again, and each name would be listed twice.
        mSchools.clear();
        mSchools.addAll(SchoolListModels.getSchools());
        List<String> names = new ArrayList<>();
        for (SchoolListModels school : mSchools) {
            names.add(school.getSchoolName());
        }
        ListView listView = new ListView(mActivity);
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mSchools directly; this holds only because the names list was built
        // from mSchools in the same order.
        mSchools.get(position).setSelectSchool();
        startActivity(new Intent(mActivity, HomePageActivity.class));
        mActivity.finish();
    }
}
