/*
 * Wraps a ThreadPoolExecutor built from the constructor's core size, maximum size and keep-alive
 * in milliseconds. The pool is created lazily on the first execute, and again whenever the
 * previous one has been shut down or terminated, so callers can submit work without managing the
 * pool's lifecycle.
 */
package com.meizu.measure.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
    private int corePoolSize;
    private int maxPoolSize;
    private long keepAliveMillis;

    public ExecutorHolder(int corePoolSize,int maxPoolSize,long keepAliveMillis){
        this.corePoolSize=corePoolSize;
        this.maxPoolSize=maxPoolSize;
        this.keepAliveMillis=keepAliveMillis;
    }
  
    volatile ThreadPoolExecutor executor=null;

    /**
     * 确保executor
     */
    public void ensureExecutor() {
        // Double-checked creation: the volatile field lets the fast path skip the lock, and the
        // second check under the lock stops two threads from each building a pool. The lock is the
        // class object, so every ExecutorHolder shares it.
        if(executor==null||executor.isShutdown()||executor.isTerminated()){
            synchronized (ExecutorHolder.class){
                if(executor==null||executor.isShutdown()||executor.isTerminated()){
                    TimeUnit unit=TimeUnit.MILLISECONDS;
                    // The queue is unbounded, so once the core threads are busy new tasks wait in
                    // it instead of starting threads up to maxPoolSize.
                    BlockingQueue<Runnable> workQueue=new LinkedBlockingQueue<>();
                    ThreadFactory factory = Executors.defaultThreadFactory();
                    // A rejected task is dropped silently, with no exception.
                    RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
                    executor=new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize,
                            this.keepAliveMillis, unit, workQueue, factory, handler);
                }
            }
        }
    }
    public void execute(Runnable runnable){
    	ensureExecutor();
        executor.execute(runnable);
    }
}
