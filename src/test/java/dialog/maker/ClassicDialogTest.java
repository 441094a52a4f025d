/*
 * Robolectric tests that build ExampleActivity, whose onCreate calls ClassicDialog.show, and then
 * inspect the last dialog Robolectric recorded. Each test calls start first, which sets the
 * activity field and returns that dialog. The tests check what a first run shows: text, font,
 * background and width. They also check that a second run shows nothing, and what each button
 * does.
 */
package dialog.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClassicDialogTest{

    /**
     * Holds the activity built by the latest start call, so a test must call start before reading
     * it.
     */
    private ExampleActivity activity;

    private AlertDialog start(){
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // getLatestDialog returns the most recent dialog shown in this test, so if show displays
        // nothing this returns the earlier one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunShowsTheDecodedDialogInTheAssetFont(){
        AlertDialog dialog = start();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The title view has no public id in android.R, so it is looked up by name in the android
        // package.
        TextView title = dialog.findViewById(activity.getResources().getIdentifier("alertTitle", "id", "android"));
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("\uD83D\uDC4B Hi, Welcome \uD83D\uDE0A", title.getText().toString());
        assertEquals("Modded By Jane Doe\n\nFollow me on instagram", message.getText().toString());
        assertNotNull(activity.typeface);
        assertSame(activity.typeface, message.getTypeface());
        assertSame(activity.typeface, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getTypeface());
        // The window background is an InsetDrawable wrapping the GradientDrawable, so it is
        // unwrapped before checking colour and corner radius.
        GradientDrawable background = (GradientDrawable) ((InsetDrawable) dialog.getWindow().getDecorView().getBackground()).getDrawable();
        assertEquals(Color.WHITE, background.getColor().getDefaultColor());
        assertEquals(20f, background.getCornerRadius(), 0f);
        // The empty default means a missing key fails this equality instead of yielding null.
        assertEquals(activity.getFilesDir().getAbsolutePath(), activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("files_dir", ""));
    }

    @Test
    public void laterRunReturnsNullAndShowsNothing(){
        AlertDialog first = start();
        // The second start builds a new activity; getting the same dialog back shows nothing new
        // was shown.
        assertSame(first, start());
        assertNull(activity.typeface);
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void widthIsScaledByDensity(){
        // 320dp at 640 dpi is 1280 px, scaled by 0.8.
        assertEquals(1024, start().getWindow().getAttributes().width);
    }

    @Test
    public void followOpensInstagramAndCloses(){
        AlertDialog dialog = start();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work queued by the click run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.instagram.com/", intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noThanksClosesAndStartsNothing(){
        AlertDialog dialog = start();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

}
