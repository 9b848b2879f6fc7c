/*
 * Builds the About us view through AboutusFragment, then makes the phone and e-mail texts
 * tappable. The phone opens the dialer with a tel: URI and the e-mail opens a mailto: URI. mPhone
 * and mEmail exist only after the superclass's onCreateView, so the listeners are set after that
 * call.
 */
package com.cylelin.velammalparent.fragment.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The school's details as in About us; tapping the phone dials it, tapping the e-mail writes to it.
 */
public class SupportFragment extends AboutusFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mPhone.setOnClickListener(this);
        mEmail.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Any clicked view other than mPhone is treated as the e-mail text.
        if (view == mPhone) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSchool.getSchoolPhoneNo())));
        } else {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mSchool.getSchoolEmail())));
        }
    }
}
