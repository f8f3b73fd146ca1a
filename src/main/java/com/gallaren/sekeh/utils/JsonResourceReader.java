/*
 * Reads a whole raw Android resource into a string at construction time, decoding it as UTF-8, and
 * keeps the text for getJson. A read failure is logged and whatever was read so far is kept.
 */
package com.gallaren.sekeh.utils;

import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;

public class JsonResourceReader {
    private static final String TAG = "m";
    private String json;

    public JsonResourceReader(Resources resources, int id) {
        // A bad resource id throws Resources.NotFoundException here, outside the try, so the
        // constructor fails.
        InputStream resourceReader = resources.openRawResource(id);
        Writer writer = new StringWriter();

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(resourceReader, "UTF-8"));
            String line = reader.readLine();
            while (line != null) {
                // readLine strips line terminators, so the lines are joined with no breaks between
                // them.
                writer.write(line);
                line = reader.readLine();
            }
        } catch (Exception e) {
            Log.e(TAG, "Unhandled exception while using JSONResourceReader", e);
        } finally {
            try {
                // Closing in finally releases the stream even when reading fails partway through.
                resourceReader.close();
            } catch (Exception e) {
                Log.e(TAG, "Unhandled exception while using JSONResourceReader", e);
            }
        }

        json = writer.toString();
    }

    public String getJson() {
        return json;
    }

}
