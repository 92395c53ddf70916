/*
 * Parses a Retrofit error response body as JSON into an object with an integer errorCode. It
 * returns empty when the response or its error body is null, or when the JSON cannot be parsed.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.Optional;

import lombok.Getter;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Getter
public class ErrorResponse {
    private static final Gson gson = new Gson();

    @SerializedName("errorCode")
    private int errorCode;

    /**
     * A JsonParseException thrown inside the map chain is caught here and becomes empty; other
     * exceptions propagate to the caller.
     */
    public static Optional<ErrorResponse> fromResponse(Response<?> response) {
        try {
            return Optional.ofNullable(response)
                    .map(Response::errorBody)
                    .map(ErrorResponse::parseBody);
        } catch (JsonParseException e) {
            return Optional.empty();
        }
    }

    private static ErrorResponse parseBody(ResponseBody body) {
        return gson.fromJson(body.charStream(), ErrorResponse.class);
    }
}
