package com.misadex.cheerdai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.misadex.cheerdai.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher under Robolectric against the server named by -Dcheerdai.api (see README),
 * prints what the screen shows and writes target/screen.png. With -Dphone it asks for a login code;
 * with -Dphone and -Dcode (the code the server printed) it logs in and shows the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        Activity screen = follow(Robolectric.buildActivity(StartActivity.class).setup().get());
        String phone = System.getProperty("phone"), code = System.getProperty("code");
        if (phone != null && screen.findViewById(R.id.et_phone) != null) {
            ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
            if (code == null) {
                screen.findViewById(R.id.rl_yzm).performClick();
            } else {
                ((EditText) screen.findViewById(R.id.et_yzm)).setText(code);
                screen.findViewById(R.id.btn_login).performClick();
            }
            settle();
            screen = follow(screen);
        }
        settle();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("shows: " + AppTest.texts(screen.getWindow().getDecorView()));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen.png");
    }

    /** lets the server answer for 3 s */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** starts the screen the app asked for last, if any */
    private static Activity follow(Activity current) throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return current;
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }
}
