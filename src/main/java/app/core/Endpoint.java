/*
 * Casts a Holder's handle to a Target and its data to a label.
 */
package app.core;

public final class Endpoint {

    public final Target endpoint;
    public final String label;

    public Endpoint(Holder holder) {
        endpoint = (Target) holder.handle;
        label = (String) holder.data;
    }
}
