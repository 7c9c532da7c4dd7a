package tech.garlevan.italianoven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tech.garlevan.italianoven.activities.MainActivity;

public class StartTest extends AppTestCase {

    @Test
    public void opensOnCategoryTabWithBundledCategories() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Category", tabs.getTabAt(0).getText());
        assertEquals("Favourites", tabs.getTabAt(1).getText());
        assertEquals("Cart", tabs.getTabAt(2).getText());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.main_viewpager)).getCurrentItem());

        RecyclerView categories = activity.findViewById(R.id.catrcview);
        assertEquals(3, categories.getAdapter().getItemCount());
        categories.measure(0, 0);
        categories.layout(0, 0, 320, 2000);
        assertEquals("Pasta", ((TextView) categories.getChildAt(0).findViewById(R.id.catrcview_txt)).getText());
        assertEquals("Desserts", ((TextView) categories.getChildAt(2).findViewById(R.id.catrcview_txt)).getText());
    }

    @Test
    public void opensOnStoredPage() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("page", 2).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.main_tabs)).getSelectedTabPosition());
    }
}
