/*
 * Coroutine body that reports whether a DaoQueryBlock query on the book database returns any rows.
 * invoke builds a fresh instance through create and runs it with Unit. The body completes without
 * suspending and returns Boolean true for a non-empty list, or false for null or empty.
 */
package unnamed;

import android.app.Activity;

import androidx.room.util.DBUtil;

import com.zenvovia.happy.look.database.AppDatabase;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HasStoredBooksCheck extends SuspendLambda implements Function2 {

	public final Activity activity;

	public HasStoredBooksCheck(Activity activity, CoroutineContinuation continuation) {
		super(2, continuation);
		this.activity = activity;
	}

	@Override
	public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
		return new HasStoredBooksCheck(this.activity, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((HasStoredBooksCheck) create((CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the value the coroutine resumed with is a failure, before any database work
		// starts.
		ResultUtils.throwOnFailure(obj);
		BookDao bookDao = AppDatabase.Companion.getInstance(this.activity).bookDao();
		DaoQueryBlock query = new DaoQueryBlock(9);
		Collection collection = (Collection) (List) DBUtil.performBlocking(bookDao.database, true, false, query);
		return !(collection == null || collection.isEmpty());
	}
}
