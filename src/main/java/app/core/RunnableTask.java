/*
 * Runs one of four jobs chosen by taskId on the target: reporting a lost billing service
 * connection, running a wrapped Runnable with failures logged, flushing and closing an async sink
 * and its socket, or starting a client transport and lifting its stream limit.
 */
package app.core;

import java.io.IOException;

public final class RunnableTask implements Runnable {

    public final int taskId;
    public final Object target;

    public RunnableTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (taskId) {
            case 0: {
                BillingConnection connection = (BillingConnection) target;

                // The client is marked disconnected and its service cleared before the listener is
                // told, so the listener already sees the reset state.
                connection.client.state = 0;
                connection.client.service = null;
                    
                Result result = Results.SERVICE_DISCONNECTED;
                connection.client.log(LogEvents.create(24, 6, result));
                        
                // The listener is read and called while holding connection.lock; if it is null,
                // the callback is skipped.
                synchronized (connection.lock) {
                    SetupListener listener = connection.listener;
                    if (listener != null) listener.onBillingSetupFinished(result);
                }
                break;
            }
            case 1: {
                // Only Exception is caught and logged; an Error still escapes to the running
                // thread.
                try {
                    ((Runnable) target).run();
                } catch (Exception ex) {
                    logging.Logs.warn("Executor", "Background execution failure.", ex);
                }
                break;
            }
            case 2: {
                transport.AsyncSink asyncSink = (transport.AsyncSink) target;
                try {
                    // keeps the IOException handler below valid
                    if (false) {
                        throw (IOException) null;
                    }
                    // Pending bytes are written only when a sink exists and the buffer is
                    // non-empty. The write, the sink close and the socket close each have their
                    // own handler, so one failing still lets the later steps run, and each
                    // IOException goes to the transport.
                    if (asyncSink.sink != null && asyncSink.buffer.size > 0L) asyncSink.sink.write(asyncSink.buffer, asyncSink.buffer.size);
                } catch (IOException ex) {
                    ((transport.ClientTransport) asyncSink.transport).onException(ex);
                }
                    
                asyncSink.buffer.getClass();
                try {
                    // keeps the IOException handler below valid
                    if (false) {
                        throw (IOException) null;
                    }
                    if (asyncSink.sink != null) asyncSink.sink.close();
                } catch (IOException ex2) {
                    ((transport.ClientTransport) asyncSink.transport).onException(ex2);
                }
                
                try {
                    if (asyncSink.socket != null) asyncSink.socket.close();
                } catch (IOException ex3) {
                    ((transport.ClientTransport) asyncSink.transport).onException(ex3);
                }
                break;
            }
            default: {
                ((transport.ClientTransport) target).getClass();
                transport.ClientTransport clientTransport = (transport.ClientTransport) target;
                // The transport's task goes to its executor first; then, under the transport lock,
                // the stream limit is raised to Integer.MAX_VALUE and applied.
                clientTransport.executor.execute(clientTransport.task);

                synchronized (clientTransport.lock) {
                    clientTransport.streamLimit = Integer.MAX_VALUE;
                    clientTransport.applyStreamLimit();
                }
            }
        }
    }
}
