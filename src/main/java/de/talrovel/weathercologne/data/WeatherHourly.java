/*
 * Holds one hour of weather readings as 29 text fields, filled either by Gson from JSON keys named
 * in the annotations or rebuilt from an Android Parcel. Values arrive as strings and are stored
 * and handed back unchanged; nothing here parses or converts units. The Parcel round trip depends
 * on one shared order: writeToParcel writes the fields in the same order that the Parcel
 * constructor reads them back, and that order follows the main constructor's parameter list, not
 * the field declarations. Every constructor and setter funnels through Kotlin non-null checks, so
 * code paths shown here reject null.
 */
package de.talrovel.weathercologne.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, and the constructors and setters reject null. Unset values default to
 * "-" through the mask constructor.
 */
public final class WeatherHourly implements Parcelable {
   /**
    * Android finds this public static field by name when unparcelling, so it must keep both the
    * name and the static modifier.
    */
   public static final Creator<WeatherHourly> CREATOR = (android.os.Parcelable.Creator)(new android.os.Parcelable.Creator<WeatherHourly>() {
      @Override
      public WeatherHourly createFromParcel(Parcel source) {
         // Fails with an exception naming "source" when the platform passes a null parcel, before
         // any read is attempted.
         Intrinsics.checkParameterIsNotNull(source, "source");
         // Delegates all reading to the Parcel constructor, which consumes exactly 29 strings in
         // write order.
         return new WeatherHourly(source);
      }

      @Override
      public WeatherHourly[] newArray(int size) {
         // The returned array's slots are all null; the platform fills them with createFromParcel
         // results.
         return new WeatherHourly[size];
      }
   });
   /**
    * Single shared instance of the empty Companion class below; it carries no state.
    */
   public static final WeatherHourly.Companion Companion = new WeatherHourly.Companion((DefaultConstructorMarker)null);
   /**
    * Gson matches the JSON key in the annotation, not the field name, so "DewPointC" fills
    * devPointC. Renaming a field leaves JSON mapping intact, but editing the key string changes
    * which JSON value lands here.
    */
   @SerializedName("DewPointC"
   )
   private String devPointC;
   @SerializedName("DewPointF"
   )
   private String dewPointF;
   @SerializedName("FeelsLikeC"
   )
   private String feelsLikeC;
   @SerializedName("FeelsLikeF"
   )
   private String feelsLikeF;
   @SerializedName("HeatIndexC"
   )
   private String heatIndexC;
   @SerializedName("HeatIndexF"
   )
   private String heatIndexF;
   /**
    * From here the keys are lowercase, as in "chanceoffog", and must match the JSON exactly, since
    * Gson compares key names case-sensitively.
    */
   @SerializedName("chanceoffog"
   )
   private String chanceOfFog;
   @SerializedName("chanceoffrost"
   )
   private String chanceOfFrost;
   @SerializedName("chanceofhightemp"
   )
   private String chanceOfHighTemp;
   @SerializedName("chanceofovercast"
   )
   private String chanceOfOvercast;
   @SerializedName("chanceofrain"
   )
   private String chanceOfRain;
   @SerializedName("chanceofremdry"
   )
   private String chanceOfRemDry;
   @SerializedName("chanceofsnow"
   )
   private String chanceOfSnow;
   @SerializedName("chanceofsunshine"
   )
   private String chanceOfSunshine;
   @SerializedName("chanceofthunder"
   )
   private String chanceOfThunder;
   @SerializedName("chanceofwindy"
   )
   private String chanceOfWindy;
   @SerializedName("cloudcover"
   )
   private String cloudCover;
   @SerializedName("humidity"
   )
   private String humidity;
   /**
    * Kept as the raw JSON string rather than a boolean; callers decide how to interpret it.
    */
   @SerializedName("isdaytime"
   )
   private String isDayTime;
   @SerializedName("precipMM"
   )
   private String precipMM;
   @SerializedName("pressure"
   )
   private String pressure;
   @SerializedName("tempC"
   )
   private String tempC;
   @SerializedName("tempF"
   )
   private String tempF;
   /**
    * Stored as received text; no time parsing happens in this class.
    */
   @SerializedName("time"
   )
   private String time;
   @SerializedName("visibility"
   )
   private String visibility;
   @SerializedName("weatherCode"
   )
   private String weatherCode;
   @SerializedName("winddir16Point"
   )
   private String windDirection;
   @SerializedName("windspeedKmph"
   )
   private String windKmh;
   /**
    * Last declared field, but in the constructor and parcel order isDayTime comes after it.
    */
   @SerializedName("windspeedMiles"
   )
   private String windMiles;

