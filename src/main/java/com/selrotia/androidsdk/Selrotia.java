package com.selrotia.androidsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import dg.b_2;
import dg.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpClientFactory;

/**
 * <p>Entry point of the SDK. Builds events and stores them for sending; owns, starts and stops
 * the {@link HttpRequestFlusher}.
 */
public class Selrotia {
    /**
     * Abstracts the check for Google Play Services availability.
     */
    public interface GoogleApiChecker {
        /**
         * Lets tests replace the Google Play Services check passed to start.
         */
        boolean arePlayServicesAvailable(Context context);
    }

    /**
     * Implements the plugged-in behavior as described above.
     */
    public static class GoogleApiCheckerImpl implements GoogleApiChecker {
        private GoogleApiCheckerImpl() {}

        @Override
        public boolean arePlayServicesAvailable(final Context context) {
            // Available only when the check returns SUCCESS; any other status counts as unavailable.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS;
        }
    }

    @NonNull
    private final String trackerId;

    @NonNull
    private final String applicationId;

    @NonNull
    private final SelrotiaConfig config;

    @NonNull
    private final RequestStore requestStore;

    @NonNull
    private final UserSettings preferences;

    private String customerId;
    private String advertisingId;
    private String vuid;

    @NonNull
    private final HttpRequestFlusher httpRequestFlusher;

    static final String ENDPOINT_SUFFIX = "events";

    /**
     * SDK entry point.
     */
    private static Selrotia INSTANCE;

    /**
     * Retrieves the singleton instance of Selrotia.
     * @throws SelrotiaException If the Selrotia class has not been started.
     */
    @NonNull
    public static synchronized Selrotia getInstance() throws SelrotiaException {
        // Also throws after stop(), which clears INSTANCE, until start runs again.
        if (INSTANCE == null) {
            throw new SelrotiaException("Selrotia not started");
        }

        return INSTANCE;
    }

    /**
     * Replaces the singleton instance.
     *
     * @param selrotia the configured Selrotia object
     */
    public static synchronized void setSelrotiaInstance(Selrotia selrotia) {
        // Skips every check in start and starts no flusher; the caller supplies a ready instance.
        INSTANCE = selrotia;
    }

    /**
     * Creates and initializes the SDK instance.
     *
     * @param context current context; cannot be null
     * @param trackerId tracker ID; cannot be null or empty
     * @param applicationId application ID; cannot be null or empty
     * @param config additional configuration; cannot be null
     * @return the created SDK instance
     * @throws SelrotiaException if it was already started, any argument was null or empty, or the
     * start failed
     */
    @NonNull
    public static synchronized Selrotia start(@NonNull final Context context,
                                           @NonNull final String trackerId,
                                           @NonNull final String applicationId,
                                           @NonNull final SelrotiaConfig config)
        throws SelrotiaException {
        // The logging hook is installed only when no instance exists yet. A repeated start throws
        // in the delegate anyway.
        if (INSTANCE == null && config.enableLogging) {
            d_2.b(new b_2());
        }
        return start(
            context, trackerId, applicationId, config, SharedPreferencesManager.getInstance(context),
            new GoogleApiCheckerImpl());
    }

    /**
     * This is the same as {@link #start(Context, String, String, SelrotiaConfig)} with the given
     * storage for saved items.
     *
     * @param context current context; cannot be null
     * @param trackerId tracker ID; cannot be null or empty
     * @param applicationId application ID; cannot be null or empty
     * @param config additional configuration; cannot be null
     * @param preferences storage for saved items; cannot be null
     *
     * @return the created SDK instance
     * @throws SelrotiaException if it was already started, any argument was null or empty, or the
     * start failed
     *
     * @see #start(Context, String, String, SelrotiaConfig)
     */
    @NonNull
    public static synchronized Selrotia start(final Context context,
                                           final String trackerId,
                                           final String applicationId,
                                           final SelrotiaConfig config,
                                           @NonNull final UserSettings preferences)
        throws SelrotiaException {
        return start(context, trackerId, applicationId, config, preferences,
            new GoogleApiCheckerImpl());
    }

