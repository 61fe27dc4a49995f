/*
 * Immutable set of transition settings: optional fade and size-change settings, a hold flag and a
 * map of extra effects, with value-based equals, hashCode and toString. The secondary constructor
 * builds one from a bitmask that resets chosen values to their defaults.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class TransitionData {
    public final FadeSettings fade;
    public final SizeChangeSettings changeSize;
    public final boolean hold;
    public final Map effectsMap;

    public TransitionData(FadeSettings fade, SizeChangeSettings changeSize, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.changeSize = changeSize;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    // Bits of args pick which values fall back to their defaults
    public TransitionData(FadeSettings fade, SizeChangeSettings changeSize, LinkedHashMap linkedHashMap, int args) {
        // For example, args 36 (32 + 4) gives a null changeSize and hold false, and keeps fade and
        // the map. args 0 keeps fade, changeSize and the map, with hold true.
        this((args & 1) != 0 ? null : fade, (args & 4) != 0 ? null : changeSize, (args & 32) == 0, (args & 64) != 0 ? MapsKt.emptyMap() : linkedHashMap);
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) other;
        return Intrinsics.areEqual(this.fade, transitionData.fade) && 
               Intrinsics.areEqual(this.changeSize, transitionData.changeSize) && 
               this.hold == transitionData.hold && 
               Intrinsics.areEqual(this.effectsMap, transitionData.effectsMap);
    }

    @Override 
    public final int hashCode() {

        // 961 is 31 squared and 29791 is 31 cubed, so the result matches a 31-based hash in which
        // the slide, scale and veil entries, which toString always prints as null, each add 0.
        int result = this.fade == null ? 0 : this.fade.hashCode();
        result = result * 961;
        int hashCode2 = this.changeSize != null ? this.changeSize.hashCode() : 0;
        int withHold = HashMixer.mixBoolean((result + hashCode2) * 29791, 31, this.hold);
        // The map's hash is added last without a further multiply; effectsMap must be non-null
        // here, unlike fade and changeSize.
        return this.effectsMap.hashCode() + withHold;
    }

    @Override 
    public final   String toString() {
        // slide, scale and veil are printed as fixed text because the class has no fields for
        // them.
        return "TransitionData(fade=" + this.fade + ", slide=null, changeSize=" + this.changeSize + ", scale=null, veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }
}
