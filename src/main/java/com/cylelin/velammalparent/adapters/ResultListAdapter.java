/*
 * Binds per-subject exam results onto BaseRecyclerAdapter's shared row. Each row shows a coloured
 * circle behind the left text, the subject name and a coloured result word. Evaluated subjects
 * also show the mark, the maximum mark and the grade. A row's circle colour depends only on its
 * position, and its result colour only on the result text.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.ExamResultDetailModel;

import java.util.List;

/**
 * Class: ResultListAdapter
 * Module: Annual Result Detailed Page
 * Description: Adapter class to hold Annual result details.
 */

public class ResultListAdapter extends BaseRecyclerAdapter {

    public List<ExamResultDetailModel> mExamResultList;

    /**
     * Eighteen colours, indexed by position modulo 18. Position 20 therefore uses index 2,
     * rgb(247, 193, 29), the same colour as position 2.
     */
    public int[] color = {Color.rgb(247, 71, 29), Color.rgb(247,148, 29),Color.rgb(247,193, 29),
            Color.rgb(81,190, 34), Color.rgb(33,174, 106),Color.rgb(68,140,203),Color.rgb(33,56, 174),
                    Color.rgb(0,191,243), Color.rgb(185,23, 214),Color.rgb(255,93, 181),Color.rgb(158,214, 23),
                            Color.rgb(33,139, 174), Color.rgb(33,174, 166),Color.rgb(48,92, 89),Color.rgb(60,184, 120),
                                    Color.rgb(154,166, 125), Color.rgb(71,68, 137),Color.rgb(137,135, 189)};

    public ResultListAdapter(Context context, List<ExamResultDetailModel> list) {
        super(context, list);
        this.mExamResultList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {
            ExamResultDetailModel mResultDetailListItem = mExamResultList.get(position);
            holder.mTextSubject.setText(mResultDetailListItem.getSubjectName());
            holder.mTextTitle.setVisibility(View.GONE);
            holder.mRightImage.setVisibility(View.GONE);
            holder.mLeftText.setVisibility(View.VISIBLE);
            // The circle_gray resource must be a GradientDrawable, or the cast throws and the rest
            // of the row is not bound. Mutated, so each row's colour is its own and not the shared
            // resource state.
            GradientDrawable circle = (GradientDrawable) context.getResources().getDrawable(R.drawable.circle_gray).mutate();
            // Cycle through the palette when there are more subjects than colours
            circle.setColor(color[position % color.length]);
            holder.mLeftText.setBackground(circle);
            // A colour resource id, not a colour.
            int resultColor;
            // Matching is exact and case-sensitive. "Pass" and "Fail" get their own colours, while
            // any other text, e.g. "pass" or "Absent", gets the not-evaluated colour. A null
            // result throws here and is caught below.
            if(mResultDetailListItem.getResult().equals("Pass")){
                resultColor = R.color.attendance_presented;
            }else if(mResultDetailListItem.getResult().equals("Fail")){
                resultColor = R.color.attendance_absented;
            }else{
                resultColor = R.color.not_evaluate;
            }
            holder.mTextDuedate.setTextColor(MethodUtilities.getColorCode(context,resultColor));
            holder.mTextDuedate.setText(mResultDetailListItem.getResult());

            // An evaluated subject with mark 45, max 50 and grade A shows "45", " / 50" and "Grade
            // A". Otherwise all three views are GONE, so a recycled row does not keep another
            // subject's marks.
            if(mResultDetailListItem.getISEvaluate() == true){
                holder.mTextMark.setVisibility(View.VISIBLE);
                holder.mTextMaxMark.setVisibility(View.VISIBLE);
                holder.mTextGrade.setVisibility(View.VISIBLE);
                holder.mTextMark.setText(""+mResultDetailListItem.getMark());
                holder.mTextMaxMark.setText(" / "+mResultDetailListItem.getMaxMark());
                holder.mTextGrade.setText("Grade "+mResultDetailListItem.getGrade());
            }else{
                holder.mTextMark.setVisibility(View.GONE);
                holder.mTextMaxMark.setVisibility(View.GONE);
                holder.mTextGrade.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // A failure is only logged, and the row keeps whatever was set before the failing
            // step.
            e.printStackTrace();
        }
    }

}