   /**
    * Passes 536870911, which is 2^29 − 1, so all bits 0x1 through 0x10000000 are set and every one
    * of the 29 fields becomes "-". When Gson builds instances through this constructor, any key
    * missing from the JSON keeps that "-".
    */
   public WeatherHourly() {
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null,
            (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null,
            (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null,
            536870911, (DefaultConstructorMarker)null);
   }

   /**
    * Java evaluates arguments left to right, so the 29 readNonNullString calls consume the parcel
    * in parameter order: chanceOfFog first, isDayTime last. That is the order writeToParcel uses,
    * and a field added to one side must sit at the same position on the other.
    */
   public WeatherHourly(Parcel source) {
      this(readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source));
   }

   /**
    * Checks all 29 arguments before assigning any field. A null fails with an exception naming
    * that parameter, so a successful construction always leaves every field non-null.
    */
   public WeatherHourly(String chanceOfFog, String chanceOfFrost, String chanceOfHighTemp, String chanceOfOvercast, String chanceOfRain, String chanceOfRemDry, String chanceOfSnow, String chanceOfSunshine, String chanceOfThunder, String chanceOfWindy, String cloudCover, String devPointC, String dewPointF, String feelsLikeC, String feelsLikeF, String heatIndexC, String heatIndexF, String humidity, String precipMM, String pressure, String tempC, String tempF, String time, String visibility, String weatherCode, String windDirection, String windKmh, String windMiles, String isDayTime) {
      Intrinsics.checkParameterIsNotNull(chanceOfFog, "chanceOfFog");
      Intrinsics.checkParameterIsNotNull(chanceOfFrost, "chanceOfFrost");
      Intrinsics.checkParameterIsNotNull(chanceOfHighTemp, "chanceOfHighTemp");
      Intrinsics.checkParameterIsNotNull(chanceOfOvercast, "chanceOfOvercast");
      Intrinsics.checkParameterIsNotNull(chanceOfRain, "chanceOfRain");
      Intrinsics.checkParameterIsNotNull(chanceOfRemDry, "chanceOfRemDry");
      Intrinsics.checkParameterIsNotNull(chanceOfSnow, "chanceOfSnow");
      Intrinsics.checkParameterIsNotNull(chanceOfSunshine, "chanceOfSunshine");
      Intrinsics.checkParameterIsNotNull(chanceOfThunder, "chanceOfThunder");
      Intrinsics.checkParameterIsNotNull(chanceOfWindy, "chanceOfWindy");
      Intrinsics.checkParameterIsNotNull(cloudCover, "cloudCover");
      // The label here is "devPointC", matching the parameter name as spelled, so error messages
      // use that spelling.
      Intrinsics.checkParameterIsNotNull(devPointC, "devPointC");
      Intrinsics.checkParameterIsNotNull(dewPointF, "dewPointF");
      Intrinsics.checkParameterIsNotNull(feelsLikeC, "feelsLikeC");
      Intrinsics.checkParameterIsNotNull(feelsLikeF, "feelsLikeF");
      Intrinsics.checkParameterIsNotNull(heatIndexC, "heatIndexC");
      Intrinsics.checkParameterIsNotNull(heatIndexF, "heatIndexF");
      Intrinsics.checkParameterIsNotNull(humidity, "humidity");
      Intrinsics.checkParameterIsNotNull(precipMM, "precipMM");
      Intrinsics.checkParameterIsNotNull(pressure, "pressure");
      Intrinsics.checkParameterIsNotNull(tempC, "tempC");
      Intrinsics.checkParameterIsNotNull(tempF, "tempF");
      Intrinsics.checkParameterIsNotNull(time, "time");
      Intrinsics.checkParameterIsNotNull(visibility, "visibility");
      Intrinsics.checkParameterIsNotNull(weatherCode, "weatherCode");
      Intrinsics.checkParameterIsNotNull(windDirection, "windDirection");
      Intrinsics.checkParameterIsNotNull(windKmh, "windKmh");
      Intrinsics.checkParameterIsNotNull(windMiles, "windMiles");
      Intrinsics.checkParameterIsNotNull(isDayTime, "isDayTime");
      // Assignment order is irrelevant here; only the parameter order matters for parcel reading.
      this.chanceOfFog = chanceOfFog;
      this.chanceOfFrost = chanceOfFrost;
      this.chanceOfHighTemp = chanceOfHighTemp;
      this.chanceOfOvercast = chanceOfOvercast;
      this.chanceOfRain = chanceOfRain;
      this.chanceOfRemDry = chanceOfRemDry;
      this.chanceOfSnow = chanceOfSnow;
      this.chanceOfSunshine = chanceOfSunshine;
      this.chanceOfThunder = chanceOfThunder;
      this.chanceOfWindy = chanceOfWindy;
      this.cloudCover = cloudCover;
      this.devPointC = devPointC;
      this.dewPointF = dewPointF;
      this.feelsLikeC = feelsLikeC;
      this.feelsLikeF = feelsLikeF;
      this.heatIndexC = heatIndexC;
      this.heatIndexF = heatIndexF;
      this.humidity = humidity;
      this.precipMM = precipMM;
      this.pressure = pressure;
      this.tempC = tempC;
      this.tempF = tempF;
      this.time = time;
      this.visibility = visibility;
      this.weatherCode = weatherCode;
      this.windDirection = windDirection;
      this.windKmh = windKmh;
      this.windMiles = windMiles;
      this.isDayTime = isDayTime;
   }

