/*
 * Callable that prepares three InstaSchema pattern groups on one query engine, so their queries
 * are initialized on that engine when the task runs.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InstaSchemaPatternGroup;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup2;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup3;

import java.util.concurrent.Callable;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;

@SuppressWarnings("all")
class PrepareQueriesCallable implements Callable {
  final ViatraValidationManager suite;
  
  final AdvancedViatraQueryEngine engine;
  
  PrepareQueriesCallable(final ViatraValidationManager suite, final AdvancedViatraQueryEngine engine) {
    this.suite = suite;
    this.engine = engine;
  }
  
  /**
   * The groups are prepared in this order: group 2, then group 3, then the first group. An
   * exception from any prepare call skips the remaining groups and leaves call, and a normal run
   * always returns null.
   */
  public Object call() {
    InstaSchemaPatternGroup2.getInstance().prepare(this.engine);
    InstaSchemaPatternGroup3.getInstance().prepare(this.engine);
    InstaSchemaPatternGroup.getInstance().prepare(this.engine);
    return null;
  }
}
