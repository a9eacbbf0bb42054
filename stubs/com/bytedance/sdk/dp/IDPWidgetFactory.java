// Stand-in for the ByteDance content SDK's widget factory.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    interface DramaCallback {
        void onError(int code, String msg);

        void onSuccess(java.util.List<DPDrama> list);
    }

    default void requestDrama(java.util.List<Long> ids, DramaCallback callback) {
        DPDramaSource.request("dp/drama/byid", "ids=" + android.text.TextUtils.join(",", ids), callback);
    }

    default void requestAllDrama(int page, int count, DramaCallback callback) {
        DPDramaSource.request("dp/drama/list", "page=" + page + "&count=" + count, callback);
    }

    default void getDramaHistory(int page, int count, DramaCallback callback) {
        DPDramaSource.request("dp/drama/history", "page=" + page + "&count=" + count, callback);
    }

    default IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        return new DPDramaDetailWidget(params);
    }
}
