// Stand-in for Tencent COS (com.qcloud.cos:cos-android): transfer settings (kept, not used by the
// local copy).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        /**
         * The real builder uses these to choose simple or sliced uploads.
         */
        public Builder setDivisionForUpload(long size) {
            return this;
        }

        public Builder setSliceSizeForUpload(long size) {
            return this;
        }

        public Builder setForceSimpleUpload(boolean force) {
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
