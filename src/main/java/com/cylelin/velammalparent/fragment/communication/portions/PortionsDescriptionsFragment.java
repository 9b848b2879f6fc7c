/*
 * Turns the PortionModel passed under PORTIONITEM into four texts for DescriptionFragment: title,
 * subject name, formatted date and description. It passes 15 to the superclass constructor.
 */
package com.cylelin.velammalparent.fragment.communication.portions;

import android.os.Bundle;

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
    protected String[] texts(Bundle arguments) {
        PortionModel portion = arguments.getParcelable(AppConstants.PORTIONITEM);
        // A missing parcel returns null before any getter runs on it.
        if (portion == null) {
            return null;
        }
        String title = portion.getPortionstitle();
        // The title is used as stored only when the message language is "0"; any other value, null
        // included, sends it through BaseRecyclerAdapter.decodeString first.
        return new String[]{"0".equals(portion.getMessagelanguage()) ? title : BaseRecyclerAdapter.decodeString(title),
                portion.getSubjectname(), MethodUtilities.displayDateFormat(portion.getPortionsdate()), portion.getDescription()};
    }
}
