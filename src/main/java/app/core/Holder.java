/*
 * Packs many unrelated roles into one class, and kind says which role an instance plays. The same
 * two untyped slots, handle and data, can hold several pairs: a logger and level for transport
 * frame logging, a scheduled task and its future, a context and a cached backend map, a header
 * list and a request URL, counters, a billing log target, or a load-balancer listener and its
 * owner. Constructors choose the kind and fill the slots. Each method then casts the slots to the
 * types its role expects without checking kind. Calling a method on a holder built for another
 * role fails with ClassCastException or NullPointerException.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

import rpc.ScheduledTask;
import rpc.StateListener;
import rpc.Subchannel;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

// kind selects which of several roles an instance plays
public final class Holder implements Factory, events.Listener, StateListener {

    /**
     * Only onUpdate (19 versus any other value) and toString (17, 11) branch on this; every other
     * method assumes the kind its constructor set.
     */
    public int kind;

    /**
     * For kind 15 handle is the Logger and data the Level, for kind 14 handle is the task and data
     * its future, and for kind 6 handle is the Context and data the backend map built later.
     */
    public Object handle;
    public Object data;

    /**
     * Slots are allocated only for kinds 8, 9, 16, 18 and 23; for any other kind, handle and data
     * stay null.
     */
    public Holder(int kind, Object data) {
        this.kind = kind;
        
        if (kind == 8) {
            this.data = "";
            handle = new ArrayList<>();
        }
        else if (kind == 9) this.data = new HashMap<>();
        else if (kind == 16) this.data = new HeaderList();
        else if (kind == 18) {
            handle = new AtomicLong();
            this.data = new AtomicLong();
        }

        else if (kind == 23) {
            handle = new ValueSet(16, 0);
            this.data = new state.StateStore();
        }
    }

    public Holder(int kind, Object data, Object handle) {
        this.kind = kind;
        this.handle = handle;
        this.data = data;
    }

    /**
     * Backend-registry role: data starts null so that loadBackend builds and caches the
     * name-to-class map on its first call.
     */
    public Holder(Context context) {
        kind = 6;
        data = null;
        handle = context;
    }

    /**
     * Billing logger role: handle holds the client info stamped onto every message, and data holds
     * the transport that sends it.
     */
    public Holder(Context context, zzgu clientInfo) {
        kind = 1;
        handle = clientInfo;
        data = new LogTransport(context);
    }

    /**
     * Counter role: delegating with kind 18 makes both slots fresh AtomicLongs for resetCounters.
     */
    public Holder(androidx.fragment.app.i_2 source) {
        this(18, null);
    }

    public Holder(Parent parent) {
        kind = 0;
    }

    /**
     * Turns a header-building holder into a request: the URL from handle is reused and the
     * HeaderList is passed to a new ValueSet. getClass throws NullPointerException at once if the
     * builder has no headers.
     */
    public Holder(Holder holder) {
        kind = 17;
        handle = (url.RequestUrl) holder.handle;
        
        HeaderList headers = (HeaderList) holder.data;
        headers.getClass();
        data = new ValueSet(headers, 0);
    }

    public Holder(Holder holder, int timeout) {
        this(holder);
        kind = 17;
    }

    /**
     * The future must be non-null so that cancel2 can cancel it; the task is stored as given.
     */
    public Holder(ScheduledTask task, ScheduledFuture future) {
        kind = 14;
        handle = task;
        checks.Require.notNull(future, "future");
        data = future;
    }

    public Holder(ScheduledTask task, ScheduledFuture future, int count) {
        this(task, future);
        kind = 14;
    }

    /**
     * Uses the logger named after ClientTransport at the given level.
     */
    public Holder(Level level) {
        this(level, Logger.getLogger(transport.ClientTransport.class.getName()));
        kind = 15;
    }

    public Holder(Level level, Logger logger) {
        kind = 15;
        checks.Require.notNull(level, "level");
        data = level;
        checks.Require.notNull(logger, "logger");
        handle = logger;
    }

    public Holder(deps.Component component, backends.Config appCheckProviderFactory) {
        kind = 7;
        handle = component;
        data = appCheckProviderFactory;
    }

    /**
     * Returns at most the first 64 bytes in hex, adding "..." when more exist. For example, a
     * 100-byte buffer logs its first 64 bytes followed by "...", while a 40-byte buffer logs all
     * 40 with no suffix.
     */
    public static String abbreviate(iobuf.DataBuffer buffer) {
        long size = buffer.size;
        // The bytes are read out and written back, so the caller's buffer keeps them and the dump
        // reads from a copy.
        iobuf.Bytes bytes = buffer.readAll();
        buffer.write(bytes);
        buffer = new iobuf.DataBuffer();
        buffer.write(bytes);
        if (size <= 64) {
            return buffer.readAll().hex();
        } else {
            // Here size is above 64, so Math.min always yields 64.
            return buffer.read((int) Math.min(size, 64)).hex() + "...";
        }
    }

    @Override
    @SuppressWarnings("all")
    public final void onUpdate(rpc.StateInfo update) {
        // Graceful-switch role: the latest state is recorded even while paused, but it is passed
        // on to the delegate listener only when not paused.
        if (kind == 19) {
            balancer.GracefulListener listener = (balancer.GracefulListener) data;

            listener.lastState = update;
            if (!listener.paused) ((StateListener) handle).onUpdate(update);
        }
        
        else {
            // Every kind other than 19 is handled as the round-robin listener for one subchannel.
            balancer.RoundRobin roundRobin = (balancer.RoundRobin) data;

            Subchannel subchannel = (Subchannel) handle;
            Map<rpc.AddressGroup, Subchannel> subchannels = roundRobin.subchannels;

            rpc.AddressGroup group = subchannel.getAddresses();
            // The map is keyed by addresses with empty attributes, so the key is rebuilt that way.
            // If the entry is missing or now maps to a different subchannel, this update is stale
            // and is dropped.
            rpc.AddressGroup key = new rpc.AddressGroup(group.addresses, rpc.Attrs.EMPTY);
            
            if (subchannels.get(key) != subchannel) return;

            rpc.ChannelState state = update.state;
            // A failure or idle state makes the helper refresh, and an idle subchannel is asked to
            // connect again straight away.
            if (state == rpc.ChannelState.TRANSIENT_FAILURE || state == rpc.ChannelState.IDLE) roundRobin.helper.refresh();

            if (update.state == rpc.ChannelState.IDLE) subchannel.requestConnection();

            balancer.Ref ref = balancer.RoundRobin.stateOf(subchannel);
            // Once a subchannel is recorded in TRANSIENT_FAILURE, later CONNECTING or IDLE updates
            // leave the stored state and the aggregate unchanged; any other state replaces it. For
            // example, FAILURE then CONNECTING keeps FAILURE, while FAILURE then READY stores
            // READY.
            if (((rpc.StateInfo) ref.value).state.equals(rpc.ChannelState.TRANSIENT_FAILURE)) {
                if (update.state.equals(rpc.ChannelState.CONNECTING) || update.state.equals(rpc.ChannelState.IDLE)) return;
            }
            ref.value = update;
                
            roundRobin.updateState();
        }
    }

    /**
     * Sets the task's cancelled flag before cancelling the future; cancel(false) does not
     * interrupt a run that is already executing.
     */
    public final void cancel2() {
        ((ScheduledTask) handle).cancelled = true;
        ((ScheduledFuture) data).cancel(false);
    }

    /**
     * Resolves a backend name to a new factory instance. The first call builds the name-to-class
     * map from service metadata and caches it in data. An empty map is cached too when metadata is
     * unavailable, so the lookup is not retried.
     */
    public final CctBackendFactory loadBackend(String name) {
        Map<String, String> factories;
        if (data == null) {
            Context context = (Context) handle;

            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                }
                else {
                    ServiceInfo info = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (info == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                    else metadata = info.metaData;
                }
            } catch (PackageManager.NameNotFoundException ex) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }

            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                factories = Collections.emptyMap();
            }
            else {
                HashMap<String, String> hashMap = new HashMap<>();
                // Only String values under keys starting with "backend:" count. The class name is
                // the key after that 8-character prefix, and the value is a comma list of backend
                // names. For example, "backend:a.B" = "cct, x" maps both cct and x to a.B. Blank
                // entries are dropped, and a name listed under two keys keeps whichever key is
                // iterated last.
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] backendNames = ((String) value).split(",", -1);
                        for (String backendName : backendNames) {
                            String trimmed = backendName.trim();
                            if (!trimmed.isEmpty()) hashMap.put(trimmed, key.substring(8));
                        }
                    }
                }
                factories = hashMap;
            }

            data = factories;
        }

        factories = (Map) data;
        String className = (String) factories.get(name);
        if (className == null) return null;

        // Each call creates a new instance through the no-argument constructor. An unknown name
        // returns null, and any reflection failure is logged and also returns null.
        try {
            Class<?> backendClass = Class.forName(className);
            return (CctBackendFactory) backendClass.asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        }
        catch (ClassNotFoundException ex) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), ex);
        }
        catch (IllegalAccessException | InstantiationException ex) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), ex);
        }
        catch (NoSuchMethodException | InvocationTargetException ex) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), ex);
        }
        return null;
    }

    /**
     * Removes every existing header with this name, ignoring case, then appends the new pair at
     * the end.
     */
    public final void addHeader(String name, String value) {
        HeaderList headers = (HeaderList) data;

        headers.getClass();
        // Names must be non-empty and values non-null, with every character in 32..126. The first
        // offending character is reported with its code and index.
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");

        int nameLength = name.length();
        int i = 0;
        while (i < nameLength) {
            char nameChar = name.charAt(i);
            if (nameChar <= 31 || nameChar >= 127) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", (int) nameChar, i, name));
            }
            i++;
        }

        if (value == null) throw new IllegalArgumentException("value == null");
        int valueLength = value.length();
        i = 0;
        while (i < valueLength) {
            char valueChar = value.charAt(i);
            if (valueChar <= 31 || valueChar >= 127) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", (int) valueChar, i, value));
            }
            i++;
        }

        // Names sit at even indices with their values right after them. After a pair is removed,
        // the index steps back two so that the pair which moved into that slot is checked too.
        ArrayList<String> list = headers.namesAndValues;
        for (int i2 = 0; i2 < list.size(); i2 += 2) {
            if (name.equalsIgnoreCase(list.get(i2))) {
                list.remove(i2);
                list.remove(i2);
                i2 -= 2;
            }
        }
        list.add(name);
        // Control characters were already rejected, so trim only strips leading and trailing
        // spaces from the value; the name is stored as given.
        list.add(value.trim());
    }

    /**
     * Each log method checks this first, so the message text and hex dump are built only when the
     * level is enabled.
     */
    public final boolean isLoggable2() {
        return ((Logger) handle).isLoggable((Level) data);
    }

    public final void logData(int direction, int streamId, iobuf.DataBuffer buffer, int length, boolean endStream) {
        if (isLoggable2()) {
            ((Logger) handle).log((Level) data, androidx.fragment.app.i_2.u(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + abbreviate(buffer));
        }
    }

    public final void logGoAway(int direction, int lastStreamId, frame.ErrorCode errorCode, iobuf.Bytes debugData) {
        if (isLoggable2()) {
            Logger logger = (Logger) handle;
            Level level = (Level) data;

            String directionName = androidx.fragment.app.i_2.u(direction);
            String errorName = String.valueOf(errorCode);
            int length = debugData.size();

            // The debug bytes go into a new buffer because abbreviate takes a DataBuffer.
            iobuf.DataBuffer buffer = new iobuf.DataBuffer();
            buffer.write(debugData);

            logger.log(level, directionName + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorName + " length=" + length + " bytes=" + abbreviate(buffer));
        }
    }

    /**
     * Each call builds a new MetadataRegistry from the current values of the two sources held in
     * handle and data.
     */
    @Override
    @SuppressWarnings("all")
    public final Object get() {
        return new backends.MetadataRegistry((Context) ((provide.Source) handle).get(), (backends.CreationContexts) ((provide.Source) data).get());
    }

    public final void logPing(int direction, long payload) {
        if (isLoggable2()) {
            ((Logger) handle).log((Level) data, androidx.fragment.app.i_2.u(direction) + " PING: ack=false bytes=" + payload);
        }
    }

    public final void logRstStream(int direction, int streamId, frame.ErrorCode errorCode) {
        if (isLoggable2()) {
            ((Logger) handle).log((Level) data, androidx.fragment.app.i_2.u(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    public final void logSettings(int direction, com.google.protobuf.u settings) {
        if (isLoggable2()) {
            Logger logger = (Logger) handle;
            Level level = (Level) data;

            StringBuilder sb = new StringBuilder();
            sb.append(androidx.fragment.app.i_2.u(direction)).append(" SETTINGS: ack=false settings=");

            // Only settings for which settings.b accepts the id are listed, each with the int at
            // that id in settings.d. The EnumMap prints them in Setting declaration order.
            EnumMap<transport.Setting, Integer> enumMap = new EnumMap<>(transport.Setting.class);
            for (transport.Setting setting : transport.Setting.values()) {
                if (settings.b(setting.id)) {
                    enumMap.put(setting, ((int[]) settings.d)[setting.id]);
                }
            }
            sb.append(enumMap.toString());
            logger.log(level, sb.toString());
        }
    }

    public final void logWindowUpdate(int direction, int streamId, long windowSizeIncrement) {
        if (isLoggable2()) {
            ((Logger) handle).log((Level) data, androidx.fragment.app.i_2.u(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement);
        }
    }

    /**
     * Sets both counters of the kind 18 role back to zero.
     */
    public final void resetCounters() {
        ((AtomicLong) handle).set(0);
        ((AtomicLong) data).set(0);
    }

    /**
     * A null event is ignored. Otherwise it is wrapped with the client info from handle and sent,
     * and any Throwable, Errors included, is logged and swallowed so that the caller never sees a
     * logging failure.
     */
    public final void logBillingEvent(zzga event) {
        if (event == null) return;

        try {
            zzhd builder = zzhe.zzy();
            builder.zzn((zzgu) handle);
            builder.zzl(event);
                    
            ((LogTransport) data).send((zzhe) builder.zzf());
        } catch (Throwable th) {
            zzb.zzl("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Same flow as logBillingEvent, but the message carries a response instead of an event.
     */
    public final void logBillingResponse(zzge response) {
        if (response == null) return;

        try {
            zzhd builder = zzhe.zzy();
            builder.zzn((zzgu) handle);
            builder.zzm(response);
                    
            ((LogTransport) data).send((zzhe) builder.zzf());
        } catch (Throwable th) {
            zzb.zzl("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Kind 17 prints its URL, kind 11 returns data as the text, and all other kinds use the
     * default Object form.
     */
    @Override
    public final String toString() {
        if (kind == 17) return "Request{url=" + (url.RequestUrl) handle + "}";
        if (kind == 11) return (String) data;
        return super.toString();
    }
}
