package tech.garlevan.italianoven;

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
        Field instance = RecipeDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Glide.tearDown();
    }
}
