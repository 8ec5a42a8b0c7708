/*
 * Turns JSON text into typed lists with Gson, from an asset file or from a string. getJsonStr
 * reads the asset line by line into one string; after an IOException it returns whatever it read
 * so far, possibly empty. fromJsonFile parses that text as an array and lets parse errors escape.
 * fromJsonArray catches any exception and returns the elements it added before the failure.
 */
package com.cydenex.material.ui.city.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonReadUtil {

    public static String getJsonStr(Context context, String fileName) {

        StringBuilder builder = new StringBuilder();

        AssetManager assetManager = context.getAssets();

        try (InputStream in = assetManager.open(fileName);
             BufferedReader br = new BufferedReader(new InputStreamReader(in))) {

            String line;

            while ((line = br.readLine()) != null) {

                // readLine strips line endings, so lines are joined with no separator; JSON
                // survives this because newlines are only whitespace there.
                builder.append(line);

            }

        } catch (IOException e) {

            e.printStackTrace();

        }

        return builder.toString();

    }

    public static <T> List<T> fromJsonFile(Context context,String fileName, Class<T> cls) {

        String json = getJsonStr(context,fileName);

        List<T> list = new ArrayList<T>();

        // No catch here: text that is not a JSON array throws out of this method.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();

        for (final JsonElement elem : array) {

            // Each element is converted on its own into cls, so every array entry must match that
            // class's shape.
            list.add(new Gson().fromJson(elem, cls));

        }

        return list;

    }

    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {

        List<T> list = new ArrayList<T>();

        // Errors are swallowed, so callers get an empty or partial list rather than an exception.
        try {

            JsonArray array = new JsonParser().parse(json).getAsJsonArray();

            for (final JsonElement elem : array) {

                list.add(new Gson().fromJson(elem, cls));

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return list;

    }

}
