/*
 * Robolectric tests of the website news list on menu 40: the first load, later answers that are
 * empty or missing, and the list after its view is rebuilt. openNews keeps the NewsFragment and
 * waits for three rows. fetchAgain then binds a second WebNewsPresenter to that same fragment, so
 * a new answer reaches the list already shown.
 */
package com.cylelin.velammalparent.webActivities.news;

import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Menu 40 lists the school website's news; an empty or null answer keeps the list. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    private NewsFragment mNews;

    /** Opens menu 40 as a home tile does and waits for the rows. */
    private RecyclerView openNews() throws Exception {
        TestSupport.signIn(0);
        CommunicationActivity activity = TestSupport.tile(40);
        mNews = (NewsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        final RecyclerView list = activity.findViewById(R.id.rv_web_news);
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        return list;
    }

    /** Asks again through a presenter on the same screen; its dialog shows until the answer. */
    private void fetchAgain() throws Exception {
        WebNewsPresenter presenter = new WebNewsPresenter();
        presenter.setView(mNews);
        presenter.getNews();
        // getNews shows the loading dialog before it returns; the wait ends only when the answer
        // dismisses it, whatever the answer holds.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestSupport.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void theNewsIsListedAndTheDialogCloses() throws Exception {
        RecyclerView list = openNews();
        // The dialog from the first load is already closed once the rows are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("\n  Annual Day 2024\n  2024-02-24 17:00:00\n  The annual day is celebrated in the school auditorium with dances and a drama."
                + "\n  State chess champions\n  2024-02-02 09:00:00\n  Our under-12 team won the state chess championship in Madurai."
                + "\n  New science block opens\n  2024-01-10 10:00:00\n  Six new laboratories are open for classes VI to XII.",
                TestSupport.texts(list));
    }

    @Test
    public void anEmptyOrNullAnswerKeepsTheListAndClosesTheDialog() throws Exception {
        RecyclerView list = openNews();
        String shown = TestSupport.texts(list);
        // First an empty array, then the key removed altogether, answers the new fetch; the
        // earlier text must stay both times.
        rule.service.data().add("websiteNews", new JsonArray());
        fetchAgain();
        assertEquals(shown, TestSupport.texts(list));
        rule.service.data().remove("websiteNews");
        fetchAgain();
        assertEquals(shown, TestSupport.texts(list));
    }

    @Test
    public void theNewsShowsAgainWhenTheViewIsMadeAgain() throws Exception {
        String shown = TestSupport.texts(openNews());
        FragmentManager manager = mNews.getFragmentManager();
        // Detaching and attaching destroys and recreates the fragment's view, with commitNow
        // running each at once; the new list must show the same news.
        manager.beginTransaction().detach(mNews).commitNow();
        manager.beginTransaction().attach(mNews).commitNow();
        TestSupport.idle();
        assertEquals(shown, TestSupport.texts(mNews.getView().findViewById(R.id.rv_web_news)));
    }
}
