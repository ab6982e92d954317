/*
 * Wraps a payload with a status code and message: success() uses 200 with "success" and the data,
 * while error() uses 500 with the given message and no data.
 */
package com.lorlalio.framework.core.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CommonResponse<T> {

    private int code;

    private String msg;

    private T data;

    public static <T> CommonResponse<T> success(T data) {
        return new CommonResponse<>(200, "success", data);
    }

    public static <T> CommonResponse<T> error(String msg) {
        return new CommonResponse<>(500, msg, null);
    }
}
