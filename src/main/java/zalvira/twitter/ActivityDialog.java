/*
 * Shows a form for one row of the reg table in instagram.db, prefilled with the stored name and
 * detail when editing. onCreate opens the database and loads the row if an id extra is present.
 * The save click checks the name, then inserts or updates and closes the screen. The id field is
 * set only in onCreate and decides between insert and update: null means a new row.
 */
package zalvira.twitter;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import fatafatview.prank.R;

/** Adds an account, or edits the one whose id comes in the "id" extra. */
public class ActivityDialog extends Activity implements View.OnClickListener {
    SQLiteDatabase database;
    EditText nameText;
    EditText detailText;
    /**
     * Kept as a string because it is bound as a query argument; it stays null while adding.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // This screen never creates the reg table, so it relies on MainActivity having created it.
        database = openOrCreateDatabase("instagram.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        nameText = (EditText) findViewById(R.id.name);
        detailText = (EditText) findViewById(R.id.detail);
        if (getIntent().hasExtra("id")) {
            // The 0 default cannot apply, since hasExtra was checked; a passed id with no matching
            // row leaves both fields empty.
            id = "" + getIntent().getIntExtra("id", 0);
            Cursor cursor = database.rawQuery("select name, detail from reg where id=?", new String[]{id});
            if (cursor.moveToFirst()) {
                nameText.setText(cursor.getString(0));
                detailText.setText(cursor.getString(1));
            }
            cursor.close();
        }
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = nameText.getText().toString();
        // Whitespace-only input such as " " shows the toast and keeps the screen open; a valid
        // name is saved untrimmed.
        if (name.trim().isEmpty()) {
            Toast.makeText(this, R.string.name_required, Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("detail", detailText.getText().toString());
        if (id == null) {
            // New rows start with status "false", which MainActivity reads as disabled.
            values.put("status", "false");
            database.insert("reg", null, values);
        } else {
            // The update omits status, so editing keeps the account's enabled state.
            database.update("reg", values, "id=?", new String[]{id});
        }
        finish();
    }
}
