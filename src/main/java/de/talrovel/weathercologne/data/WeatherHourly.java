package de.talrovel.weathercologne.data;

import android.os.Parcel;
import android.os.Parcelable;

import b.c.b.g;
import b.c.b.i;

import com.google.a.a.c_2;

/**
 * One hour of weather data, with every value held as a String, including numeric readings and the
 * day-time flag. It crosses process or component boundaries as a fixed-order sequence of 29
 * strings.
 */
public final class WeatherHourly implements Parcelable {
   /**
    * Android finds this field by the exact name CREATOR when unparcelling. createFromParcel
    * delegates to the Parcel constructor, so it inherits that constructor's read order.
    */
   public static final Creator<WeatherHourly> CREATOR = (android.os.Parcelable.Creator)(new android.os.Parcelable.Creator<WeatherHourly>() {
      @Override
      public WeatherHourly createFromParcel(Parcel source) {
         i.b(source, "source");
         return new WeatherHourly(source);
      }

      @Override
      public WeatherHourly[] newArray(int size) {
         // Only the array is created; its elements start as null.
         return new WeatherHourly[size];
      }
   });
   public static final WeatherHourly.Companion Companion = new WeatherHourly.Companion((g)null);
   /**
    * Each annotation string differs from its field name in case or spelling, for example DewPointC
    * on devPointC and winddir16Point on windDirection. Renaming a field here does not change the
    * string attached to it.
    */
   @c_2( a = "DewPointC"
   )
   private String devPointC;
   @c_2( a = "DewPointF"
   )
   private String dewPointF;
   @c_2( a = "FeelsLikeC"
   )
   private String feelsLikeC;
   @c_2( a = "FeelsLikeF"
   )
   private String feelsLikeF;
   @c_2( a = "HeatIndexC"
   )
   private String heatIndexC;
   @c_2( a = "HeatIndexF"
   )
   private String heatIndexF;
   @c_2( a = "chanceoffog"
   )
   private String chanceOfFog;
   @c_2( a = "chanceoffrost"
   )
   private String chanceOfFrost;
   @c_2( a = "chanceofhightemp"
   )
   private String chanceOfHighTemp;
   @c_2( a = "chanceofovercast"
   )
   private String chanceOfOvercast;
   @c_2( a = "chanceofrain"
   )
   private String chanceOfRain;
   @c_2( a = "chanceofremdry"
   )
   private String chanceOfRemDry;
   @c_2( a = "chanceofsnow"
   )
   private String chanceOfSnow;
   @c_2( a = "chanceofsunshine"
   )
   private String chanceOfSunshine;
   @c_2( a = "chanceofthunder"
   )
   private String chanceOfThunder;
   @c_2( a = "chanceofwindy"
   )
   private String chanceOfWindy;
   @c_2( a = "cloudcover"
   )
   private String cloudCover;
   @c_2( a = "humidity"
   )
   private String humidity;
   @c_2( a = "isdaytime"
   )
   private String isDayTime;
   @c_2( a = "precipMM"
   )
   private String precipMM;
   @c_2( a = "pressure"
   )
   private String pressure;
   @c_2( a = "tempC"
   )
   private String tempC;
   @c_2( a = "tempF"
   )
   private String tempF;
   @c_2( a = "time"
   )
   private String time;
   @c_2( a = "visibility"
   )
   private String visibility;
   @c_2( a = "weatherCode"
   )
   private String weatherCode;
   @c_2( a = "winddir16Point"
   )
   private String windDirection;
   @c_2( a = "windspeedKmph"
   )
   private String windKmh;
   @c_2( a = "windspeedMiles"
   )
   private String windMiles;

   public WeatherHourly() {
      // 536870911 is 0x1FFFFFFF, which has the low 29 bits set, one for each field. So every field
      // starts as "-", and none of the null arguments is ever stored.
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null,
            (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null,
            (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null,
            536870911, (g)null);
   }

   /**
    * Java evaluates arguments left to right, so these 29 reads take values off the parcel in
    * constructor parameter order, chanceOfFog first and isDayTime last. They must match the write
    * order in writeToParcel exactly. Every field is a String, so a swapped pair still reads
    * without error but silently moves values between fields.
    */
   public WeatherHourly(Parcel source) {
      this(readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source), readNonNullString(source));
   }

