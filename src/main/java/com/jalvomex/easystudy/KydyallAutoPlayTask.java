/*
 * Each run schedules exactly one successor, so posting this task again without removeCallbacks
 * would start a second, interleaved chain.
 */
package com.jalvomex.easystudy;

/**
 * Advances one word, then reposts itself 1800 ms later. removeCallbacks on the handler ends the
 * loop.
 */
class KydyallAutoPlayTask implements Runnable {

    final Kydyall owner;

    KydyallAutoPlayTask(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void run() {
        owner.showNext();
        owner.handler.postDelayed(this, 1800);
    }
}
