/*
 * Node whose getValue always returns Unit, with a settable loader action.
 */
package unnamed;

import kotlin.Unit;

public final class ResultProvider extends KeyEventNode implements ValueProviderNode {
	public EventAction loader;
	
	@Override
	public Object getValue() {
		return Unit.INSTANCE;
	}
}