   // Each set bit of mask replaces the matching argument with the default "-".
   public WeatherHourly(String chanceOfFog, String chanceOfFrost, String chanceOfHighTemp, String chanceOfOvercast, String chanceOfRain, String chanceOfRemDry, String chanceOfSnow, String chanceOfSunshine, String chanceOfThunder, String chanceOfWindy, String cloudCover, String devPointC, String dewPointF, String feelsLikeC, String feelsLikeF, String heatIndexC, String heatIndexF, String humidity, String precipMM, String pressure, String tempC, String tempF, String time, String visibility, String weatherCode, String windDirection, String windKmh, String windMiles, String isDayTime, int mask, DefaultConstructorMarker marker) {
      // Bit n of mask selects the n-th parameter. For example, mask 0x11 sets bits 0x1 and 0x10,
      // so chanceOfFog and chanceOfRain become "-" while the other 27 arguments pass through.
      // Arguments in defaulted slots are ignored, but a null in a slot whose bit is clear reaches
      // the main constructor and fails there. The marker is never read.
      this((mask & 0x1) != 0 ? "-" : chanceOfFog,
            (mask & 0x2) != 0 ? "-" : chanceOfFrost,
            (mask & 0x4) != 0 ? "-" : chanceOfHighTemp,
            (mask & 0x8) != 0 ? "-" : chanceOfOvercast,
            (mask & 0x10) != 0 ? "-" : chanceOfRain,
            (mask & 0x20) != 0 ? "-" : chanceOfRemDry,
            (mask & 0x40) != 0 ? "-" : chanceOfSnow,
            (mask & 0x80) != 0 ? "-" : chanceOfSunshine,
            (mask & 0x100) != 0 ? "-" : chanceOfThunder,
            (mask & 0x200) != 0 ? "-" : chanceOfWindy,
            (mask & 0x400) != 0 ? "-" : cloudCover,
            (mask & 0x800) != 0 ? "-" : devPointC,
            (mask & 0x1000) != 0 ? "-" : dewPointF,
            (mask & 0x2000) != 0 ? "-" : feelsLikeC,
            (mask & 0x4000) != 0 ? "-" : feelsLikeF,
            (mask & 0x8000) != 0 ? "-" : heatIndexC,
            (mask & 0x10000) != 0 ? "-" : heatIndexF,
            (mask & 0x20000) != 0 ? "-" : humidity,
            (mask & 0x40000) != 0 ? "-" : precipMM,
            (mask & 0x80000) != 0 ? "-" : pressure,
            (mask & 0x100000) != 0 ? "-" : tempC,
            (mask & 0x200000) != 0 ? "-" : tempF,
            (mask & 0x400000) != 0 ? "-" : time,
            (mask & 0x800000) != 0 ? "-" : visibility,
            (mask & 0x1000000) != 0 ? "-" : weatherCode,
            (mask & 0x2000000) != 0 ? "-" : windDirection,
            (mask & 0x4000000) != 0 ? "-" : windKmh,
            (mask & 0x8000000) != 0 ? "-" : windMiles,
            (mask & 0x10000000) != 0 ? "-" : isDayTime);
   }

