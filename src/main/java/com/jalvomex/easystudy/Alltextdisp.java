/*
 * Shows one article as scrolling text and remembers how far down the reader scrolled. onCreate
 * reads the title, title id and category from the launching intent, applies one of three title
 * backgrounds, restores the saved scroll offset and posts a ScrollTask to the scroll view. It then
 * loads the asset file named after the title id into the content view. The reading position lives
 * in the "ttt" preferences under the title id: loadPosition fills scrollPosition before the task
 * is posted, and the back key captures the current offset and saves it before finishing.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class Alltextdisp extends Activity {
	/**
	 * sizeIndex and pointerIndex are passed as the pre-checked item of the two choice dialogs, so
	 * pointerIndex -1 opens that dialog with nothing checked; scrollPosition holds the offset read
	 * by loadPosition and written by savePosition.
	 */
	int sizeIndex = 0, pointerIndex = -1, scrollPosition;
	String titleText, titleId, category, content;
	TextView titleView, contentView;
	ScrollView scrollView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alltextdisp);
		// 接收传递的数据
		Intent i = getIntent();
		// The launching intent must carry "lv", because category is compared with equals below and
		// a missing extra leaves it null.
		category = i.getStringExtra("lv");
		titleText = i.getStringExtra("alltitletext");
		titleId = i.getStringExtra("alltitleId");
		// 标题
		titleView = (TextView) this.findViewById(R.id.alltextview);
		titleView.setText(titleText);
		// The three checks are exclusive, so at most one background is applied; any other category
		// keeps the layout's default.
		if (category.equals("kymn")) {
			titleView.setBackgroundResource(R.drawable.kctititlebackground1);
		}
		if (category.equals("gramm")) {
			titleView.setBackgroundResource(R.drawable.kctititlebackground);
		}
		if (category.equals("gkmn")) {
			titleView.setBackgroundResource(R.drawable.kctititlebackground2);
		}
		// This must run before the ScrollTask is posted so that scrollPosition already holds the
		// stored offset, and after titleId is read because titleId is the preferences key.
		loadPosition();
		// 使用scrollview
		scrollView = (ScrollView) findViewById(R.id.allscrollView1);
		// Posting queues the task on the view's message queue, so it runs only after onCreate
		// returns.
		scrollView.post(new ScrollTask(this));
		// 文章正文
		contentView = (TextView) this.findViewById(R.id.alltextview1);
		Button back = (Button) findViewById(R.id.alltextdsipback);
		back.setOnClickListener(new SaveScrollClickListener(this));
		// 加载文章
		try {
			// For example, title id "12" opens the asset "12.txt".
			String fileName = titleId + ".txt";
			// 用assets来读取文件
			AssetManager am = getAssets();
			InputStream is = am.open(fileName);
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			// The asset bytes must be GB2312-encoded text; any other encoding would show garbled
			// characters.
			content = new String(buffer, "GB2312");
			contentView.setText(content);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 设置字号大小按扭
		Button setsize = (Button) findViewById(R.id.alltextdsipsize);
		setsize.setOnClickListener(new FontSizeClickListener(this));
		// 切换阅读方式的按扭
		Button themeButton = (Button) findViewById(R.id.alltextreadtype);
		themeButton.setOnClickListener(new ThemeToggleClickListener(this, themeButton));
		Button skip = (Button) findViewById(R.id.allskipbt);
		skip.setOnClickListener(new PositionDialogClickListener(this));
		Button scoreButton = (Button) findViewById(R.id.alltextbtdn);
		scoreButton.setOnClickListener(new ScoreDialogClickListener(this));
	}

	// 设置阅读字体大小
	public void showSizeDialog() {
		// The position in this array is the index that sizeIndex refers to.
		final String[] sizechild = { "size18", "size20", "size22", "size24" };
		AlertDialog.Builder size = new AlertDialog.Builder(this)
				.setTitle("字号设置")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(sizechild, sizeIndex,
						new FontSizeChoiceListener(this))
				.setNegativeButton("取    消", null);
		size.show();
	}

	// 阅读光标选择并设置初始定位
	public void showPointerDialog() {
		final String[] pointerchild = { "页\t首", "页\t中", "页\t尾" };
		AlertDialog.Builder pointer = new AlertDialog.Builder(Alltextdisp.this)
				.setTitle("设置游标指向")
				.setIcon(android.R.drawable.ic_menu_myplaces)
				.setSingleChoiceItems(pointerchild, pointerIndex,
						new ScrollPositionChoiceListener(this))
				.setNegativeButton("取    消", null);
		pointer.show();
	}

	// 把滚动条定位到某个点
	public void scrollContentTo(final int s) {
		// The offset is applied in a posted runnable rather than directly, so it takes effect on
		// the view's own message queue.
		scrollView.post(new ScrollToRunnable(this, s));
	}

	// 保存游标位置
	public void savePosition() {
		// The "ttt" file is also used by other screens, so the title id is the only thing keeping
		// these entries apart.
		SharedPreferences myPreferences = this.getSharedPreferences("ttt",
				MODE_PRIVATE);
		SharedPreferences.Editor myeditor = myPreferences.edit();
		myeditor.putInt(String.valueOf(titleId), scrollPosition);
		// commit writes synchronously, so the offset is on disk before finish is called in
		// onKeyDown.
		myeditor.commit();
	}

	// 读取游标位置
	public void loadPosition() {
		SharedPreferences myPreferences = this.getSharedPreferences("ttt",
				MODE_PRIVATE);
		// With no saved entry the offset is 0, the top of the article.
		scrollPosition = myPreferences.getInt(String.valueOf(titleId), 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 保存游标位置
			scrollPosition = scrollView.getScrollY();
			this.savePosition();
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
