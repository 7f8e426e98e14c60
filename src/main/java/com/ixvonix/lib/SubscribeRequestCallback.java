/*
 * Shared singleton doing two unrelated jobs: it parses a JSON pair of numbers into a scale value,
 * and it logs the outcome of a network call under a requestUnsubscribe label.
 */
package com.ixvonix.lib;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubscribeRequestCallback implements JsonValueParser, Callback {

    public static final SubscribeRequestCallback INSTANCE = new SubscribeRequestCallback();

    @Override
    public Object parse(JsonReader reader, float f) throws IOException {
        // token 1 marks the start of an array
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        // Accepts either a bare pair of numbers or a JSON array holding them.
        if (isArray) {
            reader.beginArray();
        }
        float nextDouble = (float) reader.nextDouble();
        float nextDouble2 = (float) reader.nextDouble();
        // Skips every value after the first two so that endArray finds the closing bracket.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // The values are percentages multiplied by f; for example, [50, 200] with f 2 gives 1.0
        // and 4.0.
        return new ScaleXY((nextDouble / 100.0f) * f, (nextDouble2 / 100.0f) * f);
    }

    @Override
    public void onFailure( @Nullable Call call, @Nullable Throwable th) {

        // Only the throwable's message is logged, or null when there is no throwable.
        FileUtils.appendAndLog(LogText.newBuilder("requestUnsubscribe onFailure "), th == null ? null : th.getMessage(), "SubscribeDesignerButton");
    }

    @Override
    public void onResponse( @Nullable Call call, @Nullable Response response) {

        // Logs whether the response succeeded, followed by its message; a null response logs null
        // for both.
        FileUtils.appendAndLog(LogText.newBuilder("requestUnsubscribe onResponse ").append(response == null ? null : Boolean.valueOf(response.isSuccessful())).append(' '), response == null ? null : response.message(), "SubscribeDesignerButton");
    }
}