   // Reads the next string from the parcel, failing if it is null.
   private static String readNonNullString(Parcel source) {
      // Every parcel read goes through this helper, so a null anywhere in the stream stops
      // construction.
      Intrinsics.checkParameterIsNotNull(source, "source");
      String value = source.readString();
      // readString yields null when a null string was written at that position; this check turns
      // that into an immediate exception with the expression text in the message.
      Intrinsics.checkExpressionValueIsNotNull(value, "source.readString()");
      return value;
   }

   public int describeContents() {
      // Zero tells Android the flattened form carries no file descriptors, which holds because
      // only strings are written.
      return 0;
   }

   /**
    * Getters return the stored text as is, for example a JSON "chanceoffog" value or "-" if it was
    * never supplied.
    */
   public final String getChanceOfFog() {
      return this.chanceOfFog;
   }

   public final String getChanceOfFrost() {
      return this.chanceOfFrost;
   }

   public final String getChanceOfHighTemp() {
      return this.chanceOfHighTemp;
   }

   public final String getChanceOfOvercast() {
      return this.chanceOfOvercast;
   }

   public final String getChanceOfRain() {
      return this.chanceOfRain;
   }

   public final String getChanceOfRemDry() {
      return this.chanceOfRemDry;
   }

   public final String getChanceOfSnow() {
      return this.chanceOfSnow;
   }

   public final String getChanceOfSunshine() {
      return this.chanceOfSunshine;
   }

   public final String getChanceOfThunder() {
      return this.chanceOfThunder;
   }

   public final String getChanceOfWindy() {
      return this.chanceOfWindy;
   }

   public final String getCloudCover() {
      return this.cloudCover;
   }

   /**
    * Returns the field bound to the JSON key "DewPointC"; getDewPointF is its counterpart for
    * "DewPointF".
    */
   public final String getDevPointC() {
      return this.devPointC;
   }

   public final String getDewPointF() {
      return this.dewPointF;
   }

   public final String getFeelsLikeC() {
      return this.feelsLikeC;
   }

   public final String getFeelsLikeF() {
      return this.feelsLikeF;
   }

   public final String getHeatIndexC() {
      return this.heatIndexC;
   }

   public final String getHeatIndexF() {
      return this.heatIndexF;
   }

   public final String getHumidity() {
      return this.humidity;
   }

   public final String getPrecipMM() {
      return this.precipMM;
   }

   public final String getPressure() {
      return this.pressure;
   }

   public final String getTempC() {
      return this.tempC;
   }

   public final String getTempF() {
      return this.tempF;
   }

   public final String getTime() {
      return this.time;
   }

   public final String getVisibility() {
      return this.visibility;
   }

   public final String getWeatherCode() {
      return this.weatherCode;
   }

   public final String getWindDirection() {
      return this.windDirection;
   }

   public final String getWindKmh() {
      return this.windKmh;
   }

   public final String getWindMiles() {
      return this.windMiles;
   }

   /**
    * Despite the name, this returns the String stored from "isdaytime", not a boolean; setDayTime
    * is its setter.
    */
   public final String isDayTime() {
      return this.isDayTime;
   }

   /**
    * Setters apply the same non-null rule as the constructor. A null fails with an exception
    * labelled "<set-?>" rather than the property name, so the message alone does not say which
    * setter was called.
    */
   public final void setChanceOfFog(String chanceOfFog) {
      Intrinsics.checkParameterIsNotNull(chanceOfFog, "<set-?>");
      this.chanceOfFog = chanceOfFog;
   }

   public final void setChanceOfFrost(String chanceOfFrost) {
      Intrinsics.checkParameterIsNotNull(chanceOfFrost, "<set-?>");
      this.chanceOfFrost = chanceOfFrost;
   }

   public final void setChanceOfHighTemp(String chanceOfHighTemp) {
      Intrinsics.checkParameterIsNotNull(chanceOfHighTemp, "<set-?>");
      this.chanceOfHighTemp = chanceOfHighTemp;
   }

