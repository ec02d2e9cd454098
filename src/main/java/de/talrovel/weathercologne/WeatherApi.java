/*
 * Builds one Retrofit client for the fixed weather JSON endpoint and exposes it through a
 * singleton. The service is created in the static initializer with Gson conversion and RxJava 2
 * call adapters, so getWeatherData returns an Observable that sends the GET when subscribed.
 */
package de.talrovel.weathercologne;

import de.talrovel.weathercologne.data.WWOData;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public final class WeatherApi {
   public static final WeatherApi INSTANCE = new WeatherApi();
   private static final WeatherApi.WeatherService service;

   static {
      // The base URL can be overridden through the "weather.url" system property, read once at
      // class load.
      service = (new Retrofit.Builder()).baseUrl(System.getProperty("weather.url", "https://www.weatherapp.example/")).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(WeatherApi.WeatherService.class);
   }

   private WeatherApi() {
   }

   public final WeatherApi.WeatherService getService() {
      return service;
   }

   public interface WeatherService {
      @GET("wedder/weather.json")
      Observable<WWOData> getWeatherData();
   }
}
