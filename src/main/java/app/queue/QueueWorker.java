package app.queue;

import app.http.adapter.NetworkBridge;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.PendingPost;

public final class QueueWorker implements Runnable {
    public final EventBus dispatcher;
    /**
     * Volatile so other threads see when the worker stops; cleared under this lock once the queue
     * is empty.
     */
    public volatile boolean running;
    public final NetworkBridge queue;

    public QueueWorker(EventBus dispatcher) {
        super();
        this.dispatcher = dispatcher;
        this.queue = new NetworkBridge(14);
    }

    @Override
    public final void run() {
        boolean stopped = false;
        try {
            while(true) {
                // A null means no task is ready; the worker then checks once more under the lock
                // before stopping.
                PendingPost task = this.queue.pollWaiting();
                if(task == null) {
                    synchronized(this) {
                        // Check again under the lock before stopping, so a task queued meanwhile is not lost.
                        task = this.queue.poll();
                        if(task == null) {
                            this.running = false;
                            stopped = true;
                            return;
                        }
                    }
                }

                this.dispatcher.invokeSubscriber(task);
            }
        }
        catch(InterruptedException e) {
            this.dispatcher.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        }
        finally {
            // Clears the flag on an exit by interruption or by an exception thrown by dispatch. A
            // normal stop has already cleared it under the lock, and a run started after that must
            // keep its flag.
            if(!stopped) {
                this.running = false;
            }
        }
    }
}
