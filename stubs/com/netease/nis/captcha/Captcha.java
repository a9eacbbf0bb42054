// Stands in for the NetEase YiDun captcha SDK: validate() passes at once with the token "validate-<captchaId>", which the backend stand-in checks.
package com.netease.nis.captcha;

public class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration config;

    public static Captcha getInstance() { return INSTANCE; }

    public Captcha init(CaptchaConfiguration config) {
        this.config = config;
        return this;
    }

    public void validate() {
        CaptchaListener l = config.listener;
        if (l == null) return;
        l.onReady();
        l.onValidate("true", "validate-" + config.captchaId, "");
        l.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
    }
}
