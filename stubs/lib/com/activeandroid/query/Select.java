// Stand-in for ActiveAndroid's query.Select: only the members this app calls.
package com.activeandroid.query;

import com.activeandroid.Model;

/** new Select().from(X.class) starts a query of all columns of X's table. */
public final class Select {

    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
