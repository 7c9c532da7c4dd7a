/*
 * Base class for every Robolectric test here. It supplies main-looper idling, a check that exactly
 * one screen was started, and a lookup that lays out a RecyclerView row. After each test it also
 * clears what a new process would not keep, the RecipeDao singleton and Glide.
 */
package tech.garlevan.italianoven;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import tech.garlevan.italianoven.data.RecipeDao;

/**
 * Each test is a fresh start of the app: a new process would build RecipeDao and Glide anew, so
 * the singletons that a test left behind go.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void endProcess() throws Exception {
        // Runs what the last tap posted, such as Butter Knife's re-enabling of clicks.
        idle();
        Field instance = RecipeDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target is null because the field is static; the next getInstance call builds a new
        // DAO.
        instance.set(null, null);
        Glide.tearDown();
    }

    protected static void idle() {
        // Runs every task due on the main looper, including ad callbacks and view posts; callers
        // idle before checking anything such work would change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the ads run their turn, then returns the one screen the activity started. */
    protected static Intent startedOnce(Activity activity) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // A second pending start means one action started the screen twice, for example through
        // both an ad callback and a direct start.
        assertNull("started twice", shadowOf(activity).getNextStartedActivity());
        return intent;
    }

    /** The row at a list position, laid out as a user would scroll to it. */
    protected static View row(RecyclerView list, int position) {
        // Scrolls, then measures and lays out a fixed 320 by 2000 area by hand, because nothing
        // draws the views; a position still outside the laid-out rows gives a null holder and
        // fails with a NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
