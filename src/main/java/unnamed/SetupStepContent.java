/*
 * Composable content lambda that takes a Composer and an int of flags, with kind choosing what is
 * drawn. Kind 0 shows the state's message in the message color. Any other kind builds a column
 * spaced by 6: a heading, a plan description with sizes from planDownload and planInstalled, and a
 * warning caption when the connection is metered. Every read goes through state.getValue() at the
 * time of drawing.
 */
package unnamed;

import android.content.Context;

import dev.fox.opencode.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupStepContent implements Function2 {
    public final byte kind;
    public final SetupColors colors;
    public final ChatStateFlow state;

    public SetupStepContent(SetupColors setupColors, ChatStateFlow chatStateFlow, byte b) {
        this.kind = b;
        this.colors = setupColors;
        this.state = chatStateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        byte b = this.kind;
        boolean z = false;
        switch (b) {
            case 0:
                SetupColors badge = this.colors;
                ChatStateFlow unsafeSetValue = this.state;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when composer.R accepts the low flag bit and whether the low
                // two bits differ from 2. Otherwise U() is called and nothing is drawn.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    String str3 = ((UiState) unsafeSetValue.getValue()).message;
                    // A null message is shown as an empty string.
                    if (str3 == null) {
                        str3 = "";
                    }
                    Text.show(str3, null, badge.messageColor, 0L, null, 0L, 0L, 0, z, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            default:
                Context context = AppContext.context;
                SetupColors badge2 = this.colors;
                ChatStateFlow unsafeSetValue2 = this.state;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    SpacedArrangement arrangement = new SpacedArrangement(6.0f, new ErrorReporter((byte) 3));
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    ColumnPolicy policy = ColumnMeasure.measurePolicy(arrangement, Keys.alignStart, composer2, 6);
                    // The key hash placed on the node is taken from composer.T.
                    int hash = Long.hashCode(composer2.T);
                    LocalMap locals = composer2.l();
                    UiModifier scope = ComposeUtils.materialize(composer2, modifierCompanion);
                    ComposeDefaults.companion.getClass();
                    Function0 composeCallback = LayoutNode.X;
                    composer2.c0();
                    // When S is set the node factory LayoutNode.X goes to k; otherwise m0 is
                    // called. The next four set calls then give the node its policy, locals, key
                    // hash and modifier.
                    if (composer2.S) {
                        composer2.k(composeCallback);
                    } else {
                        composer2.m0();
                    }
                    ContentRenderer.set(Keys.setMeasurePolicy, composer2, policy);
                    ContentRenderer.set(Keys.setLocalMap, composer2, locals);
                    Integer valueOf = hash;
                    ContentRenderer.set(Keys.setKeyHash, composer2, valueOf);
                    ContentRenderer.updateKeyHash(composer2);
                    ContentRenderer.set(Keys.setModifier, composer2, scope);
                    // onlyL3 picks setup_4 for the heading, and otherwise setup_5.
                    String heading = AppContext.string(((UiState) unsafeSetValue2.getValue()).onlyL3 ? R.string.setup_4 : R.string.setup_5);
                    CompositionLocalKey styleKey = LocalTypeScale.key;
                    Text.show(heading, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer2.j(styleKey)).title, composer2, 0, 0, 131070);
                    // In the onlyL3 case the body is setup_6 with the download size, a space, then
                    // setup_7. Otherwise four strings are joined by single spaces: the first holds
                    // the download and installed sizes, the second the installed size.
                    if (((UiState) unsafeSetValue2.getValue()).onlyL3) {
                        str = Exceptions.concat(AppContext.format(R.string.setup_6, IconButtons.formatBytes(((UiState) unsafeSetValue2.getValue()).planDownload)), " ", AppContext.string(R.string.setup_7));
                    } else {
                        String line1 = AppContext.format(R.string.setup_8, IconButtons.formatBytes(((UiState) unsafeSetValue2.getValue()).planDownload), IconButtons.formatBytes(((UiState) unsafeSetValue2.getValue()).planInstalled));
                        String line2 = AppContext.format(R.string.setup_9, IconButtons.formatBytes(((UiState) unsafeSetValue2.getValue()).planInstalled));
                        String line3 = AppContext.string(R.string.setup_10);
                        String line4 = AppContext.string(R.string.setup_11);
                        str = Exceptions.finishConcat(Exceptions.concatBuilder(line1, " ", line2, " ", line3), " ", line4);
                    }
                    Text.show(str, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer2.j(styleKey)).body, composer2, 0, 0, 131070);
                    // Each branch opens a group with Z under its own key. The p(false) after them
                    // closes whichever group ran, and p(true) pairs with the node begun at c0.
                    if (((UiState) unsafeSetValue2.getValue()).metered) {
                        composer2.Z(-1985049559);
                        Text.show(AppContext.format(R.string.setup_12, IconButtons.formatBytes(((UiState) unsafeSetValue2.getValue()).planDownload)), null, badge2.warningColor, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer2.j(styleKey)).caption, composer2, 0, 0, 131066);
                    } else {
                        composer2.Z(-1406879824);
                    }
                    composer2.p(false);
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
        }
    }
}
