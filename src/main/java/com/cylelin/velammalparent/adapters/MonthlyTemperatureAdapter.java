/*
 * Supplies rows for an adapter view, each showing a date and the morning and evening temperatures
 * of one TemperatureModel. Both readings are converted to whole-number Celsius text, and the image
 * of the higher reading is shown. Rows are recycled through convertView, so every bind resets both
 * texts and both image visibilities.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.TemperatureModel;

import java.util.List;

/**
 * Class: MonthlyTemperatureAdapter
 * Module: Monthly Temperature
 * Description: Adapter class to hold monthly temperature list details.
 */

public class MonthlyTemperatureAdapter extends ArrayAdapter {

    private List<TemperatureModel> mList;
    private Context mContext;
    LayoutInflater inflater;

    public MonthlyTemperatureAdapter(Context mContext, int resource, List<TemperatureModel> mList) {
        super(mContext, resource, mList);
        this.mContext = mContext;
        this.mList = mList;
        // The inflater is fetched once here and reused for every row that getView creates.
        inflater = (LayoutInflater) this.mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is none to reuse. The child views are looked up again
        // on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_weekly_monthly, parent, false);
        }
        TextView textViewData = convertView.findViewById(R.id.item_date);
        TextView fn_text_temp= convertView.findViewById(R.id.item_fn_text);
        TextView an_text_temp = convertView.findViewById(R.id.item_an_text);
        ImageView fn_temp_img = convertView.findViewById(R.id.item_fn_temp_img);
        ImageView an_temp_img = convertView.findViewById(R.id.item_an_temp_img);


        textViewData.setText(mList.get(position).getTakenDate());
        fn_text_temp.setText(mList.get(position).getMorningTemperature());
        an_text_temp.setText(mList.get(position).getEveningTemperature());


        // Only the part before the first "C" is kept, so "32C" becomes "32" before
        // MethodUtilities.CheckIntegerData turns it into the int used for display and comparison.
        // A reading without any "C" is passed whole.
        String[] dataFor = fn_text_temp.getText().toString().split("C");
        String[] dataTwo = an_text_temp.getText().toString().split("C");
        int data = MethodUtilities.CheckIntegerData(dataFor[0]);
        int data2 = MethodUtilities.CheckIntegerData(dataTwo[0]);
        // Each reading is rewritten as its integer followed by the degree-Celsius sign, e.g. 32
        // followed by that sign.
        fn_text_temp.setText(data+"\u2103");
        an_text_temp.setText(data2+"\u2103");

        // The higher of the morning and evening readings gets its image shown. When both are
        // equal, neither image shows.
        if(data>data2){
            fn_temp_img.setVisibility(View.VISIBLE);
            an_temp_img.setVisibility(View.GONE);
        }
        if(data<data2){
            fn_temp_img.setVisibility(View.GONE);
            an_temp_img.setVisibility(View.VISIBLE);
        }
        if(data==data2){
            fn_temp_img.setVisibility(View.GONE);
            an_temp_img.setVisibility(View.GONE);
        }

        return convertView;
    }

}
