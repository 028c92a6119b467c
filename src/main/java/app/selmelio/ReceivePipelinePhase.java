package app.selmelio;

import B2.B_2;

/**
 * Base type E4.e_2 receives the phase list for this instance.
 */
public final class ReceivePipelinePhase extends E4.e_2 {
	
	public static final B_2 BEFORE = new B_2("Before", 1);
	public static final B_2 STATE = new B_2("State", 1);
	public static final B_2 AFTER = new B_2("After", 1);
	public static final B_2 RECEIVE = new B_2("Receive", 1);
	public static final B_2 PARSE = new B_2("Parse", 1);
	public static final B_2 TRANSFORM = new B_2("Transform", 1);
	/**
	 * Distinct objects from STATE and AFTER despite the same names, so the two phase lists share
	 * no instances.
	 */
	public static final B_2 STATE1 = new B_2("State", 1);
	public static final B_2 AFTER1 = new B_2("After", 1);
	public final boolean finalized;
	public final int kind;
	
	public ReceivePipelinePhase(int kind) {
		// kind 1 picks the five receive phases in this order; every other kind, 0 included, picks
		// BEFORE, STATE, AFTER.
		super(
			kind == 1 ?
			new B_2[] { RECEIVE, PARSE, TRANSFORM, STATE1, AFTER1 } :
			new B_2[] { BEFORE, STATE, AFTER }
		);
		this.kind = kind;
		this.finalized = true;
	}
	
	@Override
	public final boolean d() {
		switch (this.kind) {
			case 0:
				return this.finalized;
			default:
				return this.finalized;
		}
	}
}
