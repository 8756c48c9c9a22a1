/*
 * Continuation for DataRepository.load. On resume it stores the result, raises the top bit of
 * stateBits and calls load again with owner and itself. Only owner is set by the constructor.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CoroutineContinuation2 extends SuspendContinuation4 {
	public CoroutineContinuation2(DataRepository p, ContinuationCreator c) {
		super(c);
		owner = p;
	}

	public String cacheKey;

	public LinkedHashMap cache;
	public DataRepository repository;
	public Object result;

	public JsonInputToken stateStore;
	public int stateBits;
	public final DataRepository owner;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// OR with Integer.MIN_VALUE sets the sign bit and keeps the low bits; for example, 3
		// becomes 0x80000003.
		stateBits |= Integer.MIN_VALUE;
		return DataRepository.load(owner, null, this);
	}
}
