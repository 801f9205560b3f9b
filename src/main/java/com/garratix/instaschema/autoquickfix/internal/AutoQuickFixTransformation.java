/*
 * Creates one VIATRA execution schema per project and keeps it as an EMF adapter on the project's
 * model, so later lookups find the same instance. The builder needs a query engine and then wires
 * the schema to a commit-driven scheduler factory and a fixed-priority conflict resolver. The
 * resolver is stored on the transformation so callers can set rule priorities on the exact
 * resolver the schema uses. getOrCreateTransformation uses the project's shared query engine and
 * attaches the new transformation to the model.
 */
package com.garratix.instaschema.autoquickfix.internal;

import com.google.common.base.Preconditions;
import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.nomagic.magicdraw.core.Project;

import java.util.Optional;

import org.apache.log4j.Level;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.transformation.debug.configuration.TransformationDebuggerConfiguration;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.api.adapter.AdaptableEVM;
import org.eclipse.viatra.transformation.evm.api.adapter.AdaptableEVMFactory;
import org.eclipse.viatra.transformation.evm.specific.ExecutionSchemas;
import org.eclipse.viatra.transformation.evm.specific.resolver.FixedPriorityConflictResolver;
import org.eclipse.viatra.transformation.evm.update.QueryEngineUpdateCompleteProvider;

public class AutoQuickFixTransformation extends AdapterImpl {
	
	public static class AutoQuickFixTransformationBuilder {
		private ViatraQueryEngine engine;

		public AutoQuickFixTransformationBuilder() {
		}
		
		/**
		 * Creates the transformation (the execution schema).
		 * 
		 * @param debugTransformation
		 * @return the created transformation
		 * @throws ViatraQueryException
		 */
		public AutoQuickFixTransformation build(boolean debugTransformation) throws ViatraQueryException {
			// Building without first calling setQueryEngine throws IllegalStateException.
			Preconditions.checkState(engine != null, "ViatraQueryEngine must be set.");
			// Created in both branches; only the debug branch builds its schema from it, but it is
			// initialized with the engine either way.
			AdaptableEVM baseAdaptable = AdaptableEVMFactory.getInstance().createAdaptableEVM();
			Object scheduler = null;
					
			AutoQuickFixSchedulerFactory schedulerFactory = new AutoQuickFixSchedulerFactory(new QueryEngineUpdateCompleteProvider(engine));
			
			// One resolver instance is handed to the schema and also stored on the transformation,
			// so priorities set later through getConflictResolver take effect in this schema.
			FixedPriorityConflictResolver conflictResolver = this.createConflictResolver();
			
			ExecutionSchema schema = null;
			// The debug branch builds an adaptable schema and adds the debugger's adapters and
			// listeners to the same EVM.
			if (debugTransformation) {
				schema = baseAdaptable.createAdaptableExecutionSchema(engine, schedulerFactory, conflictResolver);
				TransformationDebuggerConfiguration debuggerConfig = new TransformationDebuggerConfiguration();
				baseAdaptable.addAdapters(debuggerConfig.getAdapters());
				baseAdaptable.addListeners(debuggerConfig.getListeners());
			} else {
				schema = ExecutionSchemas.createViatraQueryExecutionSchema(engine, schedulerFactory, conflictResolver);
			}
			
			AutoQuickFixTransformation transformation = new AutoQuickFixTransformation(schema, engine);
			// Set after construction through the private setter, since the constructor takes only
			// schema and engine.
			transformation.setConflictResolver(conflictResolver);
			baseAdaptable.initialize(engine);
 
			return transformation;
		}
		
		public AutoQuickFixTransformationBuilder setQueryEngine(ViatraQueryEngine queryEngine) {
			this.engine = queryEngine;
			return this;
		}
		
		
		/**
		 * Creates the conflict resolver of the transformation. It is using the {@link FixedPriorityConflictResolver} utility 
		 * 
		 * @return - the setup conflict resolver 
		 */
		private FixedPriorityConflictResolver createConflictResolver() {
			return new FixedPriorityConflictResolver();
		}
	}

	/**
	 * Private, so instances come only from the builder.
	 */
	private AutoQuickFixTransformation(ExecutionSchema executionSchema, ViatraQueryEngine queryEngine) {
		super();
		this.executionSchema = executionSchema;
		this.queryEngine = queryEngine;
	}

	private ViatraQueryEngine queryEngine;
	private ExecutionSchema executionSchema;
	private FixedPriorityConflictResolver conflictResolver;

	/**
	 * The to be set log level.
	 * 
	 * @return AutoQuickFixTransformation object with changed debug level
	 */
	public AutoQuickFixTransformation setDebugLevel(Level logLevel) {
		// Changes the level of the schema's own logger and returns this for chaining.
		this.getExecutionSchema().getLogger().setLevel(logLevel);
		return this;
	}

	public ViatraQueryEngine getQueryEngine() {
		return this.queryEngine;
	}

	public ExecutionSchema getExecutionSchema() {
		return this.executionSchema;
	}
	
	/**
	 * Disposes the created execution schema.
	 */
	public void dispose() {
		// Disposes only the schema; this object stays attached to the model as an adapter.
		executionSchema.dispose();
	}
	
	/**
	 * Gets or creates the a transformation 
	 * 
	 * @param project - the given project
	 * @param debugTransformation - if true then the generated transformation will be the debug used with debug event delivery
	 * @return the resulting transformation 
	 */
	public static AutoQuickFixTransformation getOrCreateTransformation(Project project, boolean debugTransformation) {
		// The first adapter of this type on the model wins.
		Optional<Adapter> optionalAdapter = project.getModel().eAdapters().stream()
				.filter(adapter -> adapter instanceof AutoQuickFixTransformation).findAny();

		if (optionalAdapter.isPresent()) {
			Adapter adapter = optionalAdapter.get();
			// An existing instance is returned whatever debugTransformation asks for.
			return (AutoQuickFixTransformation) adapter;
		} else {
			AutoQuickFixTransformation transformation = null;
			try {
				// Uses the engine held by the project's ViatraQueryAdapter, so this schema shares
				// that engine.
				AdvancedViatraQueryEngine viatraQueryEngine = ViatraQueryAdapter.getOrCreateAdapter(project).getEngine();
				
				transformation = new AutoQuickFixTransformationBuilder().setQueryEngine(viatraQueryEngine).build(debugTransformation);
				
				// Attaching it to the model makes the lookup above find it on later calls.
				project.getModel().eAdapters().add(transformation);
			} catch (Exception e) {
				// Any failure while creating is only printed, and null is returned.
				e.printStackTrace();
			}
			
			return transformation;
		}
	}
	
	/**
	 * Gets or creates the transformation without the use of debug feature set.
	 * 
	 * @param project - the given project
	 * @return the resulting transformation 
	 */
	public static AutoQuickFixTransformation getOrCreateTransformation(Project project) {
		// Always requests the non-debug schema.
		return getOrCreateTransformation(project, false);
	}

	/**
	 * The resolver passed to the schema at build time; the registry sets rule priorities on it.
	 */
	public FixedPriorityConflictResolver getConflictResolver() {
		return conflictResolver;
	}

	private void setConflictResolver(FixedPriorityConflictResolver conflictResolver) {
		this.conflictResolver = conflictResolver;
	}

}
