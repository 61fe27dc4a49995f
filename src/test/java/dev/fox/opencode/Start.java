package dev.fox.opencode;

import android.os.Looper;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import unnamed.BootstrapStatus;
import unnamed.ComposeView;
import unnamed.UiState;

/** The start command (README): starts FoxApp and MainActivity under Robolectric and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        System.out.println(screen(launch()).dump());
    }

    /** Starts MainActivity and waits until the setup's first check (a background job) has settled. */
    static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        poll(() -> ((UiState) activity.getContainer().bootstrapper.state.getValue()).phase != BootstrapStatus.CHECKING, 20000);
        return activity;
    }

    /** Polls a background job's effect, idling the main looper, until it holds or the time is up; says whether it holds. */
    static boolean poll(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (long end = System.currentTimeMillis() + timeoutMillis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        boolean held = done.getAsBoolean();
        // One more step, so that what the background work posted to the screen has run too.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        return held;
    }

    static ComposeView screen(MainActivity activity) {
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
