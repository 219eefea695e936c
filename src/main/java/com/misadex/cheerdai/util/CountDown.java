/*
 * Runs a once-per-second countdown on a `TextView` inside a `RelativeLayout`. `startBtTime` starts
 * a `Timer` whose task decrements a static counter and posts it to a `Handler`. The handler shows
 * "N秒" in grey and makes the layout not clickable. At 0 it cancels the timer and restores the
 * `get_yzm` text, the `main_title` colour and clickability. `stopTime` restores that state at
 * once. All state is static, so only one countdown runs at a time, and a new start takes over the
 * views and cancels the previous timer.
 */
package com.misadex.cheerdai.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misadex.cheerdai.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时
 */
public class CountDown {
    /**
     * The no-argument `Handler` binds to the looper of the thread that first loads this class. The
     * view updates in `handleMessage` depend on that being the UI thread.
     */
    private static Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // `msg.obj` holds the boxed counter, which is read back through its string form.
            if (Integer.parseInt(msg.obj.toString()) == 0) {
                cancleTimer();
            }

            switch (Integer.parseInt(msg.obj.toString())) {
                case 0:
                    timeTv.setText(R.string.get_yzm);
                    rl.setClickable(true);
                    timeTv.setTextColor(context.getResources().getColor(R.color.main_title));
                    break;
                default:
                    timeTv.setText(msg.obj + "秒");
                    timeTv.setTextColor(context.getResources().getColor(R.color.black70));
                    rl.setClickable(false);
                    break;
            }
        }
    };
    private static int time = 0;
    private static Timer timer;
    private static TextView timeTv;
    private static Context context;

    public static void startBtTime(int timenum, Context mcontext, TextView tv, RelativeLayout rll) {
        timeTv = tv;
        context = mcontext;
        rl = rll;
        // The previous timer is cancelled before the counter is reset, so two tasks never
        // decrement it at the same time.
        cancleTimer();
        time = timenum;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the `Timer`'s own thread. The first run has no delay, so with
                // `timenum` 60 the label shows "59秒" at once and reaches 0 after about 59 seconds.
                time--;
                Message msg = new Message();
                msg.obj = time;
                CountDown.handler.sendMessage(msg);
            }
        };
        timer.schedule(task, 0, 1000);
    }

    public static void cancleTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Set by both `startBtTime` and `stopTime`, and read by the handler.
     */
    private static RelativeLayout rl;

    public static void stopTime(Context mcontext, TextView tv, RelativeLayout rll) {
        timeTv = tv;
        context = mcontext;
        rl = rll;
        // The timer is cancelled first, then the views are put back in the same state as the
        // handler's 0 case.
        cancleTimer();
        timeTv.setText(R.string.get_yzm);
        rl.setClickable(true);
        timeTv.setTextColor(context.getResources().getColor(R.color.main_title));
    }
}
