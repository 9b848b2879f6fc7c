package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Class: ProfileListAdapter
 * Module: Students Profile List
 * Description: Adapter class to hold student list details.
 */

public class ProfileListAdapter extends ArrayAdapter<StudentsModel> {
    private Context mContext;
    private List<StudentsModel> mStudentList;
    LayoutInflater inflater;

    public ProfileListAdapter(Context mContext, int resource, List<StudentsModel> mStudentList) {
        super(mContext, resource, mStudentList);
        this.mContext = mContext;
        this.mStudentList = mStudentList;
        inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mStudentList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given and inflates only when there is none.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wards_list, parent, false);
        }
        StudentsModel currentStudent = mStudentList.get(position);
        CircleImageView profileImage = convertView.findViewById(R.id.student_img);
        TextView studentName = convertView.findViewById(R.id.student_name);
        try {
            // Loads only when an image is set. A failed load shows ic_no_image. Without an image, a
            // reused row drops the previous student's photo and any load still pending for it.
            if (currentStudent.getStudentImage() != null) {
                Picasso.with(getContext()).load(currentStudent.getStudentImage()).error(R.drawable.ic_no_image).into(profileImage);
            } else {
                Picasso.with(getContext()).cancelRequest(profileImage);
                profileImage.setImageDrawable(null);
            }
            // Concatenating with "" turns a null name into the text "null".
            studentName.setText("" + currentStudent.getName());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }
}
