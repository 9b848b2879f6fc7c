package com.cylelin.velammalparent.fragment;

import com.cylelin.velammalparent.baseclass.BaseFragment;

/**
 * Plain form: the school code screen of a later job.
 */
public class SchoolCodeFragment extends BaseFragment {
}
