/*
 * Lazily creates one shared ExecutorHolder with a single worker thread, so tasks run one at a
 * time, in submission order.
 */
package com.meizu.measure.executor;

public class SharedExecutor {
    static volatile ExecutorHolder holder;
    public static ExecutorHolder getInstance(){
        if(holder==null){
            synchronized (SharedExecutor.class){
                if(holder==null){
                    holder = new ExecutorHolder(1,1,2000);
                }
            }
        }
        return holder;
    }

}
