/*
 * Moves task completion onto an Executor: the constructor chosen fixes switching_field, and
 * onComplete uses it to decide whether a runnable is posted and which one. Kinds 0 to 3 wrap a
 * result, value, failure or success listener, and each gets a fresh private lock object. Kind 4
 * forwards into a TaskImpl and takes the supplied ExecutorTask as its lock. The onSuccess,
 * onFailure and onCanceled methods cast delegate to TaskImpl, so they fit only kind 4.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallback implements TaskListener, SuccessListener, FailureListener, ResultListener {
    // 回调类型，决定 onComplete 的分派方式
    public final int switching_field;
    public final Object delegate;
    public final Executor executor;
    public final Object lock;

    public ExecutorCallback(Executor executor, ResultListener listener) {
        this.switching_field = 0;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = listener;
    }


    @Override
    public void onFailure(Exception result) {
        ((TaskImpl) this.delegate).trySetException(result);
    }


    @Override
    public final void onComplete(TaskResult task) {
        switch (this.switching_field) {
            case 0:
                // Kind 0 posts only for cancelled tasks, and the task must be a TaskImpl or this
                // cast throws ClassCastException.
                if (((TaskImpl) task).cancelled) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new CompletionTask(this, 18));
                    return;
                }
                return;
            case 1:
                synchronized (this.lock) {
                }
                // Kind 1 posts for every completed task, whatever its outcome.
                this.executor.execute(new ValueTask(this, 16, task, false));
                return;

            case 2: //FailureListener
                // Posts only when the task neither succeeded nor was cancelled, so a cancellation
                // never reaches the failure listener.
                if (!task.isSuccessful() && !((TaskImpl) task).cancelled) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new DispatchTask(this, 18, task, false));
                    return;
                }
                return;
            case 3: //SuccessListener
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new DispatchTask(this, 19, task, false));
                    return;
                }
                return;
            // Kind 4 and any other value post unconditionally, with code 20.
            default:
                this.executor.execute(new DispatchTask(this, 20, task, false));
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((TaskImpl) this.delegate).trySetResult(obj);
    }

    @Override
    public void onCanceled() {
        ((TaskImpl) this.delegate).trySetCanceled();
    }


    public ExecutorCallback(Executor executor, ValueListener listener) {
        this.switching_field = 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = listener;
    }

    /**
     * Uses the given channel as the lock instead of a fresh object, and stores the TaskImpl that
     * the forwarding methods cast delegate to.
     */
    public ExecutorCallback(Executor executor, ExecutorTask channel, TaskImpl callbackHandlerObj) {
        this.switching_field = 4;
        this.executor = executor;
        this.lock = channel;
        this.delegate = callbackHandlerObj;
    }

    public ExecutorCallback(Executor executor, FailureListener listener) {
        this.switching_field = 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = listener;
    }

    public ExecutorCallback(Executor executor, SuccessListener listener) {
        this.switching_field = 3;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = listener;
    }
}
