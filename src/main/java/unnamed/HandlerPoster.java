/*
 * Posts runnables to an Android Handler, while the queued message holds them only through weak
 * references. Each runnable is wrapped in a Node that is linked right after a sentinel head in a
 * doubly linked list. The list keeps the node reachable from this poster, and the node keeps its
 * runnable reachable, while it waits. The queued Task holds weak references to both. When it runs,
 * it first unlinks its node under the shared lock and then runs the runnable if it still exists.
 * If the poster itself becomes unreachable, pending runnables can be collected and their tasks
 * then do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class HandlerPoster {

    private Lock lock = new ReentrantLock();
    final Node head = new Node(lock, null);
    private final Handler.Callback callback = null;
    private final CallbackHandler handler;

    public HandlerPoster() {
        // A Handler built with no arguments binds to the constructing thread's Looper, so posted
        // work runs on that thread. On a thread without a Looper this constructor throws.
        handler = new CallbackHandler();
    }

    public final boolean post(Runnable runnable) {
        // Returns Handler.post's result, which is false when the looper is quitting; wrap has
        // already linked the node by then either way.
        return handler.post(wrap(runnable));
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(wrap(runnable), delayMillis);
    }

    private Task wrap(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }

        Node node = new Node(lock, runnable);
        // The newest node always sits right after the head; list order does not affect run order,
        // which the Handler's queue decides.
        head.insertAfter(node);
        return node.task;
    }

    static final class Node {
        final Runnable runnable;
        Lock lock;

        Node prev, next;
        final Task task;

        public Node(Lock nodeLock, Runnable runnable) {
            this.runnable = runnable;
            lock = nodeLock;
            // Only weak references go into the Task, so the queued message alone keeps neither the
            // runnable nor the node alive.
            task = new Task(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        /**
         * Calling this again on a node whose links are already null changes nothing and returns
         * the same task.
         */
        public Task unlink() {
            lock.lock();
            try {
                if (prev != null)
                    prev.next = next;
                if (next != null)
                    next.prev = prev;
                prev = null;
                next = null;
                return task;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Splices newNode in between this node and its old successor; every node built by this
         * poster shares the one lock, so all list edits are serialized.
         */
        public void insertAfter(Node newNode)  {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = newNode;
                }

                newNode.next = next;
                next = newNode;
                newNode.prev = this;
            } finally {
                lock.unlock();
            }
        }
    }

    static final class Task implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<Node> nodeRef;

        Task(WeakReference<Runnable> runnableRef, WeakReference<Node> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            Node node = nodeRef.get();
            // The node is unlinked before the runnable runs, so the list drops it even if the
            // runnable throws.
            if (node != null) {
                node.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    static final class CallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        CallbackHandler() {
            callbackRef = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (callbackRef == null) {
                return;
            }

            Handler.Callback cb = callbackRef.get();
            if (cb == null) {
                return;
            }

            cb.handleMessage(msg);
        }
    }
}
