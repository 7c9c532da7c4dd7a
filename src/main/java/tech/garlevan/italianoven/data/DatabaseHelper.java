/*
 * Supplies a prebuilt SQLite file from the app assets and opens it by path.
 * createDatabaseIfMissing tries to open the file read-only and, if that fails, copies
 * databases/<name>.sqlite from assets over it. openDatabase then opens the file directly instead
 * of through the helper's own connection, and close shuts both. onCreate and onUpgrade are empty,
 * so the helper builds no schema of its own.
 */
package tech.garlevan.italianoven.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so each new helper overwrites it with its own context's path, and all instances
     * share it.
     */
    private static String databasePath;
    private static String databaseName = "recipe_data_italian";
    private static int databaseVersion = 1;
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null,  databaseVersion);
        this.context = context;
        File file = this.context.getDatabasePath(databaseName);
        databasePath = file.getAbsolutePath();
    }

    /**
     * Any exception while opening counts as missing; a database that does open is closed again at
     * once.
     */
    private boolean databaseExists() {
        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openDatabase(
                    databasePath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
        }
        if (db != null) {
            db.close();
        }
        return (db != null);
    }

    private void copyDatabaseFromAssets() throws IOException {
        try {
            InputStream myInput = context.getAssets().open("databases/" + databaseName + ".sqlite");
            String outFileName = databasePath;
            OutputStream myOutput = new FileOutputStream(outFileName);
            SQLiteDatabase db = getReadableDatabase();
            db.close();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDatabaseIfMissing() throws IOException {
        boolean databaseExists = databaseExists();

        if (!databaseExists) {
            // Opening through the helper first makes SQLite create the file and its folder, so the
            // FileOutputStream in the copy can open that path.
            this.getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                Log.e("error", "Error copying database");
            }
        }
    }

    public SQLiteDatabase openDatabase() {
        // Open the database
        database = SQLiteDatabase.openDatabase(databasePath, null,    SQLiteDatabase.NO_LOCALIZED_COLLATORS|SQLiteDatabase.CREATE_IF_NECESSARY);
        return database;
    }

    @Override
    public synchronized void close() {
        // Null until openDatabase has been called.
        if (database != null) {
            database.close();
        }
        super.close();
    }

}
