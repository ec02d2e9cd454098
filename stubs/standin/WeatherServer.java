/*
 * Answers HTTP requests with JSON computed from the requested coordinates and today's date. The
 * same place, day and hour always give the same values. Each request is recorded before the reply
 * is chosen, and unknown paths get a 404 with no body.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the weather services the app calls (World Weather Online's weather.ashx and
 * search.ashx, and wedder/weather.json for Köln), which can't be reached here. It builds the
 * services' JSON, in the shape the app's data classes read, from each request: the place asked
 * for, five days from today with eight hourly entries each, and search hits from a small list of
 * places. Every request's path and query is recorded in requests.
 */
public final class WeatherServer {
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    private static final double[] KOELN = {50.933, 6.950};
    // Weather codes that res/xml/wetter.xml holds
    private static final int[] CODES = {113, 116, 119, 122, 143, 176, 200, 248, 266, 296, 302, 305, 326, 332, 353, 389};
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    private static final String[][] PLACES = {
        {"Koln", "Nordrhein-Westfalen", "Germany", "50.933", "6.950"},
        {"Dusseldorf", "Nordrhein-Westfalen", "Germany", "51.217", "6.767"},
        {"Bonn", "Nordrhein-Westfalen", "Germany", "50.733", "7.100"},
        {"Aachen", "Nordrhein-Westfalen", "Germany", "50.770", "6.116"},
        {"Munster", "Nordrhein-Westfalen", "Germany", "51.963", "7.626"},
        {"Koblenz", "Rheinland-Pfalz", "Germany", "50.350", "7.600"},
        {"Frankfurt", "Hessen", "Germany", "50.117", "8.683"},
        {"Munchen", "Bayern", "Germany", "48.150", "11.583"},
        {"Berlin", "Berlin", "Germany", "52.517", "13.400"},
        {"Hamburg", "Hamburg", "Germany", "53.550", "10.000"},
    };

    private WeatherServer() {
    }

