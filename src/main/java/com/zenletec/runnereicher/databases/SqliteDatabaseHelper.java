/*
 * Stores reminders (product title, start date and frequency text) in one SQLite table and offers
 * insert, lookup, listing, deletion and an emptiness check. getInstance keeps one helper in a
 * static field, although the public constructor also allows separate helpers. Any schema version
 * change drops and recreates the table, so saved reminders are lost. getAllReminderItems and
 * deleteAllReminders close the database after use, while the methods that return a Cursor leave it
 * to the caller to close.
 */
package com.zenletec.runnereicher.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenletec.runnereicher.model.AlarmContent;

import java.util.ArrayList;

public class SqliteDatabaseHelper extends SQLiteOpenHelper{

    /**
     * Set on the first getInstance call; later calls return it whatever Context they pass.
     */
    private static SqliteDatabaseHelper dbInstance;

    private final static String DATABASE_NAME = "Teledaktar.db";
    private final static String DB_REMINDER_TABLE_NAME = "reminders";
    private final static String DB_COLUMN_ID = "_id";
    private final static String DB_COLUMN_PRODUCT_TITLE = "product_title";
    private final static String DB_COLUMN_TIME_FREQUENCY = "time_frequency";
    private final static String DB_COLUMN_START_DATE = "start_date";


    /**
     * All data columns are TEXT, so dates and frequencies are stored exactly as the strings given.
     */
    private final static String CREATE_REMINDER_TABLE = "CREATE TABLE " +
            DB_REMINDER_TABLE_NAME + "(" +
            DB_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            DB_COLUMN_PRODUCT_TITLE + " TEXT, " +
            DB_COLUMN_START_DATE + " TEXT, " +
            DB_COLUMN_TIME_FREQUENCY + " TEXT" + ")";

    public SqliteDatabaseHelper(Context context) {
        // Version 8; raising it makes SQLiteOpenHelper call onUpgrade on the next open.
        super(context, DATABASE_NAME , null, 8);
    }

    public static SqliteDatabaseHelper getInstance(Context ctx) {
        if (dbInstance == null) {
            dbInstance = new SqliteDatabaseHelper(ctx);
        }
        return dbInstance;
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_REMINDER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops rather than migrates, so an upgrade discards every stored reminder before onCreate
        // rebuilds the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + DB_REMINDER_TABLE_NAME);
        onCreate( db );
    }
    // insert method
    public long insertReminder(AlarmContent reminderContent) {
        // Returns the new row's _id, or -1 if the insert fails; any id set on the AlarmContent is
        // ignored because _id autoincrements.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(DB_COLUMN_PRODUCT_TITLE, reminderContent.getProductTitle());
        contentValues.put(DB_COLUMN_START_DATE, reminderContent.getStartDate());
        contentValues.put(DB_COLUMN_TIME_FREQUENCY, reminderContent.getTimeFrequency());

        //insert the data into the table
        return db.insert(DB_REMINDER_TABLE_NAME, null, contentValues);
    }

    //get one item
    public Cursor getItem(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is bound as a parameter rather than concatenated, and the caller must close the
        // returned cursor.
        return db.rawQuery("SELECT * FROM reminders WHERE _id = ? ", new String[] {Integer.toString(id)});
    }

    //get  all the item
    public Cursor getAllItems() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Autoincrement ids only grow, so descending _id lists the newest reminders first.
        return db.rawQuery("SELECT * FROM reminders ORDER BY _id DESC", null);
    }

    public ArrayList<AlarmContent> getAllReminderItems() {
        ArrayList<AlarmContent> list = new ArrayList<>();
        AlarmContent reminderContent;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mCursor = db.rawQuery("select * from reminders ORDER BY _id DESC", null);
        // For an empty table the loop is skipped and an empty list is returned.
        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            for (int i = 0; i < mCursor.getCount(); i++) {
                // _id is read as text to fit AlarmContent's String id, so row 7 yields "7".
                String id = mCursor.getString(mCursor.getColumnIndex(DB_COLUMN_ID));
                String title = mCursor.getString(mCursor.getColumnIndex(DB_COLUMN_PRODUCT_TITLE));
                String freq = mCursor.getString(mCursor.getColumnIndex(DB_COLUMN_TIME_FREQUENCY));
                String startDate = mCursor.getString(mCursor.getColumnIndex(DB_COLUMN_START_DATE));

                // The constructor takes title, start date, then frequency, which is not the order
                // the columns are read in.
                reminderContent = new AlarmContent(id, title, startDate, freq );

                list.add(reminderContent);
                mCursor.moveToNext();
            }
        }
        mCursor.close();
        // Closes the shared handle; the next getReadableDatabase or getWritableDatabase call
        // reopens it.
        db.close();

        return list;
    }

    //delete an item
    public Integer deleteItem(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed: 1 when the id matched, 0 otherwise.
        int rowsDeleted = db.delete(DB_REMINDER_TABLE_NAME, "_id = ? ", new String[]{Integer.toString(id)});
        Log.d("DELETECH", "" + rowsDeleted);
        return rowsDeleted;
    }

    public void deleteAllReminders() {
        SQLiteDatabase db=this.getWritableDatabase();
        // A null where-clause deletes every row, but AUTOINCREMENT does not reuse old ids, so
        // later inserts keep counting up.
        db.delete(DB_REMINDER_TABLE_NAME, null, null);
        db.close();
    }


    public boolean isEmptyReminder() {
        // Runs the full ordered query only to count rows; the finally block closes the cursor on
        // either return.
        Cursor cursor = getAllItems();
        try {
            if(cursor.getCount() == 0) {
                return true;
            } else {
                return false;
            }
        } finally {
            cursor.close();
        }
    }
}
