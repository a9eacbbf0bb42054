// Stands in for the NetEase YiDun captcha SDK's configuration and its builder.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public enum ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    final String captchaId;
    final CaptchaListener listener;

    CaptchaConfiguration(String captchaId, CaptchaListener listener) {
        this.captchaId = captchaId;
        this.listener = listener;
    }

    public static class Builder {
        private String captchaId = "";
        private CaptchaListener listener;

        public Builder captchaId(String id) { captchaId = id; return this; }

        /**
         * The size, mode, timeout and debug settings are ignored here, and the built configuration
         * keeps only the id and the listener, unlike the YiDun SDK.
         */
        public Builder size(String size) { return this; }

        public Builder mode(ModeType mode) { return this; }

        public Builder listener(CaptchaListener l) { listener = l; return this; }

        public Builder timeout(long ms) { return this; }

        public Builder debug(boolean debug) { return this; }

        public CaptchaConfiguration build(Context context) { return new CaptchaConfiguration(captchaId, listener); }
    }
}
