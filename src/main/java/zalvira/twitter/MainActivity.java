/*
 * Lists the accounts stored in the reg table and opens ActivityDialog to add one. onCreate opens
 * instagram.db, creates the table if it is absent and wires the add button. onResume rereads every
 * row into Account objects and sets a new AccountListAdapter, so edits made in the dialog appear
 * when this screen returns to the front.
 */
package zalvira.twitter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import fatafatview.prank.R;

import java.util.ArrayList;

public class MainActivity extends Activity {
    SQLiteDatabase database;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Copies the app name into shared static state for other classes.
        TermsConfig.appName = getString(R.string.app_name);
        database = openOrCreateDatabase("instagram.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        database.execSQL("create table if not exists reg(id integer primary key autoincrement, name text, detail text, status text)");
        list = (ListView) findViewById(R.id.list);
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ActivityDialog.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<Account> accounts = new ArrayList<Account>();
        Cursor cursor = database.rawQuery("select id, name, detail, status from reg", null);
        while (cursor.moveToNext()) {
            accounts.add(new Account(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    "true".equals(cursor.getString(3))));
        }
        cursor.close();
        // The list is rebuilt on every resume, so this adapter holds only a snapshot of the rows.
        list.setAdapter(new AccountListAdapter(this, accounts, this));
    }
}
