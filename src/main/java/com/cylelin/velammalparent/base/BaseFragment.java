package com.cylelin.velammalparent.base;

import android.support.v4.app.Fragment;

/**
 * Base of the fragments that a presenter drives.
 */
public abstract class BaseFragment extends Fragment {
}
