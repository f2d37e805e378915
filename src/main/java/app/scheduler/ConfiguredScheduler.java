/*
 * Runs scheduled work on either an Android Handler or a java.util.concurrent Executor, depending
 * on the kind chosen at construction. Workers and delayed direct calls use the Handler for kind 0
 * and the Executor otherwise. Immediate and periodic direct calls use the Executor paths only for
 * kind 1 and defer to the Scheduler base class for any other kind. Executor submissions that are
 * rejected are reported to ErrorHandler and yield an empty disposable instead of throwing.
 */
package app.scheduler;

import app.compose.ErrorHandler;

import app.dispatch.Dispatcher;

import app.disposable.Disposable;
import app.dispose.DisposableHelper;
import app.dispose.EmptyDisposable;

import app.reactive.Scheduler;
import app.reactive.Worker;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.tasks.DelayedRunnable;
import app.tasks.DelayedScheduler;
import app.tasks.ExecutorWorker;
import app.tasks.PeriodicTask;
import app.tasks.RunnableTask;
import app.tasks.ScheduledTask;

// kind 0 runs on a Handler target, kind 1 on an Executor target.
public final class ConfiguredScheduler extends Scheduler {

	public final int kind;

	public final Object target;

	public ConfiguredScheduler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Worker createWorker() {
		// Any kind other than 0 is treated as holding an Executor.
		if (kind == 0) {
			return new HandlerWorker((Handler) target);
		}
		return new ExecutorWorker((Executor) target);
	}

	@Override
	public Disposable scheduleDirect(Runnable runnable) {
		if (kind != 1) {
			return super.scheduleDirect(runnable);
		}
		Disposable disposable;
		Executor executor = (Executor) target;
		try {
			if (executor instanceof ExecutorService) {
				// For an ExecutorService the submitted Future is stored on the task that is
				// returned; a plain Executor gets a RunnableTask with no Future.
				ScheduledTask task = new ScheduledTask(runnable, false);
				task.setFuture(((ExecutorService) executor).submit(task));
				disposable = task;
			} else {
				RunnableTask task = new RunnableTask(runnable);
				executor.execute(task);
				disposable = task;
			}
		} catch (RejectedExecutionException ex) {
			ErrorHandler.handle(ex);
			disposable = EmptyDisposable.INSTANCE;
		}
		return disposable;
	}

	@Override
	public final Disposable scheduleDirect(final Runnable run, long delay, TimeUnit unit) {
		Disposable disposable;
		if (kind == 0) {
			Handler handler = (Handler) target;
			if (unit == null) throw new NullPointerException("unit == null");
			HandlerTask runnable = new HandlerTask(handler, run);

			Message message = Message.obtain(handler, runnable);
			// The message is asynchronous, and the delay is converted to milliseconds; for
			// example, 2 SECONDS becomes a delay of 2000.
			message.setAsynchronous(true);

			handler.sendMessageDelayed(message, unit.toMillis(delay));
			disposable = runnable;
		} else {
			Executor executor = (Executor) target;
			if (executor instanceof ScheduledExecutorService) {
				try {
					final ScheduledTask task = new ScheduledTask(run, false);
					final Future<?> future = ((ScheduledExecutorService) executor).schedule(task, delay, unit);
					task.setFuture(future);
					disposable = task;
				} catch (RejectedExecutionException ex) {
					ErrorHandler.handle(ex);
					disposable = EmptyDisposable.INSTANCE;
				}
			} else {
				// Without a ScheduledExecutorService the wait happens on
				// DelayedScheduler.instance; its disposable is placed in the task's slot, so the
				// returned DelayedRunnable holds the pending timer.
				DelayedRunnable task = new DelayedRunnable(run);
				Disposable delayed = DelayedScheduler.instance.scheduleDirect(new Dispatcher(14, this, task, false), delay, unit);
				DisposableHelper.replace(task.slot, delayed);
				disposable = task;
			}
		}
		return disposable;
	}

	@Override
	public Disposable schedulePeriodicallyDirect(final Runnable run, long delay, long period, final TimeUnit unit) {
		if (kind != 1) {
			return super.schedulePeriodicallyDirect(run, delay, period, unit);
		}
		Executor executor = (Executor) target;
		Disposable disposable;
		if (executor instanceof ScheduledExecutorService) {
			try {
				final PeriodicTask task = new PeriodicTask(run, false);
				final Future<?> future = ((ScheduledExecutorService) executor).scheduleAtFixedRate(task, delay, period, unit);
				task.setFuture(future);
				disposable = task;
			} catch (RejectedExecutionException ex) {
				ErrorHandler.handle(ex);
				disposable = EmptyDisposable.INSTANCE;
			}
		} else {
			// Periodic work on an Executor that cannot schedule falls back to the base class
			// implementation.
			disposable = super.schedulePeriodicallyDirect(run, delay, period, unit);
		}
		return disposable;
	}
}
