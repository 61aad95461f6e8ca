/*
 * Screen for typing a new word, an explanation and an example, and inserting them as one row in
 * the ebook table of neww.db. Saving goes through SaveWordClickListener, and the back key returns
 * to Neww.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import com.jalvomex.db.DatabaseHelper;

public class Newwadd extends Activity {
	/**
	 * Helper for neww.db at schema version 1, created with this activity as its context.
	 */
	protected DatabaseHelper dbHelper = new DatabaseHelper(this, "neww.db",
			null, 1);

	EditText wordEdit;
	EditText explainEdit;
	EditText exampleEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.addneww);

		// Each field is cleared on creation, so the form starts empty.
		wordEdit = (EditText) findViewById(R.id.newwordaddedit);
		wordEdit.setText("");

		explainEdit = (EditText) findViewById(R.id.newwordaddexplainedit);
		explainEdit.setText("");

		exampleEdit = (EditText) findViewById(R.id.newwordaddegedit);
		exampleEdit.setText("");

		Button saveButton = (Button) findViewById(R.id.newwordaddsave);
		saveButton.setOnClickListener(new SaveWordClickListener(this));

		Button cancelButton = (Button) findViewById(R.id.newwwordaddback);
		cancelButton.setOnClickListener(new OpenReviewClickListener(this));
	}

	/**
	 * Opens a writable connection through a new helper on neww.db, inserts one row and then closes
	 * the connection. The word is stored as typed, the explanation gets a leading "/", and the
	 * example is trimmed. pt and cneg are stored empty. Typing "cat", "pet" and " a cat " stores
	 * "cat", "/pet" and "a cat".
	 */
	public void saveWord(DatabaseHelper dbHelper) {

		SQLiteDatabase db = new DatabaseHelper(Newwadd.this, "neww.db", null,
				1).getWritableDatabase();

		String word = wordEdit.getText().toString();
		String explain = "/" + explainEdit.getText().toString();
		String example = exampleEdit.getText().toString().trim();
		ContentValues values = new ContentValues();
		values.put("word", word);
		values.put("pt", "");
		values.put("explain", explain);
		values.put("eneg", example);
		values.put("cneg", "");
		db.insert("ebook", null, values);

		db.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens Neww, finishes this screen and consumes the key. Other keys keep their
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent(Newwadd.this, Neww.class);
			startActivity(intent);
			finish();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
