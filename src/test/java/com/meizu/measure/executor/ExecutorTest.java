/*
 * Checks that `SharedExecutor.getInstance()` keeps returning one holder, that the holder runs
 * submitted tasks, and that `execute` on a holder whose executor has been shut down builds a new
 * executor and runs the task there. Each latch waits at most five seconds, so a task that never
 * runs fails the test instead of hanging it.
 */
package com.meizu.measure.executor;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The shared executor runs tasks, and a shut-down executor is rebuilt. */
public class ExecutorTest {

    @Test
    public void sharedExecutorRunsTasksAndRebuildsAfterShutdown() throws Exception {
        ExecutorHolder holder = SharedExecutor.getInstance();
        assertSame(holder, SharedExecutor.getInstance());
        CountDownLatch first = new CountDownLatch(1);
        holder.execute(first::countDown);
        assertTrue(first.await(5, TimeUnit.SECONDS));

        // The executor field is read directly so it can be shut down and compared with the new one
        // afterwards.
        ThreadPoolExecutor old = holder.executor;
        old.shutdown();
        CountDownLatch second = new CountDownLatch(1);
        holder.execute(second::countDown);
        assertTrue(second.await(5, TimeUnit.SECONDS));
        // The second task ran, and the holder now points at a different executor.
        assertTrue(holder.executor != old);
    }
}
