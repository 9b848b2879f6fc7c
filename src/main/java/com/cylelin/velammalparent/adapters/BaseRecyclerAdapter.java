/*
 * Subclasses write onBindViewHolder and fill the views from their own list. The list held here
 * only sets the row count, so a subclass must pass or set the same list it binds from. Every row
 * inflates item_list_row, and a tap on it goes to the optional OnItemClickListener with the
 * adapter position.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;

import java.util.List;

/**
 * Base of the list adapters that share one row: subject, title, due date and a right image, with
 * marks, a left badge and leave details hidden until an adapter shows them.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    protected Context context;
    /**
     * This list is only read for its size, and null means zero rows.
     */
    private List<?> mList;
    /**
     * Null until it is set, and taps are ignored while it is null.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, List<?> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * The RecyclerView is not notified here; callers call notifyDataSetChanged themselves.
     */
    public void setList(List<?> list) {
        mList = list;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Text in a language other than "0", as the service sends it: percent-encoded UTF-8. */
    public static String decodeString(String text) {
        // Uri.decode turns each %-escaped UTF-8 sequence back into characters; for example,
        // "a%20b" becomes "a b". Invalid octets become the replacement character.
        return Uri.decode(text);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With false, the parent only supplies the layout params, because RecyclerView attaches
        // the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mTextSubject, mTextTitle, mTextDuedate, mLeftText, mTextMark, mTextMaxMark,
                mTextGrade, mLeaveDays, mLeaveStatus;
        public ImageView mRightImage;
        public View mLeaveStatusLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextSubject = itemView.findViewById(R.id.row_subject);
            mTextTitle = itemView.findViewById(R.id.row_title);
            mTextDuedate = itemView.findViewById(R.id.row_due_date);
            mRightImage = itemView.findViewById(R.id.row_right_image);
            mLeftText = itemView.findViewById(R.id.row_left_text);
            mTextMark = itemView.findViewById(R.id.row_mark);
            mTextMaxMark = itemView.findViewById(R.id.row_max_mark);
            mTextGrade = itemView.findViewById(R.id.row_grade);
            mLeaveDays = itemView.findViewById(R.id.row_leave_days);
            mLeaveStatus = itemView.findViewById(R.id.row_leave_status);
            mLeaveStatusLayout = itemView.findViewById(R.id.row_leave_status_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // The AdapterView argument is null, so listeners can use only the view and the
                // position. The position can be -1 (NO_POSITION) while the row is being removed,
                // and the id is -1 unless stable ids are on.
                mOnItemClickListener.onItemClick(null, view, getAdapterPosition(), getItemId());
            }
        }
    }
}
