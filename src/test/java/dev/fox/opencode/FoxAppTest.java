/*
 * Checks what the application object sets up when Robolectric creates it: notification channels,
 * the AppPaths directory tree and, in the main process only, the lazily built ModelRepository with
 * its stores, slot clients and global listener. The first test uses the application Robolectric
 * already created, then waits for the bootstrapper's asynchronous startup check to leave CHECKING.
 * The second test renames the process with a ":rt0" suffix and attaches a fresh FoxApp by hand. It
 * then expects work that needs the container to throw IllegalStateException.
 */
package dev.fox.opencode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import unnamed.AppPaths;
import unnamed.BootstrapStatus;
import unnamed.GlobalHooks;
import unnamed.ModelInfo;
import unnamed.ModelListener;
import unnamed.ModelRepository;
import unnamed.SlotCallback;
import unnamed.SlotClient;
import unnamed.SwitchTask;
import unnamed.UiState;

/** FoxApp as Android starts it: channels, directories, and in the main process the container and its startup work. */
@RunWith(RobolectricTestRunner.class)
public class FoxAppTest {
    @Test
    public void mainProcessBuildsTheContainer() throws Exception {
        // Robolectric has already run onCreate on this instance, so the assertions see the state
        // startup left rather than driving it.
        FoxApp app = (FoxApp) RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (String channel : new String[]{"bootstrap", "runtime", "turn", "attention", "system"}) {
            assertNotNull(channel, notifications.getNotificationChannel(channel));
        }
        // Only the attention channel is held to high importance; the other four are checked only
        // for existence.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("attention").getImportance());

        AppPaths paths = app.getPaths();
        for (File dir : new File[]{paths.rootDir, paths.tmpDir, paths.procDir, paths.workDir, paths.homeDir, paths.workspaceDir, paths.configDir, paths.dataDir, paths.stateDir, paths.cacheDir, paths.chatsDir}) {
            assertTrue(dir.getPath(), dir.isDirectory());
        }
        // Startup must also leave a regular loadavg file inside procDir, next to the directories
        // above.
        assertTrue(new File(paths.procDir, "loadavg").isFile());

        // Being initialized already proves the main process forced the lazy container during
        // onCreate, not on first use.
        assertTrue(app.containerLazy.isInitialized());
        ModelRepository container = (ModelRepository) app.containerLazy.getValue();
        assertSame(app, container.app);
        assertTrue(container.chatStore.chatsState.getValue().isEmpty());
        assertTrue(container.providersStore.loadProviders().isEmpty());
        assertSame(container, container.chatManager.appContainer);
        assertTrue(container.jobs.slots.size() >= 1);
        for (Object slot : container.jobs.slots) {
            assertTrue(((SlotClient) slot).stateCallback instanceof SlotCallback);
        }
        // OR-accumulated over every observer, so one ModelListener bound to this exact container
        // is enough; observers of other kinds or other containers are ignored.
        boolean listening = false;
        for (Object observer : GlobalHooks.instance.observers) {
            listening |= observer instanceof ModelListener && ((ModelListener) observer).container == container;
        }
        assertTrue(listening);

        // The startup work reads the bundled manifest: the required layers (base system, agent server) are not installed yet.
        Start.poll(() -> container.bootstrapper.state.getValue().phase != BootstrapStatus.CHECKING, 20000);
        UiState setup = container.bootstrapper.state.getValue();
        // Start.poll's result is not checked here: if the phase never leaves CHECKING within 20000
        // ms, this assertion fails instead, carrying the message, error code and log.
        assertEquals(setup.message + " " + setup.errorCode + " " + setup.log, BootstrapStatus.CONSENT, setup.phase);
        // The planned download is the sum of the two required layers, e.g. manifest sizes of 100
        // and 200 bytes must give a plan of 300.
        assertEquals(container.bootstrapper.getManifest().layer("L1").downloadBytes() + container.bootstrapper.getManifest().layer("L2").downloadBytes(), setup.planDownload);
        // The bundled model catalog lists the free models.
        ModelInfo model = container.defaultModel();
        assertEquals("opencode/big-pickle", model.getKey());
        // With no provider saved yet, the catalog's single model is the whole list.
        assertEquals(1, container.listAllModels().size());
    }

    @Test
    public void slotProcessBuildsNoContainer() {
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getPackageName() + ":rt0");
        FoxApp app = new FoxApp();
        // attach is called reflectively with the existing app's base context so the hand-made
        // instance has a working Context before onCreate runs.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
        assertNotNull(app.getPaths());
        assertFalse(app.containerLazy.isInitialized());
        try {
            // SwitchTask needs the container, so running it is how the test proves the slot
            // process refuses to build one; any other exception type fails the test.
            new SwitchTask(app, (byte) 16).invoke();
            fail("the container was built in a slot process");
        } catch (IllegalStateException expected) {
        }
    }
}
