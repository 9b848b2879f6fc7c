// Stand-in for ActiveAndroid's query.From: only the members this app calls.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A query on one model's table. where/and clauses are joined with AND; their ? marks are bound to
 * the given values (booleans as 1/0), never pasted into the SQL.
 */
public final class From {

    private final TableInfo info;
    private final boolean delete;
    private final List<String> clauses = new ArrayList<>();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private Integer limit;
    private Integer offset;

    From(Class<? extends Model> type, boolean delete) {
        this.info = TableInfo.of(type);
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        clauses.add(clause);
        if (values != null) {
            Collections.addAll(args, values);
        }
        return this;
    }

    public From and(String clause, Object... values) {
        return where(clause, values);
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    public From offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** Select: the matching rows as new model instances. Delete: deletes them, returns an empty list. */
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.openTable(info);
        List<T> result = new ArrayList<>();
        if (delete) {
            // Unlike ActiveAndroid, whose delete execute returns null and notifies content
            // observers of the table's change, this stub returns an empty list and sends no
            // notification.
            db.execSQL("DELETE FROM " + table() + whereSql(), args.toArray());
            return result;
        }
        Cursor cursor = db.rawQuery("SELECT * FROM " + table() + whereSql() + tailSql(limit), stringArgs());
        try {
            while (cursor.moveToNext()) {
                T item = info.read(cursor);
                result.add(item);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** The first matching row, or null. */
    public <T extends Model> T executeSingle() {
        Integer saved = limit;
        limit = 1;
        try {
            List<T> rows = execute();
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            limit = saved;
        }
    }

    public boolean exists() {
        return count() > 0;
    }

    /** Number of matching rows (limit and offset apply). */
    public int count() {
        SQLiteDatabase db = ActiveAndroid.openTable(info);
        String inner = "SELECT 1 FROM " + table() + whereSql() + tailSql(limit);
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM (" + inner + ")", stringArgs());
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private String table() {
        return TableInfo.quote(info.getTableName());
    }

    private String whereSql() {
        if (clauses.isEmpty()) {
            return "";
        }
        StringBuilder sql = new StringBuilder(" WHERE ");
        for (int i = 0; i < clauses.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            sql.append('(').append(clauses.get(i)).append(')');
        }
        return sql.toString();
    }

    private String tailSql(Integer rowLimit) {
        StringBuilder sql = new StringBuilder();
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (rowLimit != null || offset != null) {
            sql.append(" LIMIT ").append(rowLimit != null ? rowLimit : -1);
            if (offset != null) {
                sql.append(" OFFSET ").append(offset);
            }
        }
        return sql.toString();
    }

    private String[] stringArgs() {
        String[] result = new String[args.size()];
        for (int i = 0; i < result.length; i++) {
            Object value = args.get(i);
            if (value == null) {
                throw new IllegalArgumentException("null value for ? number " + (i + 1) + " (use IS NULL)");
            }
            if (value instanceof Boolean) {
                result[i] = (Boolean) value ? "1" : "0";
            } else {
                result[i] = value.toString();
            }
        }
        return result;
    }
}
