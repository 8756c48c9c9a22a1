/*
 * Provides one object that plays one of three roles, chosen by the constructor that fills its four
 * untyped slots: a RenderScript blur, a keyed map of weak resource references, or a pending-task
 * queue. Every method casts the slots to the types of its own role, so calling a method of another
 * role fails with a ClassCastException. In the blur role, initialize must run before blur, and
 * release frees the objects initialize created. In the task role, submitTask queues tasks until
 * startPendingTasks creates an executor, and from then on it submits tasks to that executor
 * directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.BaseObj;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The roles that stood merged in BlurTaskManager under its name and do not compile here:
 * realtimeblurview's RenderScript blur (BlurStrategy), Glide's ActiveResources (CacheKey,
 * EngineResource, ResourceWeakReference), OneSignal's pending-task queue (com.onesignal.c0 under
 * shrunk names, PendingTaskLogger, BlurTask, NamedThreadFactory), and an app part of another
 * version: an AppLovin show session built with DefaultAppOpenAdManager and WorkerCallback, which
 * no file holds (AppLovinAd2 builds an AdHolder as that session).
 */
// The same fields are shared by the blur, active-resource and pending-task roles.
public class BlurTaskManagerLibraryParts implements BlurStrategy {
    /**
     * Filled at most once, on the first RenderScript failure with a non-null context, and shared
     * by all instances; while it stays null, initialize never rethrows.
     */
    public static Boolean debuggable = null;
    // RenderScript, context or pending task queue
    public Object base;
    // blur script, reference queue or task id counter
    public Object engine;
    // output allocation, listener, logger or selection map
    public Object output;
    // input allocation, active resource map or executor
    public Object input;

    /**
     * Leaves every slot null, which is the state the blur role starts from: the first initialize
     * call sees base null and creates the RenderScript context.
     */
    public BlurTaskManagerLibraryParts() {
    }

