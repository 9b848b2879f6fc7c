package com.cylelin.velammalparent.fragment.communication.newsfeed;

import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.webActivities.news.NewsFragment;

/**
 * Menu 40: the school website's news. The news is the school's, so a chosen student changes
 * nothing.
 */
public class NewsFeedFragment extends NewsFragment implements StudentItemClickListener {

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
    }
}
