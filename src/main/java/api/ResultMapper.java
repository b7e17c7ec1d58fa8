package api;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.alnevia.R;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper {
    public static ErrorMessage ofMessage(String message) {
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.message = message;
        return errorMessage;
    }

    /**
     * Null response gives string_181; a status below 500 tries to read an ErrorMessage from the
     * error body; 5xx responses, or a body that is empty or not JSON, fall back to string_113.
     */
    public static ErrorMessage fromResponse(Response<?> apiResponse, Resources res) {
        String message;
        Intrinsics.checkNotNullParameter(res, "resources");
        if (apiResponse == null) {
            message = res.getString(R.string.string_181);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.string_181)");
        } else {
            ErrorMessage errorMessage = null;
            if (apiResponse.code() < 500) {
                try {
                    // A fresh parser per call, used only for this error body.
                    Gson gson = new Gson();
                    // Anonymous subclass captures the generic ErrorMessage type so the parser
                    // knows the target class.
                    Type type = new TypeToken<ErrorMessage>() {
                    }.getType();
                    ResponseBody errorBody = apiResponse.errorBody();
                    Intrinsics.checkNotNull(errorBody);
                    // An empty body parses to null, which falls back below.
                    errorMessage = gson.fromJson(errorBody.charStream(), type);
                } catch (JsonParseException unused) {
                }
            }
            if (errorMessage != null) {
                return errorMessage;
            }
            message = res.getString(R.string.string_113);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.string_113)");
        }
        return ofMessage(message);
    }
}
