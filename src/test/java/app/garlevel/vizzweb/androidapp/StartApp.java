package app.garlevel.vizzweb.androidapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.garlevel.vizzweb.androidapp.Activities.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (its host here), run by the README's start command: the stub
 * backend starts in-process, IntroActivity is launched, its screen is saved as target/intro.png and
 * its visible text is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        waitFor("the intro screen", () -> activity.getWindow().getDecorView().getWidth() > 0);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/intro.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Backend: " + System.getProperty("deals.base_url"));
        System.out.println("Screenshot: " + file.getAbsolutePath());
        System.out.println("Visible text:\n" + visibleText(screen));
    }
}
