/*
 * Each frame callback posts a DelayedContextTask to the main looper after a delay of 5000 ms plus
 * a random 0–999 ms.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class RandomDelayFrameCallback implements Choreographer.FrameCallback {

    public final Context context;

    public RandomDelayFrameCallback(ProfileInstallerInitializer initializer, Context context) {
        this.context = context;
    }

    @Override
    public final void doFrame(long l) {
        // An async handler's messages are not held back by synchronous barriers on the main
        // looper.
        Handler handler = Handler.createAsync(
                Looper.getMainLooper());
        // max(1000, 1) is 1000, so nextInt yields 0 to 999 and the total delay falls between 5000
        // and 5999 ms.
        int maxDelay = Math.max(1000, 1);
        int randomTime = new Random().nextInt(maxDelay);
        int totalDelay = 5000;
        int valor = totalDelay + randomTime;
        handler.postDelayed(new DelayedContextTask(this.context, (byte) 0), (long) valor);
    }
}