    /**
     * This is the same as {@link #start(Context, String, String, SelrotiaConfig, UserSettings)} with a
     * plugged-in check for the availability of Google Play Services.
     *
     * @param context current context; cannot be null
     * @param trackerId tracker ID; cannot be null or empty
     * @param applicationId application ID; cannot be null or empty
     * @param config additional configuration; cannot be null
     * @param preferences storage for saved items; cannot be null
     *
     * @return the created SDK instance
     * @throws SelrotiaException if it was already started, any argument was null or empty, the
     * installation id could not be obtained, or Google Play Services are unavailable
     *
     * @see #start(Context, String, String, SelrotiaConfig)
     */
    @NonNull
    public static synchronized Selrotia start(final Context context,
                                           final String trackerId,
                                           final String applicationId,
                                           final SelrotiaConfig config,
                                           @NonNull final UserSettings preferences,
                                           @NonNull final GoogleApiChecker checker)
        throws SelrotiaException {
        // Only one instance may exist at a time; stop() must run before start can succeed again.
        if (INSTANCE != null) {
            throw new SelrotiaException("Selrotia has already been started");
        }

        d_2.c.g("starting Selrotia", new Object[0]);
        if (context == null) {
            throw new SelrotiaException("empty context provided");
        }
        if (trackerId == null || trackerId.isEmpty()) {
            throw new SelrotiaException("empty tracker ID provided");
        }
        if (applicationId == null || applicationId.isEmpty()) {
            throw new SelrotiaException("empty application ID provided");
        }
        if (config == null) {
            throw new SelrotiaException("missing configuration");
        }
        // Clamps the interval to the range 1 to MAX_FLUSH_INTERVAL_SECONDS, e.g. 0 becomes 1. This
        // changes the caller's config object, and it happens before the constructor copies it.
        if (config.flushIntervalSeconds < 1) {
            d_2.c("flush interval must be at least 1 second");
            config.flushIntervalSeconds = 1;
        } else if (config.flushIntervalSeconds > SelrotiaConfig.MAX_FLUSH_INTERVAL_SECONDS) {
            d_2.c("flush interval must be no greater than 1 day");
            config.flushIntervalSeconds = SelrotiaConfig.MAX_FLUSH_INTERVAL_SECONDS;
        }

        // Constructing reads the saved IDs and may persist a new vuid, even if start later throws.
        final Selrotia selrotia = new Selrotia(
                context, trackerId, applicationId, config, preferences);

        try {
            // Only the side effect is used: the first call creates the installation file. A
            // failure aborts start before the flusher runs.
            InstallationId.id(context);
        } catch (IOException e) {
            throw new SelrotiaException("failed to get installation id");
        }

        // May send a remove-token event for a changed app ID before the flusher starts; the event
        // is only queued, not sent.
        selrotia.updateCustomerAfterStartup();

        // A single scheduler thread, so flushes never run concurrently.
        selrotia.httpRequestFlusher.start(Executors.newScheduledThreadPool(1));

        // Set before the Play Services check. If that check fails, start throws, yet getInstance
        // returns this instance and its flusher keeps running.
        INSTANCE = selrotia;

        if (!checkPlayServices(context, checker)) {
            throw new SelrotiaException("Google Play Services Unavailable");
        }

        d_2.a("starting registration intent service to register with FCM");
        // Reached only when Play Services are available.
        SelrotiaRegistrationIntentService.handleTokenRegistration(context);

        return INSTANCE;
    }

    private static boolean checkPlayServices(@NonNull final Context context,
                                             final GoogleApiChecker checker) {
        return checker.arePlayServicesAvailable(context);
    }

