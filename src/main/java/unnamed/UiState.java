/*
 * Immutable state record that holds a BootstrapStatus phase, a list of layers, a log list, step,
 * message and errorCode text, several long figures and four flags. It has value equality, hashing
 * and a debug string. A static copy helper builds a new instance from arguments and a bitmask that
 * says which fields to keep from an existing state. message and errorCode are the fields that may
 * be null; copy rejects null for phase, layers, step and log.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UiState {
    public final BootstrapStatus phase;
    public final List layers;
    public final String step;
    public final String message;
    public final String errorCode;
    public final long planDownload;
    public final long planInstalled;
    public final boolean metered;
    public final long shortfall;
    public final long reserve;
    public final List log;
    public final boolean includeL3;
    public final boolean onlyL3;
    public final boolean repairAttempted;

    public UiState() {
        // Defaults: phase CHECKING, both lists Default.empty, step the empty string, message and
        // errorCode null, every long 0 and every flag false.
        this(BootstrapStatus.CHECKING, Default.empty, "", null, null, 0L, 0L, false, 0L, 0L, Default.empty, false, false, false);
    }

    public UiState(BootstrapStatus phase, List layers, String step, String message, String errorCode, long planDownload, long planInstalled, boolean metered, long shortfall, long reserve, List log, boolean includeL3, boolean onlyL3, boolean repairAttempted) {
        this.phase = phase;
        this.layers = layers;
        this.step = step;
        this.message = message;
        this.errorCode = errorCode;
        this.planDownload = planDownload;
        this.planInstalled = planInstalled;
        this.metered = metered;
        this.shortfall = shortfall;
        this.reserve = reserve;
        this.log = log;
        this.includeL3 = includeL3;
        this.onlyL3 = onlyL3;
        this.repairAttempted = repairAttempted;
    }

    // Each set bit of i keeps the matching value of uiState
    public static UiState copy(UiState uiState, BootstrapStatus phase, ArrayList layers, String step, String message, String errorCode, long planDownload, long planInstalled, boolean metered, long shortfall, long reserve, List log, boolean includeL3, boolean onlyL3, boolean repairAttempted, int i) {
        // The bits follow field order from 1 (phase) to 8192 (repairAttempted). For example, i =
        // 16383 sets all fourteen bits and copies every field of uiState, while i = 16382 takes
        // only phase from the argument.
        if ((i & 1) != 0) {
            phase = uiState.phase;
        }
        // Held as a List because the kept value from uiState is a List rather than an ArrayList.
        List layerList = layers;
        if ((i & 2) != 0) {
            layerList = uiState.layers;
        }
        if ((i & 4) != 0) {
            step = uiState.step;
        }
        if ((i & 8) != 0) {
            message = uiState.message;
        }
        if ((i & 16) != 0) {
            errorCode = uiState.errorCode;
        }
        if ((i & 32) != 0) {
            planDownload = uiState.planDownload;
        }
        if ((i & 64) != 0) {
            planInstalled = uiState.planInstalled;
        }
        if ((i & 128) != 0) {
            metered = uiState.metered;
        }
        if ((i & 256) != 0) {
            shortfall = uiState.shortfall;
        }
        if ((i & 512) != 0) {
            reserve = uiState.reserve;
        }
        if ((i & 1024) != 0) {
            log = uiState.log;
        }
        if ((i & 2048) != 0) {
            includeL3 = uiState.includeL3;
        }
        if ((i & 4096) != 0) {
            onlyL3 = uiState.onlyL3;
        }
        if ((i & 8192) != 0) {
            repairAttempted = uiState.repairAttempted;
        }
        // These getClass calls throw NullPointerException if uiState, or phase, layers, step or
        // log after the mask is applied, is null. message and errorCode may stay null.
        uiState.getClass();
        phase.getClass();
        layerList.getClass();
        step.getClass();
        log.getClass();
        return new UiState(phase, layerList, step, message, errorCode, planDownload, planInstalled, metered, shortfall, reserve, log, includeL3, onlyL3, repairAttempted);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) other;
        if (this.phase != uiState.phase) {
            return false;
        }
        // Nullable fields go through Intrinsics.areEqual so null on both sides can match.
        if (!Intrinsics.areEqual(this.layers, uiState.layers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.step, uiState.step)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, uiState.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, uiState.errorCode)) {
            return false;
        }
        // Longs and flags compare directly by value.
        if (this.planDownload != uiState.planDownload) {
            return false;
        }
        if (this.planInstalled != uiState.planInstalled) {
            return false;
        }
        if (this.metered != uiState.metered) {
            return false;
        }
        if (this.shortfall != uiState.shortfall) {
            return false;
        }
        if (this.reserve != uiState.reserve) {
            return false;
        }
        if (!Intrinsics.areEqual(this.log, uiState.log)) {
            return false;
        }
        if (this.includeL3 != uiState.includeL3) {
            return false;
        }
        if (this.onlyL3 != uiState.onlyL3) {
            return false;
        }
        return this.repairAttempted == uiState.repairAttempted;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with a factor of 31 at each step.
        // phase.hashCode() fails on a null phase, while a null message or errorCode adds 0.
        int a = HashMixer.mixString(HashMixer.mixList(this.layers, this.phase.hashCode() * 31, 31), 31, this.step);
        String d = this.message;
        int hashCode = (a + (d != null ? d.hashCode() : 0)) * 31;
        String e = this.errorCode;
        // The chain nests from the inside out: planDownload is mixed first and onlyL3 last, and
        // then the hash of repairAttempted is added without a further multiply.
        return Boolean.hashCode(this.repairAttempted) + HashMixer.mixBoolean(HashMixer.mixBoolean(HashMixer.mixList(this.log, Exceptions.mixLong(this.reserve, Exceptions.mixLong(this.shortfall, HashMixer.mixBoolean(Exceptions.mixLong(this.planInstalled, Exceptions.mixLong(this.planDownload, (hashCode + (e != null ? e.hashCode() : 0)) * 31, 31), 31), 31, this.metered), 31), 31), 31), 31, this.includeL3), 31, this.onlyL3);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UiState(phase=");
        builder.append(this.phase);
        builder.append(", layers=");
        builder.append(this.layers);
        builder.append(", step=");
        // The step value, the message label, message and the errorCode label are passed to
        // Exceptions.appendParts in the same order they appear in the output.
        Exceptions.appendParts(builder, this.step, ", message=", this.message, ", errorCode=");
        builder.append(this.errorCode);
        builder.append(", planDownload=");
        builder.append(this.planDownload);
        builder.append(", planInstalled=");
        builder.append(this.planInstalled);
        builder.append(", metered=");
        builder.append(this.metered);
        builder.append(", shortfall=");
        builder.append(this.shortfall);
        builder.append(", reserve=");
        builder.append(this.reserve);
        builder.append(", log=");
        builder.append(this.log);
        builder.append(", includeL3=");
        builder.append(this.includeL3);
        builder.append(", onlyL3=");
        builder.append(this.onlyL3);
        builder.append(", repairAttempted=");
        builder.append(this.repairAttempted);
        builder.append(")");
        return builder.toString();
    }
}