   public final void setChanceOfOvercast(String chanceOfOvercast) {
      Intrinsics.checkParameterIsNotNull(chanceOfOvercast, "<set-?>");
      this.chanceOfOvercast = chanceOfOvercast;
   }

   public final void setChanceOfRain(String chanceOfRain) {
      Intrinsics.checkParameterIsNotNull(chanceOfRain, "<set-?>");
      this.chanceOfRain = chanceOfRain;
   }

   public final void setChanceOfRemDry(String chanceOfRemDry) {
      Intrinsics.checkParameterIsNotNull(chanceOfRemDry, "<set-?>");
      this.chanceOfRemDry = chanceOfRemDry;
   }

   public final void setChanceOfSnow(String chanceOfSnow) {
      Intrinsics.checkParameterIsNotNull(chanceOfSnow, "<set-?>");
      this.chanceOfSnow = chanceOfSnow;
   }

   public final void setChanceOfSunshine(String chanceOfSunshine) {
      Intrinsics.checkParameterIsNotNull(chanceOfSunshine, "<set-?>");
      this.chanceOfSunshine = chanceOfSunshine;
   }

   public final void setChanceOfThunder(String chanceOfThunder) {
      Intrinsics.checkParameterIsNotNull(chanceOfThunder, "<set-?>");
      this.chanceOfThunder = chanceOfThunder;
   }

   public final void setChanceOfWindy(String chanceOfWindy) {
      Intrinsics.checkParameterIsNotNull(chanceOfWindy, "<set-?>");
      this.chanceOfWindy = chanceOfWindy;
   }

   public final void setCloudCover(String cloudCover) {
      Intrinsics.checkParameterIsNotNull(cloudCover, "<set-?>");
      this.cloudCover = cloudCover;
   }

   /**
    * Writes the isDayTime field; setter and getter names differ in prefix, so search for both when
    * renaming.
    */
   public final void setDayTime(String isDayTime) {
      Intrinsics.checkParameterIsNotNull(isDayTime, "<set-?>");
      this.isDayTime = isDayTime;
   }

   /**
    * Writes the field fed by "DewPointC", keeping the devPointC spelling.
    */
   public final void setDevPointC(String devPointC) {
      Intrinsics.checkParameterIsNotNull(devPointC, "<set-?>");
      this.devPointC = devPointC;
   }

   public final void setDewPointF(String dewPointF) {
      Intrinsics.checkParameterIsNotNull(dewPointF, "<set-?>");
      this.dewPointF = dewPointF;
   }

   public final void setFeelsLikeC(String feelsLikeC) {
      Intrinsics.checkParameterIsNotNull(feelsLikeC, "<set-?>");
      this.feelsLikeC = feelsLikeC;
   }

   public final void setFeelsLikeF(String feelsLikeF) {
      Intrinsics.checkParameterIsNotNull(feelsLikeF, "<set-?>");
      this.feelsLikeF = feelsLikeF;
   }

   public final void setHeatIndexC(String heatIndexC) {
      Intrinsics.checkParameterIsNotNull(heatIndexC, "<set-?>");
      this.heatIndexC = heatIndexC;
   }

   public final void setHeatIndexF(String heatIndexF) {
      Intrinsics.checkParameterIsNotNull(heatIndexF, "<set-?>");
      this.heatIndexF = heatIndexF;
   }

   public final void setHumidity(String humidity) {
      Intrinsics.checkParameterIsNotNull(humidity, "<set-?>");
      this.humidity = humidity;
   }

   public final void setPrecipMM(String precipMM) {
      Intrinsics.checkParameterIsNotNull(precipMM, "<set-?>");
      this.precipMM = precipMM;
   }

   public final void setPressure(String pressure) {
      Intrinsics.checkParameterIsNotNull(pressure, "<set-?>");
      this.pressure = pressure;
   }

   public final void setTempC(String tempC) {
      Intrinsics.checkParameterIsNotNull(tempC, "<set-?>");
      this.tempC = tempC;
   }

   public final void setTempF(String tempF) {
      Intrinsics.checkParameterIsNotNull(tempF, "<set-?>");
      this.tempF = tempF;
   }

