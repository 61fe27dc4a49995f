/*
 * Replaces Robolectric's session commit so that committing only records the receiver and reports
 * nothing; super.commit is never called. A test reads statusReceiver afterwards and sends the
 * installer's result through it, so the app hears nothing until the test does.
 */
package dev.fox.opencode;

import android.content.IntentSender;
import android.content.pm.PackageInstaller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageInstaller;

/**
 * A PackageInstaller session as the phone's installer keeps it: committing hands the installer the app's status
 * receiver, and the result comes later, from the installer (a test plays it through {@link #statusReceiver}).
 * Robolectric's session instead reports at once, and without a status, which the app reads as a failure.
 * Registered in robolectric.properties.
 */
@Implements(PackageInstaller.Session.class)
public class ShadowInstallSession extends ShadowPackageInstaller.ShadowSession {
    /** Where the installer sends this session's result: the IntentSender the app committed it with. */
    public IntentSender statusReceiver;

    @Implementation
    @Override
    protected void commit(IntentSender statusReceiver) {
        // A later commit on the same session overwrites the receiver from an earlier one.
        this.statusReceiver = statusReceiver;
    }
}
