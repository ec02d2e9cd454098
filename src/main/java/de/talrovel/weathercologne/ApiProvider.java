/*
 * Builds one Retrofit client for the weather service in a static initializer and shares it through
 * the single instance's getApi. Gson turns each JSON response into the data classes, and the
 * RxJava2 adapter makes every call return an Observable, so nothing is fetched until a caller
 * subscribes.
 */
package de.talrovel.weathercologne;

import de.talrovel.weathercologne.data.WWOData;
import de.talrovel.weathercologne.data.WWOSearchApiData;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Provides access to the World Weather Online API
 */
public final class ApiProvider {
    public static final ApiProvider instance = new ApiProvider();
    private static final WeatherApi api;


    static {
        // The base URL comes from the system property wwo.url when it is set, otherwise from the
        // built-in default.
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("wwo.url", "http://api.worldweatheronline.com/premium/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(WeatherApi.class);


    }

    private ApiProvider() {
    }

    public final WeatherApi getApi() {
        return this.api;
    }


    public interface WeatherApi {
        /**
         * The q parameter carries the place text; the fixed query asks for five days plus day-time
         * and UTC time extras.
         */
        @GET("weather.ashx?format=json&num_of_days=5&extra=isDayTime,utcDateTime&key=YOUR_API_KEY")
        Observable<WWOData> fetchWeather(@Query("q") String place);

        @GET("search.ashx?format=json&key=YOUR_API_KEY")
        Observable<WWOSearchApiData>  searchLocations(@Query("q") String search);

    }
}
