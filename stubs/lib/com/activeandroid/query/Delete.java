// Stand-in for ActiveAndroid's query.Delete: only the members this app calls.
package com.activeandroid.query;

import com.activeandroid.Model;

/** new Delete().from(X.class).where(...).execute() deletes the matching rows of X's table. */
public final class Delete {

    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }
}
