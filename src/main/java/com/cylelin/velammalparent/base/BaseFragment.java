package com.cylelin.velammalparent.base;

import android.support.v4.app.Fragment;

/**
 * Plain form: base of the fragments that a presenter drives (a later job).
 */
public abstract class BaseFragment extends Fragment {
}