   /**
    * Replaces the stored time text; no format is checked beyond null.
    */
   public final void setTime(String time) {
      Intrinsics.checkParameterIsNotNull(time, "<set-?>");
      this.time = time;
   }

   public final void setVisibility(String visibility) {
      Intrinsics.checkParameterIsNotNull(visibility, "<set-?>");
      this.visibility = visibility;
   }

   public final void setWeatherCode(String weatherCode) {
      Intrinsics.checkParameterIsNotNull(weatherCode, "<set-?>");
      this.weatherCode = weatherCode;
   }

   public final void setWindDirection(String windDirection) {
      Intrinsics.checkParameterIsNotNull(windDirection, "<set-?>");
      this.windDirection = windDirection;
   }

   public final void setWindKmh(String windKmh) {
      Intrinsics.checkParameterIsNotNull(windKmh, "<set-?>");
      this.windKmh = windKmh;
   }

   public final void setWindMiles(String windMiles) {
      Intrinsics.checkParameterIsNotNull(windMiles, "<set-?>");
      this.windMiles = windMiles;
   }

   /**
    * Writes the 29 fields in the exact order the Parcel constructor reads them. flags is not
    * consulted. Each write is guarded separately, so a null parcel writes nothing and returns
    * normally.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // First value written must be the first value read, chanceOfFog, to keep the Parcel
         // constructor aligned.
         parcel.writeString(this.chanceOfFog);
      }

      if(parcel != null) {
         parcel.writeString(this.chanceOfFrost);
      }

      if(parcel != null) {
         parcel.writeString(this.chanceOfHighTemp);
      }

      if(parcel != null) {
         parcel.writeString(this.chanceOfOvercast);
      }

      if(parcel != null) {
         parcel.writeString(this.chanceOfRain);
      }

      if(parcel != null) {
         parcel.writeString(this.chanceOfRemDry);
      }

      if(parcel != null) {
         parcel.writeString(this.chanceOfSnow);
      }

      if(parcel != null) {
         parcel.writeString(this.chanceOfSunshine);
      }

      if(parcel != null) {
         parcel.writeString(this.chanceOfThunder);
      }

      if(parcel != null) {
         parcel.writeString(this.chanceOfWindy);
      }

      if(parcel != null) {
         // cloudCover precedes devPointC here because this follows the constructor's parameter
         // order, even though devPointC is declared first among the fields. Reordering to match
         // the declarations would shift every later value on read.
         parcel.writeString(this.cloudCover);
      }

      if(parcel != null) {
         parcel.writeString(this.devPointC);
      }

      if(parcel != null) {
         parcel.writeString(this.dewPointF);
      }

      if(parcel != null) {
         parcel.writeString(this.feelsLikeC);
      }

      if(parcel != null) {
         parcel.writeString(this.feelsLikeF);
      }

      if(parcel != null) {
         parcel.writeString(this.heatIndexC);
      }

      if(parcel != null) {
         parcel.writeString(this.heatIndexF);
      }

      if(parcel != null) {
         parcel.writeString(this.humidity);
      }

      if(parcel != null) {
         // precipMM and pressure sit between humidity and tempC; swapping any adjacent pair
         // silently exchanges their values after unparcelling, since all are strings.
         parcel.writeString(this.precipMM);
      }

      if(parcel != null) {
         parcel.writeString(this.pressure);
      }

      if(parcel != null) {
         parcel.writeString(this.tempC);
      }

      if(parcel != null) {
         parcel.writeString(this.tempF);
      }

      if(parcel != null) {
         parcel.writeString(this.time);
      }

      if(parcel != null) {
         parcel.writeString(this.visibility);
      }

      if(parcel != null) {
         // weatherCode is written as text, like every other field, so no numeric conversion is
         // needed on either side.
         parcel.writeString(this.weatherCode);
      }

      if(parcel != null) {
         parcel.writeString(this.windDirection);
      }

      if(parcel != null) {
         parcel.writeString(this.windKmh);
      }

      if(parcel != null) {
         parcel.writeString(this.windMiles);
      }

      if(parcel != null) {
         // Last write, pairing with the final readNonNullString that fills isDayTime.
         parcel.writeString(this.isDayTime);
      }

   }

   /**
    * Holds no fields or methods; it exists only so the static Companion instance has a type.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Takes an ignored marker and forwards to the private constructor; the static field above
       * uses it with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
