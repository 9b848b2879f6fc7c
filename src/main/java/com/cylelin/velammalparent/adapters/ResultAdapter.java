/*
 * Binds exam results onto BaseRecyclerAdapter's shared row, showing only the exam type name and
 * the exam date. The title and right image are hidden on every row. The date string is shown as
 * given, with no reformatting.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cylelin.velammalparent.dbmodel.ExamResultModel;

import java.util.List;

/**
 * Class: ResultAdapter
 * Module: Annual Result
 * Description: Adapter class to hold Annual result details.
 */

public class ResultAdapter extends BaseRecyclerAdapter {

    /**
     * The same list object that is passed to the base class.
     */
    public List<ExamResultModel> mResultList;


    public ResultAdapter(Context context, List<ExamResultModel> mResultList) {
        super(context, mResultList);
        this.mResultList = mResultList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ExamResultModel mResultListItem = mResultList.get(position);
        holder.mTextSubject.setText(mResultListItem.getExamTypeName());
        holder.mTextTitle.setVisibility(View.GONE);
        holder.mRightImage.setVisibility(View.GONE);
        holder.mTextDuedate.setText(mResultListItem.getExamDate());

    }

}
