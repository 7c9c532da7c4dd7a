/*
 * Resolves the launch intent through the package manager, so the activity that starts follows the
 * manifest rather than a class named here. It then pumps the main looper until every shown
 * ImageView has a drawable, and only then prints texts and renders the decor view into a bitmap.
 * Native graphics mode is what makes the Canvas draw real pixels for the PNG.
 */
package tech.garlevan.italianoven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, as a launcher
 * would. Prints the texts of the first screen and saves a picture of it to target/screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the decor view is laid out and has
        // the size the bitmap needs.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();

        // Glide decodes the images on its own threads.
        List<View> views = new ArrayList<>();
        // Polls at most 100 times, 50 ms apart, so about five seconds at worst. If the images
        // never arrive, the loop ends anyway and the screen is saved as it is.
        for (int tries = 0; tries < 100; tries++) {
            // Idling the main looper delivers what the image threads posted back. The view list is
            // rebuilt on each try because loaded content can add views.
            shadowOf(Looper.getMainLooper()).idle();
            views.clear();
            collect(screen, views);
            if (imagesShown(views)) {
                break;
            }
            Thread.sleep(50);
        }

        System.out.println("Started " + launcher.getName() + ":");
        for (View view : views) {
            // Prints only views with a visible on-screen rect and non-empty text, in tree order.
            if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())
                    && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory. Run from the project root, it lands in
        // Maven's target folder, which must already exist for FileOutputStream to open it.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    /**
     * Pre-order walk: a parent is added before its children, down the whole tree.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * True when no shown ImageView lacks a drawable. An empty list, or images that are not shown,
     * count as done.
     */
    private static boolean imagesShown(List<View> views) {
        for (View view : views) {
            if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
