/*
 * Coroutine body that writes two offsets to a RefreshOffsetState in a single step. The refresh
 * offset is factorA times factorB, and the load offset is the negated product of factorC and
 * factorD.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FloatAnimationCoroutine extends CoroutineLambda implements Function2 {
  public final RefreshOffsetState animator;

  public final int factorA;

  public final float factorB;

  public final int factorC;

  public final float factorD;

  public FloatAnimationCoroutine(RefreshOffsetState animator, int factorA, float factorB, int factorC, float factorD, CoroutineContinuation object) {
    super(2, object);
    this.animator = animator;
    this.factorA = factorA;
    this.factorB = factorB;
    this.factorC = factorC;
    this.factorD = factorD;
  }

  @Override
  public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
    return new FloatAnimationCoroutine(this.animator, this.factorA, this.factorB, this.factorC, this.factorD, continuation);
  }

  @Override
  public final Object invoke(Object p1, Object object) {
    // Each call builds a fresh copy bound to the given continuation and runs it with Unit.
    return ((FloatAnimationCoroutine) create((CoroutineScope) p1, (CoroutineContinuation) object)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed prior result is rethrown here, before any offset is set.
    ResultUtils.throwOnFailure(result);
    float f = this.factorA * this.factorB;
    RefreshOffsetState animator = this.animator;
    animator.refreshOffset.setFloatValue(f);
    // For example, factorC 2 and factorD 4.5 give a load offset of -9.0; the int is widened to
    // float before the multiplication.
    float f1 = -(this.factorC * this.factorD);
    animator.loadOffset.setFloatValue(f1);
    return Unit.INSTANCE;
  }
}
