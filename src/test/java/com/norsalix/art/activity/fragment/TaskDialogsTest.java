/*
 * Checks four small dialogs of the task screens. Each test shows a dialog in a set-up list
 * activity, taps its buttons with the main looper run after each tap, and reads the preference
 * flags and diamond count the dialog writes.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.DiamondConfig;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/** The small dialogs of the task screens: free diamonds, remove watermark, hint and daily guide. */
@RunWith(RobolectricTestRunner.class)
public class TaskDialogsTest {
    private final FragmentActivity host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();

    private View show(DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int diamonds() {
        // A missing key reads as 0, so the before-and-after difference holds from any starting
        // count.
        return PrefsHelper.getPrefs(host).getInt("prefDiamondCount", 0);
    }

    @Test
    public void freeDiamondsAreGivenWhenTheDialogOpensAndClaimCloses() {
        int before = diamonds();
        FreeDiamondDialog dialog = new FreeDiamondDialog();
        View view = show(dialog);
        // Showing the dialog alone grants FREE_DIAMOND_AMOUNT and sets its shown flag.
        assertEquals(before + DiamondConfig.FREE_DIAMOND_AMOUNT, diamonds());
        assertTrue(PrefsHelper.getBoolean("prefFreeDiamondDialogShown", false));
        assertEquals(String.valueOf(DiamondConfig.FREE_DIAMOND_AMOUNT), ((TextView) view.findViewById(R.id.tv_count)).getText().toString());
        click(view, R.id.cl_claim_button);
        assertFalse(dialog.isAdded());
        // Claim only closes the dialog; the count is unchanged from opening.
        assertEquals(before + DiamondConfig.FREE_DIAMOND_AMOUNT, diamonds());

        // turning the screen while the dialog is up gives nothing more
        ActivityController<AppCompatActivity> turned = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new FreeDiamondDialog().show(turned.get().getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        int given = diamonds();
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored dialog must not grant the amount a second time.
        assertEquals(given, diamonds());
    }

    @Test
    public void removingTheWatermarkIsConfirmedOnlyByOk() {
        int[] confirmed = {0};
        RemoveWatermarkDialog cancelled = new RemoveWatermarkDialog();
        // One counter serves both dialogs: cancel must leave it at 0 and ok must raise it to 1.
        cancelled.listener = () -> confirmed[0]++;
        click(show(cancelled), R.id.tv_cancel);
        assertFalse(cancelled.isAdded());
        assertEquals(0, confirmed[0]);

        RemoveWatermarkDialog accepted = new RemoveWatermarkDialog();
        accepted.listener = () -> confirmed[0]++;
        click(show(accepted), R.id.tv_ok);
        assertFalse(accepted.isAdded());
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void theHintClosesWithItsButton() {
        HintDialog dialog = new HintDialog();
        click(show(dialog), R.id.tv_close);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theDailyGuideIsMarkedShownAndGoTellsItsListener() {
        int[] closed = {0};
        DailyGuideDialog dialog = new DailyGuideDialog();
        dialog.guideListener = () -> closed[0]++;
        View view = show(dialog);
        // The guide flag is written as soon as the dialog is shown, before any tap.
        assertTrue(PrefsHelper.getBoolean("prefAlreadyShowDailyGuide", false));
        click(view, R.id.tv_go_button);
        // Go calls the listener once and closes the dialog.
        assertEquals(1, closed[0]);
        assertFalse(dialog.isAdded());
    }
}