    /**
     * Expects input to hold a HashMap and engine a ReferenceQueue; when the key was already
     * present, the replaced reference has its resource dropped and is cleared, so only the new
     * reference keeps the resource.
     */
    public synchronized void putEntry(CacheKey cacheKey, EngineResource engineResource) {
        ResourceWeakReference ref = new ResourceWeakReference(cacheKey, engineResource, (ReferenceQueue) this.engine);
        ResourceWeakReference previous = (ResourceWeakReference) ((HashMap) this.input).put(cacheKey, ref);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Both bitmaps must match the size of the bitmap given to the last initialize, because the
     * allocations were sized from it; the pixels go into the input allocation, the intrinsic
     * writes the output allocation, and that is copied into bitmap2.
     */
    @Override
    public void blur(Bitmap bitmap, Bitmap bitmap2) {
        ((Allocation) this.input).copyFrom(bitmap);
        ScriptIntrinsicBlur scriptIntrinsicBlur = (ScriptIntrinsicBlur) this.engine;
        scriptIntrinsicBlur.setInput((Allocation) this.input);
        scriptIntrinsicBlur.forEach((Allocation) this.output);
        ((Allocation) this.output).copyTo(bitmap2);
    }

    public void submitTask(Runnable runnable) {
        BlurTask task = new BlurTask();
        task.manager = this;
        task.runnable = runnable;
        // Holding the queue's lock makes id assignment and the queue-or-executor choice atomic
        // with startPendingTasks, which takes the same lock, so no task is added after the queue
        // has been drained.
        synchronized (((LinkedBlockingQueue) this.base)) {
            task.id = ((AtomicLong) this.engine).incrementAndGet();
            if (((ExecutorService) this.input) == null) {
                PendingTaskLogger.log("Adding a task to the pending queue with ID: " + task.id);
                ((LinkedBlockingQueue) this.base).add(task);
            } else if (!((ExecutorService) this.input).isShutdown()) {
                PendingTaskLogger.log("Executor is still running, add to the executor with ID: " + task.id);
                try {
                    ((ExecutorService) this.input).submit(task);
                } catch (RejectedExecutionException e) {
                    // On rejection, the task runs on the calling thread while the queue lock is
                    // still held.
                    com.onesignal.c0.a(LogLevel.INFO, "Executor is shutdown, running task manually with ID: " + task.id, null);
                    task.run();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only the map removal happens under the lock; the listener is called after the lock is
     * released. When keep is false or the resource is already null, the entry is only removed.
     */
    public void removeEntry(ResourceWeakReference ref) {
        Resource resource;
        synchronized (this) {
            ((HashMap) this.input).remove(ref.key);
            if (!ref.keep || (resource = ref.resource) == null) {
                return;
            }
        }
        EngineResource engineResource = new EngineResource(resource, true, false, ref.key, (ResourceListener) this.output);
        ((ResourceListener) this.output).onResourceReady(ref.key, engineResource);
    }

    /**
     * The RenderScript context and the blur intrinsic are created once and reused, while both
     * allocations are rebuilt on every call, so a new radius or bitmap size needs another call.
     */
    @Override
    public boolean initialize(Context context, Bitmap bitmap, float radius) {
        if ((RenderScript) this.base == null) {
            try {
                RenderScript script = RenderScript.create(context);
                this.base = script;
                this.engine = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
            } catch (RSRuntimeException e) {
                // 2 is ApplicationInfo.FLAG_DEBUGGABLE; only debuggable builds rethrow
                if (debuggable == null && context != null) {
                    debuggable = (context.getApplicationInfo().flags & 2) != 0;
                }
                if (debuggable == Boolean.TRUE) {
                    throw e;
                }
                // Frees whatever was created before the failure and reports false, leaving base
                // null so a later call tries again.
                release();
                return false;
            }
        }
        ((ScriptIntrinsicBlur) this.engine).setRadius(radius);
        // The old allocations are destroyed before new ones replace them, so each call holds only
        // one pair.
        if (this.input != null) {
            ((Allocation) this.input).destroy();
        }
        if (this.output != null) {
            ((Allocation) this.output).destroy();
        }
        Allocation allocation = Allocation.createFromBitmap((RenderScript) this.base, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE, 1);
        this.input = allocation;
        // The output takes the input's type, so both allocations have the same dimensions and
        // element.
        this.output = Allocation.createTyped((RenderScript) this.base, allocation.getType());
        return true;
    }

    /**
     * Returns false on any thread whose name has the pending-executor prefix; with no executor,
     * the result is the negation of com.onesignal.c0.n; otherwise it is true until the executor is
     * shut down.
     */
    public boolean isExecutorActive() {
        if (Thread.currentThread().getName().contains("OS_PENDING_EXECUTOR_")) {
            return false;
        }
        if (com.onesignal.c0.n && ((ExecutorService) this.input) == null) {
            return false;
        }
        if (!com.onesignal.c0.n && ((ExecutorService) this.input) == null) {
            return true;
        }
        return !((ExecutorService) this.input).isShutdown();
    }

    /**
     * Does nothing when the queue is empty; otherwise it puts a new single-thread executor into
     * input and moves the tasks into it in FIFO order, so they run one at a time in id order.
     */
    public void startPendingTasks() {
        synchronized (((LinkedBlockingQueue) this.base)) {
            LogLevel logLevel = LogLevel.DEBUG;
            com.onesignal.c0.a(logLevel, "startPendingTasks with task queue quantity: " + ((LinkedBlockingQueue) this.base).size(), null);
            if (!((LinkedBlockingQueue) this.base).isEmpty()) {
                this.input = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
                while (!((LinkedBlockingQueue) this.base).isEmpty()) {
                    ((ExecutorService) this.input).submit((Runnable) ((LinkedBlockingQueue) this.base).poll());
                }
            }
        }
    }

    /**
     * Destroys the allocations and the intrinsic before the RenderScript context and nulls each
     * slot, so a second call does nothing and a later initialize rebuilds everything.
     */
    @Override
    public void release() {
        Allocation allocation = (Allocation) this.input;
        if (allocation != null) {
            allocation.destroy();
            this.input = null;
        }
        Allocation allocation2 = (Allocation) this.output;
        if (allocation2 != null) {
            allocation2.destroy();
            this.output = null;
        }
        BaseObj scriptIntrinsic = (ScriptIntrinsicBlur) this.engine;
        if (scriptIntrinsic != null) {
            scriptIntrinsic.destroy();
            this.engine = null;
        }
        RenderScript renderScript = (RenderScript) this.base;
        if (renderScript != null) {
            renderScript.destroy();
            this.base = null;
        }
    }

    /**
     * The counter starts at 0, so the first task gets id 1; input stays null, so tasks queue until
     * startPendingTasks.
     */
    public BlurTaskManagerLibraryParts(PendingTaskLogger logger) {
        this.base = new LinkedBlockingQueue();
        this.engine = new AtomicLong();
        this.output = logger;
    }

    /**
     * Both branches store the manager in output and pass this object to the holders they create;
     * kind 4 uses a WorkerCallback and holder kind 7, and every other kind uses an AdEventRelay
     * and holder kind 6.
     */
    public BlurTaskManagerLibraryParts(DefaultAppOpenAdManager defaultAppOpenAdManager, int kind) {
        switch (kind) {
            case 4:
                this.output = defaultAppOpenAdManager;
                this.engine = null;
                this.base = new WorkerCallback(this);
                this.input = new MultiTypeHolder(this, 7);
                return;
            default:
                this.output = defaultAppOpenAdManager;
                this.engine = null;
                this.base = new AdEventRelay(this, 5);
                this.input = new MultiTypeHolder(this, 6);
                return;
        }
    }
}
