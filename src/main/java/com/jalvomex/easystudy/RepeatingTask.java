package com.jalvomex.easystudy;

// 重复任务类，实现 Runnable 接口，用于定时调用 nextWord() 方法
class RepeatingTask implements Runnable {
    final Neww activity; // 持有外部类 Neww 的引用
    
    // 构造函数：传入 Neww 实例
    RepeatingTask(Neww activity) {
        this.activity = activity;
    }

    /**
     * Reposts itself on every run, so a changed delay applies from the next step.
     */
    @Override
    public void run() {
        // 调用 nextWord() 显示下一个单词
        activity.nextWord();
        // 使用 postDelayed 方法延迟执行当前任务，实现循环效果
        activity.handler.postDelayed(this, activity.delay); // 延迟执行当前任务，实现定时循环
    }
}
