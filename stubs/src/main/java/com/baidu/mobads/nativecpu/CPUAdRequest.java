// Plain stand-in of the Baidu ad SDK (com.baidu.mobads), not the SDK itself: the request of the content feed.
package com.baidu.mobads.nativecpu;

public class CPUAdRequest {

    private CPUAdRequest() {
    }

    public static class Builder {
        public Builder setCustomUserId(String userId) {
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