    /**
     * Always uses a fresh TEST-environment config, so scheduleTimer runs tasks inline. Nothing is
     * started here.
     */
    public Selrotia(@NonNull final String trackerId,
                 @NonNull final String applicationId,
                 final String customerId,
                 final String advertisingId,
                 @NonNull final UserSettings preferences,
                 @NonNull final RequestStore requestStore,
                 @NonNull final HttpRequestFlusher httpRequestFlusher,
                 final String vuid) {
        this.trackerId = trackerId;
        this.applicationId = applicationId;
        this.config = new SelrotiaConfig(SelrotiaEnvironment.TEST);
        this.preferences = preferences;
        this.customerId = customerId;
        this.advertisingId = advertisingId;
        this.requestStore = requestStore;
        this.httpRequestFlusher = httpRequestFlusher;
        this.vuid = vuid;
    }

    private Selrotia(@NonNull final Context context,
                  @NonNull final String trackerId, @NonNull final String applicationId,
                  @NonNull final SelrotiaConfig config, @NonNull final UserSettings preferences) {
        this.trackerId = trackerId;
        this.applicationId = applicationId;
        // A copy, so later changes to the caller's config do not reach this instance.
        this.config = new SelrotiaConfig(config);
        this.preferences = preferences;
        this.requestStore = new RequestStore(new RequestStoreSQLiteHelper(context));

        this.customerId = preferences.getCustomerId();
        this.advertisingId = preferences.getAdvertisingId();
        this.vuid = preferences.getVuid();
        // A vuid is generated once and persisted; later starts reuse the saved one.
        if (this.vuid == null) {
            regenerateVuid();
        }

        this.httpRequestFlusher = new HttpRequestFlusher(this.requestStore,
                new HttpHelper(HttpClientFactory.create(context.getApplicationContext()), this), this);
    }

    /**
     * <p>Clears the customer (and resets VUID).
     * @see #setCustomerIdInternal(String)
     */
    public synchronized void anonymize() {
        setCustomerIdInternal(null);
    }

    public FirebaseInstanceId getInstanceID() {
        return FirebaseInstanceId.getInstance(FirebaseApp.getInstance());
    }

    /**
     * Mutates the given event. Platform, SDK version, timestamp, app ID and vuid are overwritten
     * on every call. The customer ID is filled in only when the event lacks one, so an explicit ID
     * wins, and a null customerId leaves the field absent.
     */
    public JSONObject buildJSONEvent(@NonNull SelrotiaEvent selrotiaEvent) {
        selrotiaEvent.platform(SelrotiaEvent.PLATFORM_ID);
        selrotiaEvent.mobileSdkVersion("4.0.0");
        // Epoch seconds, truncated: 1700000000999 ms becomes "1700000000".
        selrotiaEvent.timestamp(String.valueOf(System.currentTimeMillis() / 1000L));
        selrotiaEvent.appID(applicationId);

        if (!selrotiaEvent.containsField(SelrotiaEvent.EventField.CUSTOMER_ID)) {
            selrotiaEvent.customerId(customerId);
        }

        selrotiaEvent.vuid(vuid);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", selrotiaEvent.eventType());
            JSONObject jsonData = new JSONObject(selrotiaEvent.getFields());
            jsonObject.put("data", jsonData);
        } catch (JSONException e) {
            // On JSONException the object is still returned, possibly without "type" or "data".
            e.printStackTrace();
        }

