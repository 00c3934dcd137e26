package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would, prints what the home screen shows and writes its picture
 * to target/home.png. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch Intent, so this follows whatever activity the manifest
        // marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Glide loads the icons off the main thread and posts them back; the icons fade in.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Home screen of " + home.getTitle() + ":");
        print(home.findViewById(android.R.id.content));
        View screen = home.getWindow().getDecorView();
        // The decor view covers the whole window, background included.
        Bitmap picture = BaseActivity.render(screen);
        // The path is relative to the working directory. Maven runs from the project root, and the
        // target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture written to target/home.png");
    }

    /** Prints the buttons and app names; clears the icons' finished fade-in, as a real frame would. */
    private static void print(View view) {
        if (view.getAnimation() != null && view.getAnimation().hasEnded()) {
            view.clearAnimation();
        }
        // Hidden views are skipped, so only what shows on screen is printed.
        if (view instanceof TextView && view.isShown()) {
            // Button is a TextView, so it is told apart here; every other shown text counts as an
            // app name.
            System.out.println((view instanceof Button ? "  button: " : "  app: ") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
