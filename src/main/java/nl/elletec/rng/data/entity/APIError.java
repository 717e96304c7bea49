/*
 * A Gson-mapped error body with a code and a message that can be thrown as a Throwable. Both
 * fields hold placeholder text until Gson or setCode replaces them.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class APIError extends Throwable {

    @SerializedName("code")
    private String _code;

    @SerializedName("message")
    private String _message;

    public APIError() {
        _code = "unknown_code";
        _message = "unknown_message";
    }

    public String getCode() {
        return _code;
    }

    @Override
    public String getMessage() {
        return _message;
    }

    public void setCode(String code) {
        this._code = code;
    }

    @Override
    public String toString() {
        return _code + ":" + _message;
    }
}
