/*
 * Binds portion entries onto BaseRecyclerAdapter's shared row: title, subject name, formatted date
 * and an attachment marker. Rows come only from setPortionList. It copies the given items into
 * mPortionsList, hands that list to the base class through setList and refreshes the view.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.PortionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: PortionAdapter
 * Module: Portion List
 * Description: Adapter class to hold PortionList details.
 */

public class PortionAdapter extends BaseRecyclerAdapter {

    public List<PortionModel> mPortionsList = new ArrayList<>();

    public PortionAdapter(Context context, List<PortionModel> mPortionsList) {
        super(context, new ArrayList<>());
    }


    public void setPortionList(List<PortionModel> mPortionWeigh) {
        // A null list is ignored and leaves the current rows as they are, while an empty list
        // clears them.
        if (mPortionWeigh == null)
            return;
        mPortionsList.clear();
        mPortionsList.addAll(mPortionWeigh);
        setList(mPortionsList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {

            PortionModel mPortionsItem = mPortionsList.get(position);

            // A message language of "0" shows the title as stored, and any other value passes it
            // through decodeString first. A null language, or any other failure, is caught below
            // and leaves the row partly bound.
            if(mPortionsItem.getMessagelanguage().equals("0")){
                holder.mTextSubject.setText(mPortionsItem.getPortionstitle());
            }else{
                holder.mTextSubject.setText(decodeString(mPortionsItem.getPortionstitle()));
            }
            holder.mTextTitle.setText("Subject : " + mPortionsItem.getSubjectname());
            holder.mTextDuedate.setText(MethodUtilities.displayDateFormat(mPortionsItem.getPortionsdate()));

            if (mPortionsItem.isattachment() == true) {
                holder.mRightImage.setVisibility(View.VISIBLE);
            } else {
                holder.mRightImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
