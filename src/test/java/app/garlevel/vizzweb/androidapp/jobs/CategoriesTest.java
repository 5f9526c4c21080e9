/*
 * Checks CategoriesActivity: picking from the full list fills the picked list, select-all and
 * per-row delete change it, and Done is enabled only while something is picked. Done stores the
 * picks and starts AvatarActivity. A later open that finds stored picks goes straight to
 * LandingActivity. open() sets the shared activity and list fields, and every test calls it first,
 * except the offline test, which builds the activity inside offline().
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.garlevel.vizzweb.androidapp.Activities.AvatarActivity;
import app.garlevel.vizzweb.androidapp.Activities.CategoriesActivity;
import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest extends AppTestBase {

    private Activity activity;
    /**
     * The full category list and the picked list, set by open().
     */
    private RecyclerView all, picked;

    private void open() {
        activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        all = activity.findViewById(R.id.rv_allcategories);
        picked = activity.findViewById(R.id.rv_selectedcatgories);
        waitFor("the categories", () -> all.getChildCount() > 0);
    }

    private void pickFirst() {
        tap(all.getChildAt(0).findViewById(R.id.linearlayout_categories));
        // Waits for exactly one picked row, so a double add would time out here.
        waitFor("the pick", () -> picked.getChildCount() == 1);
    }

    @Test
    public void picksCategoriesAndGoesToAvatar() {
        open();
        View done = activity.findViewById(R.id.fab_done);
        int[] content = new int[2];
        // The window y of the content frame must be at or below the app bar's bottom, or the list
        // would sit under the bar.
        activity.findViewById(android.R.id.content).getLocationInWindow(content);
        assertTrue("content below the app bar", content[1] >= activity.findViewById(R.id.action_bar_container).getBottom());
        assertFalse(done.isEnabled());
        pickFirst();
        // The visible text is passed as the message so a failure shows what was rendered.
        assertTrue(visibleText(picked), visibleText(picked).startsWith("Food ("));
        assertTrue(done.isEnabled());
        tap(activity.findViewById(R.id.fab_selectall));
        int count = all.getAdapter().getItemCount();
        // Select-all must copy every category; count is kept to check the delete and the saved
        // list against.
        assertEquals(count, picked.getAdapter().getItemCount());
        waitFor("the picks", () -> picked.getChildCount() > 0);
        tap(picked.getChildAt(0).findViewById(R.id.img_delete_category));
        assertEquals(count - 1, picked.getAdapter().getItemCount());
        tap(done);
        assertEquals(AvatarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<CategoriesReturnModelDatum> saved = new SettingsPrefrences(activity).hGetSelectedCategoriesData();
        assertEquals(count - 1, saved.size());
        // Deleting the first picked row removed Food, so the saved list starts with the next
        // category, which is Fashion, in the same order.
        assertEquals("Fashion", saved.get(0).getCategoryName());
    }

    @Test
    public void removingTheLastPickDisablesDoneAndAStoredPickSkipsToLanding() {
        open();
        pickFirst();
        tap(picked.getChildAt(0).findViewById(R.id.img_delete_category));
        assertFalse(activity.findViewById(R.id.fab_done).isEnabled());

        // Taps rows 2, 1, 0 in that order, so the newest pick is row 0, which
        // assertNewestPickShown then checks.
        for (int i = 2; i >= 0; i--) {
            tap(all.getChildAt(i).findViewById(R.id.linearlayout_categories));
        }
        assertNewestPickShown(picked);
        tap(activity.findViewById(R.id.fab_done));
        // A new CategoriesActivity finds the picks Done stored, starts LandingActivity and
        // finishes itself.
        open();
        assertEquals(LandingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectAllWithoutTheCategoriesPicksNothing() {
        // While offline() runs, the category fetch fails with the no-connection toast, so the full
        // list stays empty.
        offline(() -> {
            activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
            waitFor("the failed fetch", () -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        });
        tap(activity.findViewById(R.id.fab_selectall));
        // Select-all over an empty list picks nothing, so Done stays disabled.
        assertFalse(activity.findViewById(R.id.fab_done).isEnabled());
    }
}
