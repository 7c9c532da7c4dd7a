/*
 * Checks that ExcelImporter builds the SQLite database from the bundled spreadsheet, and that the
 * ExcelToSQLite library reports an unreadable file through its error callback. While importing,
 * System.out is redirected so the test can read what the import prints, then restored in finally.
 * The built file is then reopened read-only and probed with plain SQL.
 */
package tech.garlevan.italianoven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ajts.androidmads.library.ExcelToSQLite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import tech.garlevan.italianoven.data.ExcelImporter;

public class ImportTest extends AppTestCase {

    static List<String> column(SQLiteDatabase database, String sql, String... args) {
        List<String> values = new ArrayList<>();
        // try-with-resources closes the cursor even if reading fails; only the first column of
        // each row is kept, as text.
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    @Test
    public void importBuildsTheDatabaseFromTheSpreadsheet() {
        Context context = RuntimeEnvironment.getApplication();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            new ExcelImporter(context).importRecipeData();
        } finally {
            System.setOut(out);
        }
        // The import prints only the database's name when it completes; trim drops the line break.
        assertEquals("recipe_data_italian.sqlite", printed.toString().trim());

        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                context.getDatabasePath("recipe_data_italian.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The raw stored text, before the details screen reformats it.
        assertEquals(List.of("1h30min"), column(database, "SELECT time FROM Recipe WHERE rname = ?", "Lasagne"));
        assertEquals(List.of("Lasagne sheets", "Beef ragu", "Bechamel sauce", "Parmigiano"), column(database,
                "SELECT iname FROM Ingredients WHERE rid = (SELECT rid FROM Recipe WHERE rname = ?)", "Lasagne"));
        // UNION ALL keeps one count per table in order, even when counts repeat: 3 categories, 19
        // steps, and empty grocery and saved-recipe tables.
        assertEquals(List.of("3", "19", "0", "0"), column(database, "SELECT count(*) FROM Category UNION ALL "
                + "SELECT count(*) FROM Preparation UNION ALL SELECT count(*) FROM GroceryList UNION ALL "
                + "SELECT count(*) FROM MyRecipes"));
        database.close();
    }

    @Test
    public void unreadableSpreadsheetEndsInTheErrorCallback() {
        final Exception[] failure = new Exception[1];
        // Passes a font file in place of the spreadsheet, so parsing it must fail.
        new ExcelToSQLite(RuntimeEnvironment.getApplication(), "broken.sqlite").importFromAsset("fonts/Avenir-Heavy.ttf",
                new ExcelToSQLite.ImportListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted(String dbName) {
                        throw new AssertionError("imported " + dbName);
                    }

                    @Override
                    public void onError(Exception e) {
                        failure[0] = e;
                    }
                });
        // Passes only if importFromAsset calls the error callback before it returns.
        assertNotNull(failure[0]);
    }
}