   /**
    * This parameter order is also the parcel order and the mask bit order, and it differs from the
    * field declaration order. All 29 values are stored as given, with no parsing or unit
    * conversion.
    */
   public WeatherHourly(String chanceOfFog, String chanceOfFrost, String chanceOfHighTemp, String chanceOfOvercast, String chanceOfRain, String chanceOfRemDry, String chanceOfSnow, String chanceOfSunshine, String chanceOfThunder, String chanceOfWindy, String cloudCover, String devPointC, String dewPointF, String feelsLikeC, String feelsLikeF, String heatIndexC, String heatIndexF, String humidity, String precipMM, String pressure, String tempC, String tempF, String time, String visibility, String weatherCode, String windDirection, String windKmh, String windMiles, String isDayTime) {
      i.b(chanceOfFog, "chanceOfFog");
      i.b(chanceOfFrost, "chanceOfFrost");
      i.b(chanceOfHighTemp, "chanceOfHighTemp");
      i.b(chanceOfOvercast, "chanceOfOvercast");
      i.b(chanceOfRain, "chanceOfRain");
      i.b(chanceOfRemDry, "chanceOfRemDry");
      i.b(chanceOfSnow, "chanceOfSnow");
      i.b(chanceOfSunshine, "chanceOfSunshine");
      i.b(chanceOfThunder, "chanceOfThunder");
      i.b(chanceOfWindy, "chanceOfWindy");
      i.b(cloudCover, "cloudCover");
      i.b(devPointC, "devPointC");
      i.b(dewPointF, "dewPointF");
      i.b(feelsLikeC, "feelsLikeC");
      i.b(feelsLikeF, "feelsLikeF");
      i.b(heatIndexC, "heatIndexC");
      i.b(heatIndexF, "heatIndexF");
      i.b(humidity, "humidity");
      i.b(precipMM, "precipMM");
      i.b(pressure, "pressure");
      i.b(tempC, "tempC");
      i.b(tempF, "tempF");
      i.b(time, "time");
      i.b(visibility, "visibility");
      i.b(weatherCode, "weatherCode");
      i.b(windDirection, "windDirection");
      i.b(windKmh, "windKmh");
      i.b(windMiles, "windMiles");
      i.b(isDayTime, "isDayTime");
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
   public WeatherHourly(String chanceOfFog, String chanceOfFrost, String chanceOfHighTemp, String chanceOfOvercast, String chanceOfRain, String chanceOfRemDry, String chanceOfSnow, String chanceOfSunshine, String chanceOfThunder, String chanceOfWindy, String cloudCover, String devPointC, String dewPointF, String feelsLikeC, String feelsLikeF, String heatIndexC, String heatIndexF, String humidity, String precipMM, String pressure, String tempC, String tempF, String time, String visibility, String weatherCode, String windDirection, String windKmh, String windMiles, String isDayTime, int mask, g marker) {
      // Bit k stands for the k-th parameter counting from zero: 0x1 is chanceOfFog, 0x400 is
      // cloudCover, 0x400000 is time and 0x10000000 is isDayTime. For example, mask 0x400001 sets
      // chanceOfFog and time to "-" and keeps the other 27 arguments. Bits above 0x10000000 have
      // no effect. A new parameter would need bit 0x20000000, and the all-defaults mask would then
      // become 0x3FFFFFFF.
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
      i.b(source, "source");
      String value = source.readString();
      i.a(value, "source.readString()");
      return value;
   }

   /**
    * 0 means the parcelled form carries no file descriptors, which holds because only strings are
    * written.
    */
   public int describeContents() {
      return 0;
   }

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
    * This returns the stored String, not a boolean. The matching setter is setDayTime.
    */
   public final String isDayTime() {
      return this.isDayTime;
   }

   public final void setChanceOfFog(String chanceOfFog) {
      i.b(chanceOfFog, "<set-?>");
      this.chanceOfFog = chanceOfFog;
   }

   public final void setChanceOfFrost(String chanceOfFrost) {
      i.b(chanceOfFrost, "<set-?>");
      this.chanceOfFrost = chanceOfFrost;
   }

   public final void setChanceOfHighTemp(String chanceOfHighTemp) {
      i.b(chanceOfHighTemp, "<set-?>");
      this.chanceOfHighTemp = chanceOfHighTemp;
   }

   public final void setChanceOfOvercast(String chanceOfOvercast) {
      i.b(chanceOfOvercast, "<set-?>");
      this.chanceOfOvercast = chanceOfOvercast;
   }

   public final void setChanceOfRain(String chanceOfRain) {
      i.b(chanceOfRain, "<set-?>");
      this.chanceOfRain = chanceOfRain;
   }

   public final void setChanceOfRemDry(String chanceOfRemDry) {
      i.b(chanceOfRemDry, "<set-?>");
      this.chanceOfRemDry = chanceOfRemDry;
   }

   public final void setChanceOfSnow(String chanceOfSnow) {
      i.b(chanceOfSnow, "<set-?>");
      this.chanceOfSnow = chanceOfSnow;
   }

   public final void setChanceOfSunshine(String chanceOfSunshine) {
      i.b(chanceOfSunshine, "<set-?>");
      this.chanceOfSunshine = chanceOfSunshine;
   }

   public final void setChanceOfThunder(String chanceOfThunder) {
      i.b(chanceOfThunder, "<set-?>");
      this.chanceOfThunder = chanceOfThunder;
   }

   public final void setChanceOfWindy(String chanceOfWindy) {
      i.b(chanceOfWindy, "<set-?>");
      this.chanceOfWindy = chanceOfWindy;
   }

   public final void setCloudCover(String cloudCover) {
      i.b(cloudCover, "<set-?>");
      this.cloudCover = cloudCover;
   }

   public final void setDayTime(String isDayTime) {
      i.b(isDayTime, "<set-?>");
      this.isDayTime = isDayTime;
   }

   public final void setDevPointC(String devPointC) {
      i.b(devPointC, "<set-?>");
      this.devPointC = devPointC;
   }

   public final void setDewPointF(String dewPointF) {
      i.b(dewPointF, "<set-?>");
      this.dewPointF = dewPointF;
   }

   public final void setFeelsLikeC(String feelsLikeC) {
      i.b(feelsLikeC, "<set-?>");
      this.feelsLikeC = feelsLikeC;
   }

   public final void setFeelsLikeF(String feelsLikeF) {
      i.b(feelsLikeF, "<set-?>");
      this.feelsLikeF = feelsLikeF;
   }

   public final void setHeatIndexC(String heatIndexC) {
      i.b(heatIndexC, "<set-?>");
      this.heatIndexC = heatIndexC;
   }

   public final void setHeatIndexF(String heatIndexF) {
      i.b(heatIndexF, "<set-?>");
      this.heatIndexF = heatIndexF;
   }

   public final void setHumidity(String humidity) {
      i.b(humidity, "<set-?>");
      this.humidity = humidity;
   }

   public final void setPrecipMM(String precipMM) {
      i.b(precipMM, "<set-?>");
      this.precipMM = precipMM;
   }

   public final void setPressure(String pressure) {
      i.b(pressure, "<set-?>");
      this.pressure = pressure;
   }

   public final void setTempC(String tempC) {
      i.b(tempC, "<set-?>");
      this.tempC = tempC;
   }

   public final void setTempF(String tempF) {
      i.b(tempF, "<set-?>");
      this.tempF = tempF;
   }

   public final void setTime(String time) {
      i.b(time, "<set-?>");
      this.time = time;
   }

   public final void setVisibility(String visibility) {
      i.b(visibility, "<set-?>");
      this.visibility = visibility;
   }

   public final void setWeatherCode(String weatherCode) {
      i.b(weatherCode, "<set-?>");
      this.weatherCode = weatherCode;
   }

   public final void setWindDirection(String windDirection) {
      i.b(windDirection, "<set-?>");
      this.windDirection = windDirection;
   }

   public final void setWindKmh(String windKmh) {
      i.b(windKmh, "<set-?>");
      this.windKmh = windKmh;
   }

   public final void setWindMiles(String windMiles) {
      i.b(windMiles, "<set-?>");
      this.windMiles = windMiles;
   }

   /**
    * Fields are written in the order the 29-argument constructor takes them, not in field
    * declaration order. devPointC is declared first but written twelfth. Any field added, removed
    * or moved here must be changed the same way in the Parcel constructor. readNonNullString fails
    * on a null string, so a field holding null here would make reading the parcel back fail.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      // When parcel is null, every write is skipped and the method returns having written nothing,
      // without raising an error.
      if(parcel != null) {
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
         parcel.writeString(this.isDayTime);
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(g marker) {
         this();
      }
   }
}
