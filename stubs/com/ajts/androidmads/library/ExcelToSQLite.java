/*
 * Stand-in for the SQLite2XL library's spreadsheet-to-SQLite converter, which no registry here
 * serves. It reads an .xls asset with Apache POI and writes each sheet as a table of the named
 * database, the sheet's first row giving the column names.
 */
package com.ajts.androidmads.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the import on the calling thread: onStart first, then onError with any exception from
 * reading the asset or writing, or else onCompleted. All sheets share one transaction, so a
 * failure rolls them all back; each sheet with a first row replaces any table of its name.
 */
public class ExcelToSQLite {

    public interface ImportListener {
        void onStart();

        void onCompleted(String dbName);

        void onError(Exception e);
    }

    private final Context context;
    private final String dbName;

    public ExcelToSQLite(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }

    public void importFromAsset(String assetFileName, ImportListener listener) {
        listener.onStart();
        try (InputStream input = context.getAssets().open(assetFileName);
             HSSFWorkbook workbook = new HSSFWorkbook(input)) {
            SQLiteDatabase database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            try {
                database.beginTransaction();
                for (Sheet sheet : workbook) {
                    writeSheet(database, sheet);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                database.close();
            }
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onCompleted(dbName);
    }

    private static void writeSheet(SQLiteDatabase database, Sheet sheet) {
        Row header = sheet.getRow(0);
        if (header == null) {
            return;
        }
        List<String> columns = new ArrayList<>();
        for (Cell cell : header) {
            columns.add(cell.getStringCellValue());
        }
        String table = "\"" + sheet.getSheetName() + "\"";
        database.execSQL("DROP TABLE IF EXISTS " + table);
        database.execSQL("CREATE TABLE " + table + " (\"" + String.join("\", \"", columns) + "\")");
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            Row row = sheet.getRow(r);
            if (row == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            for (int c = 0; c < columns.size(); c++) {
                putCell(values, columns.get(c), row.getCell(c));
            }
            database.insert(table, null, values);
        }
    }

    /** Whole numbers go in as integers, so that they match integer keys in queries. */
    private static void putCell(ContentValues values, String column, Cell cell) {
        if (cell == null || cell.getCellType() == CellType.BLANK) {
            values.putNull(column);
        } else if (cell.getCellType() == CellType.NUMERIC) {
            double number = cell.getNumericCellValue();
            if (number == Math.rint(number)) {
                values.put(column, (long) number);
            } else {
                values.put(column, number);
            }
        } else {
            values.put(column, new DataFormatter().formatCellValue(cell));
        }
    }
}
