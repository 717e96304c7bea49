/*
 * Builds an APIError from a failed Retrofit response by parsing its error body as JSON with one
 * shared Gson instance.
 */
package nl.elletec.rng.data.api.util;

import com.google.gson.Gson;

import nl.elletec.rng.data.entity.APIError;

import retrofit2.Response;

public class ErrorUtils {

	private static final Gson _gson = new Gson();

	public static APIError parseError(Response<?> response) {
		APIError error;

		try {
			error = _gson.fromJson(response.errorBody().string(), APIError.class);
		} catch (Exception ex) {
			error = new APIError();
		}
		// Status 404 is stored as the string "404".
		error.setCode(String.valueOf(response.code()));
		return error;
	}

}
