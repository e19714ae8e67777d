/*
 * Process-wide singleton that holds the app's network clients, billing helper and Room database.
 * The constructor builds the main API client and fetches the database up front. The geocoding
 * client, the email-verification client and the billing helper are built by their getters on first
 * request and reused afterward. Each Retrofit client pairs a Gson converter with an RxJava 2 call
 * adapter, so service methods return Rx types. Only the main API client adds timeouts and cookie
 * interceptors.
 */
package com.jalrenix.manhuntgaychat.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.Constants;
import com.jalrenix.manhuntgaychat.mvvm.helpers.BillingHelperV2;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CrHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.repository.bouncify.network.BouncifyApiService;
import com.jalrenix.manhuntgaychat.repository.database.AppDatabase;
import com.jalrenix.manhuntgaychat.repository.database.AppDatabaseInitializer;
import com.jalrenix.manhuntgaychat.repository.interceptor.AddCookiesInterceptor;
import com.jalrenix.manhuntgaychat.repository.interceptor.EmptyJsonLenientConverterFactory;
import com.jalrenix.manhuntgaychat.repository.interceptor.ReceivedCookiesInterceptor;
import com.jalrenix.manhuntgaychat.repository.network.ApiGeoCodingManager;
import com.jalrenix.manhuntgaychat.repository.network.ApiManager;

import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataManager {

    /**
     * Null until the first getInstance call, which creates it under the class lock.
     */
    private static DataManager instance;

    private ApiManager apiManager;
    private ApiGeoCodingManager geoCodingManager;
    private BillingHelperV2 billingHelper;
    private AppDatabase database;
    private BouncifyApiService bouncifyApiService;

    /**
     * Private so instances come only through getInstance; the main API client and the database are
     * set before the instance is returned, which is why their getters are marked non-null.
     */
    private DataManager() {
        initApi();
        initDatabase();
    }

    private void initGeoCodingApi()
    {
        final GsonBuilder builder = new GsonBuilder();
        // Fields that are final, transient or static are skipped both when writing and when
        // parsing JSON.
        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        final Gson gson = builder.create();

        // Logging is wired in but set to NONE, so nothing is logged until this level is raised.
        final HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;

        final OkHttpClient httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(logLevel))
                .build();

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getHost("app.host.geocoding", "https://maps.google.com/maps/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();

        // Retrofit builds an implementation of the service interface from its annotations.
        geoCodingManager = retrofit.create(ApiGeoCodingManager.class);
    }

    private void initApi()
    {
        final GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        // Unlike the geocoding and verification clients, this one reads and writes only fields
        // marked @Expose, on top of the modifier exclusions.
        builder.excludeFieldsWithoutExposeAnnotation();
        final Gson gson = builder.create();

        OkHttpClient httpClient = createHttpClient();

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getHost("app.host.api", "https://api.chat-service.example"))
                .addConverterFactory(new EmptyJsonLenientConverterFactory(GsonConverterFactory.create(gson)))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();

        apiManager = retrofit.create(ApiManager.class);
    }

    private void initBouncifyApi()
    {
        final GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        final Gson gson = builder.create();

        final HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;

        final OkHttpClient httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(logLevel))
                .build();

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getHost("app.host.bouncify", "https://api.bouncify.io/v1/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();

        bouncifyApiService = retrofit.create(BouncifyApiService.class);
    }

    private OkHttpClient createHttpClient()
    {
        final HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
        // One 60-second limit applies to connecting, reading and writing.
        int timeoutSecond = 60;

        // The cookie interceptors are application interceptors, which run once per call; the
        // logging one is a network interceptor, which sees each request actually sent, including
        // redirects.
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSecond, TimeUnit.SECONDS)
                .readTimeout(timeoutSecond, TimeUnit.SECONDS)
                .writeTimeout(timeoutSecond, TimeUnit.SECONDS)
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(logLevel))
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .build();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Resets state held in three static helpers. It clears the CrHelper value and the PIN, and
     * resets ProfileHelper's already-checked flag. It leaves the clients and the database
     * untouched.
     */
    public void initHelpers()
    {
        CrHelper.clearValue();
        PinHelper.clearPin();
        ProfileHelper.resetAlreadyChecked();
    }

    @NonNull
    public ApiManager getApiManager()
    {
        // Assigned in the constructor, so it is set for any instance.
        return apiManager;
    }

    @Nullable
    public ApiGeoCodingManager getGeoCodingManager() {
        // Built on the first call and reused afterward.
        if (geoCodingManager == null) {
            initGeoCodingApi();
        }

        return geoCodingManager;
    }

    @NonNull
    public BillingHelperV2 getBillingHelper() {
        if (billingHelper == null) {
            // Created with the application instance on first request.
            billingHelper = new BillingHelperV2(App.getInstance());
        }

        return billingHelper;
    }

    @NonNull
    public BouncifyApiService getBouncifyApiService() {
        // Built on the first call and reused afterward.
        if (bouncifyApiService == null) {
            initBouncifyApi();
        }

        return bouncifyApiService;
    }

    private void initDatabase()
    {
        // AppDatabaseInitializer runs the Room builder on every getDatabase call, so the instance
        // fetched here once is the one this manager hands out.
        database = AppDatabaseInitializer.getInstance().getDatabase();
    }

    @NonNull
    public AppDatabase getDatabase()
    {
        return database;
    }
}
