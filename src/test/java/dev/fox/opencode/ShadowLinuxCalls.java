/*
 * Carries out symlink, chmod and kill from android.system.Os with java.nio and ProcessHandle on
 * the host machine. Each host failure becomes an ErrnoException, as the Os calls throw. The calls
 * are independent and keep no state between them.
 */
package dev.fox.opencode;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/**
 * The system calls that Robolectric's libcore leaves as no-ops and the setup and the runtimes make (android.system.Os:
 * symlink when unpacking a layer, chmod for the archive's modes, kill to stop a process), done on this machine's files
 * and processes as the phone would. Registered in robolectric.properties.
 */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class ShadowLinuxCalls extends ShadowLinux {
    @Implementation
    protected void symlink(String oldPath, String newPath) throws ErrnoException {
        try {
            // The argument order differs: Os.symlink takes the target first and the link second,
            // while createSymbolicLink takes the link first.
            Files.createSymbolicLink(Paths.get(newPath), Paths.get(oldPath));
        } catch (IOException e) {
            // Any IOException is reported as EEXIST, whatever its cause.
            throw new ErrnoException("symlink", OsConstants.EEXIST);
        }
    }

    @Implementation
    protected void chmod(String path, int mode) throws ErrnoException {
        Set<PosixFilePermission> permissions = EnumSet.noneOf(PosixFilePermission.class);
        PosixFilePermission[] bits = PosixFilePermission.values(); // OWNER_READ .. OTHERS_EXECUTE, high bit first
        for (int i = 0; i < 9; i++) {
            // The mask walks from 0400 down to 0001 in step with the enum's order. For example,
            // mode 0644 gives OWNER_READ, OWNER_WRITE, GROUP_READ and OTHERS_READ. Bits above 0777
            // (setuid, setgid, sticky) are not read.
            if ((mode & (0400 >> i)) != 0) permissions.add(bits[i]);
        }
        try {
            Files.setPosixFilePermissions(Paths.get(path), permissions);
        } catch (IOException e) {
            // Any IOException is reported as ENOENT.
            throw new ErrnoException("chmod", OsConstants.ENOENT);
        }
    }

    @Implementation
    protected void kill(int pid, int signal) throws ErrnoException {
        // A pid with no live process gives ESRCH, as kill does on Linux.
        ProcessHandle process = ProcessHandle.of(pid).orElseThrow(() -> new ErrnoException("kill", OsConstants.ESRCH));
        // SIGKILL maps to destroyForcibly. Signal 0, which only probes that the process exists,
        // sends nothing. Every other signal becomes a normal destroy request.
        if (signal == OsConstants.SIGKILL) process.destroyForcibly();
        else if (signal != 0) process.destroy();
    }
}
