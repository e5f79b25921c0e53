// Stand-in for the AMap map SDK's AMapException: the checked error of offline map calls.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
