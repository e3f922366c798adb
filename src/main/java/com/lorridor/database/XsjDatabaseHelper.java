package com.lorridor.database;

import com.lorridor.XsjApp;

public class XsjDatabaseHelper {

    // Opening the session opens "XsjDB" and creates its tables on the first start.
    public static void initXsjSQLiteDatabase() {
        XsjApp.getDaoSession();
    }
}
