package com.obvezo;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

/**
 * A pausable {@link android.os.Handler}. Message dispatching is suspended between {@link #pause()} and {@link
 * #resume()}.
 */
public abstract class PausableHandler extends Handler {
    private boolean paused;
    final Vector<Message> queue = new Vector<Message>();

    /**
     * Resumes message dispatching. Send any queued messages.
     */
    public final void resume() {
        paused = false;
        // Drains in arrival order. Each message is resent through sendMessage and so comes back
        // through handleMessage, where it is queued again if pause() was called in the meantime.
        while (queue.size() > 0) {
            Message message = queue.elementAt(0);
            queue.removeElementAt(0);
            sendMessage(message);
        }
    }

    /**
     * Indicates whether a message should be queued.
     *
     * @param message the message in question.
     * @return true if the message should be queued; false otherwise.
     */
    protected boolean shouldQueue(Message message) {
        return true;
    }

    /**
     * Stops message dispatching. Messages received while paused are queued.
     */
    public final void pause() {
        paused = true;
    }

    /**
     * Implement this method instead of {@link #handleMessage(Message)}.
     *
     * @param message the message being handled.
     */
    protected abstract void processMessage(Message message);

    @Override
    public final void handleMessage(Message message) {
        if (paused) {
            // While paused, messages that shouldQueue rejects are dropped, not delivered later.
            if (shouldQueue(message)) {
                // A copy is queued because the looper recycles the original once handleMessage
                // returns.
                Message newMessage = new Message();
                newMessage.copyFrom(message);
                queue.add(newMessage);
            }
        } else {
            if (message.what == Integer.MAX_VALUE && message.obj instanceof Runnable) {
                ((Runnable) message.obj).run();
            } else {
                processMessage(message);
            }
        }
    }
}
