package com.cylelin.velammalparent.fragment.communication.portions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.adapters.BaseRecyclerAdapter;
import com.cylelin.velammalparent.baseclass.DescriptionFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.PortionModel;

/**
 * One portion (argument PORTIONITEM): title, subject, date, description.
 */
public class PortionsDescriptionsFragment extends DescriptionFragment {

    public PortionsDescriptionsFragment() {
        super(15);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container, false);
        PortionModel portion = getArguments() == null ? null : (PortionModel) getArguments().getParcelable(AppConstants.PORTIONITEM);
        if (portion != null) {
            String title = portion.getPortionstitle();
            ((TextView) view.findViewById(R.id.description_title)).setText("0".equals(portion.getMessagelanguage()) ? title : BaseRecyclerAdapter.decodeString(title));
            ((TextView) view.findViewById(R.id.description_subject)).setText(portion.getSubjectname());
            ((TextView) view.findViewById(R.id.description_date)).setText(MethodUtilities.displayDateFormat(portion.getPortionsdate()));
            ((TextView) view.findViewById(R.id.description_text)).setText(portion.getDescription());
        }
        return view;
    }
}
