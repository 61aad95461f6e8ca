/*
 * Toggles an automatic word slideshow with one button. The button's own text, 自动 or 停止, is the
 * state, so each click reads it to decide whether to start or stop. Starting hides the navigation,
 * list and edit controls and posts the activity's autoRunnable on its handler. Stopping restores
 * those controls and removes that runnable. Every click first opens the database and counts ebook
 * rows; with no rows it shows the empty-wordbook message instead of toggling. The cursor and
 * database opened at the start are closed at the end of the click.
 */
package com.jalvomex.easystudy;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

// 自动播放按钮监听器：实现自动播放单词功能
class AutoPlayClickListener implements View.OnClickListener {
    /**
     * Shared activity state (database, cursor, views, handler, swipe distance) is read and written
     * directly through this reference.
     */
    final Neww activity; // 持有外部类 Neww 的引用
    private final CheckBox checkBox; // 引用到 CheckBox 控件
    private final Button toggleListButton; // 引用到切换列表的按钮控件
    private final Button button1; // 引用到某个按钮
    private final Button button2; // 引用到另一个按钮
    private final Button button3; // 引用到第三个按钮
    private final Button autoPlayButton; // 引用到自动播放按钮
    private final Button button4; // 引用到第四个按钮
    private final Button editButton; // 引用到编辑按钮
    private final Button downloadButton; // 引用到下载语音按钮
    
    // 构造函数：传入 Neww 实例及各种控件的引用
    AutoPlayClickListener(Neww activity, CheckBox checkBox, Button toggleListButton, Button button1, Button button2, Button button3, Button autoPlayButton, Button button4, Button editButton, Button downloadButton) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.toggleListButton = toggleListButton;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.autoPlayButton = autoPlayButton;
        this.button4 = button4;
        this.editButton = editButton;
        this.downloadButton = downloadButton;
    }
    
    @Override
    public void onClick(View v) {
        // A new database and cursor are opened on each click and stored in the activity's shared
        // readDb and readCursor fields, which other listeners also assign; both are closed at the
        // end of this method.
        activity.readDb = activity.dbHelper.getReadableDatabase(); // 获取可读数据库实例
        activity.readCursor = activity.readDb.rawQuery("select * from ebook", null); // 查询数据库中的所有单词数据
        checkBox.setVisibility(View.VISIBLE); // 显示 checkBox
        activity.exampleView.setTypeface(null); // 设置例句文本视图字体为默认
     
        // 如果当前切换列表按钮文本为“取消表”，则设置相关样式
        if ("取消表".equals(toggleListButton.getText().toString())) {
            // This undoes the dark list styling set by the list toggle and returns the swipe
            // threshold from 100000 to 10, so swiping works again once auto-play begins.
            activity.scrollView.setBackgroundColor(0x00000000); // 设置滚动视图背景色为透明
            activity.exampleView.setTextColor(0xff111111); // 设置例句文本颜色为特定值
            activity.swipeMinDistance = 10; // 设置最小滑动距离为10
        }

        // Exactly one branch runs, because the else-if tests the complementary count.
        if (activity.readCursor.getCount() <= 0) { // 如果数据库中没有数据
            toggleListButton.setText("全列表"); // 修改切换列表按钮文本为“全列表”
            button1.setVisibility(View.VISIBLE); // 显示 button1
            button2.setVisibility(View.VISIBLE); // 显示 button2
            button3.setVisibility(View.VISIBLE); // 显示 button3
            activity.wordView.setText(""); // 清空单词文本视图
            activity.phoneticView.setText(""); // 清空音标文本视图
            activity.explainView.setText("没生词啦!请回首页,或本页添加."); // 设置解释文本视图内容
            activity.exampleView.setText(""); // 清空例句文本视图
        } else if (activity.readCursor.getCount() > 0) { // 如果数据库中有数据
            // The text comparisons are exact: with any other button text neither branch runs, and
            // only the cursor and database are closed.
            if ("自动".equals(autoPlayButton.getText().toString())) { // 如果自动播放按钮文本为“自动”
                button4.setVisibility(View.GONE); // 隐藏 button4
                button3.setVisibility(View.GONE); // 隐藏 button3
                button1.setVisibility(View.GONE); // 隐藏 button1
                button2.setVisibility(View.GONE); // 隐藏 button2
                toggleListButton.setVisibility(View.GONE); // 隐藏切换列表按钮
                editButton.setVisibility(View.GONE); // 隐藏编辑按钮
                autoPlayButton.setText("停止"); // 修改自动播放按钮文本为“停止”
                // Posts autoRunnable to run at once; it keeps running only as long as it reposts
                // itself, and the stop branch's removeCallbacks drops any pending post.
                activity.handler.post(activity.autoRunnable); // 启动自动播放任务
                activity.explainView.setFocusable(false); // 设置解释文本视图不可获取焦点
                activity.explainView.setEnabled(false); // 设置解释文本视图不可用
                activity.explainView.setFocusableInTouchMode(false); // 设置解释文本视图在触摸模式下不可获取焦点
                activity.explainView.setBackgroundColor(0xffffe4b5); // 设置解释文本视图背景色
                // These placeholder texts make the text-keyed handlers ignore clicks:
                // EditSaveClickListener acts only on 修改 or 保存, and DownloadVoiceClickListener only
                // on 下载读音.
                activity.editButton.setText("***"); // 修改编辑按钮文本
                downloadButton.setText("---"); // 修改下载语音按钮文本
            } else if ("停止".equals(autoPlayButton.getText().toString())) { // 如果自动播放按钮文本为“停止”
                activity.editButton.setText("修改"); // 修改编辑按钮文本为“修改”
                downloadButton.setText("下载读音"); // 修改下载语音按钮文本为“下载读音”
                button4.setVisibility(View.VISIBLE); // 显示 button4
                button1.setVisibility(View.VISIBLE); // 显示 button1
                button2.setVisibility(View.VISIBLE); // 显示 button2
                button3.setVisibility(View.VISIBLE); // 显示 button3
                toggleListButton.setVisibility(View.VISIBLE); // 显示切换列表按钮
                activity.editButton.setVisibility(View.VISIBLE); // 显示页面的编辑按钮
                editButton.setVisibility(View.VISIBLE); // 显示编辑按钮
                // Resetting the toggle to 全列表 makes the next list click enter list mode instead of
                // leaving it.
                toggleListButton.setText("全列表"); // 修改切换列表按钮文本为“全列表”
                autoPlayButton.setText("自动"); // 修改自动播放按钮文本为“自动”
                // Removes every pending post of autoRunnable from the handler, which ends the
                // repeat cycle.
                activity.handler.removeCallbacks(activity.autoRunnable); // 停止自动播放任务
            }
        }
        activity.readCursor.close(); // 关闭查询游标
        activity.readDb.close(); // 关闭数据库连接
    }
}
