/*
 * Converts the bundled spreadsheet asset into a SQLite database named recipe_data_italian.sqlite
 * with the ExcelToSQLite library, printing the completion message to standard output. The start
 * and error callbacks are empty, so a failed import produces no output.
 */
package tech.garlevan.italianoven.data;

import android.content.Context;

import com.ajts.androidmads.library.ExcelToSQLite;

public class ExcelImporter {
    Context context;

    public ExcelImporter(Context context) {
        this.context = context;
    }

    public void importRecipeData() {
        ExcelToSQLite convertor = new ExcelToSQLite(context,"recipe_data_italian.sqlite");
        convertor.importFromAsset("ItalianExcel.xls", new ExcelToSQLite.ImportListener() {
            @Override
            public void onCompleted(String message) {
                System.out.println(message);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}
