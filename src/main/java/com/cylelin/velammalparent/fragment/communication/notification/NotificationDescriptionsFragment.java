/*
 * Turns the NotificationModel passed under NOTIFICAIONITEM into four texts for DescriptionFragment
 * to show: title, category, formatted date and description. It passes 13 to the superclass
 * constructor.
 */
package com.cylelin.velammalparent.fragment.communication.notification;

import android.os.Bundle;

import com.cylelin.velammalparent.baseclass.DescriptionFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.NotificationModel;

/**
 * One school notice (argument NOTIFICAIONITEM): title, category, date, description.
 */
public class NotificationDescriptionsFragment extends DescriptionFragment {

    public NotificationDescriptionsFragment() {
        super(13);
    }

    @Override
    protected String[] texts(Bundle arguments) {
        // A missing parcel gives null instead of an array, so no getter runs on a null notice.
        NotificationModel notice = arguments.getParcelable(AppConstants.NOTIFICAIONITEM);
        return notice == null ? null : new String[]{notice.getNotificationTitle(), notice.getCategoryName(),
                MethodUtilities.displayDateFormat(notice.getNotificationDate()), notice.getNotificationDescription()};
    }
}
