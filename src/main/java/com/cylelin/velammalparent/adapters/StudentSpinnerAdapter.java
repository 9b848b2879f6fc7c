/*
 * Inflates the given layout for both closed and dropped-down rows, so that layout must hold
 * student_name and student_img. The picture is loaded from the student's image URL through
 * Picasso, with ic_no_image before loading and on failure. An empty URL shows ic_no_image straight
 * away.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The student spinner's rows, closed and dropped down alike: picture and name.
 */
public class StudentSpinnerAdapter extends ArrayAdapter<StudentsModel> {

    private final int mLayoutRes;

    public StudentSpinnerAdapter(Context context, int layoutRes, List<StudentsModel> students) {
        super(context, layoutRes, students);
        mLayoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so every field is set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(mLayoutRes, parent, false);
        StudentsModel student = getItem(position);
        ((TextView) view.findViewById(R.id.student_name)).setText(student.getName());
        ImageView image = view.findViewById(R.id.student_img);
        // TextUtils.isEmpty treats null and "" alike, and Picasso throws on an empty path.
        if (TextUtils.isEmpty(student.getStudentImage())) {
            image.setImageResource(R.drawable.ic_no_image);
        } else {
            // With noFade, the picture appears at once, without Picasso's fade-in.
            Picasso.with(getContext()).load(student.getStudentImage()).noFade()
                    .placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image).into(image);
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Both modes share one layout and binding.
        return getView(position, convertView, parent);
    }
}
