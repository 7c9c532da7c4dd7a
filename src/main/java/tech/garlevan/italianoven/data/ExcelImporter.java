package tech.garlevan.italianoven.data;

import android.content.Context;

public class ExcelImporter {
    Context context;

    public ExcelImporter(Context context) {
        this.context = context;
    }

    /**
     * Builds the named sqlite database from the spreadsheet. Only string messages are acted on;
     * they go to stdout. The other two callbacks have empty bodies.
     */
    public void importRecipeData() {
        com.a.a.a.a convertor = new com.a.a.a.a(context,"recipe_data_italian.sqlite");
        convertor.a("ItalianExcel.xls", new com.a.a.a.a.a_2() {
            @Override
            public void a(String message) {
                System.out.println(message);
            }

            @Override
            public void a() {

            }

            @Override
            public void a(Exception e) {

            }
        });
    }
}
