/*
 * A Ktor pipeline whose phase list depends on kind: receive-side phases for kind 1, general phases
 * for any other kind. The phase objects are static and shared by every instance of the same kind.
 */
package app.statement;

import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelinePhase;

/**
 * Base type Pipeline receives the phase list for this instance.
 */
public final class ReceivePipeline extends Pipeline {
	
	/**
	 * Shared by all instances built with a kind other than 1.
	 */
	public static final PipelinePhase BEFORE = new PipelinePhase("Before");
	public static final PipelinePhase STATE = new PipelinePhase("State");
	public static final PipelinePhase AFTER = new PipelinePhase("After");
	/**
	 * Used only by kind 1 instances, in the order given to the constructor.
	 */
	public static final PipelinePhase RECEIVE = new PipelinePhase("Receive");
	public static final PipelinePhase PARSE = new PipelinePhase("Parse");
	public static final PipelinePhase TRANSFORM = new PipelinePhase("Transform");
	/**
	 * Distinct objects from STATE and AFTER despite the same names, so the two phase lists share
	 * no instances.
	 */
	public static final PipelinePhase RESPONSE_STATE = new PipelinePhase("State");
	public static final PipelinePhase RESPONSE_AFTER = new PipelinePhase("After");
	public final boolean developmentMode;
	public final int kind;
	
	public ReceivePipeline(int kind) {
		// kind 1 picks the five receive phases in this order; every other kind, 0 included, picks
		// BEFORE, STATE, AFTER.
		super(
			kind == 1 ?
			new PipelinePhase[] { RECEIVE, PARSE, TRANSFORM, RESPONSE_STATE, RESPONSE_AFTER } :
			new PipelinePhase[] { BEFORE, STATE, AFTER }
		);
		this.kind = kind;
		// Always true, so getDevelopmentMode returns true for every kind; both switch branches
		// read the same field.
		this.developmentMode = true;
	}
	
	@Override
	public final boolean getDevelopmentMode() {
		switch (this.kind) {
			case 0:
				return this.developmentMode;
			default:
				return this.developmentMode;
		}
	}
}
