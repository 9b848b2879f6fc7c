package com.cylelin.velammalparent.data.repo;

import com.cylelin.velammalparent.base.AbstractBasePresenter;

/**
 * Plain form: the school website's repository (a later job); answers nothing yet.
 */
public class SmaRepo {

    public void getwebNews(AbstractBasePresenter<?> presenter) {
    }
}
