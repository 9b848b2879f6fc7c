/*
 * Returns an event's four texts for DescriptionFragment, read from the parcelable under EVENTITEM:
 * the title, the category, the start and end date-times (each formatted by MethodUtilities and
 * joined with " - "), and the description.
 */
package com.cylelin.velammalparent.fragment.communication.events;

import android.os.Bundle;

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
    protected String[] texts(Bundle arguments) {
        EventModel event = arguments.getParcelable(AppConstants.EVENTITEM);
        // Without an event in the arguments, null is returned rather than an array.
        return event == null ? null : new String[]{event.getEventTitle(), event.getEventCategory(),
                MethodUtilities.displayDateTimeFormat(event.getEventStartDate())
                        + " - " + MethodUtilities.displayDateTimeFormat(event.getEventEndDate()),
                event.getEventDescription()};
    }
}
