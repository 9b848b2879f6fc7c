/*
 * Inflates a layout whose root is a RadioGroup and pre-checks the button for the current
 * configuration's language. Each new choice is passed to the host BaseActivity's setLocale as "ta"
 * or "en". Any language other than Tamil shows as English. The student-click callback is empty.
 */
package com.cylelin.velammalparent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.activity.BaseActivity;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;

/**
 * Picks the app's language, English or Tamil; the screens opened afterwards show it.
 */
public class SettingsFragment extends BaseFragment implements StudentItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RadioGroup languages = (RadioGroup) inflater.inflate(R.layout.fragment_settings, container, false);
        // The button is checked before the listener is attached, so this first check does not call
        // setLocale.
        languages.check("ta".equals(getResources().getConfiguration().locale.getLanguage()) ? R.id.rb_tamil : R.id.rb_english);
        languages.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Any checked id other than the Tamil button maps to "en".
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ((BaseActivity) mActivity).setLocale(checkedId == R.id.rb_tamil ? "ta" : "en");
            }
        });
        return languages;
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
    }
}
