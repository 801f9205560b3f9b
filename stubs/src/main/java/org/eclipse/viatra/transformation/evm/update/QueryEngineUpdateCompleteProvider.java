/*
 * Stand-in for VIATRA's QueryEngineUpdateCompleteProvider: tells its listeners after each
 * re-evaluation round of a query engine (through the engine's update-complete listeners).
 */
package org.eclipse.viatra.transformation.evm.update;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

public class QueryEngineUpdateCompleteProvider implements IUpdateCompleteProvider {

	private final AdvancedViatraQueryEngine engine;
	private final Map<Runnable, Consumer<Set<Object>>> registered = new HashMap<>();

	public QueryEngineUpdateCompleteProvider(ViatraQueryEngine engine) {
		this.engine = (AdvancedViatraQueryEngine) engine;
	}

	@Override
	public void addUpdateCompleteListener(Runnable listener) {
		Consumer<Set<Object>> consumer = changed -> listener.run();
		registered.put(listener, consumer);
		engine.addUpdateCompleteListener(consumer);
	}

	@Override
	public void removeUpdateCompleteListener(Runnable listener) {
		Consumer<Set<Object>> consumer = registered.remove(listener);
		if (consumer != null) {
			engine.removeUpdateCompleteListener(consumer);
		}
	}
}
