package com.cylelin.velammalparent.interfaces;

import com.cylelin.velammalparent.dbmodel.StudentsModel;

/**
 * A screen that shows one student's records: told which student the spinner chose.
 */
public interface StudentItemClickListener {

    void OnStudentClick(int studentPosition, StudentsModel studentsModel);
}
