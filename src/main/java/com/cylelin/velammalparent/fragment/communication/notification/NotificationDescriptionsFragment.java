package com.cylelin.velammalparent.fragment.communication.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container, false);
        NotificationModel notice = getArguments() == null ? null : (NotificationModel) getArguments().getParcelable(AppConstants.NOTIFICAIONITEM);
        if (notice != null) {
            ((TextView) view.findViewById(R.id.description_title)).setText(notice.getNotificationTitle());
            ((TextView) view.findViewById(R.id.description_subject)).setText(notice.getCategoryName());
            ((TextView) view.findViewById(R.id.description_date)).setText(MethodUtilities.displayDateFormat(notice.getNotificationDate()));
            ((TextView) view.findViewById(R.id.description_text)).setText(notice.getNotificationDescription());
        }
        return view;
    }
}
