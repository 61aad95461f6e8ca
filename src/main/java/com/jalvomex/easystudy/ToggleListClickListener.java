/*
 * Switches the word screen between a full-list view and the single-word view, using the toggle
 * button text as the state: 全列表 enters list mode and 取消表 leaves it. Each click first fills
 * exampleView with the activity's buildWordList output in list styling; leaving list mode then
 * overwrites that with the current word's examples. The swipe threshold changes with the mode, and
 * AutoPlayClickListener resets the same styling and threshold when it sees 取消表.
 */
package com.jalvomex.easystudy;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

// 切换列表按钮监听器：用于在“全列表”和“取消表”之间切换，并更新相关UI组件的显示状态
class ToggleListClickListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用
    private final Button toggleListButton; // 引用到切换列表按钮
    private final Button button1; // 引用到某个按钮
    private final Button button2; // 引用到另一个按钮
    private final Button button3; // 引用到第三个按钮
    private final CheckBox checkBox; // 引用到 CheckBox 按钮
    
    // 构造函数：传入 Neww 实例及各种控件的引用
    ToggleListClickListener(Neww activity, 
                            Button toggleListButton, Button button1, Button button2, 
                            Button button3, CheckBox checkBox) {
        this.activity = activity;
        this.toggleListButton = toggleListButton;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        activity.exampleView.setText("");
        activity.scrollView.setBackgroundColor(0xff333366); // 设置为深蓝灰色背景
        activity.exampleView.setTextColor(Color.WHITE); // 设置为白色文本
        // The list is rebuilt on every click, even when leaving list mode, where it is replaced a
        // few lines later.
        activity.exampleView.setText(activity.buildWordList(activity.dbHelper));
        activity.exampleView.setTypeface(activity.typeface);

        // 如果当前按钮文字是 "全列表"
        if ("全列表".equals(toggleListButton.getText().toString())) {
            // 100000 is far beyond any swipe on screen, so swipe navigation is effectively off
            // while the list shows; the value 10 in the other branch turns it back on.
            activity.swipeMinDistance = 100000; // 设置滑动距离为100000
            activity.wordView.setText(activity.word); // 设置单词视图文本为当前单词
            activity.explainView.setText(activity.explanation); // 设置解释视图文本为当前解释
            button1.setVisibility(View.GONE); // 隐藏 button1
            button2.setVisibility(View.GONE); // 隐藏 button2
            button3.setVisibility(View.GONE); // 隐藏 button3
            checkBox.setVisibility(View.GONE); // 隐藏 checkBox
            toggleListButton.setText("取消表"); // 修改按钮文字为“取消表”
            
        } else if ("取消表".equals(toggleListButton.getText().toString())) { // 如果当前按钮文字是 "取消表"
            activity.swipeMinDistance = 10; // 设置滑动距离为10
            button1.setVisibility(View.VISIBLE); // 显示 button1
            button2.setVisibility(View.VISIBLE); // 显示 button2
            button3.setVisibility(View.VISIBLE); // 显示 button3
            checkBox.setVisibility(View.VISIBLE); // 显示 checkBox
            activity.exampleView.setText(""); // 清空例句视图文本
            activity.scrollView.setBackgroundColor(0x00000000); // 恢复为透明背景
            activity.exampleView.setTextColor(0xff111111); // 设置为深色文本
            activity.wordView.setText(activity.word); // 设置单词视图文本为当前单词
            activity.phoneticView.setText(activity.phonetic); // 设置音标视图文本为当前音标
            activity.explainView.setText(activity.explanation); // 设置解释视图文本为当前解释
            // Restores the two-line layout of English and Chinese examples that the list text had
            // replaced.
            activity.exampleView.setText(activity.englishExample + "\n" + activity.chineseExample); // 设置例句视图文本为当前英文和中文例句
            activity.exampleView.setTypeface(null); // 恢复默认字体
            toggleListButton.setText("全列表"); // 修改按钮文字为“全列表”
        }
    }
}
