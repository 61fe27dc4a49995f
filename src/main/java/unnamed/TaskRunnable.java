package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import dev.fox.opencode.access.FoxAccessibilityService;

/**
 * Answers a slot's screenshot request (kind 5, message 106) in the main process: takes the
 * screenshot through the accessibility service and sends it back as a PNG (message 8, with the
 * request's capture id), or an error when screen control is off or the capture fails.
 */
public final class TaskRunnable implements Runnable {
    public final SlotClient client;
    public final Bundle request;
    public final byte kind;

    public TaskRunnable(SlotClient client, Bundle request, byte kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Bundle reply = new Bundle();
        reply.putInt("capId", request.getInt("capId", -1));
        FoxAccessibilityService service = FoxAccessibilityService.instance;
        if (service == null) {
            reply.putString("error", "screen control service is off");
            client.send(8, reply);
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        ApiHelper.takeScreenshot(service, Runnable::run, new AccessibilityService.TakeScreenshotCallback() {
            @Override
            public void onSuccess(AccessibilityService.ScreenshotResult result) {
                try {
                    Bitmap hardware = Bitmap.wrapHardwareBuffer(result.getHardwareBuffer(), result.getColorSpace());
                    Bitmap bitmap = hardware.copy(Bitmap.Config.ARGB_8888, false);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                    reply.putByteArray("png", png.toByteArray());
                    result.getHardwareBuffer().close();
                } catch (Throwable e) {
                    reply.putString("error", String.valueOf(e.getMessage()));
                }
                done.countDown();
            }

            @Override
            public void onFailure(int errorCode) {
                reply.putString("error", "screenshot failed (" + errorCode + ")");
                done.countDown();
            }
        });
        try {
            done.await(10L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        client.send(8, reply);
    }
}
