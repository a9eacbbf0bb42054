/*
 * Counts taps on the bottom panel's spacer and, once enough have accumulated, saves the device id
 * and egid to storage and shows a toast. The counter lives on PhotoBottomPanel as tapCount, so
 * when notifyCancel resets it the count starts over.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.GidUtil;
import com.kwad.sdk.utils.StorageUtil;
import com.kwad.sdk.utils.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

final class DebugTapListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhotoBottomPanel panel;

    static {
        initJoinPoint();
    }

    DebugTapListener(PhotoBottomPanel panel) {
        this.panel = panel;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("<Unknown>", DebugTapListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.kwad.components.ct.detail.photo.d.f$5", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(DebugTapListener listener, View view, JoinPoint point) {
        // After more than ten taps, store the device ids and reset the counter
        if (++listener.panel.tapCount > 10) {
            // The two labelled ids are joined by a run of six em dashes.
            String text = "did:" + DeviceUtil.getDeviceId() + "\u2014\u2014\u2014\u2014\u2014\u2014egid:" + GidUtil.getEGid();
            StorageUtil.putString(listener.panel.getContext(), "ksad_debug_deviceId_and_gid", text);
            ToastUtil.showToast(listener.panel.getContext(), "hello");
            listener.panel.tapCount = 0;
        }
    }

    @Override
    public final void onClick(View view) {
        // As in the other listeners, the click is handed to ClickAspect.aroundClick rather than
        // acted on here.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new DebugTapListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
