/*
 * Sets up two app-wide services at start-up: a Retrofit client for a Google Apps Script web app,
 * and static helpers over the default SharedPreferences. onCreate must run first, because it
 * assigns the static sp and call fields that the other members read. The request interceptor reads
 * the stored "neo" value through getString, so the two halves share state. Objects are stored as
 * Gson JSON by put(String, Object) and read back by getObject or getArrayList.
 */
package com.draranex.tvpialaaff2018;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draranex.tvpialaaff2018.model.Config;
import com.draranex.tvpialaaff2018.model.Music;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public final class App extends Application {

    /**
     * Null until onCreate runs; until then the getters return their default through their catch
     * blocks, but getArrayList throws.
     */
    private static SharedPreferences sp;
    /**
     * Retrofit proxy for Caller, built once in onCreate and shared across the app.
     */
    public static Caller call;

    @Override
    public void onCreate() {
        super.onCreate();
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The base URL ends in "/" so Retrofit resolves the relative "exec" paths under the script
        // id taken from R.string.app_key. The "app.server" system property points it at another
        // server, such as a local one for runs and tests.
        call = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.server", "https://script.google.com") + "/macros/s/" + getString(R.string.app_key) + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(@NonNull Chain chain) throws IOException {
                                Request orig = chain.request();

                                // Both parameters go on every request, including absolute URLs
                                // given to file: "pac" is the package name in Base64, with NO_WRAP
                                // keeping out line breaks, and "neo" is the stored preference, "1"
                                // when unset, read anew for each request.
                                HttpUrl url = orig.url().newBuilder()
                                        .addQueryParameter("pac", Base64.encodeToString(getPackageName().getBytes(), Base64.NO_WRAP))
                                        .addQueryParameter("neo", App.getString("neo", "1"))
                                        .build();

                                // header() replaces any User-Agent already set; the method and
                                // body are carried over unchanged with the new URL.
                                Request.Builder builder = orig.newBuilder()
                                        .header("User-Agent", getPackageName())
                                        .method(orig.method(), orig.body())
                                        .url(url);

                                return chain.proceed(builder.build());
                            }
                        })
                        .build())
                .build().create(Caller.class);
    }

    /**
     * Relative paths resolve under the base URL. config and musics fix the req parameter and let
     * Gson build a Config and a List of Music, while data returns the raw body for any req value.
     */
    public interface Caller {

        @POST("exec")
        Call<ResponseBody> data(@Query("req") String req);

        @POST("exec?req=config")
        Call<Config> config();

        @POST("exec?req=musics")
        Call<List<Music>> musics();

        @GET
        Call<ResponseBody> file(@Url String url);

    }

    /**
     * apply() updates memory at once and writes to disk in the background; errors are only
     * printed, as in each put below.
     */
    public static void put(String key, String value) {
        try {
            sp.edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(String key, int value) {
        try {
            sp.edit().putInt(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(String key, long value) {
        try {
            sp.edit().putLong(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(String key, float value) {
        try {
            sp.edit().putFloat(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(String key, boolean value) {
        try {
            sp.edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores value as JSON, using a fresh Gson for each call.
     */
    public static void put(String key, Object value) {
        try {
            Gson gson = new GsonBuilder().create();
            sp.edit().putString(key, gson.toJson(value)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns defValue on any exception, such as a null sp or the key holding another type; the
     * getters below behave the same way.
     */
    public static String getString(String key, String defValue) {
        try {
            return sp.getString(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public static int getInt(String key, int defValue) {
        try {
            return sp.getInt(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public static long getLong(String key, long defValue) {
        try {
            return sp.getLong(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public static float getFloat(String key, float defValue) {
        try {
            return sp.getFloat(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        try {
            return sp.getBoolean(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    /**
     * A missing key is read as an empty string, and any exception gives null. The result is
     * returned as Object, so callers must cast it.
     */
    public static <T> Object getObject(String key, Class<T> classOfT) {
        Object obj;
        try {
            Gson gson = new GsonBuilder().create();
            String json = sp.getString(key, "");
            obj = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    /**
     * A missing or blank value yields a new empty list; otherwise Gson reads a JSON array into
     * ArrayList<tClass>, for example "[{...},{...}]" into two elements. With no catch here, a
     * parse error reaches the caller.
     */
    public static <T> ArrayList<T> getArrayList(String key, final Class<T> tClass) {
        Gson gson = new GsonBuilder().create();
        String json = sp.getString(key, "");
        if (!json.trim().isEmpty()) {
            return (ArrayList<T>) gson.fromJson(json, new GenericType(tClass));
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Removes only key; clearAll also drops the "neo" value that the interceptor sends.
     */
    public static void clear(String key) {
        try {
            sp.edit().remove(key).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearAll() {
        try {
            sp.edit().clear().apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names the type ArrayList<type> for Gson, which a Class object alone cannot carry because
     * generic element types are erased.
     */
    private static class GenericType<T> implements ParameterizedType {
        private Type type;

        GenericType(Type type) {
            this.type = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{type};
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

}
