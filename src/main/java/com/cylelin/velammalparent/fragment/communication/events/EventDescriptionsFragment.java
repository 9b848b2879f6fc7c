package com.cylelin.velammalparent.fragment.communication.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.baseclass.DescriptionFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.EventModel;

/**
 * One event (argument EVENTITEM): title, category, start and end dates, description.
 */
public class EventDescriptionsFragment extends DescriptionFragment {

    public EventDescriptionsFragment() {
        super(10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container, false);
        EventModel event = getArguments() == null ? null : (EventModel) getArguments().getParcelable(AppConstants.EVENTITEM);
        if (event != null) {
            ((TextView) view.findViewById(R.id.description_title)).setText(event.getEventTitle());
            ((TextView) view.findViewById(R.id.description_subject)).setText(event.getEventCategory());
            ((TextView) view.findViewById(R.id.description_date)).setText(MethodUtilities.displayDateTimeFormat(event.getEventStartDate())
                    + " - " + MethodUtilities.displayDateTimeFormat(event.getEventEndDate()));
            ((TextView) view.findViewById(R.id.description_text)).setText(event.getEventDescription());
        }
        return view;
    }
}
