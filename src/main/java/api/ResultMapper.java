package api;

import android.content.res.Resources;

import ic.c0_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;

import jd.a0_2;

import org.alnevia.R;

import t9.j_2;
import t9.u_2;

import ub.g_2;

public final class ResultMapper {
    public static ErrorMessage ofMessage(String str) {
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.a = str;
        return errorMessage;
    }

    /**
     * Null response gives string_181; a status below 500 tries to read an ErrorMessage from the
     * error body; 5xx responses, or a body that parses to null, fall back to string_113.
     */
    public static ErrorMessage fromResponse(a0_2 apiResponse, Resources res) {
        String message;
        g_2.f("resources", res);
        if (apiResponse == null) {
            message = res.getString(R.string.string_181);
            g_2.e("resources.getString(R.string.string_181)", message);
        } else {
            ErrorMessage errorMessage = null;
            if (apiResponse.a.v < 500) {
                try {
                    // Keeps the IOException handler below legal Java.
                    if (false) {
                        throw (IOException) null;
                    }
                    // A fresh parser per call, used only for this error body.
                    j_2 gson = new j_2(v9.f_2.x, t9.c_2.IDENTITY, Collections.emptyMap(), u_2.DEFAULT, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
                    // Anonymous subclass captures the generic ErrorMessage type so the parser
                    // knows the target class.
                    Type type = new z9.a_2<ErrorMessage>() {
                    }.b;
                    c0_2 errorBody = apiResponse.c;
                    g_2.c(errorBody);
                    Object parsed = gson.b(errorBody.a(), type);
                    g_2.e("{\n                val gs\u2026am(), type)\n            }", parsed);
                    errorMessage = (ErrorMessage) parsed;
                } catch (IOException unused) {
                }
            }
            if (errorMessage != null) {
                return errorMessage;
            }
            message = res.getString(R.string.string_113);
            g_2.e("resources.getString(R.string.string_113)", message);
        }
        return ofMessage(message);
    }
}
