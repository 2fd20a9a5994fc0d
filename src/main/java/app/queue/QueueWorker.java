package app.queue;

import app.http.adapter.NetworkBridge;

import java.util.logging.Level;

public final class QueueWorker implements Runnable {
    public final TaskDispatcher dispatcher;
    /**
     * Volatile so other threads see when the worker stops; cleared under this lock once the queue
     * is empty.
     */
    public volatile boolean running;
    public final NetworkBridge queue;

    public QueueWorker(TaskDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
        this.queue = new NetworkBridge(14);
    }

    @Override
    public final void run() {
        try {
            while(true) {
                // A null means no task is ready; the worker then checks once more under the lock
                // before stopping.
                Task task = this.queue.takeNext();
                if(task == null) {
                    synchronized(this) {
                        // Check again under the lock before stopping, so a task queued meanwhile is not lost.
                        task = this.queue.poll();
                        if(task == null) {
                            this.running = false;
                            return;
                        }
                    }
                }

                this.dispatcher.dispatch(task);
            }
        }
        catch(InterruptedException e) {
            this.dispatcher.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        }
        finally {
            // Clears the flag on every exit, including interruption and an exception thrown by
            // dispatch.
            this.running = false;
        }
    }
}
