// Stand-in for ActiveAndroid's Model: only the members this app calls.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Base of the stored models. The row id is transient, so Gson and Java serialization of a model
 * leave it out.
 */
public abstract class Model {

    private transient Long id;

    protected Model() {
    }

    /** The row id, or null while the model is not saved. */
    public Long getId() {
        return id;
    }

    void setId(Long id) {
        this.id = id;
    }

    /** Inserts the model (and sets its id) or, when it has an id, replaces that row. */
    public Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.openTable(info);
        SQLiteStatement statement = db.compileStatement(info.saveSql());
        try {
            int count = info.bindColumns(statement, this);
            if (id == null) {
                statement.bindNull(count + 1);
            } else {
                statement.bindLong(count + 1, id);
            }
            id = statement.executeInsert();
            return id;
        } finally {
            statement.close();
        }
    }

    /** Deletes the model's row; the model keeps its values but has no id afterwards. */
    public void delete() {
        if (id == null) {
            return;
        }
        TableInfo info = TableInfo.of(getClass());
        ActiveAndroid.openTable(info).execSQL("DELETE FROM " + TableInfo.quote(info.getTableName())
                + " WHERE " + TableInfo.quote(TableInfo.ID_COLUMN) + " = ?", new Object[]{id});
        id = null;
    }
}
