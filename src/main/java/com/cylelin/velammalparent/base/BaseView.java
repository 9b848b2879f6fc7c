package com.cylelin.velammalparent.base;

import android.content.Context;

/**
 * A screen a presenter drives.
 */
public interface BaseView {

    Context context();
}
