// Stand-in for ActiveAndroid's ActiveAndroid: only the members this app calls.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the one SQLite database of the app. initialize(Context) opens it; called again with
 * another application (a new test) it closes the old one and opens the new context's file.
 * Tables are created on first use.
 */
public final class ActiveAndroid {

    public static final String DATABASE_NAME = "Application.db";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app == context && database != null && database.isOpen()) {
            return;
        }
        dispose();
        context = app;
        database = app.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    /** Closes the database; initialize must be called again before the next use. */
    public static synchronized void dispose() {
        if (database != null) {
            try {
                database.close();
            } catch (RuntimeException ignored) {
                // already closed underneath (e.g. the test framework reset it)
            }
        }
        database = null;
        context = null;
        createdTables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        }
        return database;
    }

    /** The database, with the model's table created if this is its first use. */
    public static synchronized SQLiteDatabase openTable(TableInfo info) {
        SQLiteDatabase db = getDatabase();
        if (!createdTables.contains(info.getType())) {
            db.execSQL(info.createSql());
            createdTables.add(info.getType());
        }
        return db;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
