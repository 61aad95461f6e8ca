/*
 * Moves the unit screen's cursor 20 rows forward, wrapping past the end, then shows and plays the
 * word at the new row. After the move it derives a 1-based position and turns it into a unit title
 * at 77 words per unit. It then clears and refills the activity's word fields from the row,
 * updates the three text views and starts audio for the word.
 */
package com.jalvomex.easystudy;

import android.view.View;

//下页翻页按钮监听器
class NextPageClickListener implements View.OnClickListener
{
    final Gzdyall activity;

    NextPageClickListener(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Example with a count of 100: at row 85, 85 >= 80, so the cursor moves to 20-(100-85) =
        // 5; at row 40 it simply moves to 60.
        if(activity.cursor.getPosition() >= activity.cursor.getCount()-20)
            activity.cursor.moveToPosition(20-(activity.cursor.getCount()-activity.cursor.getPosition()));
        else if(activity.cursor.getPosition() < activity.cursor.getCount()-20)
            activity.cursor.moveToPosition(activity.cursor.getPosition()+20);

            // Row 0 gives position 1.
            activity.position = activity.cursor.getPosition()+1;

            // Units span 77 words. Position 154 is exactly 154/77 = 2, while 155 falls to the last
            // branch as 155/77+1 = 3. Anything past 2772 (36 × 77) stays at 36.
            if(activity.position <= 77)
                activity.titleView.setText("高中英语第1单元");
            else if(activity.position > 77 && activity.position <= 2772 && activity.position % 77 == 0)
                activity.titleView.setText("高中英语第"+ activity.position/77 +"单元");
            else if(activity.position > 2772)
                activity.titleView.setText("高中英语第36单元");
            else
                activity.titleView.setText("高中英语第"+ (activity.position/77+1) +"单元");

            activity.stopAudio();
            // currentWord is reset before it is appended to, so no text from the previous word
            // carries over.
            activity.currentWord = ""; activity.phonetic = ""; activity.explanation = ""; activity.exampleEn = ""; activity.exampleCn = "";
            activity.currentWord += activity.cursor.getString(activity.cursor.getColumnIndex("word")).trim();
            activity.phonetic = "/"+ activity.cursor.getString(activity.cursor.getColumnIndex("pt")).trim()+"/";
            activity.explanation = activity.cursor.getString(activity.cursor.getColumnIndex("explain")).trim();
            activity.exampleEn = activity.cursor.getString(activity.cursor.getColumnIndex("eneg")).trim();
            activity.exampleCn = activity.cursor.getString(activity.cursor.getColumnIndex("cneg")).trim();
            activity.wordView.setText(activity.currentWord);
            activity.explainView.setText(activity.phonetic + "\n" + activity.explanation);
            activity.exampleView.setText(activity.exampleEn + "\n" +activity.exampleCn);
            activity.playAudio(activity.currentWord);
    }
}