    /** Starts the server on 127.0.0.1 at port (0 picks a free one) and returns its base URL. */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WeatherServer::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Unlike World Weather Online, which requires an API key, this server never reads the key
        // or format parameters.
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        requests.add(path + "?" + exchange.getRequestURI().getQuery());
        Object body;
        if (path.endsWith("/weather.ashx")) {
            String[] latLon = query.getOrDefault("q", "").split(",");
            // The q value must be two numbers separated by a comma. A place name makes parseDouble
            // throw, and the exchange ends without a response. World Weather Online's weather.ashx
            // also accepts place names in q.
            body = weather(Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim()));
        } else if (path.endsWith("/wedder/weather.json")) {
            body = weather(KOELN[0], KOELN[1]);
        } else if (path.endsWith("/search.ashx")) {
            body = search(query.getOrDefault("q", ""));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] json = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static Map<String, Object> weather(double lat, double lon) {
        int seed = (int) Math.round(Math.abs(lat) * 10 + Math.abs(lon) * 10);
        // Colder towards the poles, a little warmer to the east and west of Greenwich
        int base = (int) Math.round(28 - 0.4 * Math.abs(lat) + (seed % 5));
        LocalDate today = LocalDate.now();
        List<Object> days = new ArrayList<>();
        // Every reply has exactly five days of eight three-hourly entries, whatever the query asks
        // for. World Weather Online honours num_of_days and tp.
        for (int day = 0; day < 5; day++) {
            List<Map<String, Object>> hourlies = new ArrayList<>();
            for (int slot = 0; slot < 8; slot++) {
                hourlies.add(hour(seed, base, day, slot));
            }
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (Map<String, Object> hourly : hourlies) {
                min = Math.min(min, Integer.parseInt((String) hourly.get("tempC")));
                max = Math.max(max, Integer.parseInt((String) hourly.get("tempC")));
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("date", today.plusDays(day).toString());
            entry.put("astronomy", Collections.singletonList(astronomy(lat, lon)));
            entry.put("maxtempC", String.valueOf(max));
            entry.put("maxtempF", String.valueOf(fahrenheit(max)));
            entry.put("mintempC", String.valueOf(min));
            entry.put("mintempF", String.valueOf(fahrenheit(min)));
            entry.put("hourly", hourlies);
            days.add(entry);
        }
        Map<String, Object> now = hour(seed, base, 0, LocalTime.now().getHour() / 3);
        Map<String, Object> current = new LinkedHashMap<>();
        for (String key : new String[]{"weatherCode", "FeelsLikeC", "FeelsLikeF", "windspeedMiles", "windspeedKmph",
                "winddir16Point", "precipMM", "humidity", "visibility", "cloudcover", "pressure", "isdaytime"}) {
            current.put(key, now.get(key));
        }
        current.put("temp_C", now.get("tempC"));
        current.put("temp_F", now.get("tempF"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_condition", Collections.singletonList(current));
        data.put("weather", days);
        return Collections.singletonMap("data", data);
    }

    private static Map<String, Object> hour(int seed, int base, int day, int slot) {
        int time = slot * 300;
        // Warmest in the afternoon, coldest before dawn
        int tempC = (int) Math.round(base + (day % 3) - 1 + 4 * Math.sin((slot * 3 - 9) * Math.PI / 12));
        int windKmph = 5 + (seed + day * 7 + slot * 3) % 25;
        int code = CODES[(seed + day * 5 + slot) % CODES.length];
        Map<String, Object> hourly = new LinkedHashMap<>();
        hourly.put("time", String.valueOf(time));
        hourly.put("tempC", String.valueOf(tempC));
        hourly.put("tempF", String.valueOf(fahrenheit(tempC)));
        hourly.put("windspeedMiles", String.valueOf(Math.round(windKmph / 1.609)));
        hourly.put("windspeedKmph", String.valueOf(windKmph));
        hourly.put("winddir16Point", DIRECTIONS[(seed + slot) % DIRECTIONS.length]);
        hourly.put("weatherCode", String.valueOf(code));
        hourly.put("precipMM", code >= 176 ? String.format(Locale.US, "%.1f", (code % 7) / 2.0) : "0.0");
        hourly.put("humidity", String.valueOf(55 + (seed + slot * 5) % 40));
        hourly.put("visibility", String.valueOf(code == 143 || code == 248 ? 2 : 10));
        hourly.put("pressure", String.valueOf(1000 + (seed + day) % 30));
        hourly.put("cloudcover", String.valueOf(code == 113 ? 0 : Math.min(100, (code - 100) / 3)));
        hourly.put("FeelsLikeC", String.valueOf(tempC - windKmph / 10));
        hourly.put("FeelsLikeF", String.valueOf(fahrenheit(tempC - windKmph / 10)));
        hourly.put("DewPointC", String.valueOf(tempC - 4));
        hourly.put("DewPointF", String.valueOf(fahrenheit(tempC - 4)));
        hourly.put("chanceofrain", String.valueOf(code >= 176 && code < 320 ? 60 + code % 40 : 0));
        hourly.put("chanceofsnow", String.valueOf(code >= 320 && code < 380 ? 50 + code % 50 : 0));
        hourly.put("isdaytime", slot >= 2 && slot <= 5 ? "yes" : "no");
        return hourly;
    }

    private static Map<String, Object> astronomy(double lat, double lon) {
        // Later sunrise and earlier sunset the further north, in winter hours
        int light = (int) Math.round(Math.max(6, 16 - Math.abs(lat) / 7) * 60);
        int noon = 12 * 60 + 30 - (int) Math.round(lon * 4) + 60;
        Map<String, Object> astronomy = new LinkedHashMap<>();
        astronomy.put("sunrise", clock(noon - light / 2));
        astronomy.put("sunset", clock(noon + light / 2));
        astronomy.put("moonrise", clock(noon + light / 2 + 90));
        astronomy.put("moonset", clock(noon - light / 2 + 60));
        return astronomy;
    }

    private static Map<String, Object> search(String text) {
        String wanted = fold(text);
        List<Object> results = new ArrayList<>();
        for (String[] place : PLACES) {
            if (!wanted.isEmpty() && fold(place[0]).contains(wanted)) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("areaName", Collections.singletonList(Collections.singletonMap("value", place[0])));
                result.put("country", Collections.singletonList(Collections.singletonMap("value", place[2])));
                result.put("region", Collections.singletonList(Collections.singletonMap("value", place[1])));
                result.put("latitude", place[3]);
                result.put("longitude", place[4]);
                results.add(result);
            }
        }
        if (results.isEmpty()) {
            return Collections.singletonMap("data", Collections.singletonMap("error", Collections.singletonList(
                    Collections.singletonMap("msg", "Unable to find any matching weather location to the query submitted!"))));
        }
        return Collections.singletonMap("search_api", Collections.singletonMap("result", results));
    }

    private static String fold(String text) {
        return text.toLowerCase(Locale.GERMAN).replace("ö", "o").replace("ä", "a").replace("ü", "u").replace("ß", "ss").trim();
    }

    private static int fahrenheit(int celsius) {
        return (int) Math.round(celsius * 9 / 5.0 + 32);
    }

    private static String clock(int minutes) {
        int hour = minutes / 60 % 24;
        return String.format(Locale.US, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minutes % 60, hour < 12 ? "AM" : "PM");
    }
}
