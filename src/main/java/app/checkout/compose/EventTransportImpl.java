/*
 * Sends event records through the logging runtime. The constructor initializes the runtime with
 * the context, asks it for a factory for the log destination, and from that one factory builds a
 * default transport and, when the destination supports json, a second one. Each is held in a
 * LazyValue and fetched with get() on every send. send serializes the record, picks the transport
 * from the configured event type and the event priority from the record's priority flag, then
 * schedules the event.
 */
package app.checkout.compose;

import android.content.Context;

import app.compose.TransportSupplier;
import app.tasks.EventRecord;
import callbacks.ScheduleCallback;
import destinations.LogDestination;
import runtime.LogRuntime;
import runtime.LogTransportFactory;
import runtime.LogTransportImpl;
import transport.EventPriority;
import transport.LogEvent;
import transport.LogTransport;
import transport.PayloadEncoding;
import util.LazyValue;

public final class EventTransportImpl implements ResultListener {

  /**
   * Stays null when the destination's supported encodings do not include json; send then drops
   * type-0 events without error.
   */
  public LazyValue jsonTransport;
  public final LazyValue defaultTransport;
  public final MlKitLoggingOptions config;
  public EventTransportImpl(
          Context context,
          MlKitLoggingOptions options
  ) {
    this.config = options;
    LogDestination destination = LogDestination.INSTANCE;
    LogRuntime.initialize(context);
    LogTransportFactory cct = LogRuntime.getInstance().newFactory(destination);
    if (LogDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
      this.jsonTransport = new LazyValue(new TransportSupplier(cct, 2));
    }
    this.defaultTransport = new LazyValue(new TransportSupplier(cct, 3));
  }

  @Override
  public final void send(EventRecord event) {
    // Type 0 goes only to the json transport; any other value uses the default transport, and the
    // type is also passed to toBytes.
    int eventType = this.config.firelogEventType;
    if (eventType == 0) {
      LazyValue transport = this.jsonTransport;
      if (transport != null) {
        LogTransport logTransport = (LogTransport) transport.get();
        LogEvent logEvent;
        // A non-zero flag maps to DEFAULT priority and zero to VERY_LOW.
        if (event.priorityFlag != 0) {
          byte[] bytes = event.toBytes(eventType);
          EventPriority priority = EventPriority.DEFAULT;
          logEvent = new LogEvent(bytes, priority, null);
        } else {
          byte[] bytes = event.toBytes(eventType);
          EventPriority priority = EventPriority.VERY_LOW;
          logEvent = new LogEvent(bytes, priority, null);
        }

        LogTransportImpl transportImpl = (LogTransportImpl) logTransport;
        transportImpl.schedule(logEvent, new ScheduleCallback(4));
      }
      return;
    }

    // Same priority mapping and scheduling as the type-0 branch, but on the transport that the
    // constructor always builds.
    LogTransport logTransport = (LogTransport) this.defaultTransport.get();
    LogEvent logEvent;
    if (event.priorityFlag != 0) {
      byte[] bytes = event.toBytes(eventType);
      EventPriority priority = EventPriority.DEFAULT;
      logEvent = new LogEvent(bytes, priority, null);
    } else {
      byte[] bytes = event.toBytes(eventType);
      EventPriority priority = EventPriority.VERY_LOW;
      logEvent = new LogEvent(bytes, priority, null);
    }

    LogTransportImpl transportImpl = (LogTransportImpl) logTransport;
    transportImpl.schedule(logEvent, new ScheduleCallback(4));
  }
}