        return jsonObject;
    }

    public String getAdvertisingId() {
        return this.advertisingId;
    }

    @NonNull
    public SelrotiaConfig getConfig() {
        return config;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    @NonNull
    public String getFullEndpoint() {
        // The suffix is appended as is; no separator is added.
        return getConfig().environment.getApiEndpoint() + ENDPOINT_SUFFIX;
    }

    @NonNull
    public UserSettings getPreferences() {
        return this.preferences;
    }

    @NonNull
    public String getTrackerId() {
        return trackerId;
    }

    public String getVuid() {
        return vuid;
    }

    /**
     * Sends the push open event corresponding to the push notification identified in the given
     * bundle.
     *
     * @param bundle push notification metadata.
     * @throws SelrotiaException if the bundle is null
     */
    public synchronized void pushOpened(@NonNull final Bundle bundle) throws SelrotiaException {
        if (bundle == null) {
            throw new SelrotiaException("empty bundle");
        }
        // A notification without metadata is skipped silently rather than rejected.
        if (!bundle.containsKey(SelrotiaPushEvent.PushFields.INCOMING_METADATA.getKey())) {
            d_2.a("not sending open for notification that is missing %s",
                    SelrotiaPushEvent.PushFields.INCOMING_METADATA);
            return;
        }
        // getString yields null both for a null value and for a non-String value.
        final String metadata = bundle.getString(SelrotiaPushEvent.PushFields.INCOMING_METADATA.getKey());
        if (metadata == null) {
            d_2.c("not sending open for notification with null or wrongly typed push_metadata");
            return;
        }
        d_2.c.g("sending push open event", new Object[0]);
        sendEventInternal(new SelrotiaPushEvent(metadata));
    }

    /**
     * Sends the push open event corresponding to the push notification received in the given
     * remote message.
     *
     * @param remoteMessage push notification metadata.
     * @throws SelrotiaException if the remote message is null
     */
    public synchronized void pushOpened(@NonNull final RemoteMessage remoteMessage)
        throws SelrotiaException {
        if (remoteMessage == null) {
            throw new SelrotiaException("empty remote message");
        }
        final Map<String, String> data = remoteMessage.getData();
        final String pushMetadataKey = SelrotiaPushEvent.PushFields.INCOMING_METADATA.getKey();
        if (!data.containsKey(pushMetadataKey)) {
            d_2.a("not sending open for notification that is missing %s", pushMetadataKey);
            return;
        }
        final String metadata = data.get(pushMetadataKey);
        if (metadata == null) {
            d_2.c(
                "not sending open for notification with null or wrongly typed push_metadata");
            return;
        }
        d_2.c.g("sending push open event", new Object[0]);
        sendEvent(new SelrotiaPushEvent(metadata));
    }

    /**
     * <p>Creates a new vuid like {@link java.util.UUID#randomUUID()}.
     */
    public void regenerateVuid() {
        d_2.a("Regenerating vuid, was %s", this.vuid);
        // Every new vuid is persisted immediately, so it survives restarts.
        this.vuid = UUID.randomUUID().toString();
        d_2.a("New vuid is %s", this.vuid);
        this.preferences.setVuid(this.vuid);
    }

    public void sendAddAdvertisingIdEvent(final String id) {
        if (id == null) {
            return;
        }
        sendEventInternal(
                new SelrotiaAdvertisingIdManagement(SelrotiaAdvertisingIdManagement.Action.ADD, id));
    }

    public void sendAddToCart(final String productId, final int quantity) {
        sendEventInternal(SelrotiaProductEvent.createAddToCart(productId, quantity));
    }

    public void sendAddTokenEvent(final String token) {
        // Three gates: token management must be on, the token must be non-null, and the customer
        // must be known unless anonymous collection is enabled.
        if (!getConfig().managePushTokens) {
            return;
        }
        if (token == null) {
            return;
        }
        if (!getConfig().collectTokenWhenAnonymous && customerId == null) {
            return;
        }
        d_2.a("sending add token event %s", token);
        final SelrotiaEvent selrotiaEvent = new SelrotiaPushEvent(SelrotiaPushEvent.Action.ADD, applicationId, token);
        selrotiaEvent.customerId(customerId);
        sendEventInternal(selrotiaEvent);
    }

    public void sendDetail(final String productId) {
        sendEventInternal(SelrotiaProductEvent.createDetail(productId));
    }

    public void sendEvent(SelrotiaEvent selrotiaEvent) throws SelrotiaException {
        if (selrotiaEvent == null) {
            throw new SelrotiaException("empty event");
        }

        sendEventInternal(selrotiaEvent);
    }

    public void sendEventInternal(SelrotiaEvent selrotiaEvent) {
        final JSONObject jsonEvent = buildJSONEvent(selrotiaEvent);
        d_2.a("sending event: %s", jsonEvent);
        // The boolean from saveRequest is not checked; a failed insert is only logged by the
        // store.
        requestStore.saveRequest(getFullEndpoint(), jsonEvent.toString());
    }

    public void sendRemoveAdvertisingIdEvent() {
        final String id = this.advertisingId;
        if (id == null) {
            return;
        }
        sendEventInternal(
                new SelrotiaAdvertisingIdManagement(SelrotiaAdvertisingIdManagement.Action.REMOVE, id));
    }

    public void sendRemoveFromCart(final String productId, final int quantity) {
        sendEventInternal(SelrotiaProductEvent.createRemoveFromCart(productId, quantity));
    }

    public void sendRemoveTokenEvent(final String token) {
        sendRemoveTokenEvent(token, applicationId);
    }

    public void sendTimezoneEvent() {
        sendEventInternal(new SelrotiaCustomersDimension());
    }

    /**
     * Stores the advertising ID, sending remove and add events when it changes.
     *
     * @param id the advertising ID, or null to remove it.
     */
    public synchronized void setAdvertisingId(final String id) {
        // The remove event must be sent before the field is updated, because
        // sendRemoveAdvertisingIdEvent reads this.advertisingId.
        final String oldAdvertisingId = this.advertisingId;
        if (id == null) {
            if (oldAdvertisingId != null) {
                d_2.a("removing advertising ID %s from local storage", oldAdvertisingId);
                sendRemoveAdvertisingIdEvent();
            }
        } else if (!id.equals(oldAdvertisingId)) {
            d_2.a("storing advertising ID %s in local storage", id);
            // Removes the old ID before adding the new one. With no previous ID, the remove is a
            // no-op.
            sendRemoveAdvertisingIdEvent();
            sendAddAdvertisingIdEvent(id);
        } else {
            d_2.a("setting advertising ID to %s is a no-op; it's already set", id);
        }
        // Rewritten and persisted on every branch, including the no-op one.
        this.advertisingId = id;
        preferences.setAdvertisingId(this.advertisingId);
    }

    /**
     * Sets the customer to be associated with future events.
     *
     * @param customerId a new customer
     * @throws SelrotiaException if customer ID is null
     * @see #setCustomerIdInternal(String)
     */
    public synchronized void setCustomerId(@NonNull final String customerId)
            throws SelrotiaException {
        // Becoming anonymous goes through anonymize(), not through a null here.
        if (customerId == null) {
            throw new SelrotiaException("empty customer id");
        }

        setCustomerIdInternal(customerId);
    }

    public synchronized void stop(@NonNull final Context context) {
        // Unconditionally clears INSTANCE, even when this object is not the registered instance.
        this.httpRequestFlusher.stop();
        context.stopService(new Intent(context, SelrotiaRegistrationIntentService.class));
        INSTANCE = null;
    }

    /**
     * <p>When the application ID differs from the saved one, sends a remove token event for the
     * old application ID, then stores the current one and schedules sending the add token and
     * add advertising ID events.
     *
     * <p>NOTE: If the application is anonymous (no customer ID), and we're not configured to {@link
     * SelrotiaConfig#collectTokenWhenAnonymous collect push tokens when anonymous}, this will not send
     * a remove token event.
     */
    public void updateCustomerAfterStartup() {
        final String savedId = this.preferences.getApplicationId();
        // On first run savedId is null, so no remove is sent. Otherwise the remove targets the old
        // app ID and still passes the token gates.
        if (savedId != null && !savedId.equals(applicationId)) {
            d_2.c("app ID changed: %s to %s", savedId, applicationId);
            sendRemoveTokenEvent(this.preferences.getRegisteredToken(), savedId);
        }
        // Saved after the remove so the next start compares against the current app ID.
        this.preferences.setApplicationId(applicationId);

        scheduleTimer(
                new TimerTask() {
                    @Override
                    public void run() {
                        // Token and advertising ID are read when the task runs, not when it is
                        // scheduled.
                        final String token = preferences.getRegisteredToken();
                        sendAddTokenEvent(token);
                        sendAddAdvertisingIdEvent(advertisingId);
                    }
                }, TimeUnit.SECONDS.toMillis(5));
    }

    public void sendRemoveTokenEvent(final String token, @NonNull final String applicationId) {
        if (!getConfig().managePushTokens) {
            return;
        }
        if (token == null) {
            return;
        }
        if (!getConfig().collectTokenWhenAnonymous && customerId == null) {
            return;
        }
        d_2.a(
                "sending remove token event (customer ID: %s, token: %s, app ID: %s)", customerId,
                token, applicationId);
        final SelrotiaEvent selrotiaEvent = new SelrotiaPushEvent(
                SelrotiaPushEvent.Action.REMOVE, applicationId, token);
        selrotiaEvent.customerId(customerId);
        sendEventInternal(selrotiaEvent);
    }

    /**
     * @param task the task to schedule
     * @param delayMillis a non-negative number of milliseconds after which to run the task; not
     * interpreted in {@link SelrotiaEnvironment#TEST test environment}
     *
     * @see Timer#schedule(TimerTask, long)
     */
    private void scheduleTimer(@NonNull final TimerTask task, final long delayMillis) {
        // In TEST the task runs synchronously on the caller's thread and the delay is ignored.
        if (config.environment == SelrotiaEnvironment.TEST) {
            task.run();
        } else {
            // Each call creates its own Timer thread; e.g. 5000 ms for the startup task.
            new Timer().schedule(task, delayMillis);
        }
    }

    /**
     * Sets the customer to be associated with future events.
     *
     * @param customerId a new customer ID, or null for an anonymous customer
     */
    private synchronized void setCustomerIdInternal(final String customerId) {
        // Order matters: removes are sent under the old customer ID, then the ID switches, then
        // adds are sent under the new one.
        final String token = this.preferences.getRegisteredToken();
        final String oldId = this.customerId;
        // Only a repeated non-null ID is a no-op. null to null still resends events and
        // regenerates the vuid.
        if (customerId != null && customerId.equals(oldId)) {
            d_2.a("setting customer ID to %s is a no-op; it's already set", customerId);
            return;
        }

        sendRemoveTokenEvent(token);
        sendRemoveAdvertisingIdEvent();

        this.customerId = customerId;
        // Going from anonymous to a known customer keeps the current vuid.
        if (oldId != null || customerId == null) {
            // when leaving a known customer or becoming anonymous
            regenerateVuid();
        }

        sendAddTokenEvent(token);
        sendAddAdvertisingIdEvent(this.advertisingId);

        sendTimezoneEvent();

        // Persisted last, after all events for the change are queued.
        this.preferences.setCustomerId(customerId);
    }

    /**
     * Provides an ID for this installation, stored in a file in the app's files directory.
     */
    public static class InstallationId {
        static final String INSTALLATION_FILE_NAME = "SELROTIA_ANDROID_SDK";

        @NonNull
        public static synchronized String id(@NonNull final Context context) throws IOException {
            // The file content is the ID. The method is synchronized so concurrent callers cannot
            // both create the file.
            final File installation = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
            if (installation.exists()) {
                return readInstallationFile(installation);
            }
            return writeInstallationFile(installation);
        }

        @NonNull
        private static String readInstallationFile(@NonNull final File installation)
                throws IOException {
            final RandomAccessFile file = new RandomAccessFile(installation, "r");
            final String id;
            try {
                // The whole file is read as the ID; its length must fit in an int.
                final byte[] bytes = new byte[(int) file.length()];
                file.readFully(bytes);
                // Decoded with the platform default charset, matching getBytes() in
                // writeInstallationFile.
                id = new String(bytes);
            } finally {
                try {
                    file.close();
                } catch (IOException e) {
                    d_2.c.d(e, new Object[0]);
                }
            }
            return id;
        }

        @NonNull
        private static String writeInstallationFile(@NonNull final File installation)
                throws IOException {
            final FileOutputStream out = new FileOutputStream(installation);
            final String id;
            try {
                // A random UUID string, 36 characters.
                id = UUID.randomUUID().toString();
                out.write(id.getBytes());
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    d_2.c.d(e, new Object[0]);
                }
            }
            return id;
        }
    }
}
