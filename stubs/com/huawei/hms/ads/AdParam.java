// Stand-in for the HMS ads kit's AdParam: an ad request.
package com.huawei.hms.ads;

public class AdParam {
    /** Error code of a request without an ad id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
