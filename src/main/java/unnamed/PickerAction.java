/*
 * Invoking it hands the held launcher one new speech-recognition intent, with the free-form
 * language model as its only extra, and returns Unit; each call launches a fresh intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The chat's voice input button (kind 0): asks the speech recognizer for text, in the device's language. */
public final class PickerAction implements Function0 {
    public final LauncherRef launcher;

    public PickerAction(LauncherRef launcher, Context context, byte kind) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        launcher.launch(new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form"));
        return Unit.INSTANCE;
    }
}
