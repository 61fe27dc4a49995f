package unnamed;

import dev.fox.opencode.models.SlashCommand;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * The app's one-argument lambdas, picked by kind. Kind 18 fills a slash command's entry of the
 * agent config: its template, and description, agent and model when they are set.
 */
public final class EventAction implements Function1 {
    public final byte kind;
    public final Object captured;

    public EventAction(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            default: {
                SlashCommand command = (SlashCommand) captured;
                JsonObjectBuilder json = (JsonObjectBuilder) arg;
                JsonElementBuildersKt.put(json, "template", command.getTemplate());
                if (!StringUtils.isBlank(command.getDescription())) JsonElementBuildersKt.put(json, "description", command.getDescription());
                if (!StringUtils.isBlank(command.getAgent())) JsonElementBuildersKt.put(json, "agent", command.getAgent());
                if (!StringUtils.isBlank(command.getModel())) JsonElementBuildersKt.put(json, "model", command.getModel());
                return Unit.INSTANCE;
            }
        }
    }
}
