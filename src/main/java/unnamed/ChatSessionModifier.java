/*
 * Three-argument composable function that produces a chat session modifier. It chains a
 * factory-built modifier with a ChatModifierElement that carries the enabled flag, the callbacks
 * and the content source, and both share one remembered Repository.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class ChatSessionModifier implements Function3 {
    public final boolean enabled;
    public final ChatCallbacks callbacks;
    public final RepositoryHolder stateHolder;
    public final Function0 content;

    public ChatSessionModifier(RepositoryHolder repositoryHolder, boolean z, ChatCallbacks chatCallbacks, Function0 valueSource) {
        this.stateHolder = repositoryHolder;
        this.enabled = z;
        this.callbacks = chatCallbacks;
        this.content = valueSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiModifier composed = (UiModifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // The start and end group calls bracket the remembered value. They have to stay paired so
        // the composer's group structure stays balanced.
        composer.startReplaceableGroup(-1525724089);
        Object rememberedValue = composer.rememberedValue();
        Object obj4 = ComposerCompanion.Empty;
        // A Repository is created only when the slot holds the Empty marker, which is the first
        // composition, and is reused afterwards. The factory modifier and the element therefore
        // always receive the same instance.
        if (rememberedValue == obj4) {
            rememberedValue = new Repository();
            composer.updateRememberedValue(rememberedValue);
        }
        Repository repository = (Repository) rememberedValue;
        RepositoryHolder repositoryHolder = this.stateHolder;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        UiModifier create = ModifierFactory.create(companion, repository, repositoryHolder);
        ChatCallbacks callbacks = this.callbacks;
        Function0 content = this.content;
        boolean enabled = this.enabled;
        UiModifier then = create.then(new ChatModifierElement(repository, null, false, enabled, null, callbacks, content));
        composer.endReplaceableGroup(false);
        return then;
    }
}
